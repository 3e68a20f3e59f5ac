/*
 * Second step of the alternate car picker: for the make received as JSON under the carmake extra,
 * the user chooses a new or a used car, which opens SelectModelActivity or SelectUsedModelActivity
 * with the same make. The used choice is offered only while the used-car flow is enabled. A car
 * picked further on returns RESULT_OK under 4011, which this screen passes to its own caller
 * before closing.
 */
package com.garvolia.ui.activities.choosecar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.ui.activities.AGBaseActivity;
import com.domain.model.selectcar.CarMake;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;

public class FJNewOrUsedActivity extends AGBaseActivity {

    private static final String CAR_MAKE_KEY = "com.garvolia.sharedpreferences.account.carmake";
    /**
     * Request code of the model screens and of everything they start; a RESULT_OK under it means a
     * car was picked.
     */
    private static final int REQUEST_CODE_SELECT_CAR = 4011;

    @Inject
    MixpanelAPI mixpanel;

    private CarMake carMake;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((GarvoliaApplication) getApplication()).component.inject(this);
        // Read before setContentView, which takes the toolbar title from the make.
        carMake = new Gson().fromJson(getIntent().getStringExtra(CAR_MAKE_KEY), CarMake.class);
        setContentView(R.layout.activity_fj_new_or_used);

        if (null != getSupportActionBar()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (null != carMake) {
            ((TextView) findViewById(R.id.fj_make_name)).setText(carMake.getMakeName());
        }

        Button newButton = (Button) findViewById(R.id.fj_new_button);
        newButton.setText(getString(R.string.new_cars));
        newButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openModelSelection(false);
            }
        });
        Button usedButton = (Button) findViewById(R.id.fj_used_button);
        usedButton.setText(getString(R.string.used_cars));
        // Boolean.valueOf is true only for "true" in any case, as on the make screen's tabs.
        if (Boolean.valueOf(getString(R.string.enable_used_car_flow))) {
            usedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openModelSelection(true);
                }
            });
        } else {
            usedButton.setVisibility(View.GONE);
        }
    }

    @Override
    public String getToolbarTitle() {
        return null != carMake ? carMake.getMakeName() : "";
    }

    private void openModelSelection(boolean used) {
        AGAnalytics.trackNewUsedTab(mixpanel, used);
        Intent intent = new Intent(this, used ? SelectUsedModelActivity.class : SelectModelActivity.class);
        intent.putExtra(CAR_MAKE_KEY, new Gson().toJson(carMake));
        startActivityForResult(intent, REQUEST_CODE_SELECT_CAR);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE_SELECT_CAR == requestCode && Activity.RESULT_OK == resultCode) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
