/*
 * Runs the home screen of a card-making app. It shows a four-column grid of card background
 * thumbnails read from the assets, and tapping one opens the editor with that card's full-size
 * asset path, width and index, then shows a full-screen ad. Startup gathers consent through the
 * User Messaging Platform, and that consent gates every interstitial load and the Mobile Ads
 * initialization. Meanwhile a full-screen splash dialog stays up through a five-second countdown,
 * then hands off to the application's app-open ad when the application class offers one. A
 * separate 3000 ms countdown is paused in onPause and restarted from its remaining time in
 * onResume, and Back opens an exit dialog instead of leaving at once.
 */
package com.bridazo.idcardmaker;

import android.animation.ObjectAnimator;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the view references, preference handles and ad state that the consent callbacks, both
 * countdown timers and the inner grid adapter read and write.
 */
public class MainActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    LinearLayout store, share, rate;
    TextView policy;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Full-screen, non-cancelable splash shown in onCreate; only the splash countdown's finish
     * path dismisses it, either directly or from the app-open ad's completion listener.
     */
    Dialog splashDialog;

    /**
     * The mobile ads SDK initialization state.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);


    /**
     * Holds the last loaded interstitial or null; it is set in the load callback and cleared on
     * dismissal, on a failed show and on a failed load, so a non-null value means an ad ready to
     * be shown once.
     */
    private InterstitialAd interstitialAd;

    /**
     * The interstitial ad length.
     */
    private static final long INTERSTITIAL_LENGTH_MILLISECONDS = 3000;

    /**
     * The interstitial ad timer.
     */
    private CountDownTimer interstitialCountDownTimer;

    /**
     * The interstitial ad timer length.
     */
    private long interstitialTimerMilliseconds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // StartApp is initialized before the layout with its splash and automatic interstitials
        // turned off, so the only StartApp ad this class triggers is the showAd call in
        // displayInterstitialAd.
        StartAppSDK.init(this, getString(R.string.start_app_id), false);
        //disable the splash ad
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        setContentView(R.layout.activity_main);
        // The status bar takes the background color, and the light-status-bar flag set next makes
        // its icons dark so they stay visible on that color.
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorBg));

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Both handles point at the same private "appdata" preference file.
        editor = getSharedPreferences("appdata", MODE_PRIVATE).edit();
        prefs = getSharedPreferences("appdata", MODE_PRIVATE);

        // Must run first: it assigns consentInformation, which the canRequestAds check below and
        // loadInterstitialAd both read, and those reads would fail on a null field otherwise.
        getConsentInfo();

        // Consent from an earlier session may already allow ads; otherwise loadForm starts them.
        if (consentInformation.canRequestAds()) {
            // The completion listener is empty, so nothing here waits for initialization before
            // the interstitial load that follows.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
        }

        loadInterstitialAd();
        // Starts the 3000 ms interstitial countdown whose remaining time onPause keeps and
        // onResume restores.
        startInterstitialAdTimer();

        //Displaying splash
        splashDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        splashDialog.setContentView(R.layout.dialog_splash);
        // Not cancelable, so Back cannot close the splash; it stays until the countdown started
        // next finishes.
        splashDialog.setCancelable(false);
        splashDialog.show();

        // COUNTER_TIME is 5, so the splash stays for about five seconds before the app-open ad
        // step in createTimer.
        createTimer(COUNTER_TIME);

        // Applies Toasty's configuration with no settings changed.
        Toasty.Config.getInstance().apply();

        store = findViewById(R.id.store);
        share = findViewById(R.id.share);
        rate = findViewById(R.id.rate);
        policy = findViewById(R.id.policy);
        // ORs the underline flag into the existing paint flags, so flags already set on the text
        // are kept.
        policy.setPaintFlags(policy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        //Home screen recycle view
        recyclerView = findViewById(R.id.recyclerView);

        // The three arrays are parallel: index i of the full-size paths, the thumbnail paths and
        // the widths describes the same card, and each holds 74 entries with paths relative to the
        // assets folder.
        String[] alNormalImages = {"backgrounds/card_001.jpg", "backgrounds/card_002.jpg", "backgrounds/card_003.jpg", "backgrounds/card_004.jpg",
                "backgrounds/card_005.jpg", "backgrounds/card_006.jpg", "backgrounds/card_007.jpg", "backgrounds/card_008.jpg", "backgrounds/card_009.jpg",
                "backgrounds/card_010.jpg", "backgrounds/card_011.jpg", "backgrounds/card_012.jpg", "backgrounds/card_013.jpg", "backgrounds/card_014.jpg",
                "backgrounds/card_015.jpg", "backgrounds/card_016.jpg", "backgrounds/card_017.jpg", "backgrounds/card_018.jpg", "backgrounds/card_019.jpg",
                "backgrounds/card_020.jpg", "backgrounds/card_021.jpg", "backgrounds/card_022.jpg", "backgrounds/card_023.jpg", "backgrounds/card_024.jpg",
                "backgrounds/card_025.jpg", "backgrounds/card_026.jpg", "backgrounds/card_027.jpg", "backgrounds/card_028.jpg", "backgrounds/card_029.jpg",
                "backgrounds/card_030.jpg", "backgrounds/card_031.jpg", "backgrounds/card_032.jpg", "backgrounds/card_033.jpg", "backgrounds/card_034.jpg",
                "backgrounds/card_035.jpg", "backgrounds/card_036.jpg", "backgrounds/card_037.jpg", "backgrounds/card_038.jpg", "backgrounds/card_039.jpg",
                "backgrounds/card_040.jpg", "backgrounds/card_041.jpg", "backgrounds/card_042.jpg", "backgrounds/card_043.jpg", "backgrounds/card_044.jpg",
                "backgrounds/card_045.jpg", "backgrounds/card_046.jpg", "backgrounds/card_047.jpg", "backgrounds/card_048.jpg", "backgrounds/card_049.jpg",
                "backgrounds/card_050.jpg", "backgrounds/card_051.jpg", "backgrounds/card_052.jpg", "backgrounds/card_053.jpg", "backgrounds/card_054.jpg",
                "backgrounds/card_055.jpg", "backgrounds/card_056.jpg", "backgrounds/card_057.jpg", "backgrounds/card_058.jpg", "backgrounds/card_059.jpg",
                "backgrounds/card_060.jpg", "backgrounds/card_061.jpg", "backgrounds/card_062.jpg", "backgrounds/card_063.jpg", "backgrounds/card_064.jpg",
                "backgrounds/card_065.jpg", "backgrounds/card_066.jpg", "backgrounds/card_067.jpg", "backgrounds/card_068.jpg", "backgrounds/card_069.jpg",
                "backgrounds/card_070.jpg", "backgrounds/card_071.jpg", "backgrounds/card_072.jpg", "backgrounds/card_073.jpg", "backgrounds/card_074.jpg"
        };
        // Same file names under the thumbnail folder; only these are decoded for the grid, while
        // the full-size paths are just passed on to the editor.
        String[] alSmallImages = {"thumb_backgrounds/card_001.jpg", "thumb_backgrounds/card_002.jpg", "thumb_backgrounds/card_003.jpg", "thumb_backgrounds/card_004.jpg",
                "thumb_backgrounds/card_005.jpg", "thumb_backgrounds/card_006.jpg", "thumb_backgrounds/card_007.jpg", "thumb_backgrounds/card_008.jpg", "thumb_backgrounds/card_009.jpg",
                "thumb_backgrounds/card_010.jpg", "thumb_backgrounds/card_011.jpg", "thumb_backgrounds/card_012.jpg", "thumb_backgrounds/card_013.jpg", "thumb_backgrounds/card_014.jpg",
                "thumb_backgrounds/card_015.jpg", "thumb_backgrounds/card_016.jpg", "thumb_backgrounds/card_017.jpg", "thumb_backgrounds/card_018.jpg", "thumb_backgrounds/card_019.jpg",
                "thumb_backgrounds/card_020.jpg", "thumb_backgrounds/card_021.jpg", "thumb_backgrounds/card_022.jpg", "thumb_backgrounds/card_023.jpg", "thumb_backgrounds/card_024.jpg",
                "thumb_backgrounds/card_025.jpg", "thumb_backgrounds/card_026.jpg", "thumb_backgrounds/card_027.jpg", "thumb_backgrounds/card_028.jpg", "thumb_backgrounds/card_029.jpg",
                "thumb_backgrounds/card_030.jpg", "thumb_backgrounds/card_031.jpg", "thumb_backgrounds/card_032.jpg", "thumb_backgrounds/card_033.jpg", "thumb_backgrounds/card_034.jpg",
                "thumb_backgrounds/card_035.jpg", "thumb_backgrounds/card_036.jpg", "thumb_backgrounds/card_037.jpg", "thumb_backgrounds/card_038.jpg", "thumb_backgrounds/card_039.jpg",
                "thumb_backgrounds/card_040.jpg", "thumb_backgrounds/card_041.jpg", "thumb_backgrounds/card_042.jpg", "thumb_backgrounds/card_043.jpg", "thumb_backgrounds/card_044.jpg",
                "thumb_backgrounds/card_045.jpg", "thumb_backgrounds/card_046.jpg", "thumb_backgrounds/card_047.jpg", "thumb_backgrounds/card_048.jpg", "thumb_backgrounds/card_049.jpg",
                "thumb_backgrounds/card_050.jpg", "thumb_backgrounds/card_051.jpg", "thumb_backgrounds/card_052.jpg", "thumb_backgrounds/card_053.jpg", "thumb_backgrounds/card_054.jpg",
                "thumb_backgrounds/card_055.jpg", "thumb_backgrounds/card_056.jpg", "thumb_backgrounds/card_057.jpg", "thumb_backgrounds/card_058.jpg", "thumb_backgrounds/card_059.jpg",
                "thumb_backgrounds/card_060.jpg", "thumb_backgrounds/card_061.jpg", "thumb_backgrounds/card_062.jpg", "thumb_backgrounds/card_063.jpg", "thumb_backgrounds/card_064.jpg",
                "thumb_backgrounds/card_065.jpg", "thumb_backgrounds/card_066.jpg", "thumb_backgrounds/card_067.jpg", "thumb_backgrounds/card_068.jpg", "thumb_backgrounds/card_069.jpg",
                "thumb_backgrounds/card_070.jpg", "thumb_backgrounds/card_071.jpg", "thumb_backgrounds/card_072.jpg", "thumb_backgrounds/card_073.jpg", "thumb_backgrounds/card_074.jpg"
        };
        // Width per card, sent to EditActivity as the "width" extra; for example, tapping the
        // third card sends 693 together with backgrounds/card_003.jpg and index 2.
        int[] alCardWidth = {615, 616, 693, 649, 668, 615, 674, 659, 667, 615,
                616, 599, 650, 624, 648, 659, 659, 584, 616, 617, 616, 615, 615, 615, 615, 615,
                615, 615, 615, 665, 615, 618, 615, 615, 615, 584, 615, 615, 615, 583, 615, 584,
                658, 615, 617, 615, 615, 615, 615, 615, 615, 614, 624, 674, 659, 669, 685, 674,
                673, 616, 615, 617, 669, 673, 615, 648, 718, 582, 653, 659, 659, 674, 669, 616
        };
        MyRecyclerAdapter customAdapter = new MyRecyclerAdapter(alNormalImages, alSmallImages, alCardWidth);
        // Four columns in a vertical staggered grid, so thumbnails of differing heights pack
        // without lining up in rows.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(customAdapter);

        store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The target URI comes from the store_path string resource and opens in whichever
                // app handles it.
                intent.setData(Uri.parse(getString(R.string.store_path)));
                startActivity(intent);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Html.fromHtml on a bare URL yields text equal to that URL, and the concatenation
                // turns it back into a plain string after the share message and a space.
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareMessage) + " " + Html.fromHtml("https://play.google.com/store/apps/details?id=" + getPackageName()));
                // The chooser lists matching apps even when the user has set a default for
                // plain-text sharing.
                startActivity(Intent.createChooser(intent, "Share Via"));
            }
        });

        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The listing URL is built from getPackageName, so it follows the installed
                // package id.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            }
        });

        policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, PrivacyActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Measured in seconds; createTimer multiplies it by 1000 for the countdown.
     */
    private static final long COUNTER_TIME = 5;
    /**
     * Seconds left on the splash countdown, rounded up, written on each tick and set to 0 on
     * finish.
     */
    private long secondsRemaining;

    /**
     * Counts the splash down in one-second ticks, then passes control to MyApplication's
     * showAdIfAvailable and dismisses the splash from its completion listener, or dismisses it at
     * once when the application is another type.
     */
    private void createTimer(long seconds) {
        CountDownTimer countDownTimer =
                new CountDownTimer(seconds * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Rounds up to whole seconds: with a 5 s timer, a tick at 4300 ms left
                        // gives 4300 / 1000 + 1 = 5, and one at 300 ms gives 0 + 1 = 1.
                        secondsRemaining = ((millisUntilFinished / 1000) + 1);
                    }

                    @Override
                    public void onFinish() {
                        secondsRemaining = 0;

                        Application application = getApplication();

                        // If the application is not an instance of MyApplication, dismiss the splash
                        // without showing the app open ad.
                        if (!(application instanceof MyApplication)) {
                            splashDialog.dismiss();
                            return;
                        }

                        // Show the app open ad.
                        ((MyApplication) application)
                                .showAdIfAvailable(
                                        MainActivity.this,
                                        new MyApplication.OnShowAdCompleteListener() {
                                            @Override
                                            public void onShowAdComplete() {
                                                // In the MyApplication case the splash is dismissed
                                                // only here, so it covers the screen until the
                                                // listener reports that the ad step is over.
                                                splashDialog.dismiss();
                                            }
                                        });
                    }
                };
        // Started right away; the timer object is local, so nothing else in the class can cancel
        // it.
        countDownTimer.start();
    }

    /**
     * Builds a request that does not tag the user as under the age of consent and asks UMP for an
     * update; on success with a form available it calls loadForm, while a failure is ignored and
     * ad requests then depend on canRequestAds as it stands.
     */
    private void getConsentInfo() {
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // Assigned before the asynchronous update begins, which is why onCreate can call
        // canRequestAds right after getConsentInfo returns.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        if (consentInformation.isConsentFormAvailable()) {
                            loadForm();
                        }
                    }
                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                    }
                });
    }

    /**
     * Set in getConsentInfo and read by onCreate, loadForm and loadInterstitialAd, so it must be
     * assigned before any of them runs.
     */
    private ConsentInformation consentInformation;
    private ConsentForm consentForm;

    /**
     * Shows the consent form only if UMP decides it is required and initializes ads once it is
     * dismissed; the check after the call covers consent that already allows ads, and
     * initializeMobileAdsSdk's flag keeps the two paths from initializing twice.
     */
    public void loadForm() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                this,
                new ConsentForm.OnConsentFormDismissedListener() {
                    @Override
                    public void onConsentFormDismissed(FormError loadAndShowError) {
                        if (consentInformation.canRequestAds()) {
                            initializeMobileAdsSdk();
                        }
                    }
                }
        );

        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }

    private void initializeMobileAdsSdk() {
        // getAndSet atomically returns the old value and stores true, so only the first call goes
        // on; when both the immediate check and the dismissal callback in loadForm arrive here,
        // the second returns early.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this);
        // Requests an interstitial now that consent allows it, since the load in onCreate returned
        // early if consent was not yet granted.
        loadInterstitialAd();
    }

    /**
     * True from resumeInterstitialAdTimer until the countdown finishes; onResume restarts the
     * timer only while it is true.
     */
    private boolean interstitialTimerIsInProgress;

    @Override
    public void onPause() {
        // Cancelling stops the ticks while paused, but interstitialTimerMilliseconds keeps the
        // last remaining time and the in-progress flag stays true, so onResume continues from
        // there; the timer exists because onCreate started it.
        interstitialCountDownTimer.cancel();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (interstitialTimerIsInProgress) {
            // Restarts from the saved remaining time; for example, pausing with 1200 ms left
            // resumes as a new 1200 ms timer.
            resumeInterstitialAdTimer(interstitialTimerMilliseconds);
        }
    }

    /*
     * Loads a new interstitial ad.
     */
    public void loadInterstitialAd() {
        // Nothing is requested until consent allows ads.
        if (!consentInformation.canRequestAds()) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();

        // The result arrives later in a callback, and until then interstitialAd keeps its previous
        // value.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Stored on the activity so displayInterstitialAd and
                        // startInterstitialAdTimer see a ready ad.
                        MainActivity.this.interstitialAd = ad;
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Set the ad reference to null so you don't show the ad a second time.
                                interstitialAd = null;

                                // Preload the next interstitial ad.
                                loadInterstitialAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // With no ad held, the next displayInterstitialAd call falls back to a
                        // StartApp ad.
                        interstitialAd = null;

                    }
                });
    }

    /**
     * Shows the loaded interstitial, or a StartApp ad when none is ready. A new interstitial load
     * is requested after every call, once consent allows ads.
     */
    public void displayInterstitialAd() {
        // Show the ad if it's ready. Otherwise show a StartApp ad.
        if (interstitialAd != null) {
            // After showing, the ad's dismissal callback clears the field and starts the next
            // load.
            interstitialAd.show(this);
        }else {
            StartAppAd.showAd(this);
        }

        // Requests another interstitial right after either branch, so a later tap may find one
        // ready.
        loadInterstitialAd();
    }

    /**
     * Creates and starts the interstitial ad timer.
     */
    private void startInterstitialAdTimer() {
        // Loads only when no ad is held, then starts the countdown at the full 3000 ms.
        if (interstitialAd == null) {
            loadInterstitialAd();
        }
        resumeInterstitialAdTimer(INTERSTITIAL_LENGTH_MILLISECONDS);
    }

    /**
     * Creates the interstitial ad timer.
     */
    private void createInterstitialAdTimer(long milliseconds) {
        // Cancels any running countdown before replacing it, so two timers never write
        // interstitialTimerMilliseconds at once.
        if (interstitialCountDownTimer != null) {
            interstitialCountDownTimer.cancel();
        }

        interstitialCountDownTimer =
                new CountDownTimer(milliseconds, 50) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        interstitialTimerMilliseconds = millisUntilFinished;
                    }

                    @Override
                    public void onFinish() {
                        // Clearing the flag stops onResume from restarting a countdown that
                        // already ran out.
                        interstitialTimerIsInProgress = false;
                    }
                };
    }


    /**
     * Resumes the interstitial countdown timer using the given number of milliseconds.
     *
     * @param milliseconds the number of milliseconds that the timer will run for.
     */
    private void resumeInterstitialAdTimer(long milliseconds) {
        // The flag and saved time are set before the timer is built, and a fresh CountDownTimer is
        // needed each time because its duration is fixed when it is constructed.
        interstitialTimerIsInProgress = true;
        interstitialTimerMilliseconds = milliseconds;
        createInterstitialAdTimer(milliseconds);
        interstitialCountDownTimer.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back by returning true and shows the exit dialog instead of closing; every
        // other key returns false without reaching the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {


            // A new dialog is built on each Back press, and being non-cancelable it closes only
            // through its own buttons.
            final Dialog dialog = new Dialog(MainActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_exit);
            dialog.setCancelable(false);
            dialog.show();

            final ImageView cancel = dialog.findViewById(R.id.cancel);
            final TextView rate = dialog.findViewById(R.id.rate);
            final TextView exit = dialog.findViewById(R.id.exit);
            final RatingBar stars = dialog.findViewById(R.id.stars);

            // Animates the bar's rating property from its current value to 5 over 1100 ms;
            // ObjectAnimator reaches setRating through the property name.
            ObjectAnimator animation = ObjectAnimator.ofFloat(stars, "rating", stars.getRating(), 5);
            animation.setDuration(1100);
            animation.start();


            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only closes the dialog and leaves the user on the home screen.
                    dialog.dismiss();


                }
            });

            rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    // Opens the store listing while the dialog stays open behind it.
                    startActivity(intent);
                }
            });

            exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The dialog is dismissed before finish so it is closed before the activity
                    // that owns it ends.
                    finish();
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Looks up the image view once per inflated row so that binding does not search the view tree
     * again.
     */
    private class GridHolder extends RecyclerView.ViewHolder {
        ImageView commentImage;

        public GridHolder(View itemView) {
            super(itemView);
            commentImage = itemView.findViewById(R.id.commentImage);
        }
    }

    /**
     * Binds row i to the i-th thumbnail and on tap sends the i-th full-size path, the i-th width
     * and i to the editor; the item count comes from the full-size array alone, so the other two
     * arrays need at least as many entries.
     */
    private class MyRecyclerAdapter extends RecyclerView.Adapter<GridHolder> {
        String[] alNormalImages; // normal size
        String[] alSmallImages; // thumbnail image size
        int[] alCardWidth;

        public MyRecyclerAdapter(String[] alNormalImages, String[] alSmallImages, int[] alCardWidth) {
            this.alNormalImages = alNormalImages;
            this.alSmallImages = alSmallImages;
            this.alCardWidth = alCardWidth;
        }

        @Override
        public GridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing the parent with false gives the row the parent's layout parameters while
            // leaving attachment to the RecyclerView.
            View v = LayoutInflater.from(MainActivity.this).inflate(R.layout.item_home_image, parent, false);
            return new GridHolder(v);
        }

        @Override
        public void onBindViewHolder(GridHolder holder, final int position) {
            // Decodes the thumbnail anew each time a row is bound, with no cache; if the asset
            // cannot be read, the view receives null and shows no image.
            holder.commentImage.setImageBitmap(getBitmapFromAssets(alSmallImages[position]));

            holder.commentImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent goToEditActivity = new Intent(MainActivity.this, EditActivity.class);
                    // These extra keys are what EditActivity receives; for example, position 0
                    // sends backgrounds/card_001.jpg, width 615 and file 0.
                    goToEditActivity.putExtra("image", alNormalImages[position]);
                    goToEditActivity.putExtra("width", alCardWidth[position]);
                    goToEditActivity.putExtra("file", position);

                    startActivity(goToEditActivity);
                    // Runs after the editor is started, so every card tap both opens the editor
                    // and triggers an interstitial or a StartApp ad.
                    displayInterstitialAd();
                }
            });
        }

        @Override
        public int getItemCount() {
            return alNormalImages.length;
        }
    }


    //Method to get bitmap from assets
    public Bitmap getBitmapFromAssets(String fileName) {
        // Opens the path relative to the assets folder; an IOException is printed and leaves istr
        // null.
        AssetManager assetManager = getAssets();
        InputStream istr = null;
        try {
            istr = assetManager.open(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // BitmapFactory returns null for a null stream or data it cannot decode, so callers get
        // null rather than an exception.
        Bitmap bitmap = BitmapFactory.decodeStream(istr);
        // Closes the stream only when it was opened; a failed close is printed and the decoded
        // bitmap is still returned.
        if (istr != null) {
            try {
                istr.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }
}
