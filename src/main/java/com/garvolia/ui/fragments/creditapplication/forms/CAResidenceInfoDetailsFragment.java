/*
 * Collects where an applicant lives inside a multi-step credit application: the move-in month and
 * year, the move-out month and year for a previous residence, and the monthly payment for the
 * current residence. Two inherited flags pick which of four ResidenceInformation records in the
 * activity's shared CreditCheck the page reads and writes. valid picks the co-applicant records,
 * and submitted picks the previous-residence records and shows the move-out field. onAttach binds
 * the CreditCheck and runs retreat, while onResume and advance copy the stored record into the
 * fields. Date fields open a month-year picker on focus, and the next button runs hasChanges and,
 * on success, writes the record back and moves on. The current-residence move-in date also
 * decides, through setPreviousResidenceRequired, whether a previous-residence page is required.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;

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
import com.garvolia.ui.fragments.creditapplication.OnStartDateSelectedListener;
import com.garvolia.ui.fragments.pickers.MonthYearNumberPickerFragment;
import com.garvolia.ui.listeners.CATextInputListener;
import com.garvolia.ui.util.CAValidationUtil;
import com.garvolia.ui.views.customviews.CATextInputLayout;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.ResidenceInformation;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * Residence fragment
 */
public class CAResidenceInfoDetailsFragment extends BaseFormFragment implements CATextInputListener {

    /**
     * Analytics trackers, filled by the component injection in onCreateView. They must not be used
     * before the view is created.
     */
    @Inject Tracker tracker;
    @Inject MixpanelAPI mixpanel;
    @Inject SharedPreferences sharedPreferences;

    /**
     * Bound by ButterKnife in onCreateView, so these stay null until then. onDestroy null-checks
     * the input layouts for that reason.
     */
    @BindView(R.id.next_button_text) TextView nextButtonTV;
    @BindView(R.id.title) TextView pageTitle;
    @BindView(R.id.applicant_type_label) TextView applicantTypeLabel;
    @BindView(R.id.scroll_view) ScrollView scrollView;
    @BindView(R.id.move_in_date) CATextInputLayout moveInDate;
    @BindView(R.id.move_out_date) CATextInputLayout moveOutDate;
    @BindView(R.id.mortage) CATextInputLayout mortgage;

    /**
     * Page title string, also returned as this form's error message.
     */
    @BindString(R.string.ca_page_title_residence_information) String residenceInformation;

    /**
     * Host activity. It is assigned in onAttach and again in validateInput, and almost every
     * method dereferences it.
     */
    private CreditAppActivity creditAppActivity;
    /**
     * Same object as the activity's creditCheck, so any writes here are seen by the other form
     * pages.
     */
    private CreditCheck creditCheck;
    /**
     * Fields that failed the last hasChanges call, handed to scrollToInvalidFields.
     */
    private ArrayList<View> invalidViews = new ArrayList<View>();
    /**
     * Month values are 0-based, as parsed text month minus one, and year values are full years.
     * Text "03/2019" gives month 2 and year 2019. They stay 0 until a date is loaded, parsed or
     * picked.
     */
    int moveInMonth = 0;
    int moveInYear = 0;
    int moveOutMonth = 0;
    int moveOutYear = 0;
    /**
     * Tags set on the two date layouts so onInputFocused can tell which field took focus.
     */
    private int moveInTag = 1000;
    private int moveOutTag = 1001;

