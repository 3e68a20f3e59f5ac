/*
 * A thank-you screen: a message (the "message" extra, or the default thanks) and a button that
 * closes it.
 */
package com.garvolia.ui.views.customviews;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The result is RESULT_OK only when the done button closes the screen; leaving with back keeps the
 * default RESULT_CANCELED.
 */
public class ThankYouActivity extends AppCompatActivity {

    /**
     * Filled by ThankYouActivity_MembersInjector in onCreate.
     */
    @Inject SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you);
        ((GarvoliaApplication) getApplication()).component.inject(this);

        // A missing or empty extra leaves the message view with the text the layout gives it.
        String message = getIntent().getStringExtra("message");
        if (!TextUtils.isEmpty(message)) {
            ((TextView) findViewById(R.id.thank_you_message)).setText(message);
        }
        findViewById(R.id.thank_you_done_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is set before finish so that it reaches the caller.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public Resources getResources() {
        // Every resource lookup of this activity goes through the wrapper returned here.
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
