/*
 * Base for the Robolectric tests here. start() creates the startup provider and launches
 * MainActivity, and launch() builds any activity through full setup and records its controller for
 * last() and cleanup. The static helpers read private fields by reflection, advance the main
 * looper by virtual time, read an ImageView's bitmap, and tap a home grid cell to capture the
 * intent it starts. stopStarted resets process-wide state after each test.
 */
package com.bridazo.idcardmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part, as Android plays it: the manifest's startup provider, then activities built
 * from intents. ProcessLifecycleOwner outlives one test's app, so each test stops what it
 * started and the process is in the background again when the next one begins.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    /**
     * Store page link that the share text, the rate button and the exit dialog are expected to
     * use.
     */
    static final String DETAILS = "https://play.google.com/store/apps/details?id=com.bridazo.idcardmaker";

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** The controller of the activity launched last. */
    ActivityController<?> last() {
        // Throws if this test has launched nothing yet.
        return started.get(started.size() - 1);
    }

    /**
     * Looks only at fields declared on the object's runtime class; a field inherited from a
     * superclass gives NoSuchFieldException.
     */
    static Object field(Object owner, String name) throws ReflectiveOperationException {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    MainActivity start() {
        // Creates the provider under its manifest authority, as the system does before the first
        // activity, so the androidx startup initialisers run before MainActivity.
        Robolectric.setupContentProvider(InitializationProvider.class,
                "com.bridazo.idcardmaker.androidx-startup");
        return launch(MainActivity.class, null);
    }

    <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // laid out and drawn.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    static void idle(long millis) {
        // Runs the main-looper tasks that fall due within millis of virtual time; no real time
        // passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Bitmap bitmapOf(View view) {
        // The view must be an ImageView holding a BitmapDrawable, or the casts throw.
        return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
    }

    /** Taps grid cell i and returns the intent that it starts. */
    static Intent tapCell(MainActivity activity, int i) {
        // The cell must already be bound and laid out, or the view holder is null.
        // getNextStartedActivity consumes the intent and gives null if the tap started nothing.
        activity.recyclerView.findViewHolderForAdapterPosition(i).itemView.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @After
    public void stopStarted() throws ReflectiveOperationException {
        for (ActivityController<?> controller : started) {
            // Pausing and stopping every activity moves ProcessLifecycleOwner to the background;
            // the idle that follows lets its delayed stop event run.
            controller.pause().stop();
        }
        idle(1000);
        // The process ends here on a phone: its application observes no longer, the next one's
        // startup provider initialises anew, and the ads' stand-in loads again.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver((MyApplication) RuntimeEnvironment.getApplication());
        java.lang.reflect.Field initializer = AppInitializer.class.getDeclaredField("sInstance");
        initializer.setAccessible(true);
        initializer.set(null, null);
        // Both switches are static and would otherwise carry into the next test.
        MobileAds.failLoadsForTest(false);
        UserMessagingPlatform.refuseConsentForTest(false);
    }
}
