/*
 * Checks the ad flow of MainActivity and MyApplication against the ads library classes on the test
 * classpath, which log their calls and answer through the main looper. Private state is read by
 * reflection and calls are counted from Robolectric's captured log lines. Each test may flip the
 * library's test switches before starting the app through AppHost, then advances virtual time with
 * idle so posted callbacks run; AppHost resets the switches after every test.
 */
package com.bridazo.idcardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AdsTest extends AppHost {

    /**
     * Counts captured log lines under tag whose message matches exactly; tests compare counts
     * before and after an action, or expect zero.
     */
    static int logs(String tag, String message) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            n += item.msg.equals(message) ? 1 : 0;
        }
        return n;
    }

    /**
     * Consent starts the SDK. A second loadForm must not log another initialize, and the flag must
     * already be true before it.
     */
    @Test
    public void consentInitialisesTheAdsSdkOnce() throws Exception {
        MainActivity activity = start();
        idle(100);
        assertTrue(((AtomicBoolean) field(activity, "isMobileAdsInitializeCalled")).get());
        int initialised = logs("MobileAds", "initialize");
        activity.loadForm();
        idle(100);
        assertEquals(initialised, logs("MobileAds", "initialize"));
    }

    @Test
    public void refusedConsentStartsAndRequestsNoAds() throws Exception {
        // Set before start, so the first consent request is refused; 6000 ms lets the splash
        // countdown and any delayed ad work run out.
        UserMessagingPlatform.refuseConsentForTest(true);
        MainActivity activity = start();
        idle(6000);
        assertEquals(0, logs("MobileAds", "initialize"));
        assertNull(field(activity, "interstitialAd"));
        assertEquals(0, logs("AppOpenAdManager", "onAdLoaded."));
    }

    /**
     * A tap shows the loaded interstitial and must leave a new ad object in the field, with no
     * StartApp fallback.
     */
    @Test
    public void cardTapShowsTheInterstitialAndLoadsTheNext() throws Exception {
        MainActivity activity = start();
        idle(100);
        Object shown = field(activity, "interstitialAd");
        assertNotNull(shown);
        tapCell(activity, 0);
        idle(100);
        assertNotSame(shown, field(activity, "interstitialAd"));
        assertNotNull(field(activity, "interstitialAd"));
        assertEquals(0, logs("StartAppAd", "showAd"));
    }

    @Test
    public void cardTapShowsStartAppWhenNoInterstitialLoaded() throws Exception {
        // Every load fails, so interstitialAd stays null. The tap must then show a StartApp ad,
        // logged without any idle after the tap.
        MobileAds.failLoadsForTest(true);
        MainActivity activity = start();
        idle(100);
        assertNull(field(activity, "interstitialAd"));
        tapCell(activity, 0);
        assertEquals(1, logs("StartAppAd", "showAd"));
    }

    /**
     * After 1 s the timer is paused with the activity, and 5 s later it holds the same time left
     * and still counts as in progress. After resume it must still run at left-100 ms and be done
     * by left+100 ms.
     */
    @Test
    public void interstitialTimerPausesAndResumesWithTheTimeLeft() throws Exception {
        MainActivity activity = start();
        idle(1000);
        last().pause();
        long left = (Long) field(activity, "interstitialTimerMilliseconds");
        idle(5000);
        assertEquals(left, field(activity, "interstitialTimerMilliseconds"));
        assertTrue((Boolean) field(activity, "interstitialTimerIsInProgress"));
        last().resume();
        idle(left - 100);
        assertTrue((Boolean) field(activity, "interstitialTimerIsInProgress"));
        idle(200);
        assertEquals(false, field(activity, "interstitialTimerIsInProgress"));
    }

    @Test
    public void appOpenAdShowsWhenTheAppReturnsToTheForeground() throws Exception {
        start();
        idle(6000);
        int shown = logs("AppOpenAdManager", "onAdShowedFullScreenContent.");
        // Pause and stop send the process to the background after ProcessLifecycleOwner's delay;
        // restart and resume bring it back, which should show exactly one more app-open ad.
        last().pause().stop();
        idle(1000);
        last().restart().resume();
        idle(100);
        assertEquals(shown + 1, logs("AppOpenAdManager", "onAdShowedFullScreenContent."));
    }

    @Test
    public void appOpenAdShowsOneAtATimeAndReportsCompletion() throws Exception {
        MainActivity activity = start();
        idle(6000);
        MyApplication app = (MyApplication) activity.getApplication();
        AtomicInteger completed = new AtomicInteger();
        // Two calls in a row give no completion until the looper runs the posted show, and only
        // one completion after it, so a call made while an ad is showing neither shows another ad
        // nor reports completion.
        app.showAdIfAvailable(activity, completed::incrementAndGet);
        app.showAdIfAvailable(activity, completed::incrementAndGet);
        assertEquals(0, completed.get());
        idle(100);
        assertEquals(1, completed.get());

        // An ad loaded more than 4 hours ago is not shown: the caller goes on at once.
        Object manager = field(app, "appOpenAdManager");
        java.lang.reflect.Field loadTime = manager.getClass().getDeclaredField("loadTime");
        loadTime.setAccessible(true);
        // Moves the load time to 4 hours and 1 second ago: 4*3600000 = 14,400,000 ms, plus 1000.
        loadTime.setLong(manager, System.currentTimeMillis() - 4 * 3600000L - 1000);
        app.showAdIfAvailable(activity, completed::incrementAndGet);
        assertEquals(2, completed.get());
    }
}
