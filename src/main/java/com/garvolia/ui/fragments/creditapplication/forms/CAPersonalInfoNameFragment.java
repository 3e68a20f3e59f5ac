/*
 * Runs one step of a credit application form stepper. The step collects a first and last name for
 * the primary applicant, or for a co-applicant plus their relationship when the inherited valid
 * flag is set. It shares the CreditCheck held by CreditAppActivity, taking it in onAttach and
 * again in onResume. populateFields copies stored values into the inputs, and onNextPressed writes
 * the edited values back before moving to the next page. A license barcode scan returns through
 * onActivityResult, where its lines go into the activity's LicenseScanUtil map and then into the
 * user and residence records before the inputs are refreshed. The stepper calls hasChanges,
 * advance, retreat and the checkpoint methods, which read and set the inherited position, required
 * and valid fields.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.analytics.AppboyAttributes;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.FeatureFlags;
import com.garvolia.formstepper.fragments.BaseFormFragment;
import com.garvolia.ui.activities.creditapplication.BarcodeCaptureActivity;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.garvolia.ui.activities.login.LoginActivity;
import com.garvolia.ui.listeners.CATextInputListener;
import com.garvolia.ui.util.CAValidationUtil;
import com.garvolia.ui.util.CreditAppFormUtil;
import com.garvolia.ui.util.LicenseScanUtil;
import com.garvolia.ui.util.LoginUtil;
import com.garvolia.ui.views.customviews.CATextInputLayout;
import com.data.DataConstants;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.ResidenceInformation;
import com.domain.model.creditapplication.UserInformation;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.inject.Inject;

/**
 * Acts as the input listener for its own text inputs, so typing and focus events come back to
 * onInputChanged and onInputFocused.
 */
public class CAPersonalInfoNameFragment extends BaseFormFragment implements CATextInputListener {
    @BindString(R.string.ca_page_title_personal_information)
    String personalInformation;
    @Inject
    MixpanelAPI mixpanel;
    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    Tracker tracker;
    @BindView(R.id.first_name)
    CATextInputLayout firstName;
    @BindView(R.id.last_name)
    CATextInputLayout lastName;
    @BindView(R.id.title)
    TextView title;
    private CreditAppActivity mActivity;
    private CreditCheck mCreditCheck;
    private LoginUtil mLoginUtil;
    @BindView(R.id.next_button_text)
    TextView nextButtonTV;
    @BindView(R.id.login_holder)
    LinearLayout loginHolder;
    @BindView(R.id.relationship)
    CATextInputLayout relationship;
    @BindView(R.id.applicant_type_label)
    TextView applicantTypeLabel;
    @BindArray(R.array.relationship_to_applicant)
    String[] relationshipList;
    @BindView(R.id.relationship_title)
    TextView relationshipTitle;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    private LicenseScanUtil mLicenseScanUtil;
    /**
     * Rebuilt on every hasChanges call in the order first name, last name, relationship. It is
     * handed to the activity so it can scroll to the inputs that failed.
     */
    private ArrayList invalidFields = new ArrayList<>();
    /**
     * Tag given to the relationship input in onCreateView; onInputFocused compares against it so
     * the picker opens only for that input.
     */
    private int relationshipTag = 1001;
    /**
     * Filled in onCreateView from the same resource array as relationshipCodes, so index i in both
     * arrays belongs to one entry.
     */
    String[] relationshipNames;
    private String[] relationshipCodes;

    @OnClick({R.id.scanner})
    public void onLicenseScanClicked() {
        AGAnalytics.trackScanIdTapped(this.tracker);
        Intent intent = new Intent(getActivity(), BarcodeCaptureActivity.class);
        startActivityForResult(intent, 3001);
    }

    @OnClick({R.id.login_button})
    public void onLogInPressed() {
        // Started through the host activity, so the result for this request code goes to the
        // activity's handler, not to this fragment's onActivityResult switch.
        Intent intent = LoginActivity.createModelViewIntent(getActivity(), 1, "Credit App");
        getActivity().startActivityForResult(intent, 4021);
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }

