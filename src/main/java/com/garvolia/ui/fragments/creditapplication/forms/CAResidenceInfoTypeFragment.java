/*
 * Shows three buttons for the residence type (own, rent, live with family) and saves the chosen
 * one into the activity's shared CreditCheck. The boolean valid, set by onStepEntered, switches
 * every read and write from the main applicant's ResidenceInformation to the co-applicant's. A tap
 * logs the choice, highlights one button, records residenceType, sets position to 2, saves the
 * choice and asks CreditAppActivity for the next page. onAttach links the fragment to the
 * activity's CreditCheck, and onCreateView, onResume and advance re-highlight a saved choice
 * through restoreSelection.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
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
import com.domain.model.creditapplication.ResidenceInformation;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;

public class CAResidenceInfoTypeFragment
  extends BaseFormFragment
{
  @BindView(R.id.applicant_type_label)
  TextView applicantTypeLabel;
  /**
   * Hosting activity, cast in onAttach; it owns creditCheck, populatingFields and hasCoApplicant,
   * which this class reads and writes.
   */
  private CreditAppActivity activity;
  /**
   * Same object as activity.creditCheck, so saves made here change the activity's instance
   * directly.
   */
  private CreditCheck creditCheck;
  @BindView(R.id.live_with_family_button)
  RelativeLayout liveWithFamilyButton;
  @Inject
  MixpanelAPI mixpanel;
  @BindView(R.id.own_button)
  RelativeLayout ownButton;
  @BindView(R.id.title)
  TextView pageTitle;
  @BindView(R.id.rent_button)
  RelativeLayout rentButton;
  /**
   * Resource text that getErrorMessage returns as-is.
   */
  @BindString(R.string.ca_page_title_residence_information)
  String residenceInformation;
  /**
   * Display text of the chosen option, taken from string resources; it stays null until a select
   * method runs, and hasChanges treats null or empty as no selection.
   */
  private String residenceType;
  @Inject
  SharedPreferences sharedPreferences;
  @Inject
  Tracker tracker;
  
  public static CAResidenceInfoTypeFragment newInstance()
  {
    return new CAResidenceInfoTypeFragment();
  }
  
  /**
   * Maps the stored statusMapped value OWN, RENT or LIVE_WITH_PARENTS to the matching select
   * method; any other value, or an empty status or statusMapped, leaves the buttons and
   * residenceType unchanged.
   */
  private void restoreSelection()
  {
    // populatingFields is held true while buttons are re-selected from saved data and reset to false
    // at the end.
    this.activity.populatingFields = true;
    // When valid is true, the co-applicant's record is read; otherwise the main applicant's record
    // is read.
    if (this.valid)
    {
      ResidenceInformation coApplicantResidenceInfo = this.creditCheck.getCoApplicantResidenceInfo();
      if ((coApplicantResidenceInfo != null) && (!TextUtils.isEmpty(coApplicantResidenceInfo.getStatus())) && (!TextUtils.isEmpty(coApplicantResidenceInfo.getStatusMapped())))
      {
        switch (coApplicantResidenceInfo.getStatusMapped())
        {
        case "OWN": 
          selectOwn();
          break;
        case "RENT": 
          selectRent();
          break;
        case "LIVE_WITH_PARENTS": 
          selectLiveWithFamily();
          break;
        default: 
          break;
        }
      }
    }
    else
    {
      ResidenceInformation residenceInfo = this.creditCheck.getResidenceInfo();
      if ((residenceInfo != null) && (!TextUtils.isEmpty(residenceInfo.getStatus())) && (!TextUtils.isEmpty(residenceInfo.getStatusMapped())))
      {
        switch (residenceInfo.getStatusMapped())
        {
        case "OWN": 
          selectOwn();
          break;
        case "RENT": 
          selectRent();
          break;
        case "LIVE_WITH_PARENTS": 
          selectLiveWithFamily();
          break;
        default: 
          break;
        }
      }
    }
    this.activity.populatingFields = false;
  }
  
  /**
   * Writes residenceType as the status and derives statusMapped by a case-insensitive comparison
   * with the rent and own resource strings; anything else, including the live-with-family text,
   * becomes LIVE_WITH_PARENTS. For example, tapping Own stores the own resource text and OWN. The
   * callers only run this after a select method has set residenceType.
   */
  private void saveResidenceType()
  {
    if (this.valid)
    {
      ResidenceInformation coApplicantResidenceInfo = this.creditCheck.getCoApplicantResidenceInfo();
      if (coApplicantResidenceInfo == null) {
        // A record that does not exist yet is created, so the first save for a person works.
        coApplicantResidenceInfo = new ResidenceInformation();
      }
      coApplicantResidenceInfo.setStatus(this.residenceType);
      if (coApplicantResidenceInfo.getStatus().equalsIgnoreCase(getString(R.string.ca_residence_type_rent))) {
        coApplicantResidenceInfo.setStatusMapped("RENT");
      } else if (coApplicantResidenceInfo.getStatus().equalsIgnoreCase(getString(R.string.ca_residence_type_own))) {
        coApplicantResidenceInfo.setStatusMapped("OWN");
      } else {
        coApplicantResidenceInfo.setStatusMapped("LIVE_WITH_PARENTS");
      }
      // Setting the record back attaches a newly created one to the CreditCheck.
      this.creditCheck.setCoApplicantResidenceInfo(coApplicantResidenceInfo);
      return;
    }
    ResidenceInformation residenceInfo = this.creditCheck.getResidenceInfo();
    if (residenceInfo == null) {
      residenceInfo = new ResidenceInformation();
    }
    residenceInfo.setStatus(this.residenceType);
    if (residenceInfo.getStatus().equalsIgnoreCase(getString(R.string.ca_residence_type_rent))) {
      residenceInfo.setStatusMapped("RENT");
    } else if (residenceInfo.getStatus().equalsIgnoreCase(getString(R.string.ca_residence_type_own))) {
      residenceInfo.setStatusMapped("OWN");
    } else {
      residenceInfo.setStatusMapped("LIVE_WITH_PARENTS");
    }
    if (this.valid)
    {
      this.creditCheck.setCoApplicantResidenceInfo(residenceInfo);
      return;
    }
    this.creditCheck.setResidenceInfo(residenceInfo);
  }
  
  /**
   * Each select method sets residenceType from resources and gives exactly one of the three
   * buttons the selected background and the other two the plain one. They touch the bound views,
   * so they only work after ButterKnife.bind.
   */
  private void selectLiveWithFamily()
  {
    this.residenceType = getString(R.string.ca_residence_type_live_with_family);
    this.rentButton.setBackgroundResource(R.drawable.ca_button_select_background);
    this.ownButton.setBackgroundResource(R.drawable.ca_button_select_background);
    this.liveWithFamilyButton.setBackgroundResource(R.drawable.ca_button_selected_background);
  }
  
  private void selectOwn()
  {
    this.residenceType = getString(R.string.ca_residence_type_own);
    this.rentButton.setBackgroundResource(R.drawable.ca_button_select_background);
    this.ownButton.setBackgroundResource(R.drawable.ca_button_selected_background);
    this.liveWithFamilyButton.setBackgroundResource(R.drawable.ca_button_select_background);
  }
  
  private void selectRent()
  {
    this.residenceType = getString(R.string.ca_residence_type_rent);
    this.rentButton.setBackgroundResource(R.drawable.ca_button_selected_background);
    this.ownButton.setBackgroundResource(R.drawable.ca_button_select_background);
    this.liveWithFamilyButton.setBackgroundResource(R.drawable.ca_button_select_background);
  }
  
  @Override
  public final void advance()
  {
    // Returns early when the fragment is detached, because getString and view access need an
    // attached fragment.
    if ((!isAdded()) || (getActivity() == null)) {
      return;
    }
    FormStepperActivity formActivity = this.activity;
    View currentFocus = formActivity.getCurrentFocus();
    // The soft keyboard is hidden only if some view in the activity currently holds focus.
    if (currentFocus != null) {
      ((InputMethodManager)formActivity.getSystemService("input_method")).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
    }
    // The saved choice is re-highlighted before the activity is told that the form is shown.
    restoreSelection();
    CreditAppActivity.onFormShown(this);
  }
  
  @Override
  public final void clearFields()
  {
    // No fields are reset here; the form only reports to CreditAppActivity that it was left.
    CreditAppActivity.onFormLeft(this);
  }
  
  @Override
  public final String getErrorMessage()
  {
    return this.residenceInformation;
  }
  
  @Override
  public final String getSummary()
  {
    // The checkpoint key depends on valid, and validateAnswer compares against the same pair of
    // keys.
    if (this.valid) {
      return "CHECKPOINT_COAPP_RESIDENCE";
    }
    return "CHECKPOINT_RESIDENCE";
  }
  
  @Override
  public final boolean hasChanges()
  {
    // Besides giving its answer, this moves position from 6 back to 5 when nothing is chosen; the
    // button handlers rely on the true result to set position to 2.
    boolean hasSelection = !TextUtils.isEmpty(this.residenceType);
    if ((!hasSelection) && (this.position == 6)) {
      this.position = 5;
    }
    return hasSelection;
  }
  
  @Override
  public final void onStepEntered()
  {
    // From here on, reads and writes use the co-applicant's ResidenceInformation, and onCreateView
    // sets the co-applicant label text.
    this.valid = true;
  }
  
  @Override
  public final boolean validateAnswer(String answer)
  {
    // The comparison ignores case, so checkpoint_residence also matches when valid is false.
    return (this.valid ? "CHECKPOINT_COAPP_RESIDENCE" : "CHECKPOINT_RESIDENCE").equalsIgnoreCase(answer);
  }
  
  @Override
  public final boolean validateInput()
  {
    if (this.activity == null) {
      return false;
    }
    // For the co-applicant, input is accepted when submitted is true, when isFragmentFeatureOff
    // returns false, or when the activity has no co-applicant. For example, submitted false, the
    // flag check true and hasCoApplicant true together give false.
    if (this.valid) {
      return (this.submitted) || (!FeatureFlags.isFragmentFeatureOff(this.activity)) || (!this.activity.hasCoApplicant);
    }
    // For the main applicant, only submitted counts.
    return this.submitted;
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
  }
  
  @Override
  public void onAttach(Context context)
  {
    super.onAttach(context);
    try
    {
      // The cast ties this fragment to CreditAppActivity; a missing CreditCheck is created on the
      // activity, so the fragment and the activity share one instance.
      this.activity = ((CreditAppActivity)getActivity());
      if (this.activity.creditCheck == null) {
        this.activity.creditCheck = new CreditCheck();
      }
      this.creditCheck = this.activity.creditCheck;
      if (this.creditCheck != null) {
        // retreat sets position from any saved status before the view exists.
        retreat();
      }
      return;
    }
    catch (Exception e) {}
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_ca_residence_type, container, false);
    ((GarvoliaApplication)getActivity().getApplication()).component.inject(this);
    ButterKnife.bind(this, view);
    // The label is shown (0 is VISIBLE) only when isFragmentFeatureOff returns true, and hidden (8
    // is GONE) otherwise.
    this.applicantTypeLabel.setVisibility(FeatureFlags.isFragmentFeatureOff(this.activity) ? 0 : 8);
    if (this.valid) {
      this.applicantTypeLabel.setText(getString(R.string.coapplicant_label));
    }
    this.pageTitle.setText(getString(R.string.ca_whats_your_residence_type));
    // This must run after bind, because the select methods change the bound buttons' backgrounds.
    restoreSelection();
    return view;
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    // The highlight is re-read on every resume, so it follows the CreditCheck's current status.
    restoreSelection();
  }
  
  /**
   * Logs Rent to Mixpanel and selects it. Because hasChanges is then true, position becomes 2,
   * which is the value that triggers the save and the move to the next page.
   */
  @OnClick({2131756044})
  public void rentButtonPressed()
  {
    AGAnalytics.trackResidenceStatusNext(this.mixpanel, "Rent");
    selectRent();
    if (hasChanges()) {
      this.position = 2;
    }
    if (this.position == 2)
    {
      saveResidenceType();
      this.activity.goToNextPage();
    }
  }
  
  @Override
  public final void retreat()
  {
    // Without a CreditCheck, position stays as it is.
    if (this.creditCheck == null) {
      return;
    }
    ResidenceInformation residenceInfo;
    if (this.valid) {
      residenceInfo = this.creditCheck.getCoApplicantResidenceInfo();
    } else {
      residenceInfo = this.creditCheck.getResidenceInfo();
    }
    // Position becomes 2 when the chosen record has a non-empty status, and drops from 6 to 5 when
    // it has none; any other position without a status is left alone. For example, position 6 with
    // no co-applicant record gives 5.
    boolean hasStatus = (residenceInfo != null) && (!TextUtils.isEmpty(residenceInfo.getStatus()));
    if ((!hasStatus) && (this.position == 6)) {
      this.position = 5;
    }
    if (hasStatus) {
      this.position = 2;
    }
  }
  
  /**
   * Follows the same steps as rentButtonPressed, with the own option and Own as the logged label.
   */
  @OnClick({2131756045})
  public void ownButtonPressed()
  {
    AGAnalytics.trackResidenceStatusNext(this.mixpanel, "Own");
    selectOwn();
    if (hasChanges()) {
      this.position = 2;
    }
    if (this.position == 2)
    {
      saveResidenceType();
      this.activity.goToNextPage();
    }
  }
  
  /**
   * Follows the same steps as rentButtonPressed, with the live-with-family option.
   */
  @OnClick({2131756046})
  public void liveWithFamilyButtonPressed()
  {
    AGAnalytics.trackResidenceStatusNext(this.mixpanel, "Live with Family");
    selectLiveWithFamily();
    if (hasChanges()) {
      this.position = 2;
    }
    if (this.position == 2)
    {
      saveResidenceType();
      this.activity.goToNextPage();
    }
  }
}
