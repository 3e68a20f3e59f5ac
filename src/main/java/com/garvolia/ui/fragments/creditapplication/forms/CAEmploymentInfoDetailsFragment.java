/*
 * Drives one step of a credit application that collects employment details for either the
 * applicant or the co-applicant. It has three layouts: current employer, previous employer (when
 * submitted is true) and retirement start date. Data flows from the shared CreditCheck into the
 * fields in loadEmploymentInfo, is checked by hasChanges when Next is pressed, and is written back
 * as an EmploymentInformation record by onNextPressed and saveEmploymentInfo before the activity
 * moves on. Dates are shown as MM/YYYY but stored as MM-01-YYYY. The date comparisons read the
 * cached month and year fields, not the text, so the pickers, the LinkedIn prefill and parseDates
 * must keep them in step.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneNumberUtils;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.NumberPicker;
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
import com.garvolia.formstepper.fragments.BaseFormFragment;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.garvolia.ui.activities.creditapplication.LinkedInOAuthActivity;
import com.garvolia.ui.fragments.creditapplication.OnStartDateSelectedListener;
import com.garvolia.ui.fragments.pickers.MonthYearNumberPickerFragment;
import com.garvolia.ui.listeners.CATextInputListener;
import com.garvolia.ui.util.CAValidationUtil;
import com.garvolia.ui.views.customviews.CATextInputLayout;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.EmploymentInformation;
import com.domain.model.creditapplication.UserIncomeDetails;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Implements CATextInputListener so each CATextInputLayout reports text changes and focus here.
 * Throughout, the boolean valid selects the co-applicant's records and submitted selects the
 * previous-employer records.
 */
public class CAEmploymentInfoDetailsFragment extends BaseFormFragment implements CATextInputListener {
  @BindView(R.id.title) TextView pageTitle;
  @BindView(R.id.scroll_view) ScrollView scrollView;
  @BindView(R.id.applicant_type_label) TextView applicantTypeLabel;
  @BindView(R.id.employer_name) CATextInputLayout employerName;
  @BindView(R.id.employment_title) CATextInputLayout jobTitle;
  @BindView(R.id.employment_start_date) CATextInputLayout startDate;
  @BindView(R.id.employment_end_date) CATextInputLayout endDate;
  @BindView(R.id.employer_phone_number) CATextInputLayout employerPhoneNumber;
  @BindView(R.id.employment_gross_income) CATextInputLayout grossIncome;
  @BindView(R.id.employment_income_frequency) CATextInputLayout incomeFrequency;
  @BindView(R.id.prefill_with_linkedin) TextView linkedInButton;
  @BindView(R.id.next_button_text) TextView nextButtonTV;
  /**
   * Filled by component injection in onCreateView; tracker and mixpanel receive the analytics
   * events sent from onNextPressed and onActivityResult.
   */
  @Inject Tracker tracker;
  @Inject MixpanelAPI mixpanel;
  @Inject SharedPreferences sharedPreferences;

  /**
   * Frequency labels: index 0 maps to a monthly amount and any other index to an annual one, both
   * when saving in onNextPressed and when loading.
   */
  @BindArray(R.array.employment_income_frequency) String[] incomeFrequencyArray;
  /**
   * Returned by getErrorMessage; local variables named employmentInformation in several methods
   * hide this field.
   */
  @BindString(R.string.ca_page_title_employment_information) String employmentInformation;
  /**
   * The activity's own CreditCheck, shared by reference in onAttach, so every save made here lands
   * in the activity's object.
   */
  private CreditCheck creditCheck;
  /**
   * Fields that failed the last hasChanges() run, handed to activity.scrollToInvalidFields so it
   * can scroll to them.
   */
  private ArrayList<View> invalidFields = new ArrayList<>();
  private CreditAppActivity activity;
  /**
   * startMonth and endMonth are zero-based, to match Calendar.MONTH. parseDates and the LinkedIn
   * result subtract one, and the pickers store the NumberPicker value that indexes MONTH_LABELS.
   */
  private int startMonth = 0;
  private int startYear = 0;
  /**
   * Cached end month and year, with a zero-based month like startMonth; set by parseDates and the
   * end-date picker and read by hasChanges.
   */
  int endMonth = 0;
  int endYear = 0;

  /**
   * Distinct tags given to the three picker-backed inputs; onInputFocused compares getTAG()
   * against them to choose which picker to open.
   */
  private int startDateTag = 1000;
  private int endDateTag = 1001;
  private int incomeFrequencyTag = 1002;

