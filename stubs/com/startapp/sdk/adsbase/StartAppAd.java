/* Stand-in for the StartApp ad SDK (see README.md): showing an ad only logs it; nothing is drawn. */
package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    /**
     * This does nothing, while the real call turns off the splash ad.
     */
    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public static void showAd(Context context) {
        Log.d("StartAppAd", "showAd");
    }
}