    /**
     * Validates the page and, if it passes, stores the entered values into the selected record and
     * advances. checkDateRange runs before validation, so the previous-residence requirement is
     * updated even when the page fails. On failure the view scrolls to the invalid fields, a
     * failed-next event is logged, and nothing is stored.
     */
    @OnClick(R.id.next_button)
    public void onNextPressed() {
        required = true;
        checkDateRange();
        if (hasChanges()) {
            if (submitted) {
                AGAnalytics.trackPreviousAddressDetailsNext(mixpanel, true);
            } else {
                AGAnalytics.trackAddressDetailsNext(mixpanel, true, moveInDate.getInputText(), mortgage.getInputText());
                AGAnalytics.trackAdjustEventSeven(getString(R.string.adjust_personal_info_complete));
                AGAnalytics.trackCreditAppPersonalInfoNext(tracker);
            }
            // position is inherited step state; setting it to 2 here is what lets the storing
            // block below run.
            position = 2;
        } else {
            creditAppActivity.scrollToInvalidFields(scrollView, invalidViews);
            if (submitted) {
                AGAnalytics.trackPreviousAddressDetailsNext(mixpanel, false);
            } else {
                AGAnalytics.trackAddressDetailsNext(mixpanel, false, moveInDate.getInputText(), mortgage.getInputText());
            }
            return;
        }

        if (position == 2) {
            // Same four-way record choice as in loadResidenceInfo and retreat. A new record is
            // created when none is stored yet.
            ResidenceInformation residenceInfo = null;
            if (valid) {
                if (submitted) {
                    residenceInfo = creditCheck.getCoApplicantPreviousResidenceInfo();
                } else {
                    residenceInfo = creditCheck.getCoApplicantResidenceInfo();
                }
            } else {
                if (submitted) {
                    residenceInfo = creditCheck.getPreviousResidenceInfo();
                } else {
                    residenceInfo = creditCheck.getResidenceInfo();
                }
            }
            if (residenceInfo == null) {
                residenceInfo = new ResidenceInformation();
            }

            // Turns picker text "MM/YYYY" into the stored "MM-01-YYYY" form, so "03/2019" becomes
            // "03-01-2019". The split relies on hasChanges having required at least two parts.
            String[] moveInDateSplit = moveInDate.getInputText().split("/");
            String moveIn = moveInDateSplit[0] + "-01-" + moveInDateSplit[1];
            // Strips the dollar sign and any other non-digits; "$1200" becomes 1200. Empty input
            // was already rejected by hasChanges.
            String stripped = mortgage.getInputText().replaceAll("[^0-9]", "");
            residenceInfo.setMoveInDate(moveIn);

            // Only the current residence keeps a payment. The mortgage field is hidden for
            // previous residences.
            if (!submitted) {
                residenceInfo.setPayment(Long.parseLong(stripped));
            }
            if (submitted) {
                String[] moveOutDateSplit = moveOutDate.getInputText().split("/");
                String moveOut = moveOutDateSplit[0] + "-01-" + moveOutDateSplit[1];
                residenceInfo.setMoveOutDate(moveOut);
            }

            // For a previous residence, the record is saved only when the activity's skip flag for
            // that applicant is off.
            if (valid) {
                if (submitted) {
                    if (!creditAppActivity.skipCoApplicantPreviousResidence)
                        creditCheck.setCoApplicantPreviousResidenceInfo(residenceInfo);
                } else {
                    creditCheck.setCoApplicantResidenceInfo(residenceInfo);
                }
            } else {
                if (submitted) {
                    if (!creditAppActivity.skipPreviousResidence)
                        creditCheck.setPreviousResidenceInfo(residenceInfo);
                } else {
                    creditCheck.setResidenceInfo(residenceInfo);
                }
            }
            creditAppActivity.goToNextPage();
        }
    }

