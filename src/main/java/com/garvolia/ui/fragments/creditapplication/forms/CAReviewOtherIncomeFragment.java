/*
 * Edits the other-income entry (type, amount, frequency) of a CreditCheck for the applicant or the
 * co-applicant, chosen by the owning CAInLineReviewFragment's display type. newInstance supplies
 * the model and the review fragment, onCreateView binds and configures the three input fields, and
 * loadIncomeDetails copies the model into them. Changes reported through onInputChanged run
 * validateFields, and saveIncomeDetails writes the fields back only when all of them pass.
 * Focusing the type or frequency field opens a list dialog instead of free typing, and while the
 * review fragment reports its review as visible the section is hidden and saving clears the
 * details to null.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.ui.listeners.CATextInputListener;
import com.garvolia.ui.util.CAValidationUtil;
import com.garvolia.ui.views.customviews.CATextInputLayout;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.UserIncomeDetails;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;

public class CAReviewOtherIncomeFragment extends Fragment implements CATextInputListener {
    @BindView(R.id.other_income_container)
    LinearLayout container;
    @BindArray(R.array.employment_income_frequency)
    String[] incomeFrequencyArray;
    @BindView(R.id.other_income_amount)
    CATextInputLayout incomeOtherAmount;
    @BindView(R.id.other_income_frequency)
    CATextInputLayout incomeOtherFrequency;
    @BindView(R.id.other_income_type)
    CATextInputLayout incomeOtherType;
    @BindArray(R.array.other_income_sources)
    String[] incomeSourcesArray;
    @Inject
    MixpanelAPI mixpanel;
    /**
     * Supplies isReviewVisible and getDisplayType, which decide whether this section is active and
     * which applicant's details are read and written; it must be set before any load, save or
     * validate call.
     */
    CAInLineReviewFragment reviewFragment;

    /**
     * Passed to setTAG on the frequency field and compared in onInputFocused to choose which
     * picker dialog to open; typePickerTag plays the same role for the type field.
     */
    private final int frequencyPickerTag = 1001;
    private CreditCheck creditCheck;
    /**
     * Snapshots of the displayed texts, written by loadIncomeDetails only when stored details
     * exist; the type is captured only when it is non-empty.
     */
    String savedIncomeType = "";
    String savedIncomeAmount = "";
    String savedIncomeFrequency = "";
    private final int typePickerTag = 1000;

    public static CAReviewOtherIncomeFragment newInstance(CreditCheck creditCheck, CAInLineReviewFragment cAInLineReviewFragment) {
        CAReviewOtherIncomeFragment cAReviewOtherIncomeFragment = new CAReviewOtherIncomeFragment();
        cAReviewOtherIncomeFragment.reviewFragment = cAInLineReviewFragment;
        cAReviewOtherIncomeFragment.creditCheck = creditCheck;
        return cAReviewOtherIncomeFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_ca_review_other_income, viewGroup, false);
        ButterKnife.bind(this, inflate);
        // The amount field gets type 1005, which onInputChanged tests to apply the dollar-sign
        // prefix; the two picker fields share type 1000 and are told apart by their tags.
        this.incomeOtherType.setHint(getString(R.string.ca_other_income_type_hint)).setTitle(getString(R.string.ca_other_income_type_title)).setErrorMessage(getString(R.string.ca_other_income_type_error)).setType(1000).setInputListener(this).setTAG(this.typePickerTag).addActionButton(true).addDrawableRight(R.drawable.dropdown_arrow_blue);
        // Input is limited to digits and 7 characters, and the displayed dollar sign counts toward
        // that length if the field counts it.
        this.incomeOtherAmount.setHint(getString(R.string.ca_other_income_amount_hint)).setTitle(getString(R.string.ca_other_income_amount_title)).setErrorMessage(getString(R.string.ca_other_income_amount_error)).setType(1005).setKeyboardType(3).setInputDigits("0123456789").setInputListener(this).setMaxLength(7);
        this.incomeOtherFrequency.setHint(getString(R.string.ca_other_income_frequency_hint)).setTitle(getString(R.string.ca_other_income_frequency_title)).setErrorMessage(getString(R.string.ca_other_income_frequency_error)).setType(1000).setInputListener(this).setTAG(this.frequencyPickerTag).addActionButton(true).addDrawableRight(R.drawable.dropdown_arrow_blue);
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here keeps the field views from calling back into this fragment after it is
        // destroyed; each field is null-checked because the view may never have been bound.
        removeInputListeners();
    }

    private void removeInputListeners() {
        if (this.incomeOtherType != null) {
            this.incomeOtherType.removeInputListener();
        }
        if (this.incomeOtherAmount != null) {
            this.incomeOtherAmount.removeInputListener();
        }
        if (this.incomeOtherFrequency != null) {
            this.incomeOtherFrequency.removeInputListener();
        }
    }

    public final void loadIncomeDetails() {
        // Listeners are detached while the fields are filled and reattached at the end, so this
        // loading is kept apart from onInputChanged, which would validate and save.
        removeInputListeners();
        // A visible review means other income is not in use: fields are reset to empty with the
        // first frequency entry and the container is hidden.
        if (this.reviewFragment.isReviewVisible()) {
            this.incomeOtherType.setInputText("");
            this.incomeOtherAmount.setInputText("");
            this.incomeOtherFrequency.setInputText(this.incomeFrequencyArray[0]);
            this.container.setVisibility(View.GONE);
        } else {
            this.container.setVisibility(View.VISIBLE);
            // Applicant display reads the applicant's other-income details; any other display type
            // reads the co-applicant's.
            UserIncomeDetails otherIncomeDetails = this.reviewFragment.getDisplayType() == CAInLineReviewFragment.DisplayType.APPLICANT ? this.creditCheck.getOtherIncomeDetails() : this.creditCheck.getCoApplicantOtherIncomeDetails();
            if (otherIncomeDetails != null) {
                if (TextUtils.isEmpty(otherIncomeDetails.getIncomeType())) {
                    this.incomeOtherType.setInputText("");
                } else {
                    this.incomeOtherType.setInputText(otherIncomeDetails.getIncomeType());
                    this.savedIncomeType = this.incomeOtherType.getInputText();
                }
                // Frequency 0 selects the first frequency entry and shows the monthly amount; any
                // other value selects the second entry and the annual amount. For example,
                // frequency 0 with a monthly income of 1500 displays "$1500".
                if (otherIncomeDetails.getIncomeFrequency() == 0) {
                    this.incomeOtherFrequency.setInputText(this.incomeFrequencyArray[0]);
                    this.incomeOtherAmount.setInputText(String.format("$%s", new Object[]{Integer.valueOf(otherIncomeDetails.getIncomeMonthly())}));
                } else {
                    this.incomeOtherFrequency.setInputText(this.incomeFrequencyArray[1]);
                    this.incomeOtherAmount.setInputText(String.format("$%s", new Object[]{Integer.valueOf(otherIncomeDetails.getIncomeAnnual())}));
                }
                this.savedIncomeAmount = this.incomeOtherAmount.getInputText();
                this.savedIncomeFrequency = this.incomeOtherFrequency.getInputText();
            } else {
                this.incomeOtherType.setInputText("");
                this.incomeOtherAmount.setInputText("");
                this.incomeOtherFrequency.setInputText(this.incomeFrequencyArray[0]);
            }
        }
        this.incomeOtherType.setInputListener(this);
        this.incomeOtherAmount.setInputListener(this);
        this.incomeOtherFrequency.setInputListener(this);
    }

    /**
     * Writes the fields into the model, the reverse of loadIncomeDetails. A visible review clears
     * the current applicant's details to null and returns; otherwise a missing details object is
     * created first so the setters below always have a target.
     */
    public final void saveIncomeDetails() {
        UserIncomeDetails otherIncomeDetails;
        if (this.reviewFragment.isReviewVisible()) {
            if (this.reviewFragment.getDisplayType() == CAInLineReviewFragment.DisplayType.APPLICANT) {
                this.creditCheck.setOtherIncomeDetails(null);
                return;
            } else {
                this.creditCheck.setCoApplicantOtherIncomeDetails(null);
                return;
            }
        } else if (this.reviewFragment.getDisplayType() == CAInLineReviewFragment.DisplayType.APPLICANT) {
            if (null == this.creditCheck.getOtherIncomeDetails()) {
                this.creditCheck.setOtherIncomeDetails(new UserIncomeDetails());
            }
            otherIncomeDetails = this.creditCheck.getOtherIncomeDetails();
        } else {
            if (null == this.creditCheck.getCoApplicantOtherIncomeDetails()) {
                this.creditCheck.setCoApplicantOtherIncomeDetails(new UserIncomeDetails());
            }
            otherIncomeDetails = this.creditCheck.getCoApplicantOtherIncomeDetails();
        }
        // All non-digits are stripped before parsing, so "$1,500" becomes 1500. Text with no
        // digits leaves an empty string and parseInt throws NumberFormatException, which is why
        // this method is reached only after validateFields passes.
        int parseInt = Integer.parseInt(this.incomeOtherAmount.getInputText().replaceAll("[^0-9]", ""));
        otherIncomeDetails.setIncomeType(this.incomeOtherType.getInputText());
        // The case-insensitive match on the first frequency entry stores frequency 0 with the
        // monthly amount; any other text stores frequency 1 with the annual amount, mirroring the
        // mapping in loadIncomeDetails.
        if (this.incomeOtherFrequency.getInputText().equalsIgnoreCase(this.incomeFrequencyArray[0])) {
            otherIncomeDetails.setIncomeFrequency(0);
            otherIncomeDetails.setIncomeMonthly(parseInt);
            return;
        }
        otherIncomeDetails.setIncomeFrequency(1);
        otherIncomeDetails.setIncomeAnnual(parseInt);
    }

    /**
     * Validates the three fields only when the review is not visible; otherwise it returns true.
     * Each field is checked and given its error state in turn without stopping at the first
     * failure, so every invalid field shows its own error. Any exception thrown during the checks
     * yields false.
     */
    public final boolean validateFields() {
        boolean z = true;
        try {
            if (!this.reviewFragment.isReviewVisible()) {
                if (CAValidationUtil.isValidName(this.incomeOtherType.getInputText())) {
                    this.incomeOtherType.removeError();
                } else {
                    this.incomeOtherType.setError();
                    z = false;
                }
                this.incomeOtherType.evaluateState();
                if (CAValidationUtil.isValidNumber(this.incomeOtherAmount.getInputText(), true)) {
                    this.incomeOtherAmount.removeError();
                } else {
                    this.incomeOtherAmount.setError();
                    z = false;
                }
                this.incomeOtherAmount.evaluateState();
                // The frequency text is checked with the same name rule as the type, since it
                // holds one of the picker's strings rather than a number.
                if (CAValidationUtil.isValidName(this.incomeOtherFrequency.getInputText())) {
                    this.incomeOtherFrequency.removeError();
                } else {
                    this.incomeOtherFrequency.setError();
                    z = false;
                }
                this.incomeOtherFrequency.evaluateState();
            }
            return z;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public final void onInputChanged(CATextInputLayout cATextInputLayout) {
        // Only the amount field has type 1005, so only it receives the dollar-sign handling. If
        // setting the text calls back here again, the new text already starts with the sign, the
        // branch is skipped, and the loop ends. For example, typing "150" becomes "$150".
        if (cATextInputLayout.getType() == 1005) {
            // Keep the amount prefixed with a dollar sign
            String inputText = cATextInputLayout.getInputText();
            // Runs when text lacks a leading dollar sign. Any sign present elsewhere is removed and
            // the sign is prepended. The cursor is then moved to the end.
            if (inputText.length() > 0 && !inputText.startsWith(getString(R.string.dollarsign))) {
                cATextInputLayout.setInputText(getString(R.string.dollarsign) + inputText.replace(getString(R.string.dollarsign), ""));
                cATextInputLayout.getInput().setSelection(cATextInputLayout.getInputText().length());
            }
        }
        // Saving after every change keeps the model in step with the fields, but only with input
        // that passes validation; an invalid edit leaves the last valid values in the CreditCheck.
        if (validateFields()) {
            saveIncomeDetails();
        }
    }

    @Override
    public final void onInputFocused(CATextInputLayout cATextInputLayout) {
        // The tag tells the two picker fields apart; focusing any other field, such as the amount,
        // does nothing here.
        if (cATextInputLayout.getTAG() == this.typePickerTag) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            String string = getString(R.string.ca_other_income_source_picker_title);
            builder.setTitle(string);
            String[] incomeSourcesArray = this.incomeSourcesArray;
            DialogInterface.OnClickListener incomeSourceClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The chosen index maps directly into the same array the dialog lists, and the
                    // error is cleared because the picked source replaces whatever invalid text
                    // was there.
                    CAReviewOtherIncomeFragment.this.incomeOtherType.setInputText(CAReviewOtherIncomeFragment.this.incomeSourcesArray[i]);
                    CAReviewOtherIncomeFragment.this.incomeOtherType.removeError();
                    CAReviewOtherIncomeFragment.this.incomeOtherType.evaluateState();
                }
            };
            builder.setItems(incomeSourcesArray, incomeSourceClickListener);
            builder.create().show();
        } else if (cATextInputLayout.getTAG() == this.frequencyPickerTag) {
            AlertDialog.Builder frequencyBuilder = new AlertDialog.Builder(getActivity());
            frequencyBuilder.setTitle(getString(R.string.ca_other_income_frequency_picker_title));
            frequencyBuilder.setItems(this.incomeFrequencyArray, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Only the text is set here, with no error reset, so the frequency field keeps
                    // its current error state until the next validation.
                    CAReviewOtherIncomeFragment.this.incomeOtherFrequency.setInputText(CAReviewOtherIncomeFragment.this.incomeFrequencyArray[i]);
                }
            });
            frequencyBuilder.create().show();
        }
    }
}
