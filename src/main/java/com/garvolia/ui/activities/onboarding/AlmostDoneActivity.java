/*
 * Shows a final onboarding screen whose button simply closes it and whose disclaimer text switches
 * between a short label and the full disclaimer on each tap. onCreate sets the layout, gets the
 * Mixpanel instance from the application's component, then binds views and strings with
 * ButterKnife. onDestroy flushes queued Mixpanel events. All resources, including the bound
 * strings, are read through the wrapped Resources returned by getResources.
 */
package com.garvolia.ui.activities.onboarding;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

public class AlmostDoneActivity extends AppCompatActivity {
    private String className = AlmostDoneActivity.class.getSimpleName();
    @Inject MixpanelAPI mixpanel;

    @BindView(R.id.btn_lets_go)
    Button letsGoButton;

    @BindString(R.string.prompt_disclaimer)
    String promptDisclaimer;

    @BindString(R.string.see_disclaimer)
    String seeDisclaimer;

    @BindView(R.id.disclaimer)
    TextView disclaimer;

    @OnClick(R.id.btn_lets_go)
    void letsGoButtonClick() {
        finish();
    }

    /**
     * Starts false, so the first tap sets promptDisclaimer, the second sets seeDisclaimer, and
     * later taps keep alternating.
     */
    boolean disclaimerShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_almost_done);
        ((GarvoliaApplication)getApplication()).component.inject(this);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // it inflates.
        ButterKnife.bind(this);

        disclaimer.setVisibility(View.VISIBLE);
        disclaimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!disclaimerShown) {
                    disclaimerShown = true;
                    disclaimer.setText(promptDisclaimer);
                } else {
                    disclaimerShown = false;
                    disclaimer.setText(seeDisclaimer);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mixpanel.flush();
    }



    /**
     * The intent only names this activity and carries no extras, so the screen needs no input from
     * the caller.
     */
    public static Intent createIntent(CreditAppActivity source) {
        return new Intent(source, AlmostDoneActivity.class);
    }

    @Override
    public Resources getResources() {
        // Every resource lookup goes through ResourcesCompat, including the strings bound by
        // ButterKnife.
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
