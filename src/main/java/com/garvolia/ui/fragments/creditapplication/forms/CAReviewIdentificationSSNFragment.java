/*
 * Edits one SSN as three boxes of three, two and four digits, for either the applicant or the
 * co-applicant of a CreditCheck. newInstance passes in the CreditCheck and a
 * CAInLineReviewFragment, and that fragment's display type decides which UserInformation is read
 * and written. Text watchers move focus forward as each box fills and re-run validateSsn, which
 * shows or hides an error line. populateSsnFields splits the stored value into the boxes, and
 * onInputChanged writes the joined boxes back through saveSsn only when all three lengths are
 * right.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.ui.listeners.CATextInputListener;
import com.garvolia.ui.views.customviews.CATextInputLayout;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.UserInformation;

public class CAReviewIdentificationSSNFragment extends Fragment implements CATextInputListener {

  @BindView(R.id.ssn_error) TextView ssnError;
  @BindView(R.id.ssn_3) EditText ssn3;
  @BindView(R.id.ssn_2) EditText ssn2;
  @BindView(R.id.ssn_4) EditText ssn4;

  private CreditCheck creditCheck;
  private CAInLineReviewFragment inLineReviewFragment;

  /**
   * True only while populateSsnFields is setting text, so the watchers skip the focus jump.
   * Validation still runs during that time.
   */
  boolean populating = false;

  public static CAReviewIdentificationSSNFragment newInstance(CreditCheck creditCheck,
      CAInLineReviewFragment inLineReviewFragment) {
    CAReviewIdentificationSSNFragment caReviewIdentificationSSNFragment = new CAReviewIdentificationSSNFragment();
    caReviewIdentificationSSNFragment.creditCheck = creditCheck;
    caReviewIdentificationSSNFragment.inLineReviewFragment = inLineReviewFragment;
    return caReviewIdentificationSSNFragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_ca_review_identification_ssn, container, false);
    ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);
    // Binding must come before the watchers are added, because ssn3, ssn2 and ssn4 stay null until
    // bind runs.
    ButterKnife.bind(this, view);
    ssn3.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The length is read after the change. For example, typing a third digit into ssn3 gives
        // 3, and focus moves to ssn2.
        int length = ssn3.getText().length();
        if(!populating) {
          if (length >= 3) {
            ssn2.requestFocus();
          }
        }
        validateSsn();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    ssn2.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        int length = ssn2.getText().length();
        if(!populating) {
          // Typing the second digit into ssn2 gives length 2, and focus moves on to ssn4.
          if (length >= 2) {
            ssn4.requestFocus();
          }
        }
        validateSsn();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    ssn4.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The last box has no next box, so it only re-validates.
        validateSsn();
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
    return view;
  }

  /**
   * Returns true only when the lengths are exactly 3, 2 and 4. For example, "123", "45" and "678"
   * fails on the last box and shows the ca_ssn_error text. Because any empty box counts as
   * invalid, the error appears as soon as the user starts typing in the first box.
   */
  final boolean validateSsn() {
    String ssn3String = (ssn3.getText()==null ? "" : ssn3.getText().toString());
    String ssn2String = (ssn2.getText()==null ? "" : ssn2.getText().toString());
    String ssn4String = (ssn4.getText()==null ? "" : ssn4.getText().toString());

    boolean isValid = true;

    // An empty box fails here. A non-empty box with the wrong length fails in the inner check.
    if(!"".equals(ssn3String) && !"".equals(ssn2String) && !"".equals(ssn4String)) {
      if(ssn3.getText().length() == 3 && ssn2.getText().length() ==2 && ssn4.getText().length() == 4){
        ssnError.setVisibility(View.GONE);
        ssnError.setText("");
        return isValid;
      } else {
        isValid = false;
      }
    } else {
      isValid = false;
    }
    if(!isValid) {
      ssnError.setVisibility(View.VISIBLE);
      ssnError.setText(getString(R.string.ca_ssn_error));
    } else {
      ssnError.setVisibility(View.GONE);
      ssnError.setText("");
    }
    return isValid;
  }

  /**
   * A stored value of at least nine characters is split by position as 0–3, 3–5 and 5–9:
   * "123456789" gives "123", "45" and "6789"; a shorter value clears the boxes. Each setText fires
   * the watchers, so validation runs three times during the split.
   */
  public final void populateSsnFields(){
    populating = true;
    final UserInformation userInfo;
    if (inLineReviewFragment.getDisplayType()== CAInLineReviewFragment.DisplayType.APPLICANT) {
      userInfo = creditCheck.getUserInformation();
    } else {
      userInfo = creditCheck.getCoApplicantUserInformation();
    }
    if (userInfo!=null && !TextUtils.isEmpty(userInfo.getSsnNo()) && userInfo.getSsnNo().length() >= 9) {
      ssn3.setText(userInfo.getSsnNo().substring(0, 3));
      ssn2.setText(userInfo.getSsnNo().substring(3, 5));
      ssn4.setText(userInfo.getSsnNo().substring(5, 9));
    } else {
      ssn3.setText("");
      ssn2.setText("");
      ssn4.setText("");
    }
    // Cleared only after all three setText calls, so the focus jumps are suppressed for every one
    // of them.
    populating = false;
  }

  /**
   * Writes to the applicant or co-applicant UserInformation and creates it if it is missing. The
   * method does no validation of its own, so callers should check isSsnValid first.
   */
  public final void saveSsn() {
    UserInformation userInformation;
    if(inLineReviewFragment.getDisplayType() == CAInLineReviewFragment.DisplayType.APPLICANT) {
      if(null == creditCheck.getUserInformation()) {
        creditCheck.setUserInformation(new UserInformation());
      }
      userInformation = creditCheck.getUserInformation();
    } else {
      if(null == creditCheck.getCoApplicantUserInformation()) {
        creditCheck.setCoApplicantUserInformation(new UserInformation());
      }
      userInformation = creditCheck.getCoApplicantUserInformation();
    }

    // The boxes are joined with no separator: "123", "45" and "6789" become "123456789". This is
    // the same layout that populateSsnFields splits.
    userInformation.setSsnNo(String.format("%s%s%s", ssn3.getText(), ssn2.getText(), ssn4.getText()));
  }

  @Override
  public final void onInputFocused(CATextInputLayout caTextInputLayout) {

  }

  @Override
  public final void onInputChanged(CATextInputLayout caTextInputLayout) {
    // Saving only when valid means a half-typed SSN never overwrites the stored value.
    if (isSsnValid()) {
      saveSsn();
    }
  }

  /**
   * Turns any exception thrown inside validateSsn into false, so callers see an invalid SSN
   * instead of an error.
   */
  public final boolean isSsnValid() {
    try {
      return validateSsn();
    } catch (Exception e) {
      return false;
    }
  }
}
