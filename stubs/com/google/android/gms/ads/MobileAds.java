/* Stand-in for the Google Mobile Ads SDK (not rebuilt here; see README.md). Nothing goes to a network. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    static boolean loadsFail;

    /** Only a test calls this: while true, every ad load reports a failure. */
    public static void failLoadsForTest(boolean fail) {
        loadsFail = fail;
    }

    public static void initialize(Context context) {
        // Only writes a log line that the tests count, whereas the SDK's initialize starts the
        // SDK.
        Log.d("MobileAds", "initialize");
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        initialize(context);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }

    /** Answers on the main thread, after the caller returns, as the SDK does. */
    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
