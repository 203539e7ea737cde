// Stand-in for the StartApp SDK's hidden-string decoder: decodes nothing, the codes stay as they are.
package com.startapp.sdk.adsbase.j;

import java.util.Arrays;

public final class u {

    public static String a(int[] codes) {
        return Arrays.toString(codes);
    }
}
