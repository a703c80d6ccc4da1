/* Stand-in for the Google Mobile Ads SDK: what its interstitial and app-open ads share. Loads deliver
   an ad object; show() reports shown, then dismissed; nothing is drawn. */
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    protected static <AdT> void deliver(final AdLoadCallback<AdT> loadCallback, final AdT ad) {
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                // The test switch chooses a fixed no-fill failure; the SDK's loads request an ad
                // and report the real result.
                if (MobileAds.loadsFail) {
                    loadCallback.onAdFailedToLoad(new LoadAdError("No fill."));
                } else {
                    loadCallback.onAdLoaded(ad);
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        final FullScreenContentCallback shown = callback;
        MobileAds.post(new Runnable() {
            @Override
            public void run() {
                if (shown != null) {
                    shown.onAdShowedFullScreenContent();
                    shown.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