    @OnClick({R.id.personal_info_tooltip})
    public void personalInfoToolTipPressed() {
        // The dialog is not cancelable, so only the OK button closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.why_do_we_need_this_personal));
        builder.setMessage(getString(R.string.personal_info_need_this));
        builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }
            }
        });
        builder.create();
        builder.setCancelable(false);
        builder.show();
    }

    @OnClick({R.id.next_button})
    public void onNextPressed() {
        // Set before validation so the inherited required state is in place for this and later
        // checks.
        this.required = true;
        // hasChanges validates every visible input, marks errors and rebuilds invalidFields. A
        // false result scrolls to the failures and returns without saving.
        if (hasChanges()) {
            // Analytics failures are swallowed so they can never stop the answers from being
            // saved.
            try {
                AGAnalytics.trackPersonalInfoNameNext(this.mixpanel, true);
                AGAnalytics.trackRelationshipToApplicant(this.mixpanel, this.relationship.getInputText());
            } catch (Exception e) {
            }
            this.position = 2;
        } else {
            this.mActivity.scrollToInvalidFields(this.scrollView, this.invalidFields);
            AGAnalytics.trackPersonalInfoNameNext(this.mixpanel, false);
            return;
        }
        if (this.position == 2) {
            // These three stored preference keys are cleared each time the step is submitted
            // successfully.
            SharedPreferences.Editor edit = this.sharedPreferences.edit();
            edit.remove(DataConstants.PREF_KEY_1);
            edit.remove(DataConstants.PREF_KEY_2);
            edit.remove(DataConstants.PREF_KEY_3);
            edit.apply();
            // With valid set, the co-applicant record is edited; otherwise the primary one. A
            // missing record is created and attached to the CreditCheck so later pages find it.
            UserInformation coApplicantUserInformation = this.valid ? this.mCreditCheck.getCoApplicantUserInformation() : this.mCreditCheck.getUserInformation();
            if (this.valid) {
                if (coApplicantUserInformation == null) {
                    coApplicantUserInformation = new UserInformation();
                    this.mCreditCheck.setCoApplicantUserInformation(coApplicantUserInformation);
                }
                coApplicantUserInformation.setFirstName(this.firstName.getInputText());
                coApplicantUserInformation.setLastName(this.lastName.getInputText());
                // Case-insensitive linear search from display name to code. For a resource entry
                // "A:B", an input of "a" yields code "B".
                String inputText = this.relationship.getInputText();
                String str = null;
                int i = 0;
                while (true) {
                    if (i >= this.relationshipNames.length) {
                        break;
                    } else if (this.relationshipNames[i].equalsIgnoreCase(inputText)) {
                        str = this.relationshipCodes[i];
                        break;
                    } else {
                        i++;
                    }
                }
                if (str == null) {
                    // Any text that matches no listed name is saved as the uppercased ca_other
                    // string.
                    str = getActivity().getString(R.string.ca_other).toUpperCase();
                }
                this.mCreditCheck.setCoApplicantRelationship(str);
            } else {
                if (coApplicantUserInformation == null) {
                    coApplicantUserInformation = new UserInformation();
                    this.mCreditCheck.setUserInformation(coApplicantUserInformation);
                }
                coApplicantUserInformation.setFirstName(this.firstName.getInputText());
                coApplicantUserInformation.setLastName(this.lastName.getInputText());
            }
            // Sends the primary applicant's first name in both branches, including when a
            // co-applicant was just edited.
            new AppboyAttributes(getActivity()).withFirstName(this.mCreditCheck.getUserInformation().getFirstName());
            this.mActivity.goToNextPage();
        }
    }

    @OnTouch({R.id.relationship_title})
    public boolean relationshipInfoToolTipPressed(View view, MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN and drawable index 2 is the right compound drawable. A press
        // whose raw X falls within that drawable's width of the title's right edge opens the help
        // dialog and returns true to consume the event. Any other touch returns false and is left
        // to the view.
        if (motionEvent.getAction() == 0 && motionEvent.getRawX() >= this.relationshipTitle.getRight() - this.relationshipTitle.getCompoundDrawables()[2].getBounds().width()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.ca_relationship_title));
            builder.setMessage(getString(R.string.applicant_relationship));
            builder.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                }
            });
            builder.create();
            builder.setCancelable(false);
            builder.show();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_ca_personal_info_name, viewGroup, false);
        ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);
        ButterKnife.bind(this, inflate);
        // Each resource entry has the form name:code, split on the colon. Entry "A:B" puts "A"
        // into relationshipNames and "B" at the same index of relationshipCodes.
        this.relationshipNames = new String[this.relationshipList.length];
        int i = 0;
        for (String str : this.relationshipList) {
            this.relationshipNames[i] = str.split(":")[0];
            i++;
        }
        this.relationshipCodes = new String[this.relationshipList.length];
        int i2 = 0;
        for (String str2 : this.relationshipList) {
            this.relationshipCodes[i2] = str2.split(":")[1];
            i2++;
        }
        // The applicant type label shows only while the feature flag reports the fragment feature
        // as off.
        this.applicantTypeLabel.setVisibility(FeatureFlags.isFragmentFeatureOff(this.mActivity) ? View.VISIBLE : View.GONE);
        // In co-applicant mode the relationship input is shown and set up with a right arrow and
        // the tag that makes focusing it open the list picker.
        if (this.valid) {
            this.applicantTypeLabel.setText(getString(R.string.coapplicant_label));
            this.relationship.setVisibility(View.VISIBLE);
            this.relationship.setHint(getString(R.string.ca_relationship_hint));
            this.relationship.setTitle(getString(R.string.ca_relationship_hint));
            this.relationship.setErrorMessage(getString(R.string.ca_relationship_error));
            this.relationship.setType(1000);
            this.relationship.setInputListener(this);
            this.relationship.setTAG(this.relationshipTag);
            this.relationship.addActionButton(true);
            this.relationship.addDrawableRight(R.drawable.dropdown_arrow_blue);
        } else {
            this.relationship.setVisibility(View.GONE);
        }
        getResources();
        this.title.setText("What's your name?");
        // Each setter returns the layout, which lets the whole setup chain. Both name inputs
        // report changes to this fragment.
        this.firstName.setType(1000).setTitle(getString(R.string.ca_first_name_title)).setHint(getString(R.string.ca_first_name_hint)).setErrorMessage(getString(R.string.ca_first_name_error)).setKeyboardType(16385).setInputListener(this);
        this.lastName.setType(1000).setTitle(getString(R.string.ca_last_name_title)).setHint(getString(R.string.ca_last_name_hint)).setErrorMessage(getString(R.string.ca_last_name_error)).setKeyboardType(16385).setInputListener(this);
        // Both calls need mActivity and mCreditCheck, which onAttach sets before the view is
        // created.
        updateLoginVisibility();
        populateFields();
        return inflate;
    }

    @Override
    public final String getErrorMessage() {
        return this.personalInformation;
    }

    @Override
    public final String getSummary() {
        // Returns the checkpoint key for the co-applicant or the primary applicant, depending on
        // valid.
        return this.valid ? "CHECKPOINT_COAPP_PERSONAL" : "CHECKPOINT_PERSONAL";
    }

    @Override
    public final boolean validateAnswer(String str) {
        // Expects the co-applicant key only when the feature is off and valid is set; in all other
        // cases only the primary key matches, ignoring case.
        return (FeatureFlags.isFragmentFeatureOff(getActivity()) && this.valid) ? "CHECKPOINT_COAPP_PERSONAL".equalsIgnoreCase(str) : "CHECKPOINT_PERSONAL".equalsIgnoreCase(str);
    }

    @Override
    public final boolean validateInput() {
        // True only with an attached activity and valid set, and then only if the feature is on or
        // the activity reports no co-applicant.
        return this.mActivity != null && this.valid && (!FeatureFlags.isFragmentFeatureOff(this.mActivity) || !this.mActivity.hasCoApplicant);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity restores its state before creditCheck is read, so mCreditCheck points to
        // whatever check exists after the restore. A new empty one is created if none does.
        this.mActivity = (CreditAppActivity) getActivity();
        this.mActivity.refreshCheckpoints();
        this.mActivity.restoreState();
        if (this.mActivity.creditCheck == null) {
            this.mActivity.creditCheck = new CreditCheck();
        }
        this.mCreditCheck = this.mActivity.creditCheck;
        populateFields();
        this.mActivity.updateProgress();
        updateLoginVisibility();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The inputs can be null if the view was never bound, so each is checked before its
        // listener is removed.
        if (this.firstName != null) {
            this.firstName.removeInputListener();
        }
        if (this.lastName != null) {
            this.lastName.removeInputListener();
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        switch (i) {
            case 3001:
                // -1 is Activity.RESULT_OK. A cancelled scan or missing data is tracked as a
                // failed scan, and nothing else changes.
                if (i2 != -1 || intent == null) {
                    AGAnalytics.trackLicenseScanned(this.mixpanel, false);
                    return;
                }
                AGAnalytics.trackLicenseScanned(this.mixpanel, true);
                // The map is owned by the activity's LicenseScanUtil, picked up in onAttach, so
                // parsed values are shared with it.
                LicenseScanUtil licenseScanUtil = this.mLicenseScanUtil;
                CreditCheck creditCheck = this.mCreditCheck;
                new CreditAppFormUtil(getActivity());
                boolean coApplicant = this.valid;
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // The scan result is split into lines. Unknown codes are skipped, and any
                    // exception on one line is ignored so parsing continues.
                    StringTokenizer tokenizer = new StringTokenizer(extras.getString("SCAN_RESULT"), "\n");
                    while (tokenizer.hasMoreElements()) {
                        String line = tokenizer.nextElement().toString();
                        // Each license line starts with a three-letter field code followed by its value
                        try {
                            if (line.startsWith("DCS")) {
                                // substring(3) drops the three-letter code. A line holding only
                                // the code stores an empty string.
                                licenseScanUtil.scannedFields.put("DCS", line.substring(3));
                            } else if (line.startsWith("DAC")) {
                                licenseScanUtil.scannedFields.put("DAC", line.substring(3));
                            } else if (line.startsWith("DAD")) {
                                licenseScanUtil.scannedFields.put("DAD", line.substring(3));
                            } else if (line.startsWith("DBB")) {
                                licenseScanUtil.scannedFields.put("DBB", line.substring(3));
                            } else if (line.startsWith("DAG")) {
                                licenseScanUtil.scannedFields.put("DAG", line.substring(3));
                            } else if (line.startsWith("DAH")) {
                                licenseScanUtil.scannedFields.put("DAH", line.substring(3));
                            } else if (line.startsWith("DAI")) {
                                licenseScanUtil.scannedFields.put("DAI", line.substring(3));
                            } else if (line.startsWith("DAJ")) {
                                licenseScanUtil.scannedFields.put("DAJ", line.substring(3));
                            } else if (line.startsWith("DAK")) {
                                licenseScanUtil.scannedFields.put("DAK", line.substring(3));
                            } else if (line.startsWith("DCT")) {
                                licenseScanUtil.scannedFields.put("DCT", line.substring(3));
                            }
                        } catch (Exception e) {
                        }
                    }
                    // The state value both controls whether name and birth date are copied and is
                    // stored as the residence state below.
                    String state = (String) licenseScanUtil.scannedFields.get("DAJ");
                    // Name and date of birth are not taken from Florida licenses
                    if (!TextUtils.isEmpty(state) && !state.equalsIgnoreCase("FL")) {
                        String scannedFirstName = (String) licenseScanUtil.scannedFields.get("DAC");
                        if (TextUtils.isEmpty(scannedFirstName)) {
                            // Falls back to the DCT value when DAC is missing or empty.
                            scannedFirstName = (String) licenseScanUtil.scannedFields.get("DCT");
                        }
                        UserInformation coApplicantUserInformation;
                        // The same co-applicant or primary choice as onNextPressed, creating and
                        // attaching a missing record.
                        if (coApplicant) {
                            coApplicantUserInformation = creditCheck.getCoApplicantUserInformation();
                            if (coApplicantUserInformation == null) {
                                coApplicantUserInformation = new UserInformation();
                                creditCheck.setCoApplicantUserInformation(coApplicantUserInformation);
                            }
                        } else {
                            coApplicantUserInformation = creditCheck.getUserInformation();
                            if (coApplicantUserInformation == null) {
                                coApplicantUserInformation = new UserInformation();
                                creditCheck.setUserInformation(coApplicantUserInformation);
                            }
                        }
                        if (coApplicantUserInformation != null) {
                            if (!TextUtils.isEmpty(scannedFirstName)) {
                                // Capitalises the first letter and lowercases the rest, so "ABC"
                                // becomes "Abc". A one-letter name stays as its uppercase letter.
                                coApplicantUserInformation.setFirstName(String.format("%s%s", scannedFirstName.substring(0, 1).toUpperCase(), scannedFirstName.substring(1).toLowerCase()));
                            }
                            String scannedLastName = (String) licenseScanUtil.scannedFields.get("DCS");
                            if (!TextUtils.isEmpty(scannedLastName)) {
                                coApplicantUserInformation.setLastName(String.format("%s%s", scannedLastName.substring(0, 1).toUpperCase(), scannedLastName.substring(1).toLowerCase()));
                            }
                            try {
                                // Starts at the current moment. With no DBB value the computed age
                                // is 0, so no birth date is stored.
                                Calendar birthDate = Calendar.getInstance();
                                String scannedBirthDate = (String) licenseScanUtil.scannedFields.get("DBB");
                                if (scannedBirthDate != null) {
                                    // The value is parsed as eight digits of month, day and year.
                                    // A ParseException skips the rest of this block, so no birth
                                    // date is stored.
                                    birthDate.setTime(new SimpleDateFormat("MMddyyyy", Locale.getDefault()).parse(scannedBirthDate));
                                }
                                String dateOfBirth = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).format(birthDate.getTime());
                                int birthYear = birthDate.get(Calendar.YEAR);
                                int birthMonth = birthDate.get(Calendar.MONTH);
                                int birthDay = birthDate.get(Calendar.DAY_OF_MONTH);
                                Calendar today = Calendar.getInstance();
                                int currentYear = today.get(Calendar.YEAR);
                                int currentMonth = today.get(Calendar.MONTH);
                                // The year difference is reduced by one if the birthday has not
                                // come yet this year. A birth month of 7 in current month 3 with a
                                // year difference of 30 gives 29.
                                int age = currentYear - birthYear;
                                if (birthMonth > currentMonth) {
                                    age--;
                                } else if (currentMonth == birthMonth && birthDay > today.get(Calendar.DAY_OF_MONTH)) {
                                    age--;
                                }
                                // A birth date is stored only for ages from 18 up to, but not
                                // including, CreditAppFormUtil.baseYearOffset. Otherwise any date already
                                // entered is kept.
                                if (age >= 18 && age < CreditAppFormUtil.baseYearOffset) {
                                    coApplicantUserInformation.setDateOfBirth(dateOfBirth);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Residence fields are copied for every scan with extras, whatever the state,
                    // Florida included. Empty values never overwrite what is stored.
                    ResidenceInformation residenceInformation;
                    if (coApplicant) {
                        residenceInformation = creditCheck.getCoApplicantResidenceInfo();
                        if (residenceInformation == null) {
                            residenceInformation = new ResidenceInformation();
                            creditCheck.setCoApplicantResidenceInfo(residenceInformation);
                        }
                    } else {
                        residenceInformation = creditCheck.getResidenceInfo();
                        if (residenceInformation == null) {
                            residenceInformation = new ResidenceInformation();
                            creditCheck.setResidenceInfo(residenceInformation);
                        }
                    }
                    if (residenceInformation != null) {
                        String addressLine1 = (String) licenseScanUtil.scannedFields.get("DAG");
                        if (!TextUtils.isEmpty(addressLine1)) {
                            residenceInformation.setAddressLine1(addressLine1);
                        }
                        String addressLine2 = (String) licenseScanUtil.scannedFields.get("DAH");
                        if (!TextUtils.isEmpty(addressLine2)) {
                            residenceInformation.setAddressLine2(addressLine2);
                        }
                        String city = (String) licenseScanUtil.scannedFields.get("DAI");
                        if (!TextUtils.isEmpty(city)) {
                            residenceInformation.setCity(city);
                        }
                        if (!TextUtils.isEmpty(state)) {
                            residenceInformation.setState(state);
                        }
                        try {
                            // Keeps the first five characters, so "123456789" becomes "12345". A
                            // missing value, or one shorter than five, throws; that is caught and
                            // leaves the zip unchanged.
                            String zip = (String) ((String) licenseScanUtil.scannedFields.get("DAK")).subSequence(0, 5);
                            if (!TextUtils.isEmpty(zip)) {
                                residenceInformation.setZip(zip);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Refreshes the inputs from the updated record even when the result carried no
                // extras.
                populateFields();
                return;
            default:
                return;
        }
    }

    public static CAPersonalInfoNameFragment newInstance() {
        return new CAPersonalInfoNameFragment();
    }

    private void updateLoginVisibility() {
        // Skipped when the fragment is detached, since the views and activity may not exist.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        // The login prompt is hidden in co-applicant mode or when LoginUtil reports a stored
        // login; otherwise it is shown.
        this.loginHolder.setVisibility(this.valid || (this.sharedPreferences != null && LoginUtil.isLoggedIn(this.sharedPreferences)) ? View.GONE : View.VISIBLE);
    }

    private void populateFields() {
        // The activity's populatingFields flag is true only while these programmatic writes run,
        // and it is reset even when no record exists.
        this.mActivity.populatingFields = true;
        UserInformation coApplicantUserInformation = this.valid ? this.mCreditCheck.getCoApplicantUserInformation() : this.mCreditCheck.getUserInformation();
        if (coApplicantUserInformation != null) {
            // Empty stored values are skipped, so they never clear text already in an input.
            if (!TextUtils.isEmpty(coApplicantUserInformation.getFirstName())) {
                this.firstName.setInputText(coApplicantUserInformation.getFirstName());
            }
            if (!TextUtils.isEmpty(coApplicantUserInformation.getLastName())) {
                this.lastName.setInputText(coApplicantUserInformation.getLastName());
            }
            if (this.valid && !TextUtils.isEmpty(this.mCreditCheck.getCoApplicantRelationship())) {
                // Stored codes are shown as display names. The hint and title are cleared so they
                // do not overlap the filled text.
                this.relationship.setInputText(relationshipCodeToName(this.mCreditCheck.getCoApplicantRelationship()));
                this.relationship.setHint("");
                this.relationship.setTitle("");
            }
        }
        this.mActivity.populatingFields = false;
    }

    /**
     * Reverse of the lookup in onNextPressed, ignoring case; an unknown code returns an empty
     * string.
     */
    private String relationshipCodeToName(String str) {
        for (int i = 0; i < this.relationshipCodes.length; i++) {
            if (this.relationshipCodes[i].equalsIgnoreCase(str)) {
                return this.relationshipNames[i];
            }
        }
        return "";
    }

    @Override
    public final boolean hasChanges() {
        boolean z;
        // A new list each call, so earlier failures never linger once corrected.
        this.invalidFields = new ArrayList<>();
        if (CAValidationUtil.isValidName(this.firstName.getInputText())) {
            this.firstName.removeError();
            z = true;
        } else {
            this.invalidFields.add(this.firstName);
            this.firstName.setError();
            z = false;
        }
        // Each input's display state is re-evaluated after its error flag changes.
        this.firstName.evaluateState();
        if (!CAValidationUtil.isValidName(this.lastName.getInputText())) {
            this.invalidFields.add(this.lastName);
            this.lastName.setError();
            z = false;
        } else {
            this.lastName.removeError();
        }
        this.lastName.evaluateState();
        if (this.valid) {
            // The relationship text passes through the same name check as the two name inputs.
            if (!CAValidationUtil.isValidName(this.relationship.getInputText())) {
                this.invalidFields.add(this.relationship);
                this.relationship.setError();
                z = false;
            } else {
                this.relationship.removeError();
            }
            this.relationship.evaluateState();
            // Hint and title are cleared after each check in co-applicant mode.
            this.relationship.setHint("");
            this.relationship.setTitle("");
        }
        // On failure, position 6 is lowered to 5; other positions stay as they are.
        if (!z && this.position == 6) {
            this.position = 5;
        }
        return z;
    }

    @Override
    public final void advance() {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        updateLoginVisibility();
        populateFields();
        // Opens the keyboard on the first name input only when it is still empty.
        if (TextUtils.isEmpty(this.firstName.getInputText())) {
            ((InputMethodManager) getActivity().getSystemService("input_method")).showSoftInput(this.firstName.getInput(), 1);
        }
        // Lets the activity set the next button's text for this step before the form is reported
        // as shown.
        this.mActivity.updateNextButton(this, this.nextButtonTV);
        CreditAppActivity.onFormShown(this);
    }

    @Override
    public final void clearFields() {
        // Only reports that the form was left; the inputs keep their text.
        CreditAppActivity.onFormLeft(this);
    }

    @Override
    public final void onStepEntered() {
        // Switches this fragment into co-applicant mode; nothing shown here sets valid back to
        // false.
        this.valid = true;
    }

    @Override
    public final void retreat() {
        // Looks only at the primary applicant's stored names, treating null as an empty string.
        if (this.mCreditCheck == null) {
            return;
        }
        UserInformation userInformation = this.mCreditCheck.getUserInformation();
        if (userInformation != null) {
            boolean z = false;
            if (CAValidationUtil.isValidName(userInformation.getFirstName() != null ? userInformation.getFirstName() : "") && CAValidationUtil.isValidName(userInformation.getLastName() != null ? userInformation.getLastName() : "")) {
                z = true;
            }
            // Valid names set position to 2. Otherwise position 6 drops to 5, and any other
            // position is kept.
            if (!z && this.position == 6) {
                this.position = 5;
            }
            if (z) {
                this.position = 2;
            }
        }
    }

    @Override
    public final void onInputChanged(CATextInputLayout cATextInputLayout) {
        // Every input change is forwarded to the activity with this fragment as the form.
        this.mActivity.onFormInputChanged(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any failure here, including the cast of the host to CreditAppActivity, is swallowed and
        // leaves the fields unset.
        try {
            this.mActivity = (CreditAppActivity) getActivity();
            if (this.mActivity.creditCheck == null) {
                this.mActivity.creditCheck = new CreditCheck();
            }
            this.mCreditCheck = this.mActivity.creditCheck;
            this.mLicenseScanUtil = this.mActivity.licenseScanUtil;
            this.mLoginUtil = this.mActivity.loginUtil;
            if (this.mCreditCheck != null) {
                // Sets position from any stored primary names as soon as the fragment attaches.
                retreat();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onInputFocused(CATextInputLayout cATextInputLayout) {
        // Only the relationship input opens the picker; focusing the name inputs does nothing
        // here.
        if (cATextInputLayout.getTAG() == this.relationshipTag) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.ca_relationship_title));
            builder.setItems(this.relationshipNames, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The clicked index follows relationshipNames, which was passed to setItems,
                    // so the display name is written into the input.
                    CAPersonalInfoNameFragment.this.relationship.setInputText(CAPersonalInfoNameFragment.this.relationshipNames[i]);
                    CAPersonalInfoNameFragment.this.relationship.setHint("");
                    CAPersonalInfoNameFragment.this.relationship.setTitle("");
                }
            });
            builder.show();
        }
    }
}