    /**
     * Injects dependencies before binding views, then configures the page for the flags as they
     * stand now. markSubmitted and onStepEntered must therefore run before this to change the
     * title, the move-out visibility and the mortgage setup.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ca_residence_info_details, container, false);
        ((GarvoliaApplication)getActivity().getApplication()).component.inject(this);
        ButterKnife.bind(this, view);

        // The applicant label is shown only while the feature flag reports the fragment feature
        // off. It reads "co-applicant" when valid is set.
        applicantTypeLabel.setVisibility(FeatureFlags.isFragmentFeatureOff(creditAppActivity) ? View.VISIBLE : View.GONE);
        if (valid) {
            applicantTypeLabel.setText(getString(R.string.coapplicant_label));
        }

        if (submitted) {
            pageTitle.setText(getString(R.string.ca_tell_us_more_about_your_prev_residence));
        } else {
            pageTitle.setText(getString(R.string.ca_tell_us_more_about_your_residence));
        }

        if (submitted) {
            moveOutDate.setVisibility(View.VISIBLE);
        } else {
            moveOutDate.setVisibility(View.GONE);
        }

        // Both date fields share the same setup, type 1002 and digit-only input. Focus on either
        // one is routed to onInputFocused through the listener and its tag.
        moveInDate.setHint(getString(R.string.ca_move_in_hint));
        moveInDate.setTitle(getString(R.string.ca_move_in_title));
        moveInDate.setErrorMessage(getString(R.string.ca_move_in_error));
        moveInDate.setType(1002);
        moveInDate.setKeyboardType(3);
        moveInDate.setInputDigits("0123456789");
        moveInDate.setInputListener(this);
        moveInDate.setTAG(moveInTag);
        moveInDate.addActionButton(true);

        moveOutDate.setHint(getString(R.string.ca_move_out_hint));
        moveOutDate.setTitle(getString(R.string.ca_move_out_title));
        moveOutDate.setErrorMessage(getString(R.string.ca_move_out_error));
        moveOutDate.setType(1002);
        moveOutDate.setKeyboardType(3);
        moveOutDate.setInputDigits("0123456789");
        moveOutDate.setInputListener(this);
        moveOutDate.setTAG(moveOutTag);
        moveOutDate.addActionButton(true);

        // Type 1005 marks the mortgage field for the dollar-sign handling in onInputChanged.
        // Length is capped at 7 characters, dollar sign included.
        if (!submitted) {
            mortgage.setHint(getString(R.string.ca_mortgage_hint));
            mortgage.setTitle(getString(R.string.ca_mortgage_title));
            mortgage.setErrorMessage(getString(R.string.ca_mortgage_error));
            mortgage.setType(1005);
            mortgage.setKeyboardType(3);
            mortgage.setInputDigits("0123456789");
            mortgage.setInputListener(this);
            mortgage.setMaxLength(7);
        } else {
            mortgage.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public final String getErrorMessage() {
        return residenceInformation;
    }

    /**
     * Accepts only the fixed token that getSummary returns, compared without regard to case, so
     * validateAnswer(getSummary()) is true.
     */
    @Override
    public final boolean validateAnswer(String s) {
        return "CHECKPOINT_NONE".equalsIgnoreCase(s);
    }

    @Override public final String getSummary() { return "CHECKPOINT_NONE"; }

    /**
     * Reloads the stored record every time the page comes back, so edits made on other pages show
     * here.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadResidenceInfo();
    }

    /**
     * The null checks cover the case where onCreateView never ran and the views were never bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (moveInDate != null) {
            moveInDate.removeInputListener();
        }
        if (moveOutDate != null) {
            moveOutDate.removeInputListener();
        }
        if (mortgage != null) {
            mortgage.removeInputListener();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Takes no arguments. Which record the page edits is set later through onStepEntered and
     * markSubmitted.
     */
    public static CAResidenceInfoDetailsFragment newInstance() {
        CAResidenceInfoDetailsFragment fragment = new CAResidenceInfoDetailsFragment();
        return fragment;
    }

