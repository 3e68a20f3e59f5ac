/*
 * Drives one step of the credit application form: it collects date of birth, mobile phone,
 * optional home phone and, when the inherited valid flag is set, email. It reads and writes them
 * on either the applicant's or the co-applicant's UserInformation, inside the CreditCheck it
 * shares with the hosting CreditAppActivity. onAttach links to that activity and its CreditCheck,
 * then calls retreat, which derives the inherited position from saved data; onCreateView
 * configures the inputs, and populateFields copies stored values into them. Pressing next runs
 * hasChanges to validate and flag each field, then writes the values back and either moves to the
 * next page or opens the login screen.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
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
import com.garvolia.config.ConfigUtil;
import com.garvolia.config.FeatureFlags;
import com.garvolia.formstepper.fragments.BaseFormFragment;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.garvolia.ui.activities.login.LoginActivity;
import com.garvolia.ui.fragments.creditapplication.OnStartDateSelectedListener;
import com.garvolia.ui.fragments.pickers.BirthdatePickerFragment;
import com.garvolia.ui.listeners.CATextInputListener;
import com.garvolia.ui.util.CAValidationUtil;
import com.garvolia.ui.util.LoginUtil;
import com.garvolia.ui.views.customviews.CATextInputLayout;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.UserInformation;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Acts as the CATextInputListener of its four inputs: it forwards every change to the activity and
 * opens the date picker when the birth date field gains focus.
 */
public class CAPersonalInfoContactFragment extends BaseFormFragment implements CATextInputListener {

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    @BindView(R.id.email)
    CATextInputLayout email;

    @BindView(R.id.birth_date)
    CATextInputLayout dob;

    @BindView(R.id.mobile_phone)
    CATextInputLayout mobilePhone;

    @BindView(R.id.home_phone)
    CATextInputLayout homePhone;

