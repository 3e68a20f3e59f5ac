/*
 * Reads a stored credit application response from shared preferences as JSON, takes its
 * application number, and shows a details fragment for that number in the layout's container. If
 * no number can be read, the activity leaves through back navigation and adds no fragment. A
 * feature flag picks which of two details fragments is shown, and the chosen one gets the number
 * in its argument bundle. Injection has to run before the preferences read, because
 * sharedPreferences is only set by the component's inject call.
 */
package com.garvolia.ui.activities.creditapplicationhistory;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindString;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.FeatureFlags;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.fragments.creditapplicationhistory.CAHistoryDetailsFragment;
import com.garvolia.ui.fragments.creditapplicationhistory.CAHistoryInLineDetailsFragment;
import com.domain.model.creditapplication.CreditAppResponse;
import com.google.gson.Gson;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

public class CAHistoryDetailsActivity extends AGBaseActivity {

    private static final String TAG = CAHistoryDetailsActivity.class.getSimpleName();

    /**
     * Stays null when reading or parsing the stored response fails.
     */
    private String applicationNumber;
    private Fragment fragment;
    @Inject
    SharedPreferences sharedPreferences;
    @BindString(R.string.application)
    String activityTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_details_activity);

        ((GarvoliaApplication) getApplication()).component.inject(this);
        // Any failure here, whether a missing entry, malformed JSON or a null parse result, is
        // caught and only logged, so applicationNumber stays null and the empty check below sends
        // the user back.
        try {
            applicationNumber =
                    (new Gson().fromJson(
                            sharedPreferences.getString(
                                    "com.garvolia.sharedpreferences.account.agcreditappresponsejsonstring", ""),
                            CreditAppResponse.class)).getAgCreditApplicationNumber();
        } catch (Exception ex) {
            Log.e(TAG, "Exception");
        }

        // TextUtils.isEmpty treats both a null number from a failed read and an empty number as
        // missing.
        if (TextUtils.isEmpty(applicationNumber)) {

            onBackPressed();

        } else {
            if(FeatureFlags.isAppCompatFeatureOn(this)){
                fragment = new CAHistoryInLineDetailsFragment();
            } else {
                fragment = new CAHistoryDetailsFragment();
            }

            // If the fragment's constructor already set a bundle, the number is added to it.
            // Otherwise a new bundle holding only the number is attached.
            if(null != fragment.getArguments())
                fragment.getArguments().putString("com.garvolia.sharedpreferences.account.agapplicationnumber",
                        applicationNumber);
            else {
                Bundle bundle = new Bundle();
                bundle.putString("com.garvolia.sharedpreferences.account.agapplicationnumber",
                        applicationNumber);
                fragment.setArguments(bundle);
            }

            // Put the details fragment into the container
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace removes any fragment already in R.id.container before adding this one, and
            // commit schedules the transaction rather than running it at once.
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * The title comes from the bound string field, which is set when views are bound.
     */
    @Override protected final String getToolbarTitle() {
        return activityTitle;
    }

    @Override
    public Resources getResources() {
        // Every resource lookup from this activity passes through ResourcesCompat.
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