    /**
     * Copies the selected record into the fields and the month/year state. Stored "03-01-2019"
     * becomes text "03/2019", with moveInMonth 2 and moveInYear 2019. The activity's
     * populatingFields flag is true only while these writes run. A stored date that cannot be
     * parsed leaves the month and year at their earlier values.
     */
    private void loadResidenceInfo() {
        creditAppActivity.populatingFields = true;
        ResidenceInformation residenceInfo = null;
        if (valid) {
            if (submitted) {
                residenceInfo = creditCheck.getCoApplicantPreviousResidenceInfo();
            } else {
                residenceInfo = creditCheck.getCoApplicantResidenceInfo();
            }
        } else {
            if (submitted) {
                residenceInfo = creditCheck.getPreviousResidenceInfo();
            } else {
                residenceInfo = creditCheck.getResidenceInfo();
            }
        }

        if (residenceInfo != null) {
            if (!TextUtils.isEmpty(residenceInfo.getMoveInDate())) {
                moveInDate.setInputText(residenceInfo.getMoveInDate().replace("-01-", "/"));
                try {
                    String[] dateSplit = moveInDate.getInputText().split("/");
                    moveInMonth = Integer.parseInt(dateSplit[0]) - 1;
                    moveInYear = Integer.parseInt(dateSplit[1]);
                } catch (Exception e) {}
            }
            if (!submitted) {
                if (null != residenceInfo.getPayment()) {
                    mortgage.setInputText(Long.toString(residenceInfo.getPayment()));
                }
            }
            if (submitted) {
                if (!TextUtils.isEmpty(residenceInfo.getMoveOutDate())) {
                    moveOutDate.setInputText(residenceInfo.getMoveOutDate().replace("-01-", "/"));
                    try {
                        String[] dateSplit = moveOutDate.getInputText().split("/");
                        moveOutMonth = Integer.parseInt(dateSplit[0]) - 1;
                        moveOutYear = Integer.parseInt(dateSplit[1]);
                    } catch (Exception e) {}
                }
            }
        }

        // Re-derives both dates from whatever text the fields now hold, including text kept from
        // an earlier visit when the record had no date.
        parseInputDates();
        creditAppActivity.populatingFields = false;
    }

    /**
     * Parses "MM/YYYY" field text into 0-based month and year. Both fields share one try block, so
     * a failure on move-in also skips the move-out parse. Nothing is parsed when creditCheck is
     * null.
     */
    private void parseInputDates() {
        if (creditCheck != null) {
            try {
                if (!TextUtils.isEmpty(moveInDate.getInputText())) {
                    String[] moveInDateSplit = moveInDate.getInputText().split("/");
                    moveInMonth = Integer.parseInt(moveInDateSplit[0]) - 1;
                    moveInYear = Integer.parseInt(moveInDateSplit[1]);
                }
                if (!TextUtils.isEmpty(moveOutDate.getInputText())) {
                    String[] moveOutDateSplit = moveOutDate.getInputText().split("/");
                    moveOutMonth = Integer.parseInt(moveOutDateSplit[0]) - 1;
                    moveOutYear = Integer.parseInt(moveOutDateSplit[1]);
                }
            } catch (Exception e) {}
        }
    }

    @Override
    public final void markSubmitted() {
        submitted = true;
    }

