/*
 * Hosts the lender decision screen. It reads the submission, dealer and vehicle as JSON strings
 * from the launching intent and parses them with Gson. getNextCreditDecisionFragment turns the
 * submission into an index: 0 for pending, 3 for technical difficulties, 4 for offer expired.
 * onCreate maps that index to a fragment created on first use, hands it the intent extras, and
 * replaces the container's content. The presenter view callbacks are empty, so what the screen
 * shows depends only on the data passed in at launch.
 */
package com.garvolia.ui.activities.creditapplication;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.BindString;
import butterknife.BindView;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.presenters.creditapplication.CreditApplicationPresenter;
import com.garvolia.ui.activities.AGBaseActivity;
import com.garvolia.ui.fragments.creditapplication.lendermatch.CreditDecisionPendingFragment;
import com.garvolia.ui.fragments.creditapplication.lendermatch.OfferExpiredFragment;
import com.garvolia.ui.fragments.creditapplication.lendermatch.TechnicalDifficultiesFragment;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.creditapplication.CreditAppResponse;
import com.domain.model.creditapplication.CreditApplicationSubmission;
import com.domain.model.creditapplication.Dealer;
import com.domain.model.creditapplication.Vehicle;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.utils.Util;

import javax.inject.Inject;

import app.codec.ResourcesCompat;

public class CreditDecisionLenderActivity extends AGBaseActivity implements CreditApplicationPresenter.View {
    /**
     * Log tag
     */
    private final String logTag = CreditDecisionLenderActivity.class.getSimpleName();
    /**
     * AG Toolbar title
     */
    @BindString(R.string.lender_details)
    String lenderDetailsString;
    /**
     * Container of decision fragments
     */
    @BindView(R.id.credit_decision_container)
    FrameLayout decisionFragmentContainer;
    /**
     * Credit application submission object
     */
    private CreditApplicationSubmission submission;

    /**
     * Dealer object
     */
    private Dealer dealer;

    /**
     * Vehicle object
     */
    private Vehicle vehicle;

    @Inject
    MainThread mainThread;
    @Inject
    Executor executor;
    @Inject
    MixpanelAPI mixpanel;
    @Inject
    Tracker tracker;
    @Inject
    CreditApplicationRepository creditApplicationRepository;
    @Inject
    SharedPreferences sharedPreferences;

    /**
     * The raw JSON strings are kept next to the parsed objects.
     */
    private String submissionJson;
    private String dealerJson;
    private String vehicleJson;

    /**
     * Cached so that each fragment is created at most once per activity instance; only onCreate
     * reads them.
     */
    private TechnicalDifficultiesFragment technicalDifficultiesFragment;
    private OfferExpiredFragment offerExpiredFragment;
    private CreditDecisionPendingFragment pendingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((GarvoliaApplication) getApplication()).component.inject(this);
        setContentView(R.layout.fragment_credit_decision_container);
        // getExtras returns null when the intent has no extras, so the launching intent must carry
        // them.
        Bundle extras = getIntent().getExtras();
        // A missing or null entry defaults to "{}", which Gson turns into an object with unset
        // fields, so submission is not null in that case.
        submissionJson = extras.getString("com.garvolia.sharedpreferences.account.agcreditappsubmissionjsonstring", "{}");
        submission = new Gson().fromJson(submissionJson, CreditApplicationSubmission.class);
        dealerJson = extras.getString("com.garvolia.sharedpreferences.account.agcreditappsubmissionjsonstringdealer", "{}");
        dealer = new Gson().fromJson(dealerJson, Dealer.class);
        vehicleJson = extras.getString("com.garvolia.sharedpreferences.account.agcreditappsubmissionjsonstringvehicle", "{}");
        vehicle = new Gson().fromJson(vehicleJson, Vehicle.class);
        // This soft-input mode is set before the fragment is added.
        getWindow().setSoftInputMode(32);

