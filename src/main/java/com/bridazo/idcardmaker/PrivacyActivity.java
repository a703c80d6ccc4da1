/*
 * Displays the privacy policy by loading the URL held in the privacy_url string resource into the
 * activity's WebView when the activity is created.
 */
package com.bridazo.idcardmaker;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy policy page that privacy_url names.
 */
public class PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or findViewById below finds no WebView and returns null.
        setContentView(R.layout.activity_privacy);
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(getString(R.string.privacy_url));
    }
}
