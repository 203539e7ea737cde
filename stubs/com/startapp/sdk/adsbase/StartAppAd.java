// Stand-in for the StartApp ad SDK's StartAppAd: there are no ads here, so nothing is shown.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {

    public static void showAd(Context context) {
    }
}
