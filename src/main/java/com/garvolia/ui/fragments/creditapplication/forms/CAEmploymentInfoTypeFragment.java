/*
 * Presents the employment-status step of a credit application form as four choice buttons, for the
 * applicant or, when valid is true, the co-applicant. A button press records analytics, sets the
 * activity's employed and retired flags, and highlights the chosen button. It then writes the
 * status into the CreditCheck shared with CreditAppActivity and moves the activity to its next
 * page. onAttach links the fragment to that activity and its CreditCheck before onCreateView uses
 * them, and onResume and advance restore the stored status into the buttons. The form stepper
 * drives the step through retreat, hasChanges, validateInput and the checkpoint key returned by
 * getSummary.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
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

public class CAEmploymentInfoTypeFragment extends BaseFormFragment {

    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    Tracker tracker;
    @Inject
    MixpanelAPI mixpanel;

    @BindView(R.id.employment_type_button_container)
    LinearLayout buttonContainer;
    @BindView(R.id.full_time_button)
    RelativeLayout fullTimeButton;
    @BindView(R.id.part_time_button)
    RelativeLayout partTimeButton;
    @BindView(R.id.retired_button)
    RelativeLayout retiredButton;
    @BindView(R.id.other_button)
    RelativeLayout otherButton;
    @BindView(R.id.title)
    TextView pageTitle;
    @BindView(R.id.applicant_type_label)
    TextView applicantTypeLabel;

    @BindString(R.string.ca_page_title_employment_information)
    String employmentInformation;

    /**
     * Status text of the highlighted button; it is null until a button is pressed or a stored
     * status is restored, and hasChanges treats null or empty as no change.
     */
    private String employmentStatus;
    private CreditAppActivity creditAppActivity;
    /**
     * Same object as the activity's creditCheck, so statuses saved here are visible to the
     * activity and other steps.
     */
    private CreditCheck creditCheck;


    public CAEmploymentInfoTypeFragment() {
    }

    @OnClick(R.id.title)
    public void employmentInfoToolTipPressed() {
        // The dialog cannot be cancelled, so only the OK button, which dismisses it, closes the
        // explanation.
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.why_do_we_need_this_employment))
                .setMessage(getString(R.string.employment_info_need_this))
                .setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (null != dialogInterface)
                            dialogInterface.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Each of the four press handlers keeps one order: analytics, activity flags, highlight, then
     * save and advance. The status is never empty after the highlight, so hasChanges returns true
     * and the page always advances.
     */
    @OnClick(R.id.full_time_button)
    public void fullTimePressed() {
        AGAnalytics.trackEmploymentStatusNext(mixpanel, "Full-Time");
        // Full-time counts as employed and not retired; the second argument passes valid on to the
        // activity.
        creditAppActivity.setEmployed(true, valid);
        creditAppActivity.setRetired(false, valid);

        selectStatusButton(fullTimeButton, "Full-Time");

        // Example: status "Full-Time" is non-empty, so position becomes 2 and the status is saved
        // before goToNextPage is called.
        if (hasChanges()) {
            position = 2;
        }

        if (position == 2) {
            saveEmploymentStatus();
            creditAppActivity.goToNextPage();
        }
    }
    @OnClick(R.id.part_time_button)
    public void partTimeButtonPressed() {
        AGAnalytics.trackEmploymentStatusNext(mixpanel, "Part-Time");
        creditAppActivity.setEmployed(true, valid);
        creditAppActivity.setRetired(false, valid);

        selectStatusButton(partTimeButton, "Part-Time");

        if (hasChanges()) {
            position = 2;
        }

        if (position == 2) {
            saveEmploymentStatus();
            creditAppActivity.goToNextPage();
        }
    }

    @OnClick(R.id.retired_button)
    public void retiredButtonPressed() {
        AGAnalytics.trackEmploymentStatusNext(mixpanel, "Retired");
        // Retired is the only choice that clears employed and sets retired.
        creditAppActivity.setEmployed(false, valid);
        creditAppActivity.setRetired(true, valid);

        selectStatusButton(retiredButton, "Retired");

        if (hasChanges()) {
            position = 2;
        }

        if (position == 2) {
            saveEmploymentStatus();
            creditAppActivity.goToNextPage();
        }
    }

    @OnClick(R.id.other_button)
    public void otherButtonPressed() {
        AGAnalytics.trackEmploymentStatusNext(mixpanel, "Other");
        // Other is handled like the employed choices: employed true, retired false.
        creditAppActivity.setEmployed(true, valid);
        creditAppActivity.setRetired(false, valid);

        selectStatusButton(otherButton, "Other");

        if (hasChanges()) {
            position = 2;
        }

        if (position == 2) {
            saveEmploymentStatus();
            creditAppActivity.goToNextPage();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_ca_employment_info_type, container, false);
        ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);
        ButterKnife.bind(this, fragmentView);

        // creditAppActivity must already be set by onAttach; the label shows only when the feature
        // check returns true, and on the co-applicant form its text becomes the co-applicant
        // label.
        applicantTypeLabel.setVisibility(FeatureFlags.isFragmentFeatureOff(creditAppActivity)? View.VISIBLE : View.GONE);
        if (this.valid)
            applicantTypeLabel.setText(getString(R.string.coapplicant_label));

        pageTitle.setText(getString(R.string.ca_whats_your_employment_status));

        return fragmentView;
    }

    @Override
    public final String getErrorMessage() {
        return employmentInformation;
    }

    @Override
    public final boolean validateAnswer(String answer) {
        // Case-insensitive match against the key for the current form; on the applicant form
        // "checkpoint_employment" passes and "CHECKPOINT_COAPP_EMPLOYMENT" fails.
        return (this.valid ? "CHECKPOINT_COAPP_EMPLOYMENT" :
                "CHECKPOINT_EMPLOYMENT").equalsIgnoreCase(answer);
    }

    @Override
    public final String getSummary() {
        // Same key that validateAnswer compares with, so this step's own summary always validates.
        return this.valid ? "CHECKPOINT_COAPP_EMPLOYMENT" : "CHECKPOINT_EMPLOYMENT";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the highlight each time the fragment resumes, so a returning user sees the
        // saved choice.
        loadEmploymentStatus();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try{
            // Ties the fragment to the host activity's CreditCheck, creating one if the activity
            // has none, then runs retreat to set position from any stored status. Any exception
            // here is discarded, and the fields stay as they were.
            this.creditAppActivity= ((CreditAppActivity)getActivity());
            if(null == creditAppActivity.creditCheck)
                creditAppActivity.creditCheck = new CreditCheck();
            this.creditCheck = creditAppActivity.creditCheck;
            if (null != creditCheck)
                this.retreat();
        } catch (Exception e) { }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static CAEmploymentInfoTypeFragment newInstance() {
        return new CAEmploymentInfoTypeFragment();
    }

    /**
     * Sets employmentStatus first, then walks every child of the container. The child whose id
     * matches button gets the selected background and all others get the unselected one, so
     * matching needs distinct ids.
     */
    private void selectStatusButton(RelativeLayout  button, String status) {
        employmentStatus = status;
        for(int i=0; i < buttonContainer.getChildCount(); i++){
            View child = buttonContainer.getChildAt(i);
            child.setBackgroundResource(child.getId() == button.getId() ?
                    R.drawable.ca_button_selected_background :
                    R.drawable.ca_button_select_background);
        }
    }

    // Highlights the button of the stored status while the activity is flagged as restoring
    private void loadEmploymentStatus() {
        // populatingFields is raised only for the length of this method, so activity code reading it
        // can tell a restore from a user selection. An unknown or empty stored status leaves every
        // button unselected.
        creditAppActivity.populatingFields = true;
        // The co-applicant form reads co-applicant info; creditCheck must already have been set by
        // onAttach.
        EmploymentInformation employmentInfo = this.valid ? creditCheck.getCoApplicantEmploymentInfo() : creditCheck.getEmploymentInfo();
        if (null != employmentInfo && !TextUtils.isEmpty(employmentInfo.getEmploymentStatus()))
            switch (employmentInfo.getEmploymentStatus()) {
                case "Full-Time":
                    // selectStatusButton also sets employmentStatus, so a restored value makes
                    // hasChanges return true without a press.
                    selectStatusButton(fullTimeButton, "Full-Time");
                    break;
                case "Part-Time":
                    selectStatusButton(partTimeButton, "Part-Time");
                    break;
                case "Retired":
                    selectStatusButton(retiredButton, "Retired");
                    break;
                case "Other":
                    selectStatusButton(otherButton, "Other");
                    break;
            }
        creditAppActivity.populatingFields = false;
    }

    /**
     * Creates the EmploymentInformation on first save so the setter has a target. Only the status
     * is written: for the co-applicant when valid is true, for the applicant otherwise.
     */
    private void saveEmploymentStatus() {
        if (this.valid) {
            if (null == creditCheck.getCoApplicantEmploymentInfo()) {
                creditCheck.setCoApplicantEmploymentInfo(new EmploymentInformation());
            }
            creditCheck.getCoApplicantEmploymentInfo().setEmploymentStatus(employmentStatus);
        } else {
            if (null == creditCheck.getEmploymentInfo()) {
                creditCheck.setEmploymentInfo(new EmploymentInformation());
            }
            creditCheck.getEmploymentInfo().setEmploymentStatus(employmentStatus);
        }
    }

    @Override
    public final boolean hasChanges() {
        // Any non-empty status counts as a change. With none, a position of 6 is stepped back to
        // 5; for example, position 6 with status null returns false and leaves position 5.
        boolean changed = true;
        if(TextUtils.isEmpty(employmentStatus))
           changed = false;
        if(!changed&&position==6)
                position--;
        return changed;
    }

    @Override
    public final void advance() {
        // Runs only while the fragment is attached to an activity.
        if(isAdded() && getActivity() != null) {
            FormStepperActivity activity = creditAppActivity;
            View currentFocus = activity.getCurrentFocus();
            // Hides the soft keyboard from whichever view holds focus before the step is shown.
            if (currentFocus != null) {
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
            // Reloads the highlight, then reports this form as shown through the static hook;
            // clearFields reports it as left.
            this.loadEmploymentStatus();
            CreditAppActivity.onFormShown(this);
        }
    }

    @Override
    public final void clearFields() {
        // Only notifies the activity; the stored status and the highlight are kept.
        CreditAppActivity.onFormLeft(this);
    }

    @Override
    public final void onStepEntered() {
        // From here on, loads, saves and checkpoint keys use the co-applicant data.
        this.valid = true;
    }

    // Marks the step complete when a status for the current form is already stored
    @Override
    public final void retreat() {
        // Re-reads the activity and CreditCheck itself, so it does not depend on onAttach having
        // finished.
        this.creditAppActivity= ((CreditAppActivity)getActivity());
        if(null == creditAppActivity.creditCheck)
            creditAppActivity.creditCheck = new CreditCheck();
        this.creditCheck = creditAppActivity.creditCheck;
        boolean changed = false;
        // Picks one of four statuses. Valid and submitted reads co-applicant previous employment;
        // valid alone reads co-applicant employment; submitted alone reads applicant previous
        // employment; neither reads applicant employment. A missing record counts as empty.
        if (!TextUtils.isEmpty(this.valid ? (this.submitted ?
                null != creditCheck.getCoApplicantPreviousEmploymentInfo() ? creditCheck.getCoApplicantPreviousEmploymentInfo().getEmploymentStatus() : "" :
                null != creditCheck.getCoApplicantEmploymentInfo() ? creditCheck.getCoApplicantEmploymentInfo().getEmploymentStatus() : "") :
                (this.submitted ? null != creditCheck.getPreviousEmploymentInfo() ? creditCheck.getPreviousEmploymentInfo().getEmploymentStatus() : "" :
                        null != creditCheck.getEmploymentInfo() ? creditCheck.getEmploymentInfo().getEmploymentStatus() : "")))
            changed = true;
        if(!changed&&position==6)
            position--;
        // Example: an applicant who is not submitted, with stored status "Retired", gets position
        // 2. An empty status with position 6 gives 5, and other positions stay unchanged.
        if(changed)
            position = 2;
    }

    @Override
    public final boolean validateInput() {
        // Fails until onAttach has linked the activity.
        if(creditAppActivity == null)
            return false;
        if(this.valid) {
            // Co-applicant form: with co-applicant enabled and present, the result is
            // clearCoApplicantPreviousEmployment when submitted. When not submitted it reduces to
            // false, because the outer condition already holds. Otherwise it is true.
            if(FeatureFlags.isFragmentFeatureOff(creditAppActivity) && creditAppActivity.hasCoApplicant)
                return this.submitted?creditAppActivity.clearCoApplicantPreviousEmployment:!FeatureFlags.isFragmentFeatureOff(creditAppActivity) || !creditAppActivity.hasCoApplicant;
            else
                return true;
        } else {
            // Applicant form passes only after submission when the activity reports previous
            // employment is not needed.
            return this.submitted && creditAppActivity.clearPrimaryPreviousEmployment;
        }
    }
}