        if (decisionFragmentContainer != null) {
            // On recreation, the fragment manager restores whatever fragment was already in the
            // container, so returning here avoids adding a second one; the cached fragment fields
            // stay null in that case.
            if (savedInstanceState != null) {
                return;
            }
            // Configure fragment
            Fragment fragment = null;
            // Starts at 0, so a submission matching no branch still shows the pending fragment.
            int nextFragment = 0;

            nextFragment = getNextCreditDecisionFragment(nextFragment);

            // Only indexes 3 and 4 change the outcome; 0 and any other value both show the pending
            // fragment.
            switch (nextFragment) {
                case 0:
                    if (null == pendingFragment) {
                        pendingFragment = CreditDecisionPendingFragment.newInstance();
                    }
                    fragment = pendingFragment;
                    break;
                case 3:
                    if (technicalDifficultiesFragment == null) {
                        technicalDifficultiesFragment = TechnicalDifficultiesFragment.newInstance();
                    }
                    fragment = technicalDifficultiesFragment;
                    break;
                case 4:
                    if (offerExpiredFragment == null) {
                        // Only this fragment is built with the parsed submission and dealer; the
                        // others rely on the extras set as their arguments.
                        offerExpiredFragment = OfferExpiredFragment.newInstance(submission, dealer);
                    }
                    fragment = offerExpiredFragment;
                    break;
                default:
                    if (null == pendingFragment) {
                        pendingFragment = CreditDecisionPendingFragment.newInstance();
                    }
                    fragment = pendingFragment;
                    break;
            }

            // Add the fragment to the 'credit_decision_container' FrameLayout
            fragment.setArguments(getIntent().getExtras());
            // The fragment received all of the intent's extras as arguments, including the three
            // JSON strings. If the transaction throws IllegalStateException, it is logged and the
            // container stays empty.
            try {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.credit_decision_container, fragment)
                        .commit();
            } catch (IllegalStateException e) {
                Log.e(logTag, "Could not load fragment.");
            }
        }
    }

    /**
     * Sets appropriate decision fragment: 0 pending, 3 error, 4 offer expired
     *
     * @param nextFragment fragment index used when no other applies
     * @return fragment index
     */
    private int getNextCreditDecisionFragment(int nextFragment) {
        // A null submission matches no branch, so the caller's value is returned unchanged.
        if (null == submission) {
        } else if ((null != submission.getSubmissionErrorsList()) || (null != submission.getIsExpired() && submission.getIsExpired())) {
            // Any non-null error list, even an empty one, or an expired flag of true selects 3.
            // getIsExpired is null-checked before unboxing, so a missing flag counts as not
            // expired.
            nextFragment = 3;
        } else if ((null != submission.getLenderOffer() && null != submission.getLenderOffer().getOfferExpiry()) && Util.isNotFutureDate(submission.getLenderOffer().getOfferExpiry())) {
            nextFragment = 4;
        } else if (null != submission && null != submission.getLenderOffer() && null == submission.getSubmissionErrorsList()) {
            // A missing or empty offer status is treated as PENDING.
            String offerStatus = "PENDING";
            if (!TextUtils.isEmpty(submission.getLenderOffer().getOfferStatus()))
                offerStatus = submission.getLenderOffer().getOfferStatus();
            // Every status maps to 0: "PENDING" takes the first case and any other string takes
            // the default, so this switch cannot yield 3 or 4.
            switch (offerStatus) {
                case "PENDING":
                    nextFragment = 0;
                    break;
                default:
                    nextFragment = 0;
                    break;
            }
        }
        // A submission without a lender offer, and without errors or expiry, also falls through to
        // here with the caller's value.
        return nextFragment;
    }

    @Override
    protected final String getToolbarTitle() {
        // The toolbar title comes from the lender_details string resource bound into
        // lenderDetailsString.
        return lenderDetailsString;
    }

    @Override
    public void showError(String s) {

    }

    @Override
    public final void showApplicationResponse(CreditAppResponse creditAppResponse) {

    }

    @Override
    public final void showSubmitResult(CreditAppResponse creditAppResponse) {
    }

    @Override
    public Resources getResources() {
        // Resource lookups in this activity go through ResourcesCompat.wrapResources, as in the
        // submitted screen.
        return ResourcesCompat.wrapResources(super.getResources());
    }
}
