/*
 * Runs one yes/no step of the credit application form stepper and records whether the primary
 * applicant has other income or, when the inherited valid flag is true, the co-applicant. Each tap
 * updates the button highlight, either clears or keeps that applicant's income details in the
 * CreditCheck shared with CreditAppActivity, reports the answer through setHasOtherIncome and
 * moves to the next page. onAttach binds that shared CreditCheck and calls retreat, which marks
 * the step as answered when details already exist. advance later restores the highlight from the
 * same data when the step is shown.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.FeatureFlags;
import com.garvolia.formstepper.activities.FormStepperActivity;
import com.garvolia.formstepper.fragments.BaseFormFragment;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.UserIncomeDetails;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;

/**
 * Yes/no step asking whether the applicant, or the co-applicant when valid is set, has other
 * income. The answer lives in the activity's shared CreditCheck, so leaving and re-entering the
 * step restores it.
 */
public class CAOtherIncomeQuestionFragment extends BaseFormFragment {
    /**
     * Filled by component.inject in onCreateView, before ButterKnife binds any click handler that
     * uses them.
     */
    @Inject MixpanelAPI mixpanel;
    @Inject SharedPreferences sharedPreferences;
    @Inject Tracker tracker;

    @BindView(R.id.title) TextView pageTitle;
    @BindView(R.id.individual_button) RelativeLayout noButton;
    @BindView(R.id.joint_button) RelativeLayout yesButton;
    @BindView(R.id.applicant_type_label) TextView applicantTypeLabel;

    @BindString(R.string.ca_page_title_employment_information) String employmentInformation;
    private CreditAppActivity activity;
    /**
     * Same object as activity.creditCheck and set in onAttach; retreat returns early while it is
     * still null.
     */
    private CreditCheck creditCheck_;

    /**
     * The no path goes through selectNoAnswer, which also drops any stored other-income details
     * for the current applicant.
     */
    @OnClick(R.id.individual_button) public void noButtonPressed() {
        AGAnalytics.trackOtherIncomeNext(mixpanel, "No");
        selectNoAnswer();
        // hasChanges() always returns true, so every tap sets position to 2 and advances at
        // once.
        if (hasChanges()) {
            // Both handlers and retreat use position 2 to mark this step as answered.
            position = 2;
        }
        if (position == 2) {
            activity.goToNextPage();
        }
    }

    @OnClick(R.id.joint_button) public void yesButtonPressed() {
        AGAnalytics.trackOtherIncomeNext(mixpanel, "Yes");
        yesButton.setBackgroundResource(R.drawable.ca_button_selected_background);
        noButton.setBackgroundResource(R.drawable.ca_button_select_background);
        // Unlike the no path, any stored income details are left in place here.
        activity.setHasOtherIncome(true, valid);
        if (hasChanges()) {
            position = 2;
        }
        if (position == 2) {
            activity.goToNextPage();
        }
    }

    @Override public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_ca_other_income_yes_no, viewGroup, false);
        ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);
        ButterKnife.bind(this, inflate);
        // activity is assigned in onAttach, which Android calls before onCreateView.
        applicantTypeLabel.setVisibility(FeatureFlags.isFragmentFeatureOff(activity) ? View.VISIBLE : View.GONE);
        return inflate;
    }

    @Override
    public final String getErrorMessage() {
        return employmentInformation;
    }

    @Override
    public final boolean validateAnswer(String str) {
        // Only the marker that getSummary returns passes, and case is ignored: "checkpoint_skip"
        // gives true, while null gives false.
        if ("CHECKPOINT_SKIP".equalsIgnoreCase(str)) {
            return true;
        }
        return false;
    }

    @Override
    public final String getSummary() {
        return "CHECKPOINT_SKIP";
    }

    @Override
    public final boolean validateInput() {
        if (this.activity == null) {
            return false;
        }
        // In the co-applicant branch, the activity's coApplicantOtherIncomeValid decides only when
        // the feature flag is off and a co-applicant exists; otherwise the answer is true.
        if (valid) {
            if (FeatureFlags.isFragmentFeatureOff(activity) && activity.hasCoApplicant) {
                return activity.coApplicantOtherIncomeValid;
            }
            return true;
        }
        // The primary-applicant branch defers to the activity's otherIncomeValid flag.
        return this.activity.otherIncomeValid;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    public static CAOtherIncomeQuestionFragment newInstance() {
        return new CAOtherIncomeQuestionFragment();
    }

    /**
     * Highlights no, clears the details of the applicant chosen by valid, and stores false for
     * that applicant.
     */
    private void selectNoAnswer() {
        yesButton.setBackgroundResource(R.drawable.ca_button_select_background);
        noButton.setBackgroundResource(R.drawable.ca_button_selected_background);
        if (valid)
            creditCheck_.setCoApplicantOtherIncomeDetails(null);
        else
            creditCheck_.setOtherIncomeDetails(null);
        activity.setHasOtherIncome(false, valid);
    }

    @Override
    public final boolean hasChanges() {
        return true;
    }

    @Override
    public final void advance() {
        // getString and the bound views need an attached fragment, so nothing happens while
        // detached.
        if (isAdded() && getActivity() != null) {
            FormStepperActivity stepperActivity = activity;
            // Hides the soft keyboard only when some view holds focus, because the window token
            // comes from that view.
            View currentFocus = stepperActivity.getCurrentFocus();
            if (currentFocus != null) {
                ((InputMethodManager) stepperActivity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
            pageTitle.setText(getString(R.string.ca_do_you_have_other_income));
            final UserIncomeDetails retrieveIncome;
            if (valid) {
                // Only the co-applicant branch sets the label text; the primary branch keeps
                // whatever text the layout already holds.
                applicantTypeLabel.setText(getString(R.string.coapplicant_label));
                retrieveIncome = creditCheck_.getCoApplicantOtherIncomeDetails();
            } else {
                retrieveIncome = creditCheck_.getOtherIncomeDetails();
            }
            // Stored details mean the previous answer was yes; null falls back to the no path,
            // which stores false again.
            if (retrieveIncome != null) {
                yesButton.setBackgroundResource(R.drawable.ca_button_selected_background);
                noButton.setBackgroundResource(R.drawable.ca_button_select_background);
                activity.setHasOtherIncome(true, valid);
            } else {
                selectNoAnswer();
            }
            CreditAppActivity.onFormShown(this);
        }
    }

    @Override
    public final void clearFields() {
        CreditAppActivity.onFormLeft(this);
    }

    @Override
    public final void onStepEntered() {
        // Every entry switches this step to the co-applicant branch, and nothing in this class
        // resets valid to false.
        valid = true;
    }

    @Override
    public final void retreat() {
        if (creditCheck_ == null) {
            return;
        }

        // Example: valid true with non-null co-applicant details sets position to 2, so the next
        // tap advances at once.
        if ((valid ? creditCheck_.getCoApplicantOtherIncomeDetails() : creditCheck_.getOtherIncomeDetails()) != null) {
            position = 2;
        }
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Any exception here, including a failed cast, is swallowed and leaves activity and
            // creditCheck_ unchanged.
            activity = (CreditAppActivity) getActivity();
            // Creating the CreditCheck on the activity when absent means the fragment and the
            // activity share one object.
            if (this.activity.creditCheck == null) {
                this.activity.creditCheck = new CreditCheck();
            }
            this.creditCheck_ = this.activity.creditCheck;
            if (this.creditCheck_ != null) {
                retreat();
            }
        } catch (Exception e) {
        }
    }

}
