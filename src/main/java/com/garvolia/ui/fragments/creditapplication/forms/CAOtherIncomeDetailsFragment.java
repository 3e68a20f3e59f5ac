/*
 * Collects one other-income entry (type, amount and frequency) for either the applicant or the
 * co-applicant inside a CreditAppActivity form flow, and stores it in the activity's shared
 * CreditCheck. The inherited valid flag picks the side: when it is true, which onStepEntered sets,
 * every read and write goes to the co-applicant details, otherwise to the applicant's. onAttach
 * links the activity and CreditCheck and calls retreat to choose a position from any saved
 * details. onCreateView configures the three inputs, and populateFields copies saved details into
 * them, again in onResume and advance. onNextPressed validates through hasChanges, records the
 * outcome in analytics, and on success writes a UserIncomeDetails and asks the activity for the
 * next page.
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindArray;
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
import com.garvolia.ui.listeners.CATextInputListener;
import com.garvolia.ui.util.CAValidationUtil;
import com.garvolia.ui.views.customviews.CATextInputLayout;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.UserIncomeDetails;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;

import javax.inject.Inject;

public class CAOtherIncomeDetailsFragment extends BaseFormFragment implements CATextInputListener {

    @BindView(R.id.next_button_text)
    TextView nextButtonTV;

    @BindView(R.id.applicant_type_label)
    TextView applicantTypeLabel;

    @BindView(R.id.title)
    TextView pageTitle;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.other_income_type)
    CATextInputLayout incomeOtherType;

    @BindView(R.id.other_income_amount)
    CATextInputLayout incomeOtherAmount;

    @BindView(R.id.other_income_frequency)
    CATextInputLayout incomeOtherFrequency;

    @Inject
    MixpanelAPI mixpanel;

    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    Tracker tracker;

    private CreditAppActivity creditAppActivity;
    /**
     * Loaded from the same string array as incomeFrequencyArray, so the label that populateFields
     * writes for a stored frequency 0 matches the entry that onNextPressed compares against when
     * saving.
     */
    private String[] frequencyLabels;

    @BindArray(R.array.employment_income_frequency)
    String[] incomeFrequencyArray;

    @BindArray(R.array.other_income_sources)
    String[] incomeSourcesArray;

    /**
     * Inputs that failed the most recent hasChanges run, in check order; onNextPressed hands the
     * list to the activity for scrolling. hasChanges replaces the list on each run, so failures
     * from an earlier run never remain.
     */
    private ArrayList invalidFields = new ArrayList();

    /**
     * Tags set on the type and frequency inputs so that onInputFocused can tell which picker
     * dialog to open.
     */
    private int incomeTypeTag = 1000;
    private int incomeFrequencyTag = 1001;

    /**
     * The same CreditCheck instance the activity holds, assigned in onAttach, so details written
     * here are visible through creditAppActivity.creditCheck.
     */
    private CreditCheck creditCheck;

    @BindString(R.string.ca_page_title_employment_information)
    String employmentInformation;

    /**
     * The analytics event is sent on both outcomes, with the current texts of the three inputs and
     * a flag for whether validation passed. On failure the activity is asked to scroll to the
     * inputs that failed.
     */
    @OnClick({R.id.next_button})
    public void onNextPressed() {
        required = true;
        boolean correct = hasChanges();
        if (correct) {
            position = 2;
            AGAnalytics.trackOtherIncomeAmountNext(this.mixpanel,
                    true,
                    incomeOtherAmount.getInputText(),
                    incomeOtherFrequency.getInputText(),
                    incomeOtherType.getInputText());
        } else {
            // Change the focus to the Input that Somehow is messed up.
            creditAppActivity.scrollToInvalidFields(scrollView, invalidFields);

            AGAnalytics.trackOtherIncomeAmountNext(this.mixpanel,
                    false,
                    incomeOtherAmount.getInputText(),
                    incomeOtherFrequency.getInputText(),
                    incomeOtherType.getInputText());
        }

        // position was set to 2 above whenever correct holds, so this block runs exactly when all
        // three inputs passed.
        if (correct && position == 2) {

            UserIncomeDetails details = new UserIncomeDetails();
            // Every non-digit is stripped before parsing; for example "$4500" becomes "4500" and
            // then 4500.
            int amount = Integer.parseInt(incomeOtherAmount.getInputText().replaceAll("[^0-9]",""));
            details.setIncomeType(incomeOtherType.getInputText());
            // A frequency equal, ignoring case, to the first entry of incomeFrequencyArray is
            // stored as frequency 0 with the amount as monthly income. Any other text becomes
            // frequency 1 with the amount as annual income.
            if (incomeOtherFrequency.getInputText().equalsIgnoreCase(incomeFrequencyArray[0])) {
                details.setIncomeFrequency(0);
                details.setIncomeMonthly(amount);
            } else {
                details.setIncomeFrequency(1);
                details.setIncomeAnnual(amount);
            }
            // valid chooses the owner: true saves to the co-applicant slot and false to the
            // applicant slot, matching the reads in populateFields and retreat.
            if (valid) {
                creditCheck.setCoApplicantOtherIncomeDetails(details);
            } else {
                creditCheck.setOtherIncomeDetails(details);
            }


            creditAppActivity.goToNextPage();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection and view binding happen before any input is configured. creditAppActivity,
        // used below and in populateFields, is assigned in onAttach, which the fragment lifecycle
        // runs before onCreateView.
        View v = inflater.inflate(R.layout.fragment_ca_employment_info_other_income, container, false);

        ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);

        ButterKnife.bind(this, v);
        frequencyLabels = getResources().getStringArray(R.array.employment_income_frequency);

        // If fragment feature is on then remove the applicant label.
        applicantTypeLabel.setVisibility(FeatureFlags.isFragmentFeatureOff(creditAppActivity) ? View.VISIBLE : View.GONE);
        // The label is visible only when isFragmentFeatureOff returns true for the activity; with
        // valid true its text switches to the co-applicant label.
        if (valid) {
            applicantTypeLabel.setText(getString(R.string.coapplicant_label));
        }

        // Page Title
        pageTitle.setText(getString(R.string.ca_tell_us_about_your_other_income));

        //Other Income Type
        incomeOtherType.setHint(getString(R.string.ca_other_income_type_hint));
        incomeOtherType.setTitle(getString(R.string.ca_other_income_type_title));
        incomeOtherType.setErrorMessage(getString(R.string.ca_other_income_type_error));
        incomeOtherType.setType(1000);
        incomeOtherType.setInputListener(this);
        incomeOtherType.setTAG(incomeTypeTag);
        incomeOtherType.addActionButton(true);
        incomeOtherType.addDrawableRight(R.drawable.dropdown_arrow_blue);

        // Other Income Amount
        incomeOtherAmount.setHint(getString(R.string.ca_other_income_amount_hint));
        incomeOtherAmount.setTitle(getString(R.string.ca_other_income_amount_title));
        incomeOtherAmount.setErrorMessage(getString(R.string.ca_other_income_amount_error));
        // Type codes are what onInputChanged switches on: only the amount input, with type 1005,
        // gets the dollar-sign rewriting.
        incomeOtherAmount.setType(1005);
        incomeOtherAmount.setKeyboardType(3);
        incomeOtherAmount.setInputDigits("0123456789");
        incomeOtherAmount.setInputListener(this);
        incomeOtherAmount.setMaxLength(7);

        // Other Income Frequency
        incomeOtherFrequency.setHint(getString(R.string.ca_other_income_frequency_hint));
        incomeOtherFrequency.setTitle(getString(R.string.ca_other_income_frequency_title));
        incomeOtherFrequency.setErrorMessage(getString(R.string.ca_other_income_frequency_error));
        incomeOtherFrequency.setType(1000);
        incomeOtherFrequency.setInputListener(this);
        incomeOtherFrequency.setTAG(incomeFrequencyTag);
        incomeOtherFrequency.addActionButton(true);
        incomeOtherFrequency.addDrawableRight(R.drawable.dropdown_arrow_blue);
        // The frequency defaults to the first entry; populateFields, called next, overwrites it
        // when details were saved.
        incomeOtherFrequency.setInputText(incomeFrequencyArray[0]);

        populateFields();

        return v;
    }

    @Override public final String getErrorMessage() { return employmentInformation;}
    /**
     * Accepts only the text CHECKPOINT_NONE, in any case, which is exactly what getSummary
     * returns, so the summary always validates.
     */
    @Override public final boolean validateAnswer(String answer) {return "CHECKPOINT_NONE".equalsIgnoreCase(answer);}
    @Override public final String getSummary() { return "CHECKPOINT_NONE";}
    @Override
    public final boolean validateInput() {
        // Returns false until an activity is attached. For the co-applicant (valid true) it
        // returns true when isFragmentFeatureOff is false, when the activity reports no
        // co-applicant, or when the co-applicant is complete. For the applicant it returns
        // applicantComplete.
        if(creditAppActivity != null){
            if(valid){
                return !FeatureFlags.isFragmentFeatureOff(creditAppActivity) || !creditAppActivity
                        .hasCoApplicant ||
                        creditAppActivity.coApplicantComplete;
            }else{
                return creditAppActivity.applicantComplete;
            }
        }
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        populateFields();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a fragment that is destroyed without onCreateView having bound the
        // inputs.
        if (incomeOtherType != null) {
            incomeOtherType.removeInputListener();
        }
        if (incomeOtherAmount != null) {
            incomeOtherAmount.removeInputListener();
        }
        if (incomeOtherFrequency != null) {
            incomeOtherFrequency.removeInputListener();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static CAOtherIncomeDetailsFragment newInstance(){return new CAOtherIncomeDetailsFragment();}

    /**
     * The activity's populatingFields flag is true exactly while saved values are written into the
     * inputs. With no saved details nothing is written and the defaults stay. The type is
     * overwritten only when non-empty, and the amount is written as a bare number; for example,
     * frequency 0 with monthly 4500 gives the first frequency label and the text "4500".
     */
    private void populateFields() {

        creditAppActivity.populatingFields = true;

        UserIncomeDetails details = null;

        if (valid) {
            details = creditCheck.getCoApplicantOtherIncomeDetails();
        } else {
            details = creditCheck.getOtherIncomeDetails();
        }

        if (details != null) {
            if (!TextUtils.isEmpty(details.getIncomeType())) {
                incomeOtherType.setInputText(details.getIncomeType());
            }
            if (details.getIncomeFrequency() == 0) {
                incomeOtherFrequency.setInputText(frequencyLabels[0]);
                incomeOtherAmount.setInputText(Integer.toString(details.getIncomeMonthly()));
            } else {
                incomeOtherFrequency.setInputText(frequencyLabels[1]);
                incomeOtherAmount.setInputText(Integer.toString(details.getIncomeAnnual()));
            }
        }

        creditAppActivity.populatingFields = false;
    }

    /**
     * Validates all three inputs rather than comparing them with saved data. Each failing input
     * shows its error and joins invalidFields, each passing input has its error removed, and every
     * input re-evaluates its state. All three are checked even after a failure, so every bad field
     * is marked in one pass.
     */
    @Override
    public final boolean hasChanges() {

        boolean correct = true;
        invalidFields = new ArrayList();

        if (!CAValidationUtil.isValidName(incomeOtherType.getInputText())) {
            invalidFields.add(incomeOtherType);
            incomeOtherType.setError();
            correct = false;
        } else {
            incomeOtherType.removeError();
        }
        incomeOtherType.evaluateState();

        if (!CAValidationUtil.isValidNumber(incomeOtherAmount.getInputText(), true)) {
            invalidFields.add(incomeOtherAmount);
            incomeOtherAmount.setError();
            correct = false;
        } else {
            incomeOtherAmount.removeError();
        }
        incomeOtherAmount.evaluateState();


        if (!CAValidationUtil.isValidName(incomeOtherFrequency.getInputText())) {
            invalidFields.add(incomeOtherFrequency);
            incomeOtherFrequency.setError();
            correct = false;
        } else {
            incomeOtherFrequency.removeError();
        }
        incomeOtherFrequency.evaluateState();


        // A failed check at position 6 steps position back to 5; any other position is left
        // unchanged.
        if (!correct && position == 6) {
            position = 5;
        }

        return correct;
    }

    /**
     * Does nothing unless the fragment is attached to an activity. Otherwise it reloads saved
     * details, refreshes the next button and reports the form as shown, then closes the soft
     * keyboard using the window token of the focused view; with no focused view the keyboard is
     * left alone.
     */
    @Override
    public final void advance() {

        if (!isAdded()) return;
        if (getActivity() == null) return;
        populateFields();
        creditAppActivity.updateNextButton(this,nextButtonTV);
        CreditAppActivity.onFormShown(this);

        // Hide the soft keyboard
        FormStepperActivity activity = creditAppActivity;
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    @Override
    public final void clearFields() {
        // Only reports the form as left; the inputs keep their text.
        CreditAppActivity.onFormLeft(this);
    }

    @Override
    public final void onStepEntered() {
        valid = true;
    }

    @Override
    public void onAttach(Context context) {
        // The host must be a CreditAppActivity: a failed cast, or any other exception here, is
        // caught and can leave creditAppActivity and creditCheck unset. A CreditCheck is created
        // on the activity when it is absent, so the fragment and the activity share one instance,
        // and retreat then sets position from what is stored.
        super.onAttach(context);
        try {
            creditAppActivity = (CreditAppActivity) getActivity();
            if (creditAppActivity.creditCheck == null) creditAppActivity.creditCheck = new CreditCheck();
            creditCheck = creditAppActivity.creditCheck;
            if(creditCheck != null){
                retreat();
            }
        } catch (Exception exception) {

        }
    }

    @Override
    public final void onInputChanged(CATextInputLayout input) {
        switch(input.getType()) {
            case 1005:

                String inputValue = input.getInputText();

                // Makes the dollar sign lead the text. If a sign sits anywhere but first, it is
                // moved to the front; otherwise one is prepended. The cursor then moves to the
                // end.
                if (inputValue.length() > 0 && !inputValue.startsWith(getString(R.string.dollarsign))) {
                    // For example, "45$00" becomes "$4500" and "4500" becomes "$4500", while empty
                    // text is unchanged. If setInputText fires this listener again, the new text
                    // starts with the sign and is left alone, so the rewrite cannot repeat.
                    if (inputValue.contains(getString(R.string.dollarsign))) {
                        inputValue = getString(R.string.dollarsign) + inputValue.replace(getString(R.string.dollarsign), "");
                    } else {
                        inputValue = getString(R.string.dollarsign) + inputValue;
                    }
                    input.setInputText(inputValue);
                    input.getInput().setSelection(input.getInputText().length());
                }
                break;
        }

        // Every input change is reported to the activity, not only changes to the amount.
        creditAppActivity.onFormInputChanged(this);
    }

    @Override
    public final void onInputFocused(CATextInputLayout input) {

        // Focusing the type or frequency input opens a list dialog instead of editing text.
        // Choosing a type also clears its error and re-evaluates it, while choosing a frequency
        // only sets the text.
        if (input.getTAG() == incomeTypeTag) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.ca_other_income_source_picker_title))
                    .setItems(incomeSourcesArray, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            incomeOtherType.setInputText(incomeSourcesArray[which]);
                            incomeOtherType.removeError();
                            incomeOtherType.evaluateState();
                        }
                    });

            builder.show();
        } else if (input.getTAG() == incomeFrequencyTag) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.ca_other_income_frequency_picker_title))
                    .setItems(incomeFrequencyArray, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            incomeOtherFrequency.setInputText(incomeFrequencyArray[which]);
                        }
                    });

            builder.show();

        }
    }

    @Override
    public final void retreat() {
        if(creditCheck == null) return;

        UserIncomeDetails details = null;
        // If the side chosen by valid is already complete, position becomes 2 without the stored
        // details being examined.
        if (valid) {
            if(creditAppActivity.coApplicantComplete) {
                position = 2;
                return;
            }
            details = creditCheck.getCoApplicantOtherIncomeDetails();
        } else {
            if(creditAppActivity.applicantComplete) {
                position = 2;
                return;
            }
            details = creditCheck.getOtherIncomeDetails();
        }

        // Other income counts as entered only with a type and an amount for its frequency
        boolean hasOtherIncome = !(details == null || null == details.getIncomeType() || 0 == (details.getIncomeFrequency() == 0 ? details.getIncomeMonthly() : details.getIncomeAnnual()));

        // Without income, position 6 steps back to 5; with income, position becomes 2. Any other
        // combination leaves position unchanged.
        if(!hasOtherIncome && position == 6) {
            position = 5;
        }

        if(hasOtherIncome) {
            position = 2;
        }

    }
}