  @OnClick(R.id.next)
  public void onNextPressed() {
    // hasChanges also rebuilds invalidFields, which the failure branch hands to the activity so it
    // can scroll to them.
    required = true;
    boolean formValid = hasChanges();
    if (formValid) {
      // position is forced to 2 on success, and the save-and-advance block below runs only when
      // that holds.
      position = 2;
      if (submitted) {
        // The previous-employer event sends only the income fields, while the current-employer
        // event also sends job title and start date.
        AGAnalytics.trackPreviousEmployerNext(mixpanel, true, grossIncome.getInputText(), incomeFrequency.getInputText());
      } else {
        AGAnalytics.trackCurrentEmployerNext(mixpanel, true, jobTitle.getInputText(), startDate.getInputText(), grossIncome.getInputText(), incomeFrequency.getInputText());
      }
      AGAnalytics.trackCreditAppEmploymentNext(tracker);
      AGAnalytics.trackAdjustEventEight(getString(R.string.adjust_employment_info_complete));
    } else {
      activity.scrollToInvalidFields(scrollView, invalidFields);
      if (submitted) {
        AGAnalytics.trackPreviousEmployerNext(mixpanel, false, grossIncome.getInputText(), incomeFrequency.getInputText());
      } else {
        AGAnalytics.trackCurrentEmployerNext(mixpanel, false, jobTitle.getInputText(), startDate.getInputText(), grossIncome.getInputText(), incomeFrequency.getInputText());
      }
    }
    if (formValid && position == 2) {
      // Picks the record with the same four-way choice used by loadEmploymentInfo and retreat; a
      // missing record is created so the form values have somewhere to go.
      EmploymentInformation employmentInformation = valid
          ? (submitted ? creditCheck.getCoApplicantPreviousEmploymentInfo() : creditCheck.getCoApplicantEmploymentInfo())
          : (submitted ? creditCheck.getPreviousEmploymentInfo() : creditCheck.getEmploymentInfo());
      if (employmentInformation == null) {
        employmentInformation = new EmploymentInformation();
      }
      // On a retiree's current-employment page only the start date is kept, and every other field
      // and the income details are blanked, so no employer data is saved for that person.
      if (!submitted && (valid ? activity.coApplicantRetired : activity.applicantRetired)) {
        employmentInformation.setEmployerName("");
        employmentInformation.setJobTitle("");
        employmentInformation.setEndDate("");
        employmentInformation.setEmployerPhone("");
        employmentInformation.setIncomeDetails(null);
        // Turns the displayed MM/YYYY into the stored MM-01-YYYY, e.g. 03/2015 becomes 03-01-2015.
        // hasChanges only passes a date that splits into two parts, so dateParts[1] exists here.
        String[] dateParts = startDate.getInputText().split("/");
        employmentInformation.setStartDate(dateParts[0] + "-01-" + dateParts[1]);
        saveEmploymentInfo(employmentInformation);
      } else {
        employmentInformation.setEmployerName(employerName.getInputText());
        employmentInformation.setJobTitle(jobTitle.getInputText());
        employmentInformation.setEmployerPhone(employerPhoneNumber.getInputText());
        String[] dateParts = startDate.getInputText().split("/");
        employmentInformation.setStartDate(dateParts[0] + "-01-" + dateParts[1]);

        // Only the previous-employer page stores an end date; a current-employer record keeps
        // whatever end date it already held.
        if (submitted) {
          dateParts = endDate.getInputText().split("/");
          employmentInformation.setEndDate(dateParts[0] + "-01-" + dateParts[1]);
        }

        // Keeps digits only, so the dollar sign added by onInputChanged is dropped: $4500 becomes
        // 4500. hasChanges has run isValidNumber on this text before the parse.
        String grossIncomeAmount = grossIncome.getInputText().replaceAll("[^0-9]", "");
        UserIncomeDetails userIncomeDetails = new UserIncomeDetails();

        // Frequency 0 with a monthly amount is chosen only when the text equals the first label,
        // ignoring case; any other text is stored as an annual amount with frequency 1.
        if (incomeFrequency.getInputText().equalsIgnoreCase(incomeFrequencyArray[0])) {
          userIncomeDetails.setIncomeFrequency(0);
          userIncomeDetails.setIncomeMonthly(Integer.parseInt(grossIncomeAmount));
        } else {
          userIncomeDetails.setIncomeFrequency(1);
          userIncomeDetails.setIncomeAnnual(Integer.parseInt(grossIncomeAmount));
        }
        employmentInformation.setIncomeDetails(userIncomeDetails);
        saveEmploymentInfo(employmentInformation);
      }
      // The page moves on only after the record has been written into the shared CreditCheck.
      activity.goToNextPage();
    }
  }

