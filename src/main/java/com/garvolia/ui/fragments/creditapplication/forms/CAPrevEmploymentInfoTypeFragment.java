/*
 * Shows three choices, Full-Time, Part-Time and Other, for a previous employment status inside the
 * credit application form stepper. The status belongs to the primary applicant, or to the
 * co-applicant when the inherited valid flag is set. onAttach takes the host CreditAppActivity and
 * its shared CreditCheck, and onCreateView and onResume then highlight any status already stored
 * there. A button press records the choice, writes it into the CreditCheck and asks the activity
 * for the next page. The stepper callbacks advance, retreat, hasChanges and validateInput read the
 * same CreditCheck and adjust the inherited position field.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.domain.model.creditapplication.EmploymentInformation;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;

/** A simple {@link BaseFormFragment} subclass. */
public class CAPrevEmploymentInfoTypeFragment extends BaseFormFragment {

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    Tracker tracker;

    @Inject
    MixpanelAPI mixpanel;

    @BindView(R.id.full_time)
    RelativeLayout fullTimeButton;

    @BindView(R.id.part_time)
    RelativeLayout partTimeButton;

    @BindView(R.id.other)
    RelativeLayout otherButton;

    @BindView(R.id.title)
    TextView pageTitle;

    @BindView(R.id.applicant_type_label)
    TextView applicantTypeLabel;

    @BindString(R.string.ca_page_title_employment_information)
    String employmentInformation;

    /**
     * This object is shared with the host activity, and onAttach creates it there if it is absent,
     * so edits made here are seen by every other form step.
     */
    private CreditCheck creditCheck;

    private CreditAppActivity activity;
    /**
     * Holds one of the three literal statuses after a press or a restore. It stays null until
     * then, and hasChanges reads null as no change.
     */
    private String selectedType;

    @Override
    public final String getErrorMessage() {
        return employmentInformation;
    }

    @Override
    public final boolean validateAnswer(String answer) {
        // Accepts only the literal CHECKPOINT_NONE, compared without regard to case, which matches
        // what getSummary returns.
        return "CHECKPOINT_NONE".equalsIgnoreCase(answer);
    }

    @Override
    public final String getSummary() {
        return "CHECKPOINT_NONE";
    }

    @Override
    public final boolean validateInput() {
        // activity stays null when onAttach could not cast the host, so the step is then treated
        // as invalid.
        if (activity == null) {
            return false;
        }
        // With valid set, the result is true unless both the feature-flag check and
        // hasCoApplicant hold; in that case it is the co-applicant clear flag. Without valid,
        // it is the primary applicant's clear flag.
        return valid ? FeatureFlags.isFragmentFeatureOff(activity) && activity.hasCoApplicant ? activity.clearCoApplicantPreviousEmployment : true : activity.clearPrimaryPreviousEmployment;
    }

