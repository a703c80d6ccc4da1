/* Stand-in for Google's User Messaging Platform (see README.md): the consent update succeeds, a form
   is available, and it is dismissed at once with ads allowed, unless a test refuses consent. One
   consent state per application. Nothing is drawn or sent. */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.WeakHashMap;

public class UserMessagingPlatform {
    private static final Map<Context, ConsentInformation> byApplication = new WeakHashMap<>();
    static boolean refused;

    /** Only a test calls this: while true, the user refuses consent and ads may not be requested. */
    public static void refuseConsentForTest(boolean refuse) {
        refused = refuse;
    }

    public static ConsentInformation getConsentInformation(Context context) {
        Context application = context.getApplicationContext();
        ConsentInformation information = byApplication.get(application);
        if (information == null) {
            information = new ConsentInformation();
            byApplication.put(application, information);
        }
        return information;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            final ConsentForm.OnConsentFormDismissedListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                // Reports dismissal with no error and never shows a form, even where the real SDK
                // would require one.
                listener.onConsentFormDismissed(null);
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
