/*
 * Keeps one app open ad for the whole process and shows it whenever the app comes back to the
 * foreground. onCreate registers this object for activity callbacks and for process lifecycle
 * events. onActivityStarted records the latest visible activity, and the ON_START handler passes
 * that activity to the inner manager. The manager holds the loaded ad, its load time and a showing
 * flag. A show either plays a fresh ad or reports completion at once, and every path except an
 * already-running show ends by starting the next load.
 */
package com.bridazo.idcardmaker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Date;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * The single manager for the process: both the foreground hook and the public
     * showAdIfAvailable go through it, so they share one ad and one showing flag.
     */
    private AppOpenAdManager appOpenAdManager;

    /**
     * Only activities started while no ad is showing are recorded, so a later show is never aimed
     * at an activity that opened during an ad.
     */
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        // Without consent, MainActivity starts the SDK once the user gives it.
        if (UserMessagingPlatform.getConsentInformation(this).canRequestAds()) {
            // The listener is empty, so nothing here waits for initialization to finish.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {}
            });
        }
        // Observes the whole process rather than one activity, so ON_START fires when the app as a
        // whole returns to the foreground, not on each switch between its activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdManager = new AppOpenAdManager();
    }
    /**
     * Uses the no-op listener overload with whatever activity onActivityStarted stored last.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        appOpenAdManager.showAdIfAvailable(currentActivity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    /**
     * For callers that must continue only after the ad: the listener runs when the ad is dismissed
     * or fails to show, or at once when no fresh ad is ready.
     */
    public void showAdIfAvailable(@NonNull final Activity activity, @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }

    /**
     * A non-static inner class, so it can call getString on the application to read the ad unit
     * id.
     */
    private class AppOpenAdManager {

        private static final String LOG_TAG = "AppOpenAdManager";

        /**
         * Null when no ad is held; it is cleared after each dismiss or show failure, so a loaded
         * ad is shown at most once.
         */
        private AppOpenAd appOpenAd = null;
        /**
         * Set just before show and cleared in the dismiss and failure callbacks; while it is true,
         * further show requests return at once.
         */
        private boolean isShowingAd = false;
        /**
         * Milliseconds since the epoch at the last successful load, 0 before any load; it only
         * matters while appOpenAd is non-null.
         */
        private long loadTime = 0;

        private void loadAd(Context context) {
            // Skips loading while a fresh ad is held, or while consent does not allow ads.
            if (isAdAvailable() || !UserMessagingPlatform.getConsentInformation(context).canRequestAds()) {
                return;
            }
            AdRequest request = new AdRequest.Builder().build();
            // Loading is asynchronous: appOpenAd and loadTime are set together only on success,
            // and a failure leaves the state unchanged so the next show attempt loads again.
            AppOpenAd.load(
                    context, getString(R.string.appopen_ad_unit_id), request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            loadTime = (new Date()).getTime();
                            Log.d(LOG_TAG, "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    });
        }

        /**
         * For numHours 4 the limit is 3,600,000 × 4 = 14,400,000 ms, so an ad loaded 14,399,999 ms
         * ago still passes and one loaded 14,400,000 ms ago does not.
         */
        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        private boolean isAdAvailable() {
            // An ad older than four hours stays in appOpenAd but counts as absent, so loadAd
            // fetches a replacement.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        private void showAdIfAvailable(@NonNull final Activity activity) {
            showAdIfAvailable(activity, new OnShowAdCompleteListener() {
                @Override
                public void onShowAdComplete() {
                }
            });
        }

        /**
         * Three outcomes: if an ad is already showing, it returns at once with neither the
         * listener nor a load; if no fresh ad exists, it notifies and loads; otherwise it shows
         * the ad and the listener runs from the dismiss or failure callback.
         */
        private void showAdIfAvailable(@NonNull final Activity activity, @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.");
                return;
            }
            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.");
                onShowAdCompleteListener.onShowAdComplete();
                // The callback runs once here; while an ad is showing it does not run at all.
                loadAd(activity);
                return;
            }
            Log.d(LOG_TAG, "Will show ad.");
            // Installed before show() so the dismiss and failure events of this show reach it.
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The ad and flag are cleared before the listener runs, so a listener that
                    // asks for another show is not turned away as already showing.
                    appOpenAd = null;
                    isShowingAd = false;
                    Log.d(LOG_TAG, "onAdDismissedFullScreenContent.");
                    onShowAdCompleteListener.onShowAdComplete();
                    loadAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    appOpenAd = null;
                    isShowingAd = false;
                    Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                    onShowAdCompleteListener.onShowAdComplete();
                    loadAd(activity);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d(LOG_TAG, "onAdShowedFullScreenContent.");
                }
            });
            // Set before show() so activity starts and foreground events during the ad see it.
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}
    @Override
    public void onActivityResumed(@NonNull Activity activity) {}
    @Override
    public void onActivityStopped(@NonNull Activity activity) {}
    @Override
    public void onActivityPaused(@NonNull Activity activity) {}
    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}
    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {}
}
