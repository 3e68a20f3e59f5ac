/*
 * Shows the co-applicant consent text as a modal screen with a close icon in the toolbar. The done
 * button records consent as given, sets RESULT_OK and leaves; the toolbar close records it as
 * refused and leaves without setting a result. Every exit uses the slide-down transition. Mixpanel
 * is injected in onCreate, before any handler that tracks can run.
 */
package com.garvolia.ui.activities.creditapplication;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

public class CoApplicantConsentActivity extends AppCompatActivity {

    @BindString(R.string.coapplicant_consent) String coappConsent;
    @BindDrawable(R.drawable.ic_close_black_24dp) Drawable close;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.coapp_consent_text) TextView consentText;
    /**
     * Filled by the application component in onCreate and used by both exit paths for tracking.
     */
    @Inject MixpanelAPI mixpanel;

    @OnClick(R.id.coapp_consent_done)
    void letsGoButtonClick() {
        AGAnalytics.trackCoApplicantConsent(mixpanel, true);
        // Set before leaving so the caller sees RESULT_OK when this screen closes.
        setResult(Activity.RESULT_OK);
        this.onBackPressed();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_co_applicant_consent);
        ((GarvoliaApplication) getApplication()).component.inject(this);
        // Binding after setContentView lets it find toolbar and consentText in the inflated
        // layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            // The close icon replaces the up arrow and the title is cleared, so only the icon
            // shows.
            ab.setHomeAsUpIndicator(close);
            ab.setTitle((CharSequence) null);
        }
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));

        // The auto-link mask is cleared first so only Linkify.addLinks creates the link spans, and
        // LinkMovementMethod makes them tappable.
        consentText.setAutoLinkMask(0);
        Linkify.addLinks(consentText, Linkify.ALL);
        consentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Closing from the toolbar counts as refusal, and because no result is set the
                // caller gets the default cancelled result.
                AGAnalytics.trackCoApplicantConsent(mixpanel, false);
                // consent not given; do not set RESULT_OK
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    @Override public Resources getResources() {
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
