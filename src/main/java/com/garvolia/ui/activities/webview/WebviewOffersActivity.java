/*
 * A web page of offers in an in-app web view: the page's title comes in the "name" extra and its
 * address in the "url" extra, as for WebviewActivity. The signed-in user's token goes with the
 * request, and back steps through the page history before it closes the screen.
 */
package com.garvolia.ui.activities.webview;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.controllers.SessionTrackingController;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class WebviewOffersActivity extends AppCompatActivity {

    /**
     * Filled by WebviewOffersActivity_MembersInjector in onCreate.
     */
    @Inject SharedPreferences sharedPreferences;
    /**
     * Started in onResume and stopped in onPause, so the tracked session covers only the time this
     * screen is in front.
     */
    @Inject SessionTrackingController sessionTrackingController;
    @Inject MixpanelAPI mixpanel;
    @Inject Tracker tracker;

    /**
     * Kept as a field so that onBackPressed can step back through the page history; it stays null
     * until onCreate has set it.
     */
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_offers);
        ((GarvoliaApplication) getApplication()).component.inject(this);

        // Either extra may be missing; without a url nothing is loaded and the view stays blank.
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String url = intent.getStringExtra("url");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(name);
        }
        ((TextView) findViewById(R.id.toolbar_title)).setText(name);

        webView = (WebView) findViewById(R.id.webview);
        // With a WebViewClient set, tapped links load inside this view instead of going to a
        // browser, which also builds the history that back walks through.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);

        if (!TextUtils.isEmpty(url)) {
            Map<String, String> headers = new HashMap<>();
            // The empty default means that a user who is not signed in sends no Authorization
            // header at all; when there is a token, it is sent as it is stored, with no scheme in
            // front.
            String token = sharedPreferences.getString("com.garvolia.sharedpreferences.account.token", "");
            if (!TextUtils.isEmpty(token)) {
                headers.put("Authorization", token);
            }
            // The headers go only with this load call; pages the user opens later in the view are
            // loaded without them.
            webView.loadUrl(url, headers);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionTrackingController.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sessionTrackingController.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back returns to the previous page first, and the screen closes only when no history is
        // left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it also walks back through the pages before
        // it closes the screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public Resources getResources() {
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