  @OnClick(R.id.prefill_with_linkedin)
  void connectWithLinkedIn() {
    // Request code 4001 is the one onActivityResult checks to read the LinkedIn result.
    Intent starter = new Intent(getActivity(), LinkedInOAuthActivity.class);
    startActivityForResult(starter, 4001);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_ca_employment_info_details, container, false);

    ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);
    // Binding follows component injection and precedes every view setup below, since each later
    // line reads the bound fields.
    ButterKnife.bind(this, view);

    // activity was set in onAttach, which runs before onCreateView. In co-applicant mode the label
    // reads as the co-applicant label and the LinkedIn button is hidden.
    applicantTypeLabel.setVisibility(FeatureFlags.isFragmentFeatureOff(activity) ? View.VISIBLE : View.GONE);

    if (valid) {
      applicantTypeLabel.setText(getString(R.string.coapplicant_label));
      linkedInButton.setVisibility(View.GONE);
    }


    // Each input is set up through chained setters and registers this fragment as its listener,
    // which onDestroy removes again.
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
    // Pressing Next in the job title opens the start-date picker, because that field takes no
    // typed input; returning false leaves the default action in place.
    jobTitle.getInput().setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
          showStartDatePicker();
        }
        return false;
      }
    });

    // Both date inputs use TYPE_NULL and are not focusable in touch mode, so they are filled only
    // through the month-year picker that onInputFocused opens by tag.
    startDate.setType(1002)
            .setKeyboardType(InputType.TYPE_NULL)
            .setHint(getString(R.string.ca_employer_start_date_hint))
            .setTitle(getString(R.string.ca_employer_start_date_title))
            .setErrorMessage(getString(R.string.ca_employer_start_date_error))
            .setInputListener(this)
            .setTAG(startDateTag)
            .addActionButton(true)
            .setInputFocusableInTouchMode(false);


    endDate.setType(1002)
            .setKeyboardType(InputType.TYPE_NULL)
            .setHint(getString(R.string.ca_employer_end_date_hint))
            .setTitle(getString(R.string.ca_employer_end_date_title))
            .setErrorMessage(getString(R.string.ca_employer_end_date_error))
            .setInputListener(this)
            .setTAG(endDateTag)
            .addActionButton(true)
            .setInputFocusableInTouchMode(false);

    // The phone input accepts digits plus the punctuation used by the phone-number watcher, and is
    // capped at 14 characters.
    employerPhoneNumber.setType(1003)
            .setKeyboardType(InputType.TYPE_CLASS_PHONE)
            .setHint(getString(R.string.ca_employer_phone_number_hint))
            .setTitle(getString(R.string.ca_employer_phone_number_title))
            .setErrorMessage(getString(R.string.ca_employer_phone_number_error))
            .setInputDigits("0123456789-() .")
            .setInputListener(this)
            .addPhoneNumberWatcher()
            .setMaxLength(14);
    // Next on the phone keyboard moves focus straight to gross income.
    employerPhoneNumber.getInput().setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
          grossIncome.requestFocus();
        }
        return false;
      }
    });


    // Gross income accepts only digits from the keyboard; the leading dollar sign is inserted by
    // onInputChanged.
    grossIncome.setType(1005)
            .setKeyboardType(InputType.TYPE_CLASS_PHONE)
            .setHint(getString(R.string.ca_employment_gross_income_hint))
            .setTitle(getString(R.string.ca_employment_gross_income_title))
            .setErrorMessage(getString(R.string.ca_employment_gross_income_error))
            .setInputDigits("0123456789")
            .setInputListener(this)
            .setMaxLength(7);
    // Next on the income keyboard opens the frequency list, since that field is picked rather than
    // typed.
    grossIncome.getInput().setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
          showIncomeFrequencyPicker();
        }
        return false;
      }
    });

    incomeFrequency.setType(1000)
            .setTitle(getString(R.string.ca_employment_income_frequency_title))
            .setHint(getString(R.string.ca_employment_income_frequency_hint))
            .setErrorMessage(getString(R.string.ca_employment_income_frequency_error))
            .setInputListener(this)
            .setTAG(incomeFrequencyTag)
            .addActionButton(true)
            .addDrawableRight(R.drawable.dropdown_arrow_blue);
    // Defaults to the first label, which onNextPressed maps to a monthly amount;
    // loadEmploymentInfo replaces it when saved income details exist.
    incomeFrequency.setInputText(incomeFrequencyArray[0]);

    // The layout depends on submitted, valid and the activity's retired flags; advance applies it
    // again because these can change after the view is built.
    updateLayoutForMode();

    return view;
  }

  /**
   * Returns the employment page title bound from resources.
   */
  @Override
  public final String getErrorMessage() { return employmentInformation; }

  /**
   * Accepts only the status id CHECKPOINT_NONE, in any letter case; getSummary reports that same
   * id.
   */
  @Override
  public final boolean validateAnswer(String signupStepStatusId) {
    return "CHECKPOINT_NONE".equalsIgnoreCase(signupStepStatusId);
  }

  @Override
  public final String getSummary() { return "CHECKPOINT_NONE"; }

  /**
   * Refills the fields from the shared CreditCheck on every resume.
   */
  @Override
  public void onResume() {
    super.onResume();
    loadEmploymentInfo();
  }

  /**
   * Unregisters this fragment from each input; the null checks cover views that were never bound.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (employerName != null) employerName.removeInputListener();
    if (jobTitle != null) jobTitle.removeInputListener();
    if (startDate != null) startDate.removeInputListener();
    if (endDate != null) endDate.removeInputListener();
    if (employerPhoneNumber != null) employerPhoneNumber.removeInputListener();
    if (grossIncome != null) grossIncome.removeInputListener();
    if (incomeFrequency != null) incomeFrequency.removeInputListener();
  }

  public static CAEmploymentInfoDetailsFragment newInstance() {
    return new CAEmploymentInfoDetailsFragment();
  }

  /**
   * Only request 4001 is handled. On success, company and job title are written even when empty,
   * because missing extras default to empty strings; any other result is only tracked.
   */
  @Override
  public void onActivityResult(int requestCode, int returnCode, Intent data) {
    if (requestCode == 4001) {
      if (returnCode == Activity.RESULT_OK) {
        AGAnalytics.trackLinkedInConnect(mixpanel, true);
        Bundle bundle = data.getExtras();
        String companyName = bundle.getString("com.garvolia.employmentinfo.companyname", "");
        String jobTitle = bundle.getString("com.garvolia.employmentinfo.jobtitle", "");
        String startMonth = bundle.getString("com.garvolia.employmentinfo.startdatemonth", "");
        String startYear = bundle.getString("com.garvolia.employmentinfo.startdateyear", "");
        employerName.setInputText(companyName);
        this.jobTitle.setInputText(jobTitle);
        // The start date is filled only when both month and year arrived. The received month is
        // one-based; it is stored zero-based, as on the picker path.
        if (!TextUtils.isEmpty(startMonth) && !TextUtils.isEmpty(startYear)) {
          // If month is formatted without leading zero, like "1", add leading zero
          if (startMonth.length() == 1) {
            startMonth = "0" + startMonth;
          }
          // E.g. month 3 and year 2015 display as 03/2015 and cache startMonth 2 and startYear
          // 2015; updateValidationState then recomputes the start-date requirement from those
          // cached values.
          startDate.setInputText(startMonth + "/" + startYear);
          this.startMonth = Integer.parseInt(startMonth) - 1;
          this.startYear = Integer.parseInt(startYear);
          updateValidationState();
        }
      } else {
        AGAnalytics.trackLinkedInConnect(mixpanel, false);
      }
    }
  }

  /**
   * Only the current-employer page changes the start-date requirement. For a working person it is
   * required when CAValidationUtil.hasTwoYearsElapsed returns false for the cached month and year;
   * for a retiree it is set to not required. valid tells the activity which person the flag is
   * for.
   */
  private void updateValidationState() {
    if (!submitted) {
      if (valid ? !activity.coApplicantRetired : !activity.applicantRetired) {
        boolean startDateRequired = !CAValidationUtil.hasTwoYearsElapsed(startMonth, startYear);
        activity.setStartDateRequired(startDateRequired, valid);
      } else {
        activity.setStartDateRequired(false, valid);
      }
    }
  }

  /**
   * Previous employer gets the full layout with an end date and no LinkedIn button. Current
   * employer gets the retirement or the employment layout with the end date hidden, and LinkedIn
   * is made visible only when valid is false.
   */
  private void updateLayoutForMode() {
    if (submitted) {
      pageTitle.setText(getString(R.string.ca_tell_us_more_about_your_previous_employment));
      showEmploymentLayout();
      linkedInButton.setVisibility(View.GONE);
    } else {
      if (valid ? activity.coApplicantRetired : activity.applicantRetired) {
        pageTitle.setText(getString(R.string.ca_tell_us_about_your_retirement));
        showRetirementLayout();
        linkedInButton.setVisibility(View.GONE);
      } else {
        pageTitle.setText(getString(R.string.ca_tell_us_about_your_employment));
        showEmploymentLayout();
        if (!valid) {
          linkedInButton.setVisibility(View.VISIBLE);
        }
      }
      endDate.setVisibility(View.GONE);
    }
  }

  /**
   * Leaves only the start date visible and relabels it for retirement; showEmploymentLayout
   * restores the employment labels if the mode changes back.
   */
  private void showRetirementLayout() {
    employerName.setVisibility(View.GONE);
    jobTitle.setVisibility(View.GONE);
    startDate.setVisibility(View.VISIBLE);
    endDate.setVisibility(View.GONE);
    employerPhoneNumber.setVisibility(View.GONE);
    grossIncome.setVisibility(View.GONE);
    incomeFrequency.setVisibility(View.GONE);

    startDate.setHint(getString(R.string.ca_employer_retirement_start_date_hint))
            .setTitle(getString(R.string.ca_employer_retirement_start_date_title))
            .setErrorMessage(getString(R.string.ca_employer_retirement_start_date_error));
  }

  /**
   * Shows every field, including the end date, which updateLayoutForMode hides again on
   * current-employer pages.
   */
  private void showEmploymentLayout() {
    employerName.setVisibility(View.VISIBLE);
    jobTitle.setVisibility(View.VISIBLE);
    startDate.setVisibility(View.VISIBLE);
    endDate.setVisibility(View.VISIBLE);
    employerPhoneNumber.setVisibility(View.VISIBLE);
    grossIncome.setVisibility(View.VISIBLE);
    incomeFrequency.setVisibility(View.VISIBLE);

    startDate.setHint(getString(R.string.ca_employer_start_date_hint))
            .setTitle(getString(R.string.ca_employer_start_date_title))
            .setErrorMessage(getString(R.string.ca_employer_start_date_error));
  }

  /**
   * Fills the fields from the record chosen by valid and submitted. Empty or missing values leave
   * a field's current text as it is, and stored dates are turned back into MM/YYYY, e.g.
   * 03-01-2015 shows as 03/2015.
   */
  private void loadEmploymentInfo() {
    // populatingFields is set while fields are filled programmatically. It is cleared only after
    // parseDates has synced the cached month and year.
    activity.populatingFields = true;
    EmploymentInformation employmentInformation = valid
        ? (submitted ? creditCheck.getCoApplicantPreviousEmploymentInfo() : creditCheck.getCoApplicantEmploymentInfo())
        : (submitted ? creditCheck.getPreviousEmploymentInfo() : creditCheck.getEmploymentInfo());
    if (employmentInformation != null) {
      if (!TextUtils.isEmpty(employmentInformation.getEmployerName())) {
        employerName.setInputText(employmentInformation.getEmployerName());
      }
      if (!TextUtils.isEmpty(employmentInformation.getJobTitle())) {
        jobTitle.setInputText(employmentInformation.getJobTitle());
      }
      if (!TextUtils.isEmpty(employmentInformation.getStartDate())) {
        startDate.setInputText(employmentInformation.getStartDate().replace("-01-", "/"));
      }
      // The end date is loaded only on the previous-employer page, matching where onNextPressed
      // saves it.
      if (submitted && !TextUtils.isEmpty(employmentInformation.getEndDate())) {
        endDate.setInputText(employmentInformation.getEndDate().replace("-01-", "/"));
      }
      String phoneNumber = employmentInformation.getEmployerPhone();
      if (!TextUtils.isEmpty(phoneNumber)) {
        formatPhoneNumber(phoneNumber, employerPhoneNumber);
      }
      UserIncomeDetails incomeDetails = employmentInformation.getIncomeDetails();
      // Frequency 0 restores the monthly amount with the first label; any other frequency restores
      // the annual amount with the second label. The amount is shown as a plain integer.
      if (incomeDetails != null) {
        if (incomeDetails.getIncomeFrequency() == 0) {
          incomeFrequency.setInputText(incomeFrequencyArray[0]);
          grossIncome.setInputText(Integer.toString(incomeDetails.getIncomeMonthly()));
        } else {
          incomeFrequency.setInputText(incomeFrequencyArray[1]);
          grossIncome.setInputText(Integer.toString(incomeDetails.getIncomeAnnual()));
        }
      }
    }
    // hasChanges builds its date checks from the cached values, so without this step it would
    // compare dates that no longer match the text.
    parseDates();
    activity.populatingFields = false;
  }

  /**
   * Strips every non-digit, then drops the first digit of an 11-digit number, so eleven digits
   * keep the last ten. The digits are formatted for the device's country, and on Lollipop and
   * later a null result falls back to the raw digits. The cursor is then moved to the end.
   */
  private static void formatPhoneNumber(final String number, CATextInputLayout phoneInput) {
    if (TextUtils.isEmpty(number))
      return;
    String phone = number.replaceAll("[^0-9]", "");
    if (phone.length() == 11) { phone = phone.substring(1); } // Remove leading digit
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      String formatted = PhoneNumberUtils.formatNumber(phone, Locale.getDefault().getCountry());
      phoneInput.setInputText(formatted != null ? formatted : phone);
    } else {
      phoneInput.setInputText(PhoneNumberUtils.formatNumber(phone));
    }
    phoneInput.getInput().setSelection(phoneInput.getInputText().length());
  }
  /**
   * Reads MM/YYYY text into zero-based cached values, e.g. 03/2015 gives month 2 and year 2015. An
   * empty or unparsable field leaves its cached pair unchanged, and since both dates share one try
   * block, an error on the start date also skips the end date.
   */
  private void parseDates() {
    if (creditCheck == null) return;
    try {
      if (!TextUtils.isEmpty(startDate.getInputText())) {
        String[] dateParts = startDate.getInputText().split("/");
        startMonth = Integer.parseInt(dateParts[0]) - 1;
        startYear = Integer.parseInt(dateParts[1]);
      }
      if (!TextUtils.isEmpty(endDate.getInputText())) {
        String[] dateParts = endDate.getInputText().split("/");
        endMonth = Integer.parseInt(dateParts[0]) - 1;
        endYear = Integer.parseInt(dateParts[1]);
      }
    } catch (Exception ex) {

    }
  }
  /**
   * An existing previous-employer record is not overwritten when the activity flags
   * clearPrimaryPreviousEmployment or clearCoApplicantPreviousEmployment.
   */
  private void saveEmploymentInfo(EmploymentInformation employmentInformation) {
    // Writes into the CreditCheck slot matching valid and submitted, the same slot
    // loadEmploymentInfo reads from, so the next load shows what was saved.
    if (valid) { // Set co-applicant data
      if (!submitted) { // Set current employer
        creditCheck.setCoApplicantEmploymentInfo(employmentInformation);
      } else {
        if (!activity.clearCoApplicantPreviousEmployment) {
          creditCheck.setCoApplicantPreviousEmploymentInfo(employmentInformation);
        }
      }
    } else { // Set Applicant current and previous employers
      if (submitted) {
        if (!activity.clearPrimaryPreviousEmployment) { creditCheck.setPreviousEmploymentInfo(employmentInformation); }
      } else { creditCheck.setEmploymentInfo(employmentInformation); }
    }
  }
  /**
   * Opens the month-year picker seeded from the current text, or from the current month when the
   * text is empty or unparsable.
   */
  final void showStartDatePicker() {
    FragmentManager fm = getFragmentManager();
    MonthYearNumberPickerFragment startDatePickerFragment = new MonthYearNumberPickerFragment();
    startDatePickerFragment.titleResId = R.string.ca_employer_start_date_title;

    final Calendar c = Calendar.getInstance();
    // Calendar.MONTH is zero-based, so one is added to seed a one-based month; in March the picker
    // gets 3.
    int month = c.get(Calendar.MONTH) + 1;
    int year = c.get(Calendar.YEAR);

    if (!TextUtils.isEmpty(startDate.getInputText())) {
      try {
        String[] dateParts = startDate.getInputText().split("/");
        month = Integer.parseInt(dateParts[0]);
        year = Integer.parseInt(dateParts[1]);
      } catch (Exception ex) { /* Do nothing */ }
    }

    Bundle args = new Bundle();
    args.putInt("MONTH", month);
    args.putInt("YEAR", year);
    startDatePickerFragment.setArguments(args);

    // self is captured so the listener writes back into this fragment's fields.
    CAEmploymentInfoDetailsFragment self = this;
    startDatePickerFragment.startDateListener = new OnStartDateSelectedListener() {
      @Override public final void onStartDateSelected(DialogInterface dialogInterface, int which) {
        // Only the positive button applies the choice; both NumberPickers are looked up in the
        // dialog itself.
        if (DialogInterface.BUTTON_POSITIVE == which) {
          self.startDate.removeError();

          self.startMonth = ((NumberPicker)((AlertDialog)dialogInterface).findViewById(R.id.numberpicker_month)).getValue();
          self.startYear = ((NumberPicker)((AlertDialog)dialogInterface).findViewById(R.id.numberpicker_year)).getValue();

          self.startDate.setInputText(String.format("%s/%s", MonthYearNumberPickerFragment.MONTH_LABELS[self.startMonth], self.startYear));

          // Recomputes the activity's start-date requirement from the newly picked month and year.
          self.updateValidationState();
        }
      }
    };
    startDatePickerFragment.show(fm, "start_date");
  }
  /**
   * Lists the same labels as incomeFrequencyArray. The tapped index writes that label, and
   * onNextPressed later maps the first label to monthly and any other to annual.
   */
  final void showIncomeFrequencyPicker() {
    AlertDialog.Builder incomeFrequencyBuilder = new AlertDialog.Builder(getActivity());
    String incomeFrequencyHint = getString(R.string.ca_other_income_frequency_picker_title);
    incomeFrequencyBuilder.setTitle(incomeFrequencyHint);

    CAEmploymentInfoDetailsFragment self = this;
    incomeFrequencyBuilder.setItems(incomeFrequencyArray, new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        self.incomeFrequency.setInputText(self.incomeFrequencyArray[which]);
      }
    });

    AlertDialog incomeFrequencyDialog = incomeFrequencyBuilder.create();
    incomeFrequencyDialog.show();
  }


  /**
   * Switches this fragment to previous-employer mode; every later choice of record, layout and
   * validation branch reads submitted.
   */
  @Override
  public final void markSubmitted() { submitted = true; }

  /**
   * Sets position and the activity's requirement flags from stored data without touching any view,
   * which lets onAttach call it before onCreateView. It returns early when there is no
   * CreditCheck, and also on the current-employer page when no record is stored yet.
   */
  @Override
  public final void retreat() {
    if (creditCheck == null) { return; }

    boolean complete = true;
    EmploymentInformation employmentInformation = valid
        ? (submitted ? creditCheck.getCoApplicantPreviousEmploymentInfo() : creditCheck.getCoApplicantEmploymentInfo())
        : (submitted ? creditCheck.getPreviousEmploymentInfo() : creditCheck.getEmploymentInfo());
    if (!submitted) {
      if (employmentInformation == null) { return; }
      // A record whose employment status equals the retired string, ignoring case, is treated as
      // finished. position becomes 2, start and end dates are not required, and employer and
      // income are flagged required for the person selected by valid.
      if (getString(R.string.retired).equalsIgnoreCase(employmentInformation.getEmploymentStatus())) {
        position = 2;
        activity.setEndDateRequired(false, valid);
        activity.setStartDateRequired(false, valid);
        activity.setEmployerRequired(true, valid);
        activity.setIncomeRequired(true, valid);
        return;
      } else if (
              null == employmentInformation.getEmployerName() ||
              null == employmentInformation.getJobTitle() ||
              null == employmentInformation.getEmployerPhone() ||
              (null == employmentInformation.getIncomeDetails() ||
                      0 == (employmentInformation.getIncomeDetails().getIncomeFrequency() == 0
                              ? employmentInformation.getIncomeDetails().getIncomeMonthly()
                              : employmentInformation.getIncomeDetails().getIncomeAnnual()))
      ) {
        // A missing employer name, job title, phone or income details, or a zero amount for the
        // stored frequency, marks the record incomplete; e.g. frequency 0 with incomeMonthly 0
        // fails.
        complete = false;
      }
      // Stored dates are MM-01-YYYY, so the month is part 0 and the year is part 2: 03-01-2015
      // gives month 2 and year 2015. A missing or malformed date skips the requirement update.
      try {
        String[] dateParts = employmentInformation.getStartDate().split("-");
        int startMonth = Integer.parseInt(dateParts[0]) - 1;
        int startYear = Integer.parseInt(dateParts[2]);

        boolean coApplicant = valid;
        if (!submitted) {
          activity.setStartDateRequired(!CAValidationUtil.hasTwoYearsElapsed(startMonth, startYear), coApplicant);
        }
      } catch (Exception e) {
        // Could not parse start date
      }
    } else {
      // On the co-applicant's previous-employer page the step counts as done when
      // clearCoApplicantPreviousEmployment is set or both dates are stored.
      if (valid) {
        if (activity.clearCoApplicantPreviousEmployment) {
          position = 2;
        } else if (
                employmentInformation == null ||
                        null == employmentInformation.getStartDate() ||
                        null == employmentInformation.getEndDate()
                ) {
          complete = false;
        } else {
          position = 2;
        }
      } else {
        // The applicant's previous employer counts as complete when clearPrimaryPreviousEmployment
        // is set or both dates are stored.
        if (!activity.clearPrimaryPreviousEmployment &&
                (employmentInformation == null ||
                        null == employmentInformation.getStartDate() ||
                        null == employmentInformation.getEndDate())) {
          complete = false;
        } else {
          position = 2;
        }
      }
    }
    // Incomplete data only moves position 6 back to 5 and leaves any other value as it is;
    // complete data always ends at 2.
    if (!complete && position == 6) { position = 5; }
    if (complete) { position = 2; }
  }

  /**
   * Marks each checked field with setError or removeError and then evaluateState, collects
   * failures in a fresh invalidFields list, and returns true only when all checks pass.
   */
  @Override
  public final boolean hasChanges() {
    boolean formValid = true;
    int dobMonth = 0;
    int dobYear = 0;
    try {
      // The date of birth is split on dashes as month, day and year. If it is missing or
      // malformed, the Calendar falls back to month 0 of year 0, so the before-birth checks pass
      // for any real date.
      String[] dob = creditCheck.getUserInformation().getDateOfBirth().split("-");
      dobMonth = Integer.parseInt(dob[0]) - 1;
      dobYear = Integer.parseInt(dob[2]);
    } catch (Exception e) {
      e.printStackTrace();
    }
    final Calendar validDOB = Calendar.getInstance();
    // clear() resets every field, so these Calendars differ only by month and year, and before and
    // after compare whole months.
    validDOB.clear();
    validDOB.set(Calendar.MONTH, dobMonth);
    validDOB.set(Calendar.YEAR, dobYear);

    int startDateMonth = startMonth;
    int startDateYear = startYear;

    final Calendar validStartDate = Calendar.getInstance();
    validStartDate.clear();
    validStartDate.set(Calendar.MONTH, startDateMonth);
    validStartDate.set(Calendar.YEAR, startDateYear);

    int endDateMonth = endMonth;
    int endDateYear = endYear;
    final Calendar validEndDate = Calendar.getInstance();
    validEndDate.clear();
    validEndDate.set(Calendar.MONTH, endDateMonth);
    validEndDate.set(Calendar.YEAR, endDateYear);

    // A retiree's current-employment page checks only the start date: it must pass
    // isValidExpiryDate, must not fall before the birth month, and must split into month and year
    // parts.
    if (!submitted && (valid ? activity.coApplicantRetired : activity.applicantRetired)) {
      invalidFields = new ArrayList<>();
      if (!CAValidationUtil.isValidExpiryDate(startDate.getInputText())) {
        invalidFields.add(startDate);
        startDate.setError();
        formValid = false;
      } else if (validStartDate.before(validDOB)) {
        invalidFields.add(startDate);
        startDate.setError();
        formValid = false;
      } else if (startDate.getInputText().split("/").length > 1) {
        startDate.removeError();
      } else {
        invalidFields.add(startDate);
        startDate.setError();
        formValid = false;
      }
      startDate.evaluateState();
      return formValid;
    } else {
      invalidFields = new ArrayList<>();
      // Brings the activity's start-date requirement in line with the cached start date before the
      // fields are checked.
      updateValidationState();
      if (!CAValidationUtil.isValidName(employerName.getInputText())) {
        invalidFields.add(employerName);
        employerName.setError();
        formValid = false;
      } else {
        employerName.removeError();
      }
      employerName.evaluateState();
      if (!CAValidationUtil.isValidName(jobTitle.getInputText())) {
        invalidFields.add(jobTitle);
        jobTitle.setError();
        formValid = false;
      } else {
        jobTitle.removeError();
      }
      jobTitle.evaluateState();
      // Whether an empty phone passes is left to isValidPhone, using the field's own optional
      // setting.
      if (!CAValidationUtil.isValidPhone(employerPhoneNumber.getInputText(), employerPhoneNumber.isOptional())) {
        invalidFields.add(employerPhoneNumber);
        employerPhoneNumber.setError();
        formValid = false;
      } else {
        employerPhoneNumber.removeError();
      }
      employerPhoneNumber.evaluateState();
      if (!CAValidationUtil.isValidNumber(grossIncome.getInputText(), true)) {
        invalidFields.add(grossIncome);
        grossIncome.setError();
        formValid = false;
      } else {
        grossIncome.removeError();
      }
      grossIncome.evaluateState();
      if (!CAValidationUtil.isValidName(incomeFrequency.getInputText())) {
        invalidFields.add(incomeFrequency);
        incomeFrequency.setError();
        formValid = false;
      } else {
        incomeFrequency.removeError();
      }
      incomeFrequency.evaluateState();

      // Previous employment dates must not be after the current employer's start date
      EmploymentInformation userEmploymentInfo = valid
              ? creditCheck.getCoApplicantEmploymentInfo()
              : creditCheck.getEmploymentInfo();

      // If the current-employer record or its start date is missing or unparsable, the exception
      // is caught, validEmployerStartDate stays null and that upper bound is skipped.
      Calendar validEmployerStartDate = null;
      if (submitted) {
        try {
          String[] dateParts = userEmploymentInfo.getStartDate().split("-");
          int employerStartMonth = Integer.parseInt(dateParts[0]) - 1;
          int employerStartYear = Integer.parseInt(dateParts[2]);

          validEmployerStartDate = Calendar.getInstance();
          validEmployerStartDate.clear();
          validEmployerStartDate.set(Calendar.MONTH, employerStartMonth);
          validEmployerStartDate.set(Calendar.YEAR, employerStartYear);
        } catch (Exception e) {
        }
        if (!CAValidationUtil.isValidExpiryDate(startDate.getInputText())) {
          invalidFields.add(startDate);
          startDate.setError();
          formValid = false;
        } else if (validStartDate.before(validDOB)) {
          invalidFields.add(startDate);
          startDate.setError();
          formValid = false;
        } else if (validEmployerStartDate != null && validStartDate.after(validEmployerStartDate)) {
          invalidFields.add(startDate);
          startDate.setError();
          formValid = false;
        } else if (startDate.getInputText().split("/").length > 1){
          startDate.removeError();
        } else {
          invalidFields.add(startDate);
          startDate.setError();
          formValid = false;
        }
        startDate.evaluateState();
        // The first failing check marks the end date: format, then not before the birth month,
        // then not after the current employer's start, then not before this job's start, then two
        // parts. E.g. start 06/2015 and end 03/2015 give cached months 5 and 2 in 2015, which
        // fails the before-start check.
        if (!CAValidationUtil.isValidExpiryDate(endDate.getInputText())) {
          invalidFields.add(endDate);
          endDate.setError();
          formValid = false;
        } else if (validEndDate.before(validDOB)) {
          invalidFields.add(endDate);
          endDate.setError();
          formValid = false;
        }  else if (validEmployerStartDate != null && validEndDate.after(validEmployerStartDate)) {
          invalidFields.add(endDate);
          endDate.setError();
          formValid = false;
        } else if (validEndDate.before(validStartDate)) {
          invalidFields.add(endDate);
          endDate.setError();
          formValid = false;
        } else if (endDate.getInputText().split("/").length > 1){
          endDate.removeError();
        } else {
          invalidFields.add(endDate);
          endDate.setError();
          formValid = false;
        }
        endDate.evaluateState();
      } else {
        // On the current-employer page the start date gets the same checks as on a retiree's page,
        // with no upper bound.
        if (!CAValidationUtil.isValidExpiryDate(startDate.getInputText())) {
          invalidFields.add(startDate);
          startDate.setError();
          formValid = false;
        } else if (validStartDate.before(validDOB)) {
          invalidFields.add(startDate);
          startDate.setError();
          formValid = false;
        } else if (startDate.getInputText().split("/").length > 1) {
          startDate.removeError();
        } else {
          invalidFields.add(startDate);
          startDate.setError();
          formValid = false;
        }
        startDate.evaluateState();
      }
    }
    // A failed check only moves position 6 back to 5, as in retreat.
    if (!formValid && position == 6) { position = 5; }
    return formValid;
  }

  @Override
  public final void advance() {
    // Returns early when detached. Otherwise it applies the layout again and reloads the data,
    // because submitted, valid or the retired flags may have changed since the view was built.
    if (!isAdded() || getActivity() == null) { return; }
    updateLayoutForMode();
    loadEmploymentInfo();
    activity.updateNextButton(this, nextButtonTV);
    CreditAppActivity.onFormShown(this);
    // The soft keyboard is requested for the employer name only when it has no text, after the
    // getText null check.
    if (TextUtils.isEmpty(employerName.getInput().getText() == null ? null : employerName.getInputText())) {
      InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.showSoftInput(employerName.getInput(), InputMethodManager.SHOW_IMPLICIT);
    }
  }

  /**
   * Leaves the field contents alone and only reports to the activity that the form was left.
   */
  @Override
  public final void clearFields() { CreditAppActivity.onFormLeft(this); }

  /**
   * Sets valid, which switches every record choice in this class to the co-applicant's.
   */
  @Override
  public final void onStepEntered() { valid = true; }

  @Override
  public final boolean validateInput() {
    // Returns false when no activity is attached. E.g. for the applicant (valid false) the result
    // is clearPrimaryPreviousEmployment on a previous-employer page and false on a
    // current-employer page.
    if (activity == null) { return false; }
    // For the co-applicant, the step is always needed unless FeatureFlags applies and
    // hasCoApplicant is set. The applicant's current employer is always needed. A
    // previous-employer page is skipped when the matching clear-previous-employment flag is set.
    return !valid || (FeatureFlags.isFragmentFeatureOff(activity) && activity.hasCoApplicant)
        ? (
          submitted
            ? (valid
                ? activity.clearCoApplicantPreviousEmployment
                : activity.clearPrimaryPreviousEmployment
              )
            : false
          )
        : true;
  }


  /**
   * Treats the host as CreditAppActivity and shares its CreditCheck, creating one if needed, so
   * saves here go straight into the activity's object; retreat then runs before any view exists.
   * Any exception in these steps is ignored, and fields not yet reached stay unset.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      activity = (CreditAppActivity) getActivity();
      if (activity.creditCheck == null) { activity.creditCheck = new CreditCheck(); }
      creditCheck = activity.creditCheck;
      if (creditCheck != null) { retreat(); }
    } catch (Exception e) {

    }
  }

  @Override
  public final void onInputChanged(CATextInputLayout catextInputLayout) {
    // Type 1005 is gross income. A leading dollar sign is kept on it: "5" becomes "$5". If the
    // sign appears but not in front, it is moved to the front.
    if (catextInputLayout.getType() == 1005) {
      String currentText = catextInputLayout.getInputText();
      if (currentText.length() > 0 && !currentText.startsWith(getString(R.string.dollarsign))) {
        if (currentText.contains(getString(R.string.dollarsign))) {
          // Move the dollar sign to the front
          currentText = getString(R.string.dollarsign) + currentText.replace(getString(R.string.dollarsign), "");
        } else {
          // Add dollar sign
          currentText = getString(R.string.dollarsign) + currentText;
        }
        // Rewriting the text moves the cursor, so it is put back at the end.
        catextInputLayout.setInputText(currentText);
        catextInputLayout.getInput().setSelection(catextInputLayout.getInputText().length());
      }
    }
    // The activity is told about every change, for every field type.
    activity.onFormInputChanged(this);
  }

  @Override
  public final void onInputFocused(CATextInputLayout catextInputLayout) {
    // Routes by tag: start date and income frequency reuse their picker methods, while the end
    // date builds its own picker here.
    int inputTag = catextInputLayout.getTAG();
    if (inputTag == startDateTag) {
      showStartDatePicker();
    } else if (inputTag == endDateTag) {
      FragmentManager fm = getFragmentManager();
      MonthYearNumberPickerFragment endDatePickerFragment = new MonthYearNumberPickerFragment();
      endDatePickerFragment.titleResId = R.string.ca_employer_end_date_title;

      final Calendar c = Calendar.getInstance();
      int month = c.get(Calendar.MONTH) + 1;
      int year = c.get(Calendar.YEAR);

      // The end picker is seeded from the end date, else from the start date, else from the
      // current one-based month.
      if (!TextUtils.isEmpty(endDate.getInputText())) {
        String[] dateParts = endDate.getInputText().split("/");
        month = Integer.parseInt(dateParts[0]);
        year = Integer.parseInt(dateParts[1]);
      } else if (!TextUtils.isEmpty(startDate.getInputText())) {
        String[] dateParts = startDate.getInputText().split("/");
        month = Integer.parseInt(dateParts[0]);
        year = Integer.parseInt(dateParts[1]);
      }

      Bundle args = new Bundle();
      args.putInt("MONTH", month);
      args.putInt("YEAR", year);
      endDatePickerFragment.setArguments(args);

      endDatePickerFragment.startDateListener = new OnStartDateSelectedListener() {
        @Override
        public final void onStartDateSelected(DialogInterface dialogInterface, int which) {
          if (DialogInterface.BUTTON_POSITIVE == which) {
            endDate.removeError();

            // Stores into endMonth and endYear, which hasChanges compares; picking an end date
            // changes no requirement flags on the activity.
            endMonth = ((NumberPicker)((AlertDialog) dialogInterface).findViewById(R.id.numberpicker_month)).getValue();
            endYear = ((NumberPicker)((AlertDialog) dialogInterface).findViewById(R.id.numberpicker_year)).getValue();

            endDate.setInputText(String.format("%s/%s", MonthYearNumberPickerFragment.MONTH_LABELS[endMonth], endYear));
          }
        }
      };
      endDatePickerFragment.show(fm, "move_in_date");
    } else if (inputTag == incomeFrequencyTag) {
      showIncomeFrequencyPicker();
    }
  }

}
