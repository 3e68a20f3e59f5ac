/*
 * Shows and edits the personal details (names, email, birth date, mobile and home phone) of either
 * the applicant or the co-applicant of a shared credit check, as picked by the review fragment's
 * display type. newInstance hands over the CreditCheck and review fragment, onCreateView sets up
 * the six input layouts with this fragment as their listener, and populateFields copies stored
 * values into them. Each input change runs validateFields over all six fields, and only when every
 * one passes does updateUserInformation write the text back into the CreditCheck. Focusing the
 * birth-date field opens a picker dialog whose chosen date is written back into that field. Dates
 * use dashes in the model and slashes on screen, and are converted on the way in and out.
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
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.ui.fragments.creditapplication.OnStartDateSelectedListener;
import com.garvolia.ui.fragments.pickers.BirthdatePickerFragment;
import com.garvolia.ui.listeners.CATextInputListener;
import com.garvolia.ui.util.CAValidationUtil;
import com.garvolia.ui.views.customviews.CATextInputLayout;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.UserInformation;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Locale;

import javax.inject.Inject;

public class CAReviewPersonalFragment extends Fragment
    implements CATextInputListener {

  /**
   * The two references are set straight on the new instance rather than in an arguments Bundle, so
   * they live only on this object; populateFields, updateUserInformation and the input callbacks
   * all dereference them and need them set.
   */
  public static CAReviewPersonalFragment newInstance(CreditCheck creditCheck, CAInLineReviewFragment reviewFragment) {
    CAReviewPersonalFragment fragment = new CAReviewPersonalFragment();
    fragment.creditCheck = creditCheck;
    fragment.reviewFragment = reviewFragment;
    return fragment;
  }
  /**
   * Assigned by ButterKnife in onCreateView. They are null before binding and after the binding's
   * unbind, which is why clearInputListeners checks each one.
   */
  @BindView(R.id.first_name) CATextInputLayout firstName;
  @BindView(R.id.last_name) CATextInputLayout lastName;
  @BindView(R.id.email_address) CATextInputLayout emailAddress;
  @BindView(R.id.birth_date) CATextInputLayout dob;
  @BindView(R.id.mobile_phone) CATextInputLayout mobilePhone;
  @BindView(R.id.home_phone) CATextInputLayout homePhone;

  /**
   * Set by the application component in onCreate, before any view exists.
   */
  @Inject
  MixpanelAPI mixpanel;

  private CreditCheck creditCheck;
  private CAInLineReviewFragment reviewFragment;
  /**
   * Tag given to the birth-date layout. All six layouts share this fragment as listener, and
   * onInputFocused uses this tag to tell the birth-date layout apart from the rest.
   */
  private int dobTag = 1000;
  /**
   * Holds the slash-form birth date as last loaded by populateFields; it is left unchanged when
   * the stored date is empty.
   */
  String lastDob = "";

  /**
   * Injection needs the fragment attached, since it goes through getActivity(). It runs before
   * onCreateView, so mixpanel is set before any layout callback can fire.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_ca_review_personal, container, false);
    // Binding must come before the setup below, because every layout field is null until
    // ButterKnife assigns it.
    ButterKnife.bind(this, rootView);

    // First and last name share one type code and an auto-capitalising text keyboard. Registering
    // this fragment as the input listener is what routes edits to onInputChanged and focus to
    // onInputFocused.
    firstName.setType(1000)
        .setTitle(getString(R.string.ca_first_name_title))
        .setHint(getString(R.string.ca_first_name_hint))
        .setErrorMessage(getString(R.string.ca_first_name_error))
        .setKeyboardType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        .setInputListener(this);

    lastName.setType(1000)
        .setTitle(getString(R.string.ca_last_name_title))
        .setHint(getString(R.string.ca_last_name_hint))
        .setErrorMessage(getString(R.string.ca_last_name_error))
        .setKeyboardType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        .setInputListener(this);

    emailAddress.setType(1001)
        .setTitle(getString(R.string.ca_email_title))
        .setHint(getString(R.string.ca_email_hint))
        .setErrorMessage(getString(R.string.ca_email_error))
        .setInputListener(this);

    // The email is shown but cannot be edited here; populateFields disables it again after setting
    // its text.
    emailAddress.getInput().setEnabled(false);

    // The birth-date layout carries dobTag, which onInputFocused checks before opening the date
    // picker.
    dob.setType(1004)
        .setTitle(getString(R.string.ca_dob_title))
        .setHint(getString(R.string.ca_dob_hint))
        .setErrorMessage(getString(R.string.ca_dob_error))
        .setInputListener(this)
        .setTAG(dobTag)
        .addActionButton(true);

    // Typing is limited to digits, dash, parentheses, space and dot, with at most 14 characters,
    // which is exactly the length of a formatted ten-digit number such as (555) 123-4567.
    mobilePhone.setType(1003)
        .setTitle(getString(R.string.ca_mobile_phone_title))
        .setHint(getString(R.string.ca_mobile_phone_hint))
        .setErrorMessage(getString(R.string.ca_mobile_phone_error))
        .setKeyboardType(InputType.TYPE_CLASS_PHONE)
        .setInputDigits("0123456789-() .")
        .setInputListener(this)
        .addPhoneNumberWatcher()
        .setMaxLength(14);

    // Set up like the mobile field but marked optional; validateFields passes isOptional() into
    // the phone check for both fields.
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

    return rootView;
  }

  @Override public void onDestroy() {
    super.onDestroy();
    clearInputListeners();
  }

  /**
   * Each layout is null-checked because this runs from onDestroy and from populateFields, and
   * bound views may be absent in either case.
   */
  private void clearInputListeners() {
    if (firstName != null) firstName.removeInputListener();
    if (lastName != null) lastName.removeInputListener();
    if (emailAddress != null) emailAddress.removeInputListener();
    if (dob != null) dob.removeInputListener();
    if (mobilePhone != null) mobilePhone.removeInputListener();
    if (homePhone != null) homePhone.removeInputListener();
  }

  /**
   * Populates the input fields from the credit check.
   *
   */
  public final void populateFields() {
    // Listeners are detached before any text is set and reattached at the end. Any change
    // callbacks the layouts raise while loading therefore can't run validation or write
    // half-loaded values back into the credit check.
    clearInputListeners();

    UserInformation userInformation;

    // APPLICANT shows the applicant's UserInformation; any other display type shows the
    // co-applicant's.
    if (reviewFragment.getDisplayType() == CAInLineReviewFragment.DisplayType.APPLICANT) {
      userInformation = creditCheck.getUserInformation();
    } else {
      userInformation = creditCheck.getCoApplicantUserInformation();
    }

    if (userInformation != null) {
      // A null or empty stored value becomes an empty string, so text left over from a previously
      // shown person is cleared.
      if (!TextUtils.isEmpty(userInformation.getFirstName())) {
        firstName.setInputText(userInformation.getFirstName());
      } else {
        firstName.setInputText("");
      }

      if (!TextUtils.isEmpty(userInformation.getLastName())) {
        lastName.setInputText(userInformation.getLastName());
      } else {
        lastName.setInputText("");
      }

      if (!TextUtils.isEmpty(userInformation.getEmail())) {
        emailAddress.setInputText(userInformation.getEmail());
      } else {
        emailAddress.setInputText("");
      }
      emailAddress.getInput().setEnabled(false);

      if (!TextUtils.isEmpty(userInformation.getDateOfBirth())) {
        // For example, a stored 04-12-1990 is shown as 04/12/1990. updateUserInformation reverses
        // this, and onInputFocused splits the slash form as month/day/year.
        dob.setInputText(userInformation.getDateOfBirth().replace("-", "/"));
        lastDob = dob.getInputText();
      } else {
        dob.setInputText("");
      }

      String rawPhone = userInformation.getCellPhone();
      if (!TextUtils.isEmpty(rawPhone)) {
        // Keeps only digits, then drops the first digit of an 11-digit result: +1 (555) 123-4567
        // gives 15551234567 and then 5551234567.
        String phone = rawPhone.replaceAll("[^0-9]", "");
        if (phone.length() == 11) phone = phone.substring(1);

        // On Lollipop and later the number is formatted for the device's country, falling back to
        // the bare digits when formatNumber returns null; older versions use the one-argument
        // formatter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          String formatted = PhoneNumberUtils.formatNumber(phone, Locale.getDefault().getCountry());
          mobilePhone.setInputText(formatted != null ? formatted : phone);
        } else {
          mobilePhone.setInputText(PhoneNumberUtils.formatNumber(phone));
        }

        // Puts the cursor after the last character of the formatted number.
        mobilePhone.getInput().setSelection(mobilePhone.getInputText().length());
      } else {
        mobilePhone.setInputText("");
      }

      String rawHomePhone = userInformation.getHomePhone();
      if (!TextUtils.isEmpty(rawHomePhone)) {
        // Same digit cleanup as the mobile number, e.g. 1-555-987-6543 becomes 5559876543.
        String phone = rawHomePhone.replaceAll("[^0-9]", "");
        if (phone.length() == 11) phone = phone.substring(1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          String formatted = PhoneNumberUtils.formatNumber(phone, Locale.getDefault().getCountry());
          homePhone.setInputText(formatted != null ? formatted : phone);
        } else {
          homePhone.setInputText(PhoneNumberUtils.formatNumber(phone));
        }

        homePhone.getInput().setSelection(homePhone.getInputText().length());
        // The home phone row is shown only when a home number is stored. The null-UserInformation
        // branch below sets empty text but leaves the row's visibility as it was.
        homePhone.setVisibility(View.VISIBLE);
      } else {
        homePhone.setInputText("");
        homePhone.setVisibility(View.GONE);
      }
    } else {
      //If userInfo object does not exist, reset all the fields
      firstName.setInputText("");
      lastName.setInputText("");
      emailAddress.setInputText("");
      dob.setInputText("");
      mobilePhone.setInputText("");
      homePhone.setInputText("");
    }

    // Counterpart of the clearInputListeners call at the top; it must run only after all text has
    // been set.
    firstName.setInputListener(this);
    lastName.setInputListener(this);
    emailAddress.setInputListener(this);
    dob.setInputListener(this);
    mobilePhone.setInputListener(this);
    homePhone.setInputListener(this);
  }

  /**
   * Updates the credit check with fields form this screen
   */
  public final void updateUserInformation() {
    UserInformation userInformation;

    // If the shown person has no UserInformation yet, one is created and attached first, so the
    // setters below always have a target.
    if (reviewFragment.getDisplayType() == CAInLineReviewFragment.DisplayType.APPLICANT) {
      if (null == creditCheck.getUserInformation()) {
        creditCheck.setUserInformation(new UserInformation());
      }

      userInformation = creditCheck.getUserInformation();
    } else {
      if (null == creditCheck.getCoApplicantUserInformation()) {
        creditCheck.setCoApplicantUserInformation(new UserInformation());
      }

      userInformation = creditCheck.getCoApplicantUserInformation();
    }

    // Values are copied exactly as displayed, so both phone numbers are stored with whatever
    // formatting the layout shows, not as bare digits.
    userInformation.setFirstName(firstName.getInputText());
    userInformation.setLastName(lastName.getInputText());
    userInformation.setEmail(emailAddress.getInputText());
    // Turns the screen's slashes back into the model's dashes, e.g. 4/12/1990 becomes 4-12-1990.
    userInformation.setDateOfBirth(dob.getInputText().replace("/", "-"));
    userInformation.setCellPhone(mobilePhone.getInputText());
    // TextUtils.isEmpty treats null as empty too, so a null home phone text is stored as an empty
    // string.
    if (!TextUtils.isEmpty(homePhone.getInputText())) {
      userInformation.setHomePhone(homePhone.getInputText());
    } else {
      userInformation.setHomePhone("");
    }
  }

  /**
   * Validates all input fields
   *
   * @return <b>True</b> All fields have valid input<br>
   * <b>False</b> One or more fields have invalid input
   */
  public final boolean validateFields() {
    // Each field is checked even after an earlier one fails, so all invalid fields show their
    // errors together. Each setError or removeError call is followed by that layout's
    // evaluateState.
    boolean isValid = true;
    try {
      if (!CAValidationUtil.isValidName(firstName.getInputText())) {
        isValid = false;
        firstName.setError();
      } else {
        firstName.removeError();
      }
      firstName.evaluateState();

      if (!CAValidationUtil.isValidName(lastName.getInputText())) {
        isValid = false;
        lastName.setError();
      } else {
        lastName.removeError();
      }
      lastName.evaluateState();

      if (!CAValidationUtil.isValidEmail(emailAddress.getInputText())) {
        isValid = false;
        emailAddress.setError();
      } else {
        emailAddress.removeError();
      }
      emailAddress.evaluateState();

      if (!CAValidationUtil.isValidBirthDate(dob.getInputText())) {
        isValid = false;
        dob.setError();
      } else {
        dob.removeError();
      }
      dob.evaluateState();

      if (!CAValidationUtil.isValidPhone(mobilePhone.getInputText(), mobilePhone.isOptional())) {
        isValid = false;
        mobilePhone.setError();
      } else {
        mobilePhone.removeError();
      }
      mobilePhone.evaluateState();

      if (!CAValidationUtil.isValidPhone(homePhone.getInputText(), homePhone.isOptional())) {
        isValid = false;
        homePhone.setError();
      } else {
        homePhone.removeError();
      }
      homePhone.evaluateState();
    } catch (Exception ex) {
      isValid = false;
    }

    return isValid;
  }

  /**
   * Any layout's change revalidates the whole form. The credit check is written only when all six
   * fields pass, so this path never stores a set that contains an invalid field.
   */
  @Override public final void onInputChanged(CATextInputLayout inputLayout) {
    if (validateFields()) {
      updateUserInformation();
    }
  }

  @Override public final void onInputFocused(CATextInputLayout inputLayout) {
    // Only the birth-date layout opens a picker; focus on any other layout does nothing here.
    if (inputLayout.getTAG() == dobTag) {
      FragmentManager fragmentManager = getFragmentManager();
      BirthdatePickerFragment dialogFragment;
      // A non-empty date is split on slashes as month/day/year and passed in as the picker's
      // starting values; for example, 4/12/1990 gives MONTH 4, DAY 12 and YEAR 1990. An empty
      // field opens the picker with no arguments.
      if (!TextUtils.isEmpty(dob.getInputText())) {
        String[] dateValues = dob.getInputText().split("/");
        int initMonth = Integer.parseInt(dateValues[0]);
        int initDay = Integer.parseInt(dateValues[1]);
        int initYear = Integer.parseInt(dateValues[2]);
        dialogFragment = new BirthdatePickerFragment();
        Bundle d = new Bundle();
        d.putInt("MONTH", initMonth);
        d.putInt("DAY", initDay);
        d.putInt("YEAR", initYear);
        dialogFragment.setArguments(d);
      } else {
        dialogFragment = new BirthdatePickerFragment();
      }
      dialogFragment.titleResId = R.string.hint_dob;
      dialogFragment.startDateListener = new OnStartDateSelectedListener() {
        @Override public void onStartDateSelected(DialogInterface dialog, int which) {
          // Only the positive button applies a date; any other button leaves the field as it was.
          if (DialogInterface.BUTTON_POSITIVE == which) {
            int month = ((NumberPicker) ((AlertDialog) dialog).findViewById(R.id.month_picker)).
                getValue();

            int day = ((NumberPicker) ((AlertDialog) dialog).findViewById(R.id.day_picker)).
                getValue();

            int year = ((NumberPicker) ((AlertDialog) dialog).findViewById(R.id.year_picker)).
                getValue();

            // The numbers are joined without zero padding, so month 4, day 7 and year 1990 give
            // 4/7/1990.
            dob.setInputText(String.format("%s/%s/%s", month, day, year));
            dob.getInput().setSelection(dob.getInputText().length());

            // Only the birth-date field is revalidated here, not the whole form.
            if (!CAValidationUtil.isValidBirthDate(dob.getInputText())) {
              dob.setError();
            } else {
              dob.removeError();
            }
            dob.evaluateState();
          }
        }
      };
      dialogFragment.show(fragmentManager, "date_of_birth");
    }
  }
}