    @Override
    public final void retreat() {
        if (creditCheck == null) {
            return;
        }

        ResidenceInformation residenceInfo = null;
        if (valid) {
            if (submitted) {
                residenceInfo = creditCheck.getCoApplicantPreviousResidenceInfo();
            } else {
                residenceInfo = creditCheck.getCoApplicantResidenceInfo();
            }
        } else {
            if (submitted) {
                residenceInfo = creditCheck.getPreviousResidenceInfo();
            } else {
                residenceInfo = creditCheck.getResidenceInfo();
            }
        }

        // Always reads the current-residence move-in date, stored as "MM-01-YYYY". Index 0 is the
        // month and index 2 the year, so "06-01-2018" gives month 5 and year 2018. On any failure
        // month and year stay 0.
        int month = 0;
        int year = 0;
        try {
            if (valid) {
                String[] dateSplit = creditCheck.getCoApplicantResidenceInfo().getMoveInDate().split("-");
                month = Integer.parseInt(dateSplit[0]) - 1;
                year = Integer.parseInt(dateSplit[2]);
            } else {
                String[] dateSplit = creditCheck.getResidenceInfo().getMoveInDate().split("-");
                month = Integer.parseInt(dateSplit[0]) - 1;
                year = Integer.parseInt(dateSplit[2]);
            }
        } catch (Exception e) {}

        boolean coapplicantView = valid;

        if (!submitted)
            creditAppActivity.setPreviousResidenceRequired(!CAValidationUtil.hasTwoYearsElapsed(month, year), coapplicantView);

        // The previous-residence steps never mark the current step as incomplete
        boolean residenceIsGood = true;
        if (valid) {
            if (submitted) {
                // For a previous residence, the page counts as done if the activity skips it, or
                // if the stored record has move-in, move-out and payment set.
                if (creditAppActivity.skipCoApplicantPreviousResidence) {
                    position = 2;
                } else {
                    if (residenceInfo != null && null != residenceInfo.getMoveInDate()
                            && null != residenceInfo.getMoveOutDate() && null != residenceInfo.getPayment()) {
                        position = 2;
                    }
                }
            } else {
                // For the current residence, a stored move-in date is required, and the check at
                // the end also requires a payment.
                if (residenceInfo != null && null != residenceInfo.getMoveInDate()) {
                    String moveInDate = residenceInfo.getMoveInDate();
                    String[] dateParts = moveInDate.split("/");
                    if (dateParts.length > 0) {
                        residenceIsGood = true;
                    } else {
                        residenceIsGood = false;
                    }
                } else {
                    residenceIsGood = false;
                }
            }
        } else {
            if (submitted) {
                if (creditAppActivity.skipPreviousResidence) {
                    position = 2;
                } else {
                    if (residenceInfo != null && null != residenceInfo.getMoveInDate()
                            && null != residenceInfo.getMoveOutDate() && null != residenceInfo.getPayment()) {
                        position = 2;
                    }
                }
            } else {
                if (residenceInfo != null && null != residenceInfo.getMoveInDate()) {
                    String moveInDate = residenceInfo.getMoveInDate();
                    String[] dateParts = moveInDate.split("/");
                    if (dateParts.length > 0) {
                        residenceIsGood = true;
                    } else {
                        residenceIsGood = false;
                    }
                } else {
                    residenceIsGood = false;
                }
            }
        }

        if (!submitted && (residenceInfo == null || null == residenceInfo.getPayment()))
            residenceIsGood = false;

        // An incomplete current residence lowers position 6 to 5, and a complete one sets it to 2.
        if (!residenceIsGood && position == 6) {
            position = 5;
        }

        if (residenceIsGood) {
            position = 2;
        }
    }

    /**
     * Tells the activity whether a previous residence is needed, from the current move-in month
     * and year, for this applicant (coapplicant when valid). It does nothing on the
     * previous-residence page. Called on next and after a move-in date is picked.
     */
    final void checkDateRange() {
        if (!submitted)
            creditAppActivity.setPreviousResidenceRequired(!CAValidationUtil.hasTwoYearsElapsed(moveInMonth, moveInYear), valid);
    }