    @BindView(R.id.next_button_text)
    TextView nextButtonTV;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.footer_holder)
    LinearLayout footerHolder;

    @BindView(R.id.applicant_type_label)
    TextView applicantTypeLabel;

    /**
     * Read in onNextPressed for the login state and the stored account token; set by the
     * component's inject call in onCreateView.
     */
    @Inject
    SharedPreferences sharedPreferences;
    /**
     * Receives the next-button analytics events through AGAnalytics.
     */
    @Inject
    MixpanelAPI mixpanel;
    @Inject
    Tracker tracker;

    /**
     * Returned by getErrorMessage as this step's message.
     */
    @BindString(R.string.ca_page_title_personal_information)
    String personalInformation;

    /**
     * Host activity and its CreditCheck, both set in onAttach; most methods use activity directly,
     * so they rely on onAttach having run first.
     */
    private CreditAppActivity activity;
    private CreditCheck creditCheck;

    private CAPersonalInfoContactFragment fragment;
    private LoginUtil loginUtil;
    /**
     * Rebuilt on every hasChanges call with the inputs that failed, in field order, and handed to
     * scrollToInvalidFields when next is pressed with errors.
     */
    private ArrayList invalidFields = new ArrayList<>();

    /**
     * Tag set on the birth date input so onInputFocused can tell it apart from the other fields.
     */
    private int dobTag = 1000;

    /**
     * Year last confirmed in the birth date picker, sent with each next-button analytics event; it
     * stays empty if the picker was never confirmed, even when the date came from saved data.
     */
    String selectedYear = "";

    public CAPersonalInfoContactFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(
                R.layout.fragment_ca_personal_info_contact, container, false);

        // Injection runs before binding, so sharedPreferences, mixpanel and tracker are set before
        // any click can reach onNextPressed.
        GarvoliaApplication appContext
                = (GarvoliaApplication) getActivity().getApplication();
        appContext.component.inject(this);

        ButterKnife.bind(this, v);

        // The applicant type label appears only when the fragment feature flag reports off, and in
        // valid mode it reads the co-applicant label.
        applicantTypeLabel.setVisibility(
                FeatureFlags.isFragmentFeatureOff(activity) ? View.VISIBLE : View.GONE);

        if (valid) applicantTypeLabel.setText(getString(R.string.coapplicant_label));

        title.setText("Tell us more about yourself");

        email.setType(1001)
                .setTitle(getString(R.string.ca_email_title))
                .setHint(getString(R.string.ca_email_hint))
                .setErrorMessage(getString(R.string.ca_email_error))
                .setInputListener(this);
        // Email is shown only in valid mode; hasChanges and onNextPressed skip it otherwise.
        email.setVisibility(valid ? View.VISIBLE : View.GONE);

        dob.setType(1004)
                .setTitle(getString(R.string.ca_dob_title))
                .setHint(getString(R.string.ca_dob_hint))
                .setErrorMessage(getString(R.string.ca_dob_error))
                .setInputListener(this)
                .setTAG(dobTag)
                .addActionButton(true);

        // Both phone fields accept only digits, dash, brackets, space and dot, up to 14
        // characters, with a phone number watcher attached; the home phone differs only by being
        // optional, a flag that hasChanges passes to isValidPhone.
        mobilePhone.setType(1003)
                .setTitle(getString(R.string.ca_mobile_phone_title))
                .setHint(getString(R.string.ca_mobile_phone_hint))
                .setErrorMessage(getString(R.string.ca_mobile_phone_error))
                .setKeyboardType(InputType.TYPE_CLASS_PHONE)
                .setInputDigits("0123456789-() .")
                .setInputListener(this)
                .addPhoneNumberWatcher()
                .setMaxLength(14);

        homePhone.setType(1003)
                .setTitle(getString(R.string.ca_home_phone_title))
                .setHint(getString(R.string.ca_home_phone_hint))
                .setErrorMessage(getString(R.string.ca_home_phone_error))
                .setKeyboardType(InputType.TYPE_CLASS_PHONE)
                .setInputDigits("0123456789-() .")
                .setInputListener(this)
                .addPhoneNumberWatcher()
                .setMaxLength(14)
                .setOptional(true);

        // The footer is shown only for this build flavor.
        if (ConfigUtil.isBlankFlavorB()) {
            footerHolder.setVisibility(View.VISIBLE);
        }

        // Runs after configuration, so saved values land in fully set-up inputs.
        populateFields();

        return v;
    }

    @Override
    public final String getErrorMessage() {

        return personalInformation;
    }

    /**
     * Accepts exactly the string getSummary returns, ignoring case, so this step's summary always
     * validates.
     */
    @Override
    public final boolean validateAnswer(String answer) {
        return "CHECKPOINT_NONE".equalsIgnoreCase(answer);
    }

    @Override
    public final String getSummary() {
        return "CHECKPOINT_NONE";
    }

    @Override
    public final boolean validateInput() {
        // Without an attached activity, the step never counts as complete.
        if (activity == null) return false;

        // Complete only in valid mode, and then either when the fragment feature flag is on, or
        // when it is off and the activity has no co-applicant.
        if (valid) {
            if (!FeatureFlags.isFragmentFeatureOff(activity)) {
                return true;
            } else {
                if (!activity.hasCoApplicant) {
                    return true;
                }
            }
        } else {
            return false;
        }

        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Repopulates on every resume so the inputs match the CreditCheck, then lets the activity
        // refresh its checkpoints.
        populateFields();

        activity.refreshCheckpoints();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each field is null-checked because the view binding's unbind may already have cleared
        // it.
        if (dob != null) dob.removeInputListener();
        if (mobilePhone != null) mobilePhone.removeInputListener();
        if (homePhone != null) homePhone.removeInputListener();
        if (email != null) email.removeInputListener();
    }

    public static CAPersonalInfoContactFragment newInstance() {
        return new CAPersonalInfoContactFragment();
    }

    private void populateFields() {
        // The activity's populatingFields flag is true for exactly the span of the programmatic
        // writes below.
        activity.populatingFields = true;

        UserInformation userInfo;

        // valid selects the co-applicant record, otherwise the primary applicant's; a missing
        // record leaves the inputs untouched.
        if (valid) {
            userInfo = creditCheck.getCoApplicantUserInformation();
        } else {
            userInfo = creditCheck.getUserInformation();
        }

        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getEmail())) {
                email.setInputText(userInfo.getEmail());
            }

            // The mobile phone goes straight to setFormattedPhone, which does nothing for an empty
            // or null value; the home phone is checked here first.
            setFormattedPhone(userInfo.getCellPhone(), mobilePhone);

            String homeNumber = userInfo.getHomePhone();
            if (!TextUtils.isEmpty(homeNumber)) {
                setFormattedPhone(homeNumber, homePhone);
            }

            if (!TextUtils.isEmpty(userInfo.getDateOfBirth())) {
                // Stored dates use dashes and the input shows slashes, e.g. 04-15-1990 becomes
                // 04/15/1990; onNextPressed reverses this on save.
                dob.setInputText(userInfo.getDateOfBirth().replace("-", "/"));
            }
        }

        activity.populatingFields = false;
    }

    /**
     * Normalises a stored phone number for display and moves the caret to its end; null or empty
     * input leaves the layout unchanged.
     */
    private static void setFormattedPhone(String rawPhone, CATextInputLayout phoneLayout) {
        if (!TextUtils.isEmpty(rawPhone)) {
            // Keeps digits only, and an 11-digit result loses its first digit, e.g. "1 (312)
            // 555-0100" becomes 13125550100 and then 3125550100.
            String cleaned = rawPhone.replaceAll("[^0-9]", "");
            if (cleaned.length() == 11) {
                cleaned = cleaned.substring(1);
            }
            // From Lollipop on, formatting uses the device locale's country and falls back to the
            // bare digits if it returns null; older versions use the single-argument formatter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String formatted = PhoneNumberUtils.formatNumber(
                        cleaned,
                        Locale.getDefault().getCountry()
                );
                phoneLayout.setInputText(formatted != null ? formatted : cleaned);
            } else {
                phoneLayout.setInputText(
                        PhoneNumberUtils.formatNumber(cleaned)
                );
            }
            phoneLayout.getInput().setSelection(phoneLayout.getInputText().length());
        }
    }

    @OnClick(R.id.next_button)
    public void onNextPressed() {
        // All fields are validated first; position 2 marks the step as answered and allows the
        // save below.
        required = true;

        // hasChanges validates every field, marks errors and refills invalidFields; true means all
        // fields pass.
        boolean fieldsValid = hasChanges();
        if (fieldsValid) {
            AGAnalytics.trackPersonalInfoNext(mixpanel, true, selectedYear);
            position = 2;
        } else {
            // On failure nothing is saved: the view scrolls to the failing inputs and a failed
            // next event is tracked.
            activity.scrollToInvalidFields(scrollView, invalidFields);
            AGAnalytics.trackPersonalInfoNext(mixpanel, false, selectedYear);
        }

        if (fieldsValid && position == 2) {

            UserInformation userInformation = null;
            // When no UserInformation exists, a new one is attached to creditCheck and the field
            // values are written into it.
            if (valid) {
                userInformation = creditCheck.getCoApplicantUserInformation();
                if (userInformation == null) {
                    userInformation = new UserInformation();
                    creditCheck.setCoApplicantUserInformation(userInformation);
                }
            } else {
                userInformation = creditCheck.getUserInformation();
                if (userInformation == null) {
                    userInformation = new UserInformation();
                    creditCheck.setUserInformation(userInformation);
                }
            }

            if (null != userInformation) {
                // Dates go back to dash form, e.g. 04/15/1990 is saved as 04-15-1990; phones are
                // saved as shown in the input, formatting characters included.
                userInformation.setDateOfBirth(dob.getInputText().replace("/", "-"));

                userInformation.setCellPhone(mobilePhone.getInputText());
                if (!TextUtils.isEmpty(homePhone.getInputText())) {
                    userInformation.setHomePhone(homePhone.getInputText());
                } else {
                    // An empty home phone is stored as an empty string, overwriting any earlier
                    // value.
                    userInformation.setHomePhone("");
                }
                if (valid) {
                    // Email is written only in valid mode, matching where the field is shown and
                    // validated.
                    userInformation.setEmail(email.getInputText());
                }
            }

            // A logged-in user goes straight to the next page; otherwise the login screen opens
            // and this method does not advance the page.
            if (LoginUtil.isLoggedIn(sharedPreferences)){
                activity.goToNextPage();
            } else {
                Intent intent;
                Bundle extras = new Bundle();

                // Login flag 1 is used when an account token is stored, and 2 when none is.
                int loginFlag = 1;

                String authToken = sharedPreferences.getString("com.garvolia.sharedpreferences.account.token", null);

                if (null == authToken) {
                    loginFlag = 2;
                }

                intent = LoginActivity.createModelViewIntent(getActivity(), loginFlag, "Credit App");

                // Started through the host activity, so the result for request code 4022 is
                // delivered to the activity, not to this fragment.
                getActivity().startActivityForResult(intent, 4022);
                getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);
            }
        }
    }

    @Override
    public final boolean hasChanges() {
        // Runs every check rather than stopping at the first failure, so all bad fields are marked
        // at once.
        boolean isValid = true;
        // A fresh list each call means invalidFields holds only this run's failures.
        invalidFields = new ArrayList<>();

        if (valid) {
            if (!CAValidationUtil.isValidEmail(email.getInputText())) {
                invalidFields.add(email);
                email.setError();
                isValid = false;
            } else {
                email.removeError();
            }
            email.evaluateState();
        }

        if (!CAValidationUtil.isValidBirthDate(dob.getInputText())) {
            invalidFields.add(dob);
            dob.setError();
            isValid = false;
        } else {
            dob.removeError();
        }
        dob.evaluateState();

        // The mobile phone was not made optional, so isValidPhone gets false; the home phone
        // passes true, as set in onCreateView.
        if (!CAValidationUtil.isValidPhone(
                mobilePhone.getInputText(),
                mobilePhone.isOptional()
        )) {
            invalidFields.add(mobilePhone);
            mobilePhone.setError();
            isValid = false;
        } else {
            mobilePhone.removeError();
        }
        mobilePhone.evaluateState();

        if (!CAValidationUtil.isValidPhone(
                homePhone.getInputText(),
                homePhone.isOptional()
        )) {
            invalidFields.add(homePhone);
            homePhone.setError();
            isValid = false;
        } else {
            homePhone.removeError();
        }
        homePhone.evaluateState();

        // A failure while position is 6 steps it back to 5; any other position is left as it is.
        if (!isValid && position == 6) {
            position = 5;
        }

        return isValid;
    }

    @Override
    public final void advance() {
        // Skipped when the fragment is not attached, since the steps below need the host activity.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        populateFields();

        // hide the soft keyboard
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
        // Lets the activity set the next button text for this step, then records this form as
        // shown.
        activity.updateNextButton(this, nextButtonTV);

        CreditAppActivity.onFormShown(this);
    }

    @Override
    public final void clearFields() {

        // Only reports leaving this form to the activity; the inputs and saved data stay as they
        // are.
        CreditAppActivity.onFormLeft(this);
    }

    @Override
    public final void onStepEntered() {
        // Sets valid, which switches populateFields, hasChanges, onNextPressed and retreat to the
        // co-applicant record, and shows the email field on the next onCreateView.
        valid = true;
    }

    @Override
    public final void retreat() {
        // Starts as answered and is cleared by any missing or invalid saved value.
        boolean hasAnswers = true;

        if (creditCheck == null) {
            return;
        }

        UserInformation userInfo;
        if (valid) {
            userInfo = creditCheck.getCoApplicantUserInformation();
        } else {
            userInfo = creditCheck.getUserInformation();
        }

        if (userInfo == null) {
            return;
        }

        // Saved dates are in dash form and are converted to slashes before validation, the same
        // form the input shows.
        String stringDate = userInfo.getDateOfBirth();
        if (null != stringDate) {
            stringDate = stringDate.replaceAll("-", "/");
            if (!CAValidationUtil.isValidBirthDate(stringDate)) {
                hasAnswers = false;
            }
        } else {
            hasAnswers = false;
        }

        // The cell phone is checked as required; a null value, or any exception thrown during the
        // check, counts as unanswered.
        try {
            String cellPhone = userInfo.getCellPhone();
            if (cellPhone == null) {
                hasAnswers = false;
            } else if (!CAValidationUtil.isValidPhone(cellPhone, false)) {
                hasAnswers = false;
            }
        } catch (Exception e) {
            hasAnswers = false;
        }

        // Incomplete saved data drops position 6 to 5; complete data sets position 2, the same
        // value onNextPressed sets after a valid save.
        if (!hasAnswers && position == 6) {
            position = 5;
        }

        if (hasAnswers) {
            position = 2;
        }
    }

    @Override
    public final void onInputChanged (CATextInputLayout inputLayout) {
        // Every edit in any of the four inputs is reported to the activity along with this form.
        activity.onFormInputChanged(this);
    }

    @Override
    public final void onInputFocused (CATextInputLayout inputLayout) {
        // Only the birth date field, recognised by dobTag, opens the picker; focus on the other
        // fields does nothing here.
        if (inputLayout.getTAG() == dobTag) {
            BirthdatePickerFragment pickerFragment;

            FragmentManager fm = getFragmentManager();

            OnStartDateSelectedListener listener = new OnStartDateSelectedListener() {
                @Override
                public void onStartDateSelected(DialogInterface dialogInterface, int dialogButtonResId) {
                    // Only the positive button applies the choice; the three values are read from
                    // the dialog's NumberPickers by id.
                    if (DialogInterface.BUTTON_POSITIVE == dialogButtonResId) {
                        AlertDialog dialog = (AlertDialog) dialogInterface;
                        NumberPicker monthPicker = (NumberPicker)
                                dialog.findViewById(R.id.month_picker);
                        NumberPicker dayPicker = (NumberPicker)
                                dialog.findViewById(R.id.day_picker);
                        NumberPicker yearPicker = (NumberPicker)
                                dialog.findViewById(R.id.year_picker);

                        int month = monthPicker.getValue();
                        int day = dayPicker.getValue();
                        int year = yearPicker.getValue();

                        // Kept for the next-button analytics event.
                        selectedYear = String.valueOf(year);

                        // Written without zero padding, e.g. month 3, day 7, year 1985 gives
                        // 3/7/1985, then checked with the same rule as hasChanges so the error
                        // shows at once.
                        dob.setInputText(
                                String.format(
                                        "%s/%s/%s",
                                        month,
                                        day,
                                        year
                                )
                        );
                        dob.getInput().setSelection(dob.getInputText().length());

                        if (!CAValidationUtil.isValidBirthDate(dob.getInputText())) {
                            dob.setError();
                        } else {
                            dob.removeError();
                        }
                        dob.evaluateState();
                    }
                }
            };

            // Preselects the picker with the current date, which assumes the text is three
            // slash-separated integers in month/day/year order, as populateFields and the listener
            // above write it; an empty field opens the picker without arguments.
            if (!TextUtils.isEmpty(dob.getInputText())) {
                String dateString = dob.getInputText();
                String[] segments = dateString.split("/");
                int month = Integer.parseInt(segments[0]);
                int day = Integer.parseInt(segments[1]);
                int year = Integer.parseInt(segments[2]);
                pickerFragment = new BirthdatePickerFragment();
                Bundle args = new Bundle();
                args.putInt("MONTH", month);
                args.putInt("DAY", day);
                args.putInt("YEAR", year);
                pickerFragment.setArguments(args);
            } else {
                pickerFragment = new BirthdatePickerFragment();
            }

            pickerFragment.titleResId = R.string.hint_dob;
            pickerFragment.startDateListener = listener;
            // Shown under the tag date_of_birth on the fragment's own FragmentManager.
            pickerFragment.show(fm, "date_of_birth");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The host is cast to CreditAppActivity, and its CreditCheck is created here if
            // missing; the fragment keeps that same object, so edits made here are seen by the
            // activity.
            activity = ((CreditAppActivity) getActivity());

            if (activity.creditCheck == null) {
                activity.creditCheck = new CreditCheck();
            }
            creditCheck = activity.creditCheck;

            loginUtil = activity.loginUtil;

            fragment = this;

            if (creditCheck != null) {
                // Recomputes position from the saved data as soon as the fragment attaches.
                retreat();
            }
        } catch (Exception ignore) {}
    }
}
