/* Stand-in for the StartApp ad SDK (not rebuilt here; see README.md). Nothing goes to a network. */
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    /**
     * This body is empty, while the real init starts the SDK.
     */
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