    @Override
    public final boolean hasChanges() {
        boolean isGood = true;

        // Rebuilt on each call so scrollToInvalidFields only sees the errors from this check.
        invalidViews = new ArrayList<View>();

        // Date of birth is read as "MM-DD-YYYY": month from index 0, year from index 2. On failure
        // the stack trace is printed and birth month and year stay 0.
        int birthMonth = 0;
        int birthYear = 0;
        try {
            String dob;
            if (valid) {
                dob = creditCheck.getCoApplicantUserInformation().getDateOfBirth();
            } else {
                dob = creditCheck.getUserInformation().getDateOfBirth();
            }
            String[] date = dob.split("-");
            birthMonth = Integer.parseInt(date[0]) - 1;
            birthYear = Integer.parseInt(date[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar birthCal = Calendar.getInstance();
        birthCal.clear();
        // The 1-based form month is made 0-based, as Calendar months start at 0, like the
        // picker's month.
        birthCal.set(Calendar.MONTH, birthMonth);
        birthCal.set(Calendar.YEAR, birthYear);

        int moveInMonth = this.moveInMonth;
        int moveInYear = this.moveInYear;
        Calendar moveInCal = Calendar.getInstance();
        moveInCal.clear();
        moveInCal.set(Calendar.MONTH, moveInMonth);
        moveInCal.set(Calendar.YEAR, moveInYear);

        int moveOutMonth = this.moveOutMonth;
        int moveOutYear = this.moveOutYear;
        Calendar moveOutCal = Calendar.getInstance();
        moveOutCal.clear();
        moveOutCal.set(Calendar.MONTH, moveOutMonth);
        moveOutCal.set(Calendar.YEAR, moveOutYear);

        // Previous residence: the move-in and move-out dates must both fall no earlier than the
        // birth month and no later than the current residence's move-in month, and move-out must
        // not precede move-in. This needs the current-residence record to hold a move-in date
        // already; otherwise the lookup or parse throws out of this method.
        if (submitted) {
            String residenceMoveIn;
            if (valid) {
                residenceMoveIn = creditCheck.getCoApplicantResidenceInfo().getMoveInDate();
            } else {
                residenceMoveIn = creditCheck.getResidenceInfo().getMoveInDate();
            }
            String[] date = residenceMoveIn.split("-");
            int residenceMoveInMonth = Integer.parseInt(date[0]) - 1;
            int residenceMoveInYear = Integer.parseInt(date[2]);
            Calendar residenceMoveInCal = Calendar.getInstance();
            residenceMoveInCal.clear();
            residenceMoveInCal.set(Calendar.MONTH, residenceMoveInMonth);
            residenceMoveInCal.set(Calendar.YEAR, residenceMoveInYear);

            // Checks run in order and the first failure marks the field. The last branch also
            // requires the text to split into at least two parts around "/", which the storing
            // code in onNextPressed depends on.
            if (!CAValidationUtil.isValidExpiryDate(moveInDate.getInputText())) {
                isGood = false;
                invalidViews.add(moveInDate);
                moveInDate.setError();
            } else if (moveInCal.before(birthCal)) {
                isGood = false;
                invalidViews.add(moveInDate);
                moveInDate.setError();
            } else if (moveInCal.after(residenceMoveInCal)) {
                isGood = false;
                invalidViews.add(moveInDate);
                moveInDate.setError();
            } else {
                String moveInDate = this.moveInDate.getInputText();
                String[] dateParts = moveInDate.split("/");
                if (dateParts.length > 1) {
                    this.moveInDate.removeError();
                } else {
                    isGood = false;
                    invalidViews.add(this.moveInDate);
                    this.moveInDate.setError();
                }
            }
            // evaluateState is called after each field's verdict is set, whether it passed or
            // failed.
            moveInDate.evaluateState();

            if (!CAValidationUtil.isValidExpiryDate(moveOutDate.getInputText())) {
                isGood = false;
                invalidViews.add(moveOutDate);
                moveOutDate.setError();
            } else if (moveOutCal.before(birthCal)) {
                isGood = false;
                invalidViews.add(moveOutDate);
                moveOutDate.setError();
            } else if (moveOutCal.after(residenceMoveInCal)) {
                isGood = false;
                invalidViews.add(moveOutDate);
                moveOutDate.setError();
            } else if (moveOutCal.before(moveInCal)) {
                isGood = false;
                invalidViews.add(moveOutDate);
                moveOutDate.setError();
            } else {
                String moveOutDate = this.moveOutDate.getInputText();
                String[] dateParts = moveOutDate.split("/");
                if (dateParts.length > 1) {
                    this.moveOutDate.removeError();
                } else {
                    isGood = false;
                    invalidViews.add(this.moveOutDate);
                    this.moveOutDate.setError();
                }
            }
            moveOutDate.evaluateState();

        } else {
            // Current residence: only format, not-before-birth, and the two-part split are checked
            // for the move-in date.
            if (!CAValidationUtil.isValidExpiryDate(moveInDate.getInputText())) {
                isGood = false;
                invalidViews.add(moveInDate);
                moveInDate.setError();
            } else if (moveInCal.before(birthCal)) {
                isGood = false;
                invalidViews.add(moveInDate);
                moveInDate.setError();
            } else {
                String moveInDate = this.moveInDate.getInputText();
                String[] dateParts = moveInDate.split("/");
                if (dateParts.length > 1) {
                    this.moveInDate.removeError();
                } else {
                    isGood = false;
                    invalidViews.add(this.moveInDate);
                    this.moveInDate.setError();
                }
            }
            moveInDate.evaluateState();
        }

        // The payment is checked only on the current-residence page. Zero is refused only when the
        // stored residence status equals the live-with-family string, ignoring case. A missing
        // record or any other status allows zero.
        if (!submitted) {
            ResidenceInformation statusInfo = valid ? creditCheck.getCoApplicantResidenceInfo() : creditCheck.getResidenceInfo();
            boolean allowZero = statusInfo == null || !getActivity().getString(R.string.ca_residence_type_live_with_family)
                    .equalsIgnoreCase(statusInfo.getStatus());
            if (!CAValidationUtil.isValidNumber(mortgage.getInputText(), allowZero)) {
                isGood = false;
                invalidViews.add(mortgage);
                mortgage.setError();
            } else {
                mortgage.removeError();
            }
            mortgage.evaluateState();
        }

        if (!isGood && position == 6) {
            position = 5;
        }

        return isGood;
    }

    @Override
    public final void advance() {
        if (!isAdded() || getActivity() == null)
            return;

        loadResidenceInfo();

        View currentFocus = creditAppActivity.getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) creditAppActivity.getSystemService("input_method"))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }

        creditAppActivity.updateNextButton(this, nextButtonTV);
        CreditAppActivity.onFormShown(this);
    }

