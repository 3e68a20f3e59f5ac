/*
 * Shows a confirmation screen after a credit application is submitted, displaying the account
 * email stored in shared preferences. Tapping the dummy view and pressing back both close the
 * screen with a fade.
 */
package com.garvolia.ui.activities.creditapplication;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

public class CreditAppSubmittedActivity extends Activity {

    @BindView(R.id.email_address)
    TextView emailAddress;
    @Inject
    SharedPreferences sharedPreferences;

    @OnClick(R.id.dummy_view)
    public void onDummyViewPressed() {
        // Routes the tap through onBackPressed, so the tap gets the same fade transition as the
        // back key.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_app_submit);
        ((GarvoliaApplication) getApplication()).component.inject(this);
        // Binding must come after setContentView so that email_address exists, and injection
        // before it supplies the preferences read on the next line.
        ButterKnife.bind(this);
        // If the email key is absent, an empty string is shown.
        emailAddress.setText(sharedPreferences.getString("com.garvolia.sharedpreferences.account.useremailid", ""));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity, and this call then replaces its exit
        // animation with fade-in and fade-out.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public static Intent createIntent(CreditAppActivity source) {
        // Only a CreditAppActivity can be passed as the context that starts this screen.
        return new Intent(source, CreditAppSubmittedActivity.class);
    }

    @Override
    public Resources getResources() {
        // Every resource lookup in this activity goes through the resources returned by
        // ResourcesCompat.wrapResources.
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