    public static CAPrevEmploymentInfoTypeFragment newInstance() {
        CAPrevEmploymentInfoTypeFragment fragment = new CAPrevEmploymentInfoTypeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ca_prev_employment_type, container, false);
        ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);
        // Binding fills the view fields that restoreSelection uses a few lines later, so it must
        // come before that call.
        ButterKnife.bind(this, view);

        // activity is already set here because onAttach runs before onCreateView.
        applicantTypeLabel.setVisibility(FeatureFlags.isFragmentFeatureOff(activity) ? View.VISIBLE : View.GONE);
        if (valid) {
            applicantTypeLabel.setText(getString(R.string.coapplicant_label));
        }

        pageTitle.setText(getString(R.string.ca_what_was_your_previous_employment_status));

        // Needs activity and creditCheck from onAttach; both are dereferenced without a null
        // check.
        restoreSelection();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs again on resume so that the highlight follows any edits other steps made to the
        // CreditCheck.
        restoreSelection();
    }

    @OnClick(R.id.full_time)
    public void fullTimeButtonPressed() {
        // Each handler logs, selects, then navigates. selectFullTime always sets a non-empty
        // selectedType, so hasChanges returns true and position becomes 2; the choice is therefore
        // always saved and the activity moves on.
        AGAnalytics.trackPreviousEmploymentStatusNext(mixpanel, "Full-Time");
        selectFullTime();

        if (hasChanges()) {
            position = 2;
        }

        if (position == 2) {
            saveSelection();
            activity.goToNextPage();
        }
    }

    @OnClick(R.id.part_time)
    public void partTimeButtonPressed() {
        AGAnalytics.trackPreviousEmploymentStatusNext(mixpanel, "Part-Time");
        selectPartTime();

        if (hasChanges()) {
            position = 2;
        }

        if (position == 2) {
            saveSelection();
            activity.goToNextPage();
        }
    }

    /**
     * Same sequence as the other two handlers, with the literal Other used as both the analytics
     * label and the stored status.
     */
    @OnClick(R.id.other)
    public void otherButtonPressed() {
        AGAnalytics.trackPreviousEmploymentStatusNext(mixpanel, "Other");
        selectOther();

        if (hasChanges()) {
            position = 2;
        }

        if (position == 2) {
            saveSelection();
            activity.goToNextPage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that is not a CreditAppActivity throws here; the empty catch swallows the
            // exception and leaves activity null.
            activity = (CreditAppActivity) getActivity();
            if (activity.creditCheck == null) {
                activity.creditCheck = new CreditCheck();
            }

            creditCheck = activity.creditCheck;
            // The step above makes this check always pass, so retreat runs whenever the cast
            // succeeded.
            if (creditCheck != null) {
                retreat();
            }
        } catch (Exception inv) {
        }
    }

    /**
     * Set the employment type when the Full-Time button is selected.
     */
    private void selectFullTime() {
        selectedType = "Full-Time";

        // Exactly one of the three buttons gets the selected background and the other two are
        // reset, so an earlier highlight never lingers.
        fullTimeButton.setBackgroundResource(R.drawable.ca_button_selected_background);
        partTimeButton.setBackgroundResource(R.drawable.ca_button_select_background);
        otherButton.setBackgroundResource(R.drawable.ca_button_select_background);
    }

    /**
     * Set the employment type when the Part-Time button is selected.
     */
    private void selectPartTime() {
        selectedType = "Part-Time";

        fullTimeButton.setBackgroundResource(R.drawable.ca_button_select_background);
        partTimeButton.setBackgroundResource(R.drawable.ca_button_selected_background);
        otherButton.setBackgroundResource(R.drawable.ca_button_select_background);
    }

    /**
     * Set the employment type when the Other button is selected.
     */
    private void selectOther() {
        selectedType = "Other";

        fullTimeButton.setBackgroundResource(R.drawable.ca_button_select_background);
        partTimeButton.setBackgroundResource(R.drawable.ca_button_select_background);
        otherButton.setBackgroundResource(R.drawable.ca_button_selected_background);
    }

    /**
     * Highlight the button matching the stored previous employment status.
     */
    private void restoreSelection() {
        // Input changes are ignored while the stored selection is reapplied, and heeded afterward.
        activity.populatingFields = true;

        EmploymentInformation previousEmploymentInformation = valid ? creditCheck.getCoApplicantPreviousEmploymentInfo() : creditCheck.getPreviousEmploymentInfo();

        if (previousEmploymentInformation != null && !TextUtils.isEmpty(previousEmploymentInformation.getEmploymentStatus())) {
            // A status other than the three literals matches no case and leaves selectedType and
            // the highlights as they were.
            switch (previousEmploymentInformation.getEmploymentStatus()) {
                case "Full-Time":
                    selectFullTime();
                    break;
                case "Part-Time":
                    selectPartTime();
                    break;
                case "Other":
                    selectOther();
                    break;
            }
        }
        activity.populatingFields = false;
    }

    /**
     * Store the selected employment type in the credit check.
     */
    private void saveSelection() {
        if (valid) {
            // When the activity's clear flag for that applicant is set, nothing is written, and
            // the stored previous employment stays as it was.
            if (!activity.clearCoApplicantPreviousEmployment) {
                // An EmploymentInformation is created on the first save so that
                // setEmploymentStatus has an object to write to.
                if (null == creditCheck.getCoApplicantPreviousEmploymentInfo()) {
                    creditCheck.setCoApplicantPreviousEmploymentInfo(new EmploymentInformation());
                }
                creditCheck.getCoApplicantPreviousEmploymentInfo().setEmploymentStatus(selectedType);
            }
        } else {
            if (!activity.clearPrimaryPreviousEmployment) {
                if (null == creditCheck.getPreviousEmploymentInfo()) {
                    creditCheck.setPreviousEmploymentInfo(new EmploymentInformation());
                }
                creditCheck.getPreviousEmploymentInfo().setEmploymentStatus(selectedType);
            }
        }
    }

    @Override
    public final boolean hasChanges() {
        boolean hasChanges = !TextUtils.isEmpty(selectedType);
        // With no selection, a position of 6 is moved back to 5, and other positions are left
        // alone. Example: position 6 with a null selectedType gives position 5 and returns false.
        if (!hasChanges && position == 6) {
            position = 5;
        }
        return hasChanges;
    }

    @Override
    public final void advance() {
        // Does nothing when the fragment is detached, because the activity and its services are
        // then unavailable.
        if (!isAdded() || getActivity() == null) {
            return;
        }

        FormStepperActivity parentActivity = activity;

        // Dismiss the keyboard
        View view = parentActivity.getCurrentFocus();
        if (view != null) {
            // Hides the soft keyboard for whichever view holds focus; when nothing is focused,
            // there is nothing to hide.
            InputMethodManager imm = (InputMethodManager) parentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // Reapplies the highlight from the CreditCheck before the activity advances the step
        // status.
        restoreSelection();
        CreditAppActivity.onFormShown(this);
    }

    @Override
    public final void clearFields() {
        CreditAppActivity.onFormLeft(this);
    }

    @Override
    public final void onStepEntered() {
        // From here on, restoreSelection, saveSelection and retreat all use the co-applicant's
        // records.
        this.valid = true;
    }

    @Override
    public final void retreat() {
        boolean hasEmploymentStatus;
        EmploymentInformation previousEmploymentInformation = null;
        // With submitted set, the stored previous employment is checked; otherwise the current
        // employment info is checked instead.
        if (valid) {
            if (submitted) {
                previousEmploymentInformation = creditCheck.getCoApplicantPreviousEmploymentInfo();
            } else {
                previousEmploymentInformation = creditCheck.getCoApplicantEmploymentInfo();
            }
        } else {
            if (submitted) {
                previousEmploymentInformation = creditCheck.getPreviousEmploymentInfo();
            } else {
                previousEmploymentInformation = creditCheck.getEmploymentInfo();
            }
        }

        hasEmploymentStatus = previousEmploymentInformation != null && !TextUtils.isEmpty(previousEmploymentInformation.getEmploymentStatus());
        // Example: with no status and position 6, position becomes 5. With a stored status,
        // position becomes 2, whatever it was before.
        if (!hasEmploymentStatus && position == 6) {
            position = 5;
        }

        if (hasEmploymentStatus) {
            position = 2;
        }
    }
}