    @Override
    public final void clearFields() {
        CreditAppActivity.onFormLeft(this);
    }

    @Override
    public final void onStepEntered() {
        valid = true;
    }

    @Override
    public final void onInputChanged(CATextInputLayout catextInputLayout) {
        if (catextInputLayout.getType() == 1005) {
            String input = catextInputLayout.getInputText();
            // Keeps exactly one leading dollar sign. If the sign is present but not first, it is
            // moved to the front.
            if (input.length() > 0 && !input.startsWith(getString(R.string.dollarsign))) {
                // A dollar sign in the wrong place is moved to the front, so "12$00" becomes
                // "$1200". Digits with no sign are prefixed, so "12" becomes "$12".
                if (input.contains(getString(R.string.dollarsign))) {
                    catextInputLayout.setInputText(getString(R.string.dollarsign) + input.replace(getString(R.string.dollarsign), ""));
                } else {
                    catextInputLayout.setInputText(getString(R.string.dollarsign) + input);
                }
                // Puts the cursor back at the end after the text is rewritten, so typing continues
                // after the last digit.
                catextInputLayout.getInput().setSelection(catextInputLayout.getInputText().length());
            }
        }
        creditAppActivity.onFormInputChanged(this);
    }

    @Override
    public final void onInputFocused(CATextInputLayout catextInputLayout) {
        if (catextInputLayout.getTAG() == moveInTag) {
            FragmentManager fragManager = getFragmentManager();
            MonthYearNumberPickerFragment frag = new MonthYearNumberPickerFragment();
            frag.titleResId = R.string.hint_move_in_date;
            Calendar mCalendar = Calendar.getInstance();
            int month = mCalendar.get(Calendar.MONTH) + 1;
            int year = mCalendar.get(Calendar.YEAR);
            if (!TextUtils.isEmpty(moveInDate.getInputText())) {
                String[] dateSplit = moveInDate.getInputText().split("/");
                month = Integer.parseInt(dateSplit[0]);
                year = Integer.parseInt(dateSplit[1]);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("MONTH", month);
            bundle.putInt("YEAR", year);
            frag.setArguments(bundle);
            // Applies the month and year picked in the dialog to the move-in date field.
            frag.startDateListener = new OnStartDateSelectedListener() {
                @Override
                public final void onStartDateSelected(DialogInterface dialog, int which) {
                    // Only the positive button applies the choice, so cancelling leaves the field
                    // as it was.
                    if (DialogInterface.BUTTON_POSITIVE == which) {
                        moveInDate.removeError();
                        NumberPicker nmMonth = (NumberPicker) ((AlertDialog) dialog).findViewById(R.id.numberpicker_month);
                        // The picker's month value is used both as the stored month and as the
                        // index into MONTH_LABELS for the field text.
                        moveInMonth = nmMonth.getValue();
                        NumberPicker nmYear = (NumberPicker) ((AlertDialog) dialog).findViewById(R.id.numberpicker_year);
                        moveInYear = nmYear.getValue();
                        moveInDate.setInputText(String.format("%s/%s", MonthYearNumberPickerFragment.MONTH_LABELS[moveInMonth], moveInYear));
                        // Re-runs the previous-residence requirement at once, since only the
                        // move-in date affects it.
                        checkDateRange();
                    }
                }
            };
            frag.show(fragManager, "move_in_date");
        } else if (catextInputLayout.getTAG() == moveOutTag) {
            FragmentManager fragManager = getFragmentManager();
            MonthYearNumberPickerFragment frag = new MonthYearNumberPickerFragment();
            frag.titleResId = R.string.hint_move_out_date;
            Calendar mCalendar = Calendar.getInstance();
            int month = mCalendar.get(Calendar.MONTH) + 1;
            int year = mCalendar.get(Calendar.YEAR);
            if (!TextUtils.isEmpty(moveOutDate.getInputText())) {
                String[] dateSplit = moveOutDate.getInputText().split("/");
                month = Integer.parseInt(dateSplit[0]);
                year = Integer.parseInt(dateSplit[1]);
            } else if (!TextUtils.isEmpty(moveInDate.getInputText())) {
                String [] dateSplit = moveInDate.getInputText().split("/");
                month = Integer.parseInt(dateSplit[0]);
                year = Integer.parseInt(dateSplit[1]);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("MONTH", month);
            bundle.putInt("YEAR", year);
            frag.setArguments(bundle);
            // Same as the move-in listener, but no checkDateRange call, since the move-out date
            // plays no part in that rule.
            frag.startDateListener = new OnStartDateSelectedListener() {
                @Override
                public final void onStartDateSelected(DialogInterface dialog, int which) {
                    if (DialogInterface.BUTTON_POSITIVE == which) {
                        moveOutDate.removeError();
                        NumberPicker nmMonth = (NumberPicker) ((AlertDialog) dialog).findViewById(R.id.numberpicker_month);
                        moveOutMonth = nmMonth.getValue();
                        NumberPicker nmYear = (NumberPicker) ((AlertDialog) dialog).findViewById(R.id.numberpicker_year);
                        moveOutYear = nmYear.getValue();
                        moveOutDate.setInputText(String.format("%s/%s", MonthYearNumberPickerFragment.MONTH_LABELS[moveOutMonth], moveOutYear));
                    }
                }
            };
            frag.show(fragManager, "move_in_date");
        }
    }

    @Override
    public final boolean validateInput() {
        creditAppActivity = (CreditAppActivity) getActivity();
        if (creditAppActivity == null)
            return false;
        if (valid) {
            // For a co-applicant it is true unless the feature flag is off and a co-applicant
            // exists. In that case the previous-residence page gives the skip flag, and the
            // current-residence page gives false, because both negated terms are then false.
            return FeatureFlags.isFragmentFeatureOff(creditAppActivity)
                    && creditAppActivity.hasCoApplicant
                    ? (submitted ? creditAppActivity.skipCoApplicantPreviousResidence : !FeatureFlags.isFragmentFeatureOff(creditAppActivity) || !creditAppActivity.hasCoApplicant) : true;
        } else {
            return submitted && creditAppActivity.skipPreviousResidence;
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            creditAppActivity = (CreditAppActivity) getActivity();
            if (creditAppActivity.creditCheck == null) {
                creditAppActivity.creditCheck = new CreditCheck();
            }
            creditCheck = creditAppActivity.creditCheck;
            if (creditCheck != null) {
                retreat();
            }
        } catch (Exception e) {}
    }
}
