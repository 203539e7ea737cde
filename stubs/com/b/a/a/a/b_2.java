// Stand-in for a helper bundled in the StartApp SDK: joins strings, comma-separated.
package com.b.a.a.a;

import java.util.List;

public final class b_2 {

    public static String a(List<String> strings) {
        return String.join(",", strings);
    }
}
