/*
 * Credit-application form step where the user picks either a joint or an individual application.
 * It shares the host CreditAppActivity's CreditCheck, creating one if none exists. Each choice is
 * written to that object, to the activity's co-applicant flag and to the two button backgrounds
 * together. A button tap records the choice with AGAnalytics and then always moves the activity to
 * its next page, because hasChanges is always true. The stepper hooks re-apply the stored choice
 * in advance, and validateInput, validateAnswer and getSummary depend on a FeatureFlags check.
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
import android.widget.LinearLayout;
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
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;

public class CACoApplicantQuestionFragment extends BaseFormFragment {

    @Inject SharedPreferences sharedPreferences;
    @Inject MixpanelAPI mixpanel;
    @Inject Tracker tracker;
    @BindView(R.id.joint_button) LinearLayout jointButton;
    @BindView(R.id.individual_button) LinearLayout individualButton;
    @BindView(R.id.applicant_type_label) TextView applicantTypeLabel;
    @BindView(R.id.title) TextView pageTitle;
    @BindString(R.string.ca_page_title_personal_information) String personalInformation;

    /**
     * Same object as the activity's creditCheck, so every write here lands in the activity's copy.
     */
    private CreditCheck creditCheck;
    private CreditAppActivity activity;

    @OnClick (R.id.joint_button)
    public void jointButtonPressed() {
        AGAnalytics.trackCoApplicant(mixpanel, true);
        selectJoint();
        if(hasChanges()) {
            // hasChanges always returns true, so position is always 2 by the check below and every
            // tap calls goToNextPage.
            position = 2;
        }
        if(position == 2) {
            activity.goToNextPage();
        }
    }

    @OnClick(R.id.individual_button)
    public void individualButtonPressed() {
        AGAnalytics.trackCoApplicant(mixpanel, false);
        selectIndividual();

        if(hasChanges()) {
            position = 2;
        }

        if(position == 2) {
            activity.goToNextPage();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ca_coapplicant_yes_no, container, false);

        ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);

        ButterKnife.bind(this, view);

        // The host must be a CreditAppActivity; any other activity fails this cast.
        activity = (CreditAppActivity)getActivity();
        // Creates the CreditCheck on first visit, so from here on this fragment and the activity
        // hold the same instance.
        if (activity.creditCheck == null) {
            activity.creditCheck = new CreditCheck();
        }
        creditCheck = activity.creditCheck;

        // The title comes from a string resource; the bound personalInformation text is used only
        // as the error message.
        pageTitle.setText(getString(R.string.ca_what_type_of_application));

        applicantTypeLabel.setVisibility(View.GONE);

        return view;
    }

    @Override
    public boolean hasChanges() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(creditCheck != null) {
            // Any type other than JOINT, in any letter case and including null, falls to
            // individual, and selectIndividual then writes SINGLE back. So showing the page with
            // no stored type records an individual application.
            if("JOINT".equalsIgnoreCase(creditCheck.getApplicationType())) {
                selectJoint();
            } else {
                selectIndividual();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static CACoApplicantQuestionFragment newInstance() {
        return new CACoApplicantQuestionFragment();
    }

    /**
     * Button backgrounds, CreditCheck and the activity flag change together, so the highlight and
     * the stored answer stay in step.
     */
    private void selectJoint() {
        jointButton.setBackgroundResource(R.drawable.ca_button_selected_background);
        individualButton.setBackgroundResource(R.drawable.ca_button_select_background);
        creditCheck.setCoApplicant(true);
        creditCheck.setApplicationType("JOINT");
        activity.setCoApplicant(true);
    }

    private void selectIndividual() {
        jointButton.setBackgroundResource(R.drawable.ca_button_select_background);
        individualButton.setBackgroundResource(R.drawable.ca_button_selected_background);
        creditCheck.setCoApplicant(false);
        creditCheck.setApplicationType("SINGLE");
        activity.setCoApplicant(false);
    }

    @Override
    public void advance() {
        // Does nothing unless the fragment is attached to an activity.
        if (isAdded() && getActivity() != null) {
            FormStepperActivity formActivity = activity;
            // Hides the soft keyboard only when some view in the activity holds focus, using that
            // view's window token.
            View currentFocus = formActivity.getCurrentFocus();
            if (currentFocus != null) {
                ((InputMethodManager) formActivity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
            if (creditCheck != null) {
                if ("JOINT".equalsIgnoreCase(creditCheck.getApplicationType())) {
                    selectJoint();
                } else {
                    selectIndividual();
                }
            }
            // Reports this form as shown to the activity; clearFields makes the matching
            // onFormLeft call.
            CreditAppActivity.onFormShown(this);
            if (required) {
                hasChanges();
            }
        }
    }

    @Override
    public void onStepEntered() {
        // Entering the step marks it valid without checking anything.
        valid=true;
    }

    @Override
    public boolean validateInput() {
        // Input counts as valid only while FeatureFlags reports the fragment feature as on for the
        // activity.
        return !FeatureFlags.isFragmentFeatureOff(activity);
    }

    @Override
    public String getErrorMessage() {
        return personalInformation;
    }

    @Override
    public void clearFields() {
        CreditAppActivity.onFormLeft(this);
    }

    @Override
    public boolean validateAnswer(String answer) {
        // Accepts only the same checkpoint string that getSummary returns, ignoring case. For
        // example, with the flag off, "checkpoint_personal" passes and "CHECKPOINT_NONE" fails.
        String validString = FeatureFlags.isFragmentFeatureOff(getActivity()) ? "CHECKPOINT_PERSONAL" : "CHECKPOINT_NONE";
        return validString.equalsIgnoreCase(answer);
    }

    @Override
    public String getSummary() {
        return FeatureFlags.isFragmentFeatureOff(getActivity()) ? "CHECKPOINT_PERSONAL" : "CHECKPOINT_NONE";
    }

    @Override
    public void retreat() {
        // With no CreditCheck the step position is left alone; otherwise it is reset to 2, the
        // same value a button tap sets.
        if (creditCheck == null) {
            return;
        } else {
            position = 2;
        }
    }
}
