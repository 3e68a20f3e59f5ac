/*
 * Shows and edits the current and previous employment of an applicant or co-applicant inside the
 * in-line credit application review, reading from and writing to a shared CreditCheck.
 * populateEmploymentFields copies the model into the CATextInputLayout fields, turning stored
 * "MM-01-YYYY" dates into "MM/YYYY" text and formatting phones and incomes. Each edit reaches
 * onInputChanged, which runs validateEmployment and, only when it passes, saveEmploymentInfo,
 * which writes the fields back and rebuilds the stored date form. Picker fields open dialogs from
 * onInputFocused by tag, and some choices also toggle sections and the host fragment's submit,
 * loading and edit state.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneNumberUtils;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.ui.fragments.creditapplication.OnStartDateSelectedListener;
import com.garvolia.ui.fragments.pickers.MonthYearNumberPickerFragment;
import com.garvolia.ui.listeners.CATextInputListener;
import com.garvolia.ui.util.CAValidationUtil;
import com.garvolia.ui.views.customviews.CATextInputLayout;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.EmploymentInformation;
import com.domain.model.creditapplication.UserIncomeDetails;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class CAReviewEmploymentFragment extends Fragment implements CATextInputListener {

    /**
     * Filled by the application component in onCreate, so it is null until injection has run.
     */
    @Inject
    MixpanelAPI mixpanel;
    
    /**
     * Tags that onInputFocused switches on to pick which dialog to open. They must be distinct,
     * and they must stay final with constant initialisers because they are used as case labels.
     */
    private final int statusType = 1000;
    private final int startDateType = 1001;
    private final int incomeFrequencyType = 1002;
    private final int prevStatusType = 1003;
    private final int prevStartDateType = 1004;
    private final int prevEndDateType = 1005;
    private final int prevIncomeFrequencyType = 1006;

    /**
     * Resource arrays bound by ButterKnife. Index 0 of incomeFrequencyArray goes with income
     * frequency code 0 (monthly amount) and index 1 with code 1 (annual amount), both in populate
     * and in save. prevEmploymentTypes feeds only the previous-status dialog.
     */
    @BindArray(R.array.employment_status) String[] employmentTypes;
    @BindArray(R.array.employment_income_frequency) String[] incomeFrequencyArray;
    @BindArray(R.array.employment_status_prev) String[] prevEmploymentTypes;

    /**
     * incomeHolder wraps the current income inputs and is hidden along with them;
     * prevEmploymentHolder wraps the whole previous-employment block.
     */
    @BindView(R.id.current_income_holder) LinearLayout incomeHolder;
    @BindView(R.id.prev_employment_holder) LinearLayout prevEmploymentHolder;

    @BindView(R.id.employment_status) CATextInputLayout status;
    @BindView(R.id.employer_name) CATextInputLayout employerName;
    @BindView(R.id.employment_title) CATextInputLayout jobTitle;
    @BindView(R.id.employment_start_date) CATextInputLayout startDate;
    @BindView(R.id.employer_phone_number) CATextInputLayout employerPhoneNumber;
    @BindView(R.id.employment_gross_income) CATextInputLayout grossIncome;
    @BindView(R.id.employment_income_frequency) CATextInputLayout incomeFrequency;

    @BindView(R.id.prev_employment_status) CATextInputLayout prevStatus;
    @BindView(R.id.prev_employer_name) CATextInputLayout prevEmployerName;
    @BindView(R.id.prev_employment_title) CATextInputLayout prevJobTitle;
    @BindView(R.id.prev_employment_start_date) CATextInputLayout prevStartDate;
    @BindView(R.id.prev_employment_end_date) CATextInputLayout prevEndDate;
    @BindView(R.id.prev_employer_phone_number) CATextInputLayout prevEmployerPhoneNumber;
    @BindView(R.id.prev_employment_gross_income) CATextInputLayout prevGrossIncome;
    @BindView(R.id.prev_employment_income_frequency) CATextInputLayout prevIncomeFrequency;

    /**
     * creditCheck is the model both read and written here. inLineReviewFragment supplies the
     * display type and the flags that decide which sections are shown, validated and saved. Both
     * are set only by newInstance.
     */
    private CreditCheck creditCheck;
    CAInLineReviewFragment inLineReviewFragment;

    /**
     * Text of some fields as last loaded by populateEmploymentFields. Each is overwritten only
     * when the model has a value for that field, so an earlier value survives a later load that
     * has none.
     */
    String savedJobTitle = "";
    String savedStartDate = "";
    String savedGrossIncome = "";
    String savedIncomeFrequency = "";
    String savedPrevGrossIncome = "";
    String savedPrevIncomeFrequency = "";

    /**
     * Sets both references by direct field assignment, not through arguments, so they live only on
     * this instance. They must be non-null before any populate, save or validate call.
     */
    public static CAReviewEmploymentFragment newInstance(CreditCheck creditCheck, CAInLineReviewFragment inLineReviewFragment){

        CAReviewEmploymentFragment caReviewEmploymentFragment = new CAReviewEmploymentFragment();
        caReviewEmploymentFragment.creditCheck = creditCheck;
        caReviewEmploymentFragment.inLineReviewFragment = inLineReviewFragment;
        return caReviewEmploymentFragment;
    }

    /**
     * Injection runs here, before onCreateView, so the injected field is ready once the views
     * exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The cast requires the hosting activity's application to be a GarvoliaApplication.
        GarvoliaApplication application = ((GarvoliaApplication)getActivity().getApplication());
        application.component.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Binding must come before the configuration below, since every bound field is null until
        // ButterKnife.bind fills it.
        View root = inflater.inflate(R.layout.fragment_ca_review_employment, container, false);
        ButterKnife.bind(this, root);

        // Each input is set up with a chained builder. Picker fields get a tag, an action button,
        // and either a dropdown arrow or a TYPE_NULL keyboard with touch focus turned off, so
        // choosing replaces typing through the dialogs opened from onInputFocused.
        status.setHint(getString(R.string.ca_employer_type_hint))
                .setTitle(getString(R.string.ca_employer_type_title))
                .setErrorMessage(getString(R.string.ca_employer_type_error))
                .setType(1000)
                .setInputListener(this)
                .setTAG(statusType)
                .addActionButton(true)
                .addDrawableRight(R.drawable.dropdown_arrow_blue);

        employerName.setType(1000)
                .setKeyboardType(InputType.TYPE_CLASS_TEXT)
                .setTitle(getString(R.string.ca_employer_name_title))
                .setHint(getString(R.string.ca_employer_name_hint))
                .setErrorMessage(getString(R.string.ca_employer_name_error))
                .setInputListener(this);

        jobTitle.setType(1000)
                .setKeyboardType(InputType.TYPE_CLASS_TEXT)
                .setHint(getString(R.string.ca_employer_title_hint))
                .setTitle(getString(R.string.ca_employer_title_title))
                .setErrorMessage(getString(R.string.ca_employer_title_error))
                .setInputListener(this);

        startDate.setType(1002)
                .setKeyboardType(InputType.TYPE_NULL)
                .setHint(getString(R.string.ca_employer_start_date_hint))
                .setTitle(getString(R.string.ca_employer_start_date_title))
                .setErrorMessage(getString(R.string.ca_employer_start_date_error))
                .setInputListener(this)
                .setTAG(startDateType)
                .addActionButton(true)
                .setInputFocusableInTouchMode(false);

        // Phone fields accept only digits and "-() .", are reformatted by a phone-number watcher,
        // and are capped at 14 characters, the length of ten digits written as "(555) 123-4567".
        employerPhoneNumber.setType(1003)
                .setKeyboardType(InputType.TYPE_CLASS_PHONE)
                .setHint(getString(R.string.ca_employer_phone_number_hint))
                .setTitle(getString(R.string.ca_employer_phone_number_title))
                .setErrorMessage(getString(R.string.ca_employer_phone_number_error))
                .setInputDigits("0123456789-() .")
                .setInputListener(this).addPhoneNumberWatcher()
                .setMaxLength(14);

        // Type 1005 makes onInputChanged keep a "$" in front of these fields. Typed input is
        // limited to digits, with at most 7 characters.
        grossIncome.setType(1005)
                .setKeyboardType(InputType.TYPE_CLASS_PHONE)
                .setHint(getString(R.string.ca_employment_gross_income_hint))
                .setTitle(getString(R.string.ca_employment_gross_income_title))
                .setErrorMessage(getString(R.string.ca_employment_gross_income_error))
                .setInputDigits("0123456789")
                .setInputListener(this)
                .setMaxLength(7);

        incomeFrequency.setType(1000)
                .setTitle(getString(R.string.ca_employment_income_frequency_title))
                .setHint(getString(R.string.ca_employment_income_frequency_hint))
                .setErrorMessage(getString(R.string.ca_employment_income_frequency_error))
                .setInputListener(this)
                .setTAG(incomeFrequencyType)
                .addActionButton(true)
                .addDrawableRight(R.drawable.dropdown_arrow_blue);

        // The previous-employment inputs repeat the current ones with their own tags, plus an
        // end-date picker that current employment lacks.
        prevStatus.setHint(getString(R.string.ca_employer_type_hint))
                .setTitle(getString(R.string.ca_employer_type_title))
                .setErrorMessage(getString(R.string.ca_employer_type_error))
                .setType(1000)
                .setInputListener(this)
                .setTAG(prevStatusType)
                .addActionButton(true)
                .addDrawableRight(R.drawable.dropdown_arrow_blue);

        prevEmployerName.setType(1000)
                .setKeyboardType(InputType.TYPE_CLASS_TEXT)
                .setTitle(getString(R.string.ca_employer_name_title))
                .setHint(getString(R.string.ca_employer_name_hint))
                .setErrorMessage(getString(R.string.ca_employer_name_error))
                .setInputListener(this);

        prevJobTitle.setType(1000)
                .setKeyboardType(InputType.TYPE_CLASS_TEXT)
                .setHint(getString(R.string.ca_employer_title_hint))
                .setTitle(getString(R.string.ca_employer_title_title))
                .setErrorMessage(getString(R.string.ca_employer_title_error))
                .setInputListener(this);

        prevStartDate.setType(1002)
                .setKeyboardType(InputType.TYPE_NULL)
                .setHint(getString(R.string.ca_employer_start_date_hint))
                .setTitle(getString(R.string.ca_employer_start_date_title))
                .setErrorMessage(getString(R.string.ca_employer_start_date_error))
                .setInputListener(this)
                .setTAG(prevStartDateType)
                .addActionButton(true)
                .setInputFocusableInTouchMode(false);

        prevEndDate.setType(1002)
                .setKeyboardType(InputType.TYPE_NULL)
                .setHint(getString(R.string.ca_employer_end_date_hint))
                .setTitle(getString(R.string.ca_employer_end_date_title))
                .setErrorMessage(getString(R.string.ca_employer_end_date_error))
                .setInputListener(this)
                .setTAG(prevEndDateType)
                .addActionButton(true)
                .setInputFocusableInTouchMode(false);

        prevEmployerPhoneNumber.setType(1003)
                .setKeyboardType(InputType.TYPE_CLASS_PHONE)
                .setHint(getString(R.string.ca_employer_phone_number_hint))
                .setTitle(getString(R.string.ca_employer_phone_number_title))
                .setErrorMessage(getString(R.string.ca_employer_phone_number_error))
                .setInputDigits("0123456789-() .")
                .setInputListener(this).addPhoneNumberWatcher()
                .setMaxLength(14);

        prevGrossIncome.setType(1005)
                .setKeyboardType(InputType.TYPE_CLASS_PHONE)
                .setHint(getString(R.string.ca_employment_gross_income_hint))
                .setTitle(getString(R.string.ca_employment_gross_income_title))
                .setErrorMessage(getString(R.string.ca_employment_gross_income_error))
                .setInputDigits("0123456789")
                .setInputListener(this)
                .setMaxLength(7);

        prevIncomeFrequency.setType(1000)
                .setTitle(getString(R.string.ca_employment_income_frequency_title))
                .setHint(getString(R.string.ca_employment_income_frequency_hint))
                .setErrorMessage(getString(R.string.ca_employment_income_frequency_error))
                .setInputListener(this)
                .setTAG(prevIncomeFrequencyType)
                .addActionButton(true)
                .addDrawableRight(R.drawable.dropdown_arrow_blue);

        return root;
    }

    /**
     * Detaches every field listener when the fragment is destroyed, so no later input callback
     * reaches it.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
        removeInputListeners();
    }

    /**
     * Shows or hides the current employer details and income. The start date stays visible either
     * way.
     */
    private void setEmploymentSectionVisibility(int visibility){

        employerName.setVisibility(visibility);
        jobTitle.setVisibility(visibility);
        employerPhoneNumber.setVisibility(visibility);
        incomeHolder.setVisibility(visibility);

        // Any value other than View.VISIBLE, GONE or INVISIBLE alike, switches the start date's
        // hint, title and error to the retirement strings.
        if(visibility == View.VISIBLE){
            startDate.setHint(getString(R.string.ca_employer_start_date_hint))
                    .setTitle(getString(R.string.ca_employer_start_date_title))
                    .setErrorMessage(getString(R.string.ca_employer_start_date_error));
        }
        else{
            startDate.setHint(getString(R.string.ca_employer_retirement_start_date_hint))
                    .setTitle(getString(R.string.ca_employer_retirement_start_date_title))
                    .setErrorMessage(getString(R.string.ca_employer_retirement_start_date_error));
        }
    }

    /**
     * Each field is null-checked because onDestroy can run when onCreateView never bound the
     * views.
     */
    private void removeInputListeners(){

        if(null != status){
            status.removeInputListener();
        }
        if(null != employerName){
            employerName.removeInputListener();
        }
        if(null != jobTitle){
            jobTitle.removeInputListener();
        }
        if(null != startDate){
            startDate.removeInputListener();
        }
        if(null != employerPhoneNumber){
            employerPhoneNumber.removeInputListener();
        }
        if(null != grossIncome){
            grossIncome.removeInputListener();
        }
        if(null != incomeFrequency){
            incomeFrequency.removeInputListener();
        }
        if(null != prevStatus){
            prevStatus.removeInputListener();
        }
        if(null != prevEmployerName){
            prevEmployerName.removeInputListener();
        }
        if(null != prevJobTitle){
            prevJobTitle.removeInputListener();
        }
        if(null != prevStartDate){
            prevStartDate.removeInputListener();
        }
        if(null != prevEndDate){
            prevEndDate.removeInputListener();
        }
        if(null != prevEmployerPhoneNumber){
            prevEmployerPhoneNumber.removeInputListener();
        }
        if(null != prevGrossIncome){
            prevGrossIncome.removeInputListener();
        }
        if(null != prevIncomeFrequency){
            prevIncomeFrequency.removeInputListener();
        }
    }

    /**
     * Precondition: onCreateView has run, newInstance supplied both references, and
     * incomeFrequencyArray has at least one entry.
     */
    public final void populateEmploymentFields(){

        // Detaches listeners so the setInputText calls below do not reach onInputChanged, which
        // would validate and save while the fields are half filled. All fifteen listeners are
        // attached again at the end.
        removeInputListeners();

        // The host's display type picks the applicant's or the co-applicant's record. The same
        // choice is made again for previous employment, and in save and validate.
        EmploymentInformation employmentInformation;
        if(inLineReviewFragment.getDisplayType() == CAInLineReviewFragment.DisplayType.APPLICANT){
            employmentInformation = creditCheck.getEmploymentInfo();
        }
        else{
            employmentInformation = creditCheck.getCoApplicantEmploymentInfo();
        }

        if(null != employmentInformation){
            // Empty or null model values are written as "", so text left from an earlier load
            // never lingers.
            if(!TextUtils.isEmpty(employmentInformation.getEmploymentStatus())){
                status.setInputText(employmentInformation.getEmploymentStatus());
            }
            else{
                status.setInputText("");
            }
            // When isAgreementAccepted is false, the full current-employment section is shown and
            // filled. Otherwise only status and start date survive, in the branch near the end.
            if(!inLineReviewFragment.isAgreementAccepted()){
                setEmploymentSectionVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(employmentInformation.getEmployerName())){
                    employerName.setInputText(employmentInformation.getEmployerName());
                }
                else{
                    employerName.setInputText("");
                }
                if(!TextUtils.isEmpty(employmentInformation.getJobTitle())){
                    jobTitle.setInputText(employmentInformation.getJobTitle());
                    savedJobTitle = jobTitle.getInputText();
                }
                else{
                    jobTitle.setInputText("");
                }
                if(!TextUtils.isEmpty(employmentInformation.getStartDate())){
                    // Stored dates use the "MM-01-YYYY" form that saveEmploymentInfo writes.
                    // Removing "-01-" turns "03-01-2015" into "03/2015", the text the pickers and
                    // validateEmployment split on "/".
                    startDate.setInputText(employmentInformation.getStartDate().replace("-01-", "/"));
                    savedStartDate = startDate.getInputText();
                }
                else{
                    startDate.setInputText("");
                }
                if(!TextUtils.isEmpty(employmentInformation.getEmployerPhone())){
                    String phoneNumber = employmentInformation.getEmployerPhone();
                    // Phones are reduced to digits, and an 11-digit result loses its first digit.
                    // For example, "1 (555) 123-4567" becomes "15551234567" and then "5551234567"
                    // before formatting.
                    phoneNumber = phoneNumber.replaceAll("[^0-9]", "");
                    if(phoneNumber.length() == 11){
                        phoneNumber = phoneNumber.substring(1);
                    }
                    // On Lollipop and later, the formatter takes the default locale's country and
                    // may return null, in which case the bare digits are shown. Older releases use
                    // the one-argument formatter.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        String formatted = PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().getCountry());
                        phoneNumber = formatted != null ? formatted : phoneNumber;
                    }
                    else{
                        phoneNumber = PhoneNumberUtils.formatNumber(phoneNumber);
                    }
                    employerPhoneNumber.setInputText(phoneNumber);
                    // Moves the cursor past the last character of the formatted number.
                    employerPhoneNumber.getInput().setSelection(employerPhoneNumber.getInputText().length());
                }
                else{
                    employerPhoneNumber.setInputText("");
                }
                UserIncomeDetails userIncomeDetails = employmentInformation.getIncomeDetails();
                if(null != userIncomeDetails){
                    // Frequency code 0 shows the monthly amount with the first label; any other
                    // code shows the annual amount with the second. A monthly 4500 appears as
                    // "$4500" next to incomeFrequencyArray[0].
                    if(userIncomeDetails.getIncomeFrequency() == 0){
                        incomeFrequency.setInputText(incomeFrequencyArray[0]);
                        grossIncome.setInputText(String.format("$%s", Integer.toString(userIncomeDetails.getIncomeMonthly())));
                    }
                    else{
                        incomeFrequency.setInputText(incomeFrequencyArray[1]);
                        grossIncome.setInputText(String.format("$%s", Integer.toString(userIncomeDetails.getIncomeAnnual())));
                    }
                    savedGrossIncome = grossIncome.getInputText();
                    savedIncomeFrequency = incomeFrequency.getInputText();
                }
                else{
                    grossIncome.setInputText("");
                    incomeFrequency.setInputText(incomeFrequencyArray[0]);
                }
                // The previous block is shown and filled only while isReviewComplete is false.
                // Otherwise it is cleared and hidden.
                if(!inLineReviewFragment.isReviewComplete()){
                    prevEmploymentHolder.setVisibility(View.VISIBLE);
                    EmploymentInformation prevEmploymentInformation;
                    if(inLineReviewFragment.getDisplayType() == CAInLineReviewFragment.DisplayType.APPLICANT){
                        prevEmploymentInformation = creditCheck.getPreviousEmploymentInfo();
                    }
                    else{
                        prevEmploymentInformation = creditCheck.getCoApplicantPreviousEmploymentInfo();
                    }
                    // A missing previous record clears the block but leaves it visible, so it can
                    // still be entered.
                    if(null != prevEmploymentInformation){
                        if(!TextUtils.isEmpty(prevEmploymentInformation.getEmploymentStatus())){
                            prevStatus.setInputText(prevEmploymentInformation.getEmploymentStatus());
                        }
                        else{
                            prevStatus.setInputText("");
                        }
                        if(!TextUtils.isEmpty(prevEmploymentInformation.getEmployerName())){
                            prevEmployerName.setInputText(prevEmploymentInformation.getEmployerName());
                        }
                        else{
                            prevEmployerName.setInputText("");
                        }
                        if(!TextUtils.isEmpty(prevEmploymentInformation.getJobTitle())){
                            prevJobTitle.setInputText(prevEmploymentInformation.getJobTitle());
                        }
                        else{
                            prevJobTitle.setInputText("");
                        }
                        if(!TextUtils.isEmpty(prevEmploymentInformation.getStartDate())){
                            // Same "-01-" removal as the current start date, applied to both
                            // previous dates.
                            prevStartDate.setInputText(prevEmploymentInformation.getStartDate().replace("-01-", "/"));
                        }
                        else{
                            prevStartDate.setInputText("");
                        }
                        if(!TextUtils.isEmpty(prevEmploymentInformation.getEndDate())){
                            prevEndDate.setInputText(prevEmploymentInformation.getEndDate().replace("-01-", "/"));
                        }
                        else{
                            prevEndDate.setInputText("");
                        }
                        if(!TextUtils.isEmpty(prevEmploymentInformation.getEmployerPhone())){
                            // Same digit stripping, 11-digit trimming and locale formatting as the
                            // current employer phone.
                            String phoneNumber = prevEmploymentInformation.getEmployerPhone();
                            phoneNumber = phoneNumber.replaceAll("[^0-9]", "");
                            if(phoneNumber.length() == 11){
                                phoneNumber = phoneNumber.substring(1);
                            }
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                                String formatted = PhoneNumberUtils.formatNumber(phoneNumber, Locale.getDefault().getCountry());
                                phoneNumber = formatted != null ? formatted : phoneNumber;
                            }
                            else{
                                phoneNumber = PhoneNumberUtils.formatNumber(phoneNumber);
                            }
                            prevEmployerPhoneNumber.setInputText(phoneNumber);
                            prevEmployerPhoneNumber.getInput().setSelection(prevEmployerPhoneNumber.getInputText().length());
                        }
                        else{
                            prevEmployerPhoneNumber.setInputText("");
                        }
                        UserIncomeDetails userPrevIncomeDetails = prevEmploymentInformation.getIncomeDetails();
                        // Same frequency mapping as current income, using the shared
                        // incomeFrequencyArray labels.
                        if(null != userPrevIncomeDetails){
                            if(userPrevIncomeDetails.getIncomeFrequency() == 0){
                                prevIncomeFrequency.setInputText(incomeFrequencyArray[0]);
                                prevGrossIncome.setInputText(String.format("$%s", Integer.toString(userPrevIncomeDetails.getIncomeMonthly())));
                            }
                            else{
                                prevIncomeFrequency.setInputText(incomeFrequencyArray[1]);
                                prevGrossIncome.setInputText(String.format("$%s", Integer.toString(userPrevIncomeDetails.getIncomeAnnual())));
                            }
                            savedPrevGrossIncome = prevGrossIncome.getInputText();
                            savedPrevIncomeFrequency = prevIncomeFrequency.getInputText();
                        }
                        else{
                            prevGrossIncome.setInputText("");
                            prevIncomeFrequency.setInputText(incomeFrequencyArray[0]);
                        }
                    }
                    else{
                        clearPrevEmploymentFields();
                    }
                }
                else{
                    clearPrevEmploymentFields();
                    prevEmploymentHolder.setVisibility(View.GONE);
                }
            }
            else{
                // With isAgreementAccepted true, everything except status and start date is
                // cleared and hidden. The start date is reloaded after the clearing, because
                // clearEmploymentFields blanks it.
                clearEmploymentFields();
                clearPrevEmploymentFields();
                setEmploymentSectionVisibility(View.GONE);
                prevEmploymentHolder.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(employmentInformation.getStartDate())){
                    startDate.setInputText(employmentInformation.getStartDate().replace("-01-", "/"));
                    savedStartDate = startDate.getInputText();
                }
            }
        }
        else{
            // With no employment record at all, every field is blanked and both sections are
            // hidden, leaving only status and start date visible.
            status.setInputText("");
            clearEmploymentFields();
            clearPrevEmploymentFields();
            setEmploymentSectionVisibility(View.GONE);
            prevEmploymentHolder.setVisibility(View.GONE);
        }

        // Reattaches this fragment to every input, undoing removeInputListeners at the top.
        status.setInputListener(this);
        employerName.setInputListener(this);
        jobTitle.setInputListener(this);
        startDate.setInputListener(this);
        employerPhoneNumber.setInputListener(this);
        grossIncome.setInputListener(this);
        incomeFrequency.setInputListener(this);
        prevStatus.setInputListener(this);
        prevEmployerName.setInputListener(this);
        prevJobTitle.setInputListener(this);
        prevStartDate.setInputListener(this);
        prevEndDate.setInputListener(this);
        prevEmployerPhoneNumber.setInputListener(this);
        prevGrossIncome.setInputListener(this);
        prevIncomeFrequency.setInputListener(this);
    }

    /**
     * Blanks the current employer fields but leaves status alone. Frequency is reset to the first
     * label rather than to empty.
     */
    private void clearEmploymentFields(){

        employerName.setInputText("");
        jobTitle.setInputText("");
        startDate.setInputText("");
        employerPhoneNumber.setInputText("");
        grossIncome.setInputText("");
        incomeFrequency.setInputText(incomeFrequencyArray[0]);
    }

    /**
     * Same reset for the previous block, this time including its status.
     */
    private void clearPrevEmploymentFields(){

        prevStatus.setInputText("");
        prevEmployerName.setInputText("");
        prevJobTitle.setInputText("");
        prevStartDate.setInputText("");
        prevEndDate.setInputText("");
        prevEmployerPhoneNumber.setInputText("");
        prevGrossIncome.setInputText("");
        prevIncomeFrequency.setInputText(incomeFrequencyArray[0]);
    }

    /**
     * Writes the form into the CreditCheck, creating the target EmploymentInformation when it is
     * absent. Precondition: validateEmployment has passed, as onInputChanged ensures, because
     * dates are split and incomes parsed here without guards. An empty or slash-free date throws
     * ArrayIndexOutOfBoundsException, and an amount with no digits throws NumberFormatException.
     */
    public final void saveEmploymentInfo(){

        EmploymentInformation employmentInformation;
        if(inLineReviewFragment.getDisplayType() == CAInLineReviewFragment.DisplayType.APPLICANT){
            if(null == creditCheck.getEmploymentInfo()){
                creditCheck.setEmploymentInfo(new EmploymentInformation());
            }
            employmentInformation = creditCheck.getEmploymentInfo();
        }
        else{
            if(null == creditCheck.getCoApplicantEmploymentInfo()){
                creditCheck.setCoApplicantEmploymentInfo(new EmploymentInformation());
            }
            employmentInformation = creditCheck.getCoApplicantEmploymentInfo();
        }
        // Status is saved in every case, even when the rest of the section is hidden.
        employmentInformation.setEmploymentStatus(status.getInputText());

        if(!inLineReviewFragment.isAgreementAccepted()){

            //employer name
            employmentInformation.setEmployerName(employerName.getInputText());

            //job title
            employmentInformation.setJobTitle(jobTitle.getInputText());

            //phone number
            employmentInformation.setEmployerPhone(employerPhoneNumber.getInputText());

            //start date
            String [] startDateParts = startDate.getInputText().split("/");
            String month = startDateParts[0];
            String year = startDateParts[1];
            employmentInformation.setStartDate(String.format("%s-01-%s", month, year));

            String grossIncomeString;
            int grossIncome;
            UserIncomeDetails userIncomeDetails = new UserIncomeDetails();
            // Non-digits, including the "$" prefix, are stripped before parsing, so "$4500"
            // becomes 4500. Text equal to the first frequency label, ignoring case, is stored as
            // monthly with code 0; anything else is stored as annual with code 1.
            grossIncomeString = this.grossIncome.getInputText().replaceAll("[^0-9]", "");
            if(incomeFrequency.getInputText().equalsIgnoreCase(incomeFrequencyArray[0])){
                userIncomeDetails.setIncomeFrequency(0);
                grossIncome = Integer.parseInt(grossIncomeString);
                userIncomeDetails.setIncomeMonthly(grossIncome);
            }
            else{
                userIncomeDetails.setIncomeFrequency(1);
                grossIncome = Integer.parseInt(grossIncomeString);
                userIncomeDetails.setIncomeAnnual(grossIncome);
            }
            employmentInformation.setIncomeDetails(userIncomeDetails);
        }
        else{
            // With isAgreementAccepted true, employer details, end date and income are cleared in
            // the model, and only status and start date are kept.
            employmentInformation.setEmployerName("");
            employmentInformation.setJobTitle("");
            employmentInformation.setEndDate("");
            employmentInformation.setEmployerPhone("");
            employmentInformation.setIncomeDetails(null);
            String [] startDateParts = startDate.getInputText().split("/");
            String month = startDateParts[0];
            String year = startDateParts[1];
            employmentInformation.setStartDate(String.format("%s-01-%s", month, year));
        }

        // While isReviewComplete is false, the previous record is created if needed and
        // overwritten from the previous fields, with both dates in "MM-01-YYYY" form.
        if(!inLineReviewFragment.isReviewComplete()) {

            EmploymentInformation prevEmploymentInformation;
            if (inLineReviewFragment.getDisplayType() == CAInLineReviewFragment.DisplayType.APPLICANT) {
                if (null == creditCheck.getPreviousEmploymentInfo()){
                    creditCheck.setPreviousEmploymentInfo(new EmploymentInformation());
                }
                prevEmploymentInformation = creditCheck.getPreviousEmploymentInfo();
            }
            else{
                if(null == creditCheck.getCoApplicantPreviousEmploymentInfo()){
                    creditCheck.setCoApplicantPreviousEmploymentInfo(new EmploymentInformation());
                }
                prevEmploymentInformation = creditCheck.getCoApplicantPreviousEmploymentInfo();
            }

            //employment status
            prevEmploymentInformation.setEmploymentStatus(prevStatus.getInputText());

            //employer name
            prevEmploymentInformation.setEmployerName(prevEmployerName.getInputText());

            //job title
            prevEmploymentInformation.setJobTitle(prevJobTitle.getInputText());

            //phone number
            prevEmploymentInformation.setEmployerPhone(prevEmployerPhoneNumber.getInputText());

            //start date
            String [] startDateParts = prevStartDate.getInputText().split("/");
            String month = startDateParts[0];
            String year = startDateParts[1];
            prevEmploymentInformation.setStartDate(String.format("%s-01-%s", month, year));

            //end date
            String [] endDateParts = prevEndDate.getInputText().split("/");
            String endMonth = endDateParts[0];
            String endYear = endDateParts[1];
            prevEmploymentInformation.setEndDate(String.format("%s-01-%s", endMonth, endYear));

            String grossIncomeString;
            int grossIncome;
            UserIncomeDetails userIncomeDetails = new UserIncomeDetails();
            // Same digit stripping and label-to-code mapping as current income, but read from the
            // previous fields.
            grossIncomeString = this.prevGrossIncome.getInputText().replaceAll("[^0-9]", "");
            if(prevIncomeFrequency.getInputText().equalsIgnoreCase(incomeFrequencyArray[0])){
                userIncomeDetails.setIncomeFrequency(0);
                grossIncome = Integer.parseInt(grossIncomeString);
                userIncomeDetails.setIncomeMonthly(grossIncome);
            }
            else{
                userIncomeDetails.setIncomeFrequency(1);
                grossIncome = Integer.parseInt(grossIncomeString);
                userIncomeDetails.setIncomeAnnual(grossIncome);
            }
            prevEmploymentInformation.setIncomeDetails(userIncomeDetails);
        }
        else{

            // Otherwise the previous record for the current display type is removed from the
            // model, not merely cleared.
            if(inLineReviewFragment.getDisplayType() == CAInLineReviewFragment.DisplayType.APPLICANT){
                creditCheck.setPreviousEmploymentInfo(null);
            }
            else{
                creditCheck.setCoApplicantPreviousEmploymentInfo(null);
            }
        }
    }

    /**
     * Marks each checked field valid or in error, refreshes its state, and returns true only when
     * every check passes. Status and start date are always checked, current employer details
     * unless isAgreementAccepted, and the previous block only while isReviewComplete is false. Any
     * exception makes it return false.
     */
    public final boolean validateEmployment(){

        boolean valid = true;
        // datesValid tracks only the current start date. It gates the previous-date checks, which
        // compare against that date.
        boolean datesValid = true;

        try{
            // The birth date is split on "-" as month-day-year, so "07-15-1990" gives month 7 and
            // year 1990. If it is missing or unparsable, both stay 0 and the start date is
            // compared with that instead.
            int birthMonth = 0;
            int birthYear = 0;
            try{
                String dob;
                if(inLineReviewFragment.getDisplayType() == CAInLineReviewFragment.DisplayType.APPLICANT){
                    dob = creditCheck.getUserInformation().getDateOfBirth();
                }
                else{
                    dob = creditCheck.getCoApplicantUserInformation().getDateOfBirth();
                }
                String [] dobParts = dob.split("-");
                birthMonth = Integer.parseInt(dobParts[0]);
                birthYear = Integer.parseInt(dobParts[2]);
            }
            catch (Exception e){
                e.printStackTrace();
            }
            // Month numbers go into Calendar.MONTH as written, here and in every check below, so
            // these calendars order by the entered month and year.
            Calendar birthDateCal = Calendar.getInstance();
            birthDateCal.clear();
            birthDateCal.set(Calendar.MONTH, birthMonth);
            birthDateCal.set(Calendar.YEAR, birthYear);

            //employment status
            if(!TextUtils.isEmpty(status.getInputText())){
                // Each field gets its error set or removed first, then evaluateState applies that
                // to the field's display.
                status.removeError();
            }
            else{
                status.setError();
                valid = false;
            }
            status.evaluateState();

            // Current employer details are checked only when they are shown, matching what
            // saveEmploymentInfo writes.
            if(!inLineReviewFragment.isAgreementAccepted()){

                //employer name
                if(CAValidationUtil.isValidName(employerName.getInputText())){
                    employerName.removeError();
                }
                else{
                    employerName.setError();
                    valid = false;
                }
                employerName.evaluateState();

                //job title
                if(CAValidationUtil.isValidName(jobTitle.getInputText())){
                    jobTitle.removeError();
                }
                else{
                    jobTitle.setError();
                    valid = false;
                }
                jobTitle.evaluateState();

                //phone number
                if(CAValidationUtil.isValidPhone(employerPhoneNumber.getInputText(), employerPhoneNumber.isOptional())){
                    employerPhoneNumber.removeError();
                }
                else{
                    employerPhoneNumber.setError();
                    valid = false;
                }
                employerPhoneNumber.evaluateState();

                //gross income
                if(CAValidationUtil.isDigitsOnly(grossIncome.getInputText())){
                    grossIncome.removeError();
                }
                else{
                    grossIncome.setError();
                    valid = false;
                }
                grossIncome.evaluateState();

                //income frequency
                if(CAValidationUtil.isValidName(incomeFrequency.getInputText())){
                    incomeFrequency.removeError();
                }
                else{
                    incomeFrequency.setError();
                    valid = false;
                }
                incomeFrequency.evaluateState();
            }

            //start date
            if(CAValidationUtil.isValidExpiryDate(startDate.getInputText())){
                String [] dateParts = startDate.getInputText().split("/");
                int month = Integer.parseInt(dateParts[0]);
                int year = Integer.parseInt(dateParts[1]);

                Calendar entered = Calendar.getInstance();
                entered.clear();
                entered.set(Calendar.MONTH, month);
                entered.set(Calendar.YEAR, year);

                if(entered.before(birthDateCal)){
                    startDate.setError();
                    valid = false;
                    datesValid = false;
                }
                else{
                    startDate.removeError();
                }
            }
            else{
                startDate.setError();
                valid = false;
                datesValid = false;
            }
            startDate.evaluateState();

            //only the start date is asked of a retired applicant
            if(inLineReviewFragment.isAgreementAccepted()){
                return valid;
            }

            // The previous block is validated only while it is part of the form, matching populate
            // and save.
            if(!inLineReviewFragment.isReviewComplete()){

                //previous employment status
                if(!TextUtils.isEmpty(prevStatus.getInputText())){
                    prevStatus.removeError();
                }
                else{
                    prevStatus.setError();
                    valid = false;
                }
                prevStatus.evaluateState();

                //previous employer name
                if(CAValidationUtil.isValidName(prevEmployerName.getInputText())){
                    prevEmployerName.removeError();
                }
                else{
                    prevEmployerName.setError();
                    valid = false;
                }
                prevEmployerName.evaluateState();

                //previous job title
                if(CAValidationUtil.isValidName(prevJobTitle.getInputText())){
                    prevJobTitle.removeError();
                }
                else{
                    prevJobTitle.setError();
                    valid = false;
                }
                prevJobTitle.evaluateState();

                //previous employer phone
                if(CAValidationUtil.isValidPhone(prevEmployerPhoneNumber.getInputText(), prevEmployerPhoneNumber.isOptional())){
                    prevEmployerPhoneNumber.removeError();
                }
                else{
                    prevEmployerPhoneNumber.setError();
                    valid = false;
                }
                prevEmployerPhoneNumber.evaluateState();

                //previous gross income
                if(CAValidationUtil.isDigitsOnly(prevGrossIncome.getInputText())){
                    prevGrossIncome.removeError();
                }
                else{
                    prevGrossIncome.setError();
                    valid = false;
                }
                prevGrossIncome.evaluateState();

                //previous income frequency
                if(CAValidationUtil.isValidName(prevIncomeFrequency.getInputText())){
                    prevIncomeFrequency.removeError();
                }
                else{
                    prevIncomeFrequency.setError();
                    valid = false;
                }
                prevIncomeFrequency.evaluateState();

                // Skipped when the current start date failed, so previous date errors are neither
                // set nor refreshed in that case.
                if(datesValid){

                    //end date
                    if(CAValidationUtil.isValidExpiryDate(prevEndDate.getInputText())){
                        //start date
                        String [] selectedDateParts = startDate.getInputText().split("/");
                        int month = Integer.parseInt(selectedDateParts[0]);
                        int year = Integer.parseInt(selectedDateParts[1]);

                        Calendar startDateCal = Calendar.getInstance();
                        startDateCal.clear();
                        startDateCal.set(Calendar.MONTH, month);
                        startDateCal.set(Calendar.YEAR, year);

                        String [] endDateParts = prevEndDate.getInputText().split("/");
                        int endMonth = Integer.parseInt(endDateParts[0]);
                        int endYear = Integer.parseInt(endDateParts[1]);

                        Calendar endDateCal = Calendar.getInstance();
                        endDateCal.clear();
                        endDateCal.set(Calendar.MONTH, endMonth);
                        endDateCal.set(Calendar.YEAR, endYear);

                        if(endDateCal.after(startDateCal)){
                            prevEndDate.setError();
                            valid = false;
                        }
                        else{
                            prevEndDate.removeError();
                        }

                        //prev start date
                        if(CAValidationUtil.isValidExpiryDate(prevStartDate.getInputText())){
                            prevStartDate.removeError();

                            // The previous start must be strictly before the previous end, so a
                            // start and end in the same month fail.
                            String [] prevStartDateParts = prevStartDate.getInputText().split("/");
                            int prevStartMonth = Integer.parseInt(prevStartDateParts[0]);
                            int prevStartYear = Integer.parseInt(prevStartDateParts[1]);

                            Calendar prevStartDateCal = Calendar.getInstance();
                            prevStartDateCal.clear();
                            prevStartDateCal.set(Calendar.MONTH, prevStartMonth);
                            prevStartDateCal.set(Calendar.YEAR, prevStartYear);

                            if(prevStartDateCal.before(endDateCal)){
                                prevStartDate.removeError();
                            }
                            else{
                                prevStartDate.setError();
                                valid = false;
                            }
                        }
                        else{
                            prevStartDate.setError();
                            valid = false;
                        }
                    }
                    else{
                        // An end date that fails isValidExpiryDate is marked and the previous
                        // start is left unchecked.
                        prevEndDate.setError();
                        valid = false;
                    }
                    prevStartDate.evaluateState();
                    prevEndDate.evaluateState();
                }
            }
        }
        catch (Exception e){
            // Any exception in the checks, such as a failed parse, returns false, leaving field
            // errors as far as they had been set.
            return false;
        }
        return valid;
    }

    /**
     * Called by each field on every edit. Income fields get their "$" fixed first; then the whole
     * form is validated, and it is saved only when valid.
     */
    @Override
    public final void onInputChanged(CATextInputLayout inputLayout) {

        // Fields of type 1005 are the gross-income inputs, and the "$" prefix is kept on them.
        // "45" becomes "$45". If a "$" exists but is not first, it is moved to the front.
        if(inputLayout.getType() == 1005){

            String text = inputLayout.getInputText();
            // "4$5" becomes "$45". If setInputText reports the change back here, the new text
            // starts with "$" and this branch is skipped.
            if(text.length() > 0 && !text.startsWith(getString(R.string.dollarsign))){
                //if string doesn't start with $, check if string contains $ after input
                if(text.contains(getString(R.string.dollarsign))){
                    //move the $ to the front of string
                    text = getString(R.string.dollarsign) + text.replace(getString(R.string.dollarsign), "");
                }
                else{
                    //place $ in front of string
                    text = getString(R.string.dollarsign) + text;
                }
                inputLayout.setInputText(text);
                // Keeps the cursor at the end after the text is replaced.
                inputLayout.getInput().setSelection(inputLayout.getInputText().length());
            }
        }

        if(validateEmployment()){
            saveEmploymentInfo();
        }
    }

    @Override
    public final void onInputFocused(CATextInputLayout inputLayout) {

        // The tag set in onCreateView picks the dialog. A tag not listed here does nothing.
        switch (inputLayout.getTAG()){
            case statusType:
                showEmploymentTypeDialog(status, false);
                break;
            case startDateType:
                showStartDatePicker(startDate, false);
                break;
            case incomeFrequencyType:
                showIncomeFrequencyDialog(incomeFrequency);
                break;
            case prevStatusType:
                showEmploymentTypeDialog(prevStatus, true);
                break;
            case prevStartDateType:
                showStartDatePicker(prevStartDate, true);
                break;
            case prevEndDateType:
                // The end-date picker is built inline so it can use its own title and fall back to
                // the previous start date.
                final CATextInputLayout finalEndDate = prevEndDate;

                FragmentManager fragmentManager = getFragmentManager();
                MonthYearNumberPickerFragment frag = new MonthYearNumberPickerFragment();

                //title
                frag.titleResId = R.string.ca_employer_end_date_title;

                // The initial value is the existing end date, else the previous start date, else
                // today. Today's month is Calendar's 0-based month plus one, so April gives 4.
                Calendar calendar = Calendar.getInstance();
                int month = (calendar.get(Calendar.MONTH)) + 1;
                int year = calendar.get(Calendar.YEAR);

                String [] dateParts;

                if(!TextUtils.isEmpty(finalEndDate.getInputText())){
                    dateParts = finalEndDate.getInputText().split("/");
                    month = Integer.parseInt(dateParts[0]);
                    year = Integer.parseInt(dateParts[1]);
                }
                else if(!TextUtils.isEmpty(prevStartDate.getInputText())){
                    dateParts = prevStartDate.getInputText().split("/");
                    month = Integer.parseInt(dateParts[0]);
                    year = Integer.parseInt(dateParts[1]);
                }

                Bundle args = new Bundle();
                args.putInt("MONTH", month);
                args.putInt("YEAR", year);
                frag.setArguments(args);

                frag.startDateListener = new OnStartDateSelectedListener(){

                    @Override
                    public void onStartDateSelected(DialogInterface dialogInterface, int which) {

                        // Only the positive button applies a value. The chosen month and year are
                        // read back from the dialog's number pickers and written as label/year
                        // text; other buttons leave the field unchanged.
                        if(DialogInterface.BUTTON_POSITIVE == which){

                            finalEndDate.removeError();
                            int month = ((NumberPicker)((AlertDialog) dialogInterface).findViewById(R.id.numberpicker_month)).getValue();
                            int year = ((NumberPicker)((AlertDialog) dialogInterface).findViewById(R.id.numberpicker_year)).getValue();
                            finalEndDate.setInputText(String.format("%s/%s", MonthYearNumberPickerFragment.MONTH_LABELS[month], year));
                        }
                    }
                };
                frag.show(fragmentManager, "move_in_date");
                break;
            case prevIncomeFrequencyType:
                showIncomeFrequencyDialog(prevIncomeFrequency);
                break;
            default:
                break;
        }
    }

    /**
     * Lists employment types in a dialog and writes the chosen one into inputLayout.
     * forOwnPrevious picks the previous-status list and skips the side effects below.
     */
    private void showEmploymentTypeDialog(final CATextInputLayout inputLayout, final boolean forOwnPrevious){

        String [] typeArray;
        if(forOwnPrevious){
            typeArray = prevEmploymentTypes;
        }
        else{
            typeArray = employmentTypes;
        }

        // Selecting an item sets the text through setInputText, so the field's listener then
        // validates and saves as for typed input.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String title = getString(R.string.ca_employment_income_frequency_error);
        builder.setTitle(title);

        final String [] finalTypeArray = typeArray;
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                inputLayout.setInputText(finalTypeArray[which]);
                if(!forOwnPrevious){
                    // Choosing the retired status, ignoring case, hides current details and the
                    // previous block, turns loading off and edit mode on. Any other status does
                    // the opposite and decides the previous block from the current start date.
                    if(inputLayout.getInputText().equalsIgnoreCase(getString(R.string.ca_employment_status_retired))){
                        inLineReviewFragment.setLoading(false);
                        inLineReviewFragment.setEditMode(true);
                        setEmploymentSectionVisibility(View.GONE);
                        prevEmploymentHolder.setVisibility(View.GONE);
                    }
                    else{

                        inLineReviewFragment.setLoading(true);
                        inLineReviewFragment.setEditMode(false);
                        setEmploymentSectionVisibility(View.VISIBLE);

                        // The parsed month is lowered by one before hasTwoYearsElapsed, and both
                        // values stay 0 when the start date is empty. A false result enables
                        // submit and shows the previous block; true disables submit and hides it.
                        int startMonth = 0;
                        int startYear = 0;
                        if(!TextUtils.isEmpty(startDate.getInputText())){
                            String [] dateParts = startDate.getInputText().split("/");

                            startMonth = Integer.parseInt(dateParts[0]) - 1;
                            startYear = Integer.parseInt(dateParts[1]);
                        }
                        if(!CAValidationUtil.hasTwoYearsElapsed(startMonth, startYear)){
                            inLineReviewFragment.setSubmitEnabled(true);
                            prevEmploymentHolder.setVisibility(View.VISIBLE);
                        }
                        else{
                            inLineReviewFragment.setSubmitEnabled(false);
                            prevEmploymentHolder.setVisibility(View.GONE);
                        }
                        // The host refreshes its review errors after the visibility change.
                        inLineReviewFragment.showReviewErrors();
                    }
                }
            }
        };
        builder.setItems(typeArray, listener);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Opens a month/year picker preset from inputLayout's text or today's month. forOwnPrevious
     * marks the previous start date, whose selection has no further effects.
     */
    private void showStartDatePicker(final CATextInputLayout inputLayout, final boolean forOwnPrevious){

        FragmentManager fragmentManager = getFragmentManager();
        MonthYearNumberPickerFragment frag = new MonthYearNumberPickerFragment();

        //title
        frag.titleResId = R.string.ca_employer_start_date_title;

        Calendar calendar = Calendar.getInstance();
        int month = (calendar.get(Calendar.MONTH)) + 1;
        int year = calendar.get(Calendar.YEAR);

        // Text that is not "M/YYYY" can fail after the month is parsed. The catch keeps whatever
        // was read, so the preset may pair a parsed month with the current year.
        if(!TextUtils.isEmpty(inputLayout.getInputText())) {
            try {
                String[] dateParts = inputLayout.getInputText().split("/");
                month = Integer.parseInt(dateParts[0]);
                year = Integer.parseInt(dateParts[1]);
            }
            catch (Exception e){
                // unparsable text keeps the values read so far
            }
        }

        Bundle args = new Bundle();
        args.putInt("MONTH", month);
        args.putInt("YEAR", year);
        frag.setArguments(args);

        frag.startDateListener = new OnStartDateSelectedListener(){

            @Override
            public void onStartDateSelected(DialogInterface dialogInterface, int which) {

                // Only the positive button applies. The picker values are read from the dialog and
                // the month is shown through MONTH_LABELS indexed by the picked value.
                if(DialogInterface.BUTTON_POSITIVE == which) {

                    inputLayout.removeError();
                    int month = ((NumberPicker)((AlertDialog) dialogInterface).findViewById(R.id.numberpicker_month)).getValue();
                    int year = ((NumberPicker)((AlertDialog) dialogInterface).findViewById(R.id.numberpicker_year)).getValue();
                    inputLayout.setInputText(String.format("%s/%s", MonthYearNumberPickerFragment.MONTH_LABELS[month], year));
                    // For the current start date only, the previous block and submit state follow
                    // hasTwoYearsElapsed for the picked month and year. If isAgreementAccepted is
                    // true, the block is always hidden and submit disabled. The host's review
                    // errors are then refreshed.
                    if(!forOwnPrevious){
                        if(!inLineReviewFragment.isAgreementAccepted()){
                            if(!CAValidationUtil.hasTwoYearsElapsed(month, year)){
                                inLineReviewFragment.setSubmitEnabled(true);
                                prevEmploymentHolder.setVisibility(View.VISIBLE);
                            }
                            else{
                                inLineReviewFragment.setSubmitEnabled(false);
                                prevEmploymentHolder.setVisibility(View.GONE);
                            }
                        }
                        else{
                            inLineReviewFragment.setSubmitEnabled(false);
                            prevEmploymentHolder.setVisibility(View.GONE);
                        }
                        inLineReviewFragment.showReviewErrors();
                    }
                }
            }
        };
        frag.show(fragmentManager, "start_date");
    }

    /**
     * Lists incomeFrequencyArray and writes the chosen label into inputLayout. That label later
     * decides code 0 or 1 when saving.
     */
    private void showIncomeFrequencyDialog(final CATextInputLayout inputLayout){

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String title = getString(R.string.ca_employment_income_frequency_error);
        builder.setTitle(title);

        final String [] list = incomeFrequencyArray;
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The index comes straight from the list built from incomeFrequencyArray, so it
                // always lies within the array.
                inputLayout.setInputText(incomeFrequencyArray[which]);
            }
        };
        builder.setItems(list, listener);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
