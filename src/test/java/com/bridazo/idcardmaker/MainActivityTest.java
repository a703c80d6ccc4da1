/*
 * Covers MainActivity's home screen through AppHost: the splash and its countdown, the thumbnail
 * grid and the intent a tap sends to EditActivity, the store, share, rate and policy links, and
 * the dialog that back opens. Links are checked through the intents captured by the activity's
 * Robolectric shadow and are never actually opened.
 */
package com.bridazo.idcardmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppHost {

    @Test
    public void startShowsTheSplashUntilTheCountdownEnds() {
        MainActivity activity = start();
        assertTrue(activity.getApplication() instanceof MyApplication);
        assertEquals(activity.getColor(R.color.colorBg), activity.getWindow().getStatusBarColor());
        assertTrue(activity.splashDialog.isShowing());
        assertFalse(shadowOf(activity.splashDialog).isCancelable());
        // The splash still shows at 4000 ms and is gone by 5100 ms, so its countdown ends between
        // the two.
        idle(4000);
        assertTrue(activity.splashDialog.isShowing());
        idle(1100);
        assertFalse(activity.splashDialog.isShowing());
    }

    @Test
    public void homeGridShowsEveryThumbnailInFourColumns() {
        MainActivity activity = start();
        assertEquals(74, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(4, ((StaggeredGridLayoutManager) activity.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals(150, bitmapOf(activity.recyclerView.findViewHolderForAdapterPosition(0).itemView).getWidth());
    }

    @Test
    public void tappingACellOpensItsCard() {
        Intent intent = tapCell(start(), 2);
        assertEquals(EditActivity.class.getName(), intent.getComponent().getClassName());
        // Position 2 maps to card_003, since file names count from 1, while the "file" extra keeps
        // the 0-based position.
        assertEquals("backgrounds/card_003.jpg", intent.getStringExtra("image"));
        assertEquals(693, intent.getIntExtra("width", 0));
        assertEquals(2, intent.getIntExtra("file", -1));
    }

    @Test
    public void storeShareAndRateOpenTheirLinks() {
        MainActivity activity = start();
        activity.store.performClick();
        assertEquals(activity.getString(R.string.store_path),
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity.share.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share Via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The share text is the shareMessage string, one space, then the store details link.
        assertEquals(activity.getString(R.string.shareMessage) + " " + DETAILS,
                send.getStringExtra(Intent.EXTRA_TEXT));

        activity.rate.performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(DETAILS, rate.getDataString());
    }

    @Test
    public void policyLinkOpensTheShippedPrivacyPage() throws Exception {
        MainActivity activity = start();
        // The policy text must carry the underline flag, so it looks like a link.
        assertTrue((activity.policy.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        activity.policy.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        PrivacyActivity privacy = launch(PrivacyActivity.class, intent);
        String url = shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(privacy.getString(R.string.privacy_url), url);
        // Strips the asset URL prefix and opens the rest as an asset, which throws and fails the
        // test if the page is not shipped.
        privacy.getAssets().open(url.replace("file:///android_asset/", "")).close();
    }

    @Test
    public void backAsksBeforeExiting() {
        MainActivity activity = start();
        // Keys other than back are left unhandled: onKeyDown returns false.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));

        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        // The rating is read after 1200 ms of looper time, by which point it must be 5.
        idle(1200);
        assertEquals(5f, ((RatingBar) dialog.findViewById(R.id.stars)).getRating(), 0f);
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel closes the dialog and leaves the activity running.
        assertFalse(activity.isFinishing());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rate).performClick();
        assertEquals(DETAILS, shadowOf(activity).getNextStartedActivity().getDataString());
        // Exit is the only button here that finishes the activity.
        dialog.findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }
}
