/*
 * Lets the user review and edit one person's current residence on a credit application, and their
 * previous residence too, writing every accepted change straight into a shared CreditCheck. The
 * parent CAInLineReviewFragment picks which record is used: getDisplayType chooses applicant or
 * co-applicant, and isEditMode decides whether the previous-residence section is filled, checked
 * and saved or cleared. onCreateView sets up each input layout and connects both address-line-1
 * fields to Google Places autocomplete. loadResidence copies the model into the fields. After
 * that, each edit, picker choice or autocomplete selection runs validateFields, and only a passing
 * result calls saveResidence. Dates are shown as month/year and stored with a fixed "-01-" between
 * month and year.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.ui.adapters.PlaceAutocompleteAdapter;
import com.garvolia.ui.fragments.creditapplication.OnStartDateSelectedListener;
import com.garvolia.ui.fragments.pickers.MonthYearNumberPickerFragment;
import com.garvolia.ui.fragments.pickers.UsStateList;
import com.garvolia.ui.listeners.CAAutoCompleteListener;
import com.garvolia.ui.listeners.CATextInputListener;
import com.garvolia.ui.util.CAValidationUtil;
import com.garvolia.ui.views.customviews.CAAutoCompleteInputLayout;
import com.garvolia.ui.views.customviews.CATextInputLayout;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.ResidenceInformation;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Arrays;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * Listens for text changes, focus actions and autocomplete completions from every input layout it
 * configures, so all user activity funnels back through the validate-then-save path here.
 */
public class CAReviewResidenceFragment extends Fragment
		implements CATextInputListener, CAAutoCompleteListener {
	
	/**
	 * These constants serve two purposes. Passed to setTAG they pick which picker onInputFocused
	 * opens. Passed to setType they select formatting in onInputChanged. The two uses share
	 * values: tagPrevMoveInDate is the TAG of the previous move-in field and also the type of the
	 * mortgage field.
	 */
	private final int tagResidenceType = 1000;
	private final int tagState = 1001;
	private final int tagMoveInDate = 1002;
	
	/**
	 * Tags for the previous-residence pickers; onInputFocused switches on them alongside the three
	 * current-residence tags above.
	 */
	private final int tagPrevState = 1004;
	private final int tagPrevMoveInDate = 1005;
	private final int tagPrevMoveOutDate = 1006;
	
	@BindView(R.id.residence_type) CATextInputLayout residenceType;
	@BindView(R.id.address_line_1) CAAutoCompleteInputLayout addressLine1;
	@BindView(R.id.address_line_2) CATextInputLayout addressLine2;
	@BindView(R.id.city) CATextInputLayout city;
	@BindView(R.id.state) CATextInputLayout state;
	@BindView(R.id.zip) CATextInputLayout zip;
	@BindView(R.id.move_in_date) CATextInputLayout moveInDate;
	@BindView(R.id.mortage) CATextInputLayout mortgage;
	
	@BindView(R.id.prev_address_line_1) CAAutoCompleteInputLayout prevAddressLine1;
	@BindView(R.id.prev_address_line_2) CATextInputLayout prevAddressLine2;
	@BindView(R.id.prev_city) CATextInputLayout prevCity;
	@BindView(R.id.prev_state) CATextInputLayout prevState;
	@BindView(R.id.prev_zip) CATextInputLayout prevZip;
	@BindView(R.id.prev_move_in_date) CATextInputLayout prevMoveInDate;
	@BindView(R.id.prev_move_out_date) CATextInputLayout prevMoveOutDate;
	
	/**
	 * Item list for the state picker dialog; the chosen entry is written into the state or
	 * previous-state field as shown.
	 */
	private String[] stateNames = UsStateList.getStates();
	@BindArray(R.array.residence_types) String[] residenceTypeArray;
	
	/**
	 * Parent review fragment, consulted for display type, edit mode and review visibility; set
	 * only through newInstance, so a fragment built another way has it null.
	 */
	private CAInLineReviewFragment inLineReviewFragment;
	/**
	 * Model shared with the caller: saveResidence mutates it in place and may replace its
	 * residence objects, so the caller sees every saved change.
	 */
	private CreditCheck creditCheck;
	
	@BindView(R.id.previous_residence_view) LinearLayout prevResidenceHolder;
	
	@Inject
	MixpanelAPI mixpanel;
	
/*================================/ GOOGLE PLACES AUTO COMPLETE /========================*/
	
	private PlaceAutocompleteAdapter autocompleteAdapter;
	/**
	 * Built in onCreateView, so it is null until the view exists; onStart and onStop null-check it
	 * for that reason.
	 */
	protected GoogleApiClient googleApiClient;
	
	/**
	 * The CreditCheck and parent are held as direct references. All reads and writes in this class
	 * go through these two objects.
	 */
	public static CAReviewResidenceFragment newInstance(CreditCheck creditCheckModel, CAInLineReviewFragment inLineReviewFragment) {
		CAReviewResidenceFragment fragment = new CAReviewResidenceFragment();
		fragment.inLineReviewFragment = inLineReviewFragment;
		fragment.creditCheck = creditCheckModel;
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires the hosting activity's application to be a GarvoliaApplication; its component
		// fills the @Inject fields of this fragment.
		GarvoliaApplication application = (GarvoliaApplication) getActivity().getApplication();
		application.component.inject(this);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Views must be bound before any layout below is configured, since every field reference
		// comes from ButterKnife.bind.
		View view = inflater.inflate(R.layout.fragment_ca_review_residence, container, false);
		ButterKnife.bind(this, view);
		
		/*==============// Construct a GoogleApiClient for the Places API //============*/
		googleApiClient = new GoogleApiClient.Builder(getActivity())
				                  .addApi(Places.GEO_DATA_API)
				                  .build();
		
		/*=-=-=- Autocomplete Initialization -=-=-=-*/
		AutocompleteFilter.Builder builder = new AutocompleteFilter.Builder()
				                                     .setTypeFilter(1021)
				                                     .setCountry("US");
		// The filter limits suggestions to the US; the adapter shares the same GoogleApiClient
		// that the place-details lookups use later.
		AutocompleteFilter filter = builder.build();
		autocompleteAdapter = new PlaceAutocompleteAdapter(getActivity(), googleApiClient, filter);
		
		/*================/ CHAINABLE /==================*/
		
		/*=-=-=- Residence Type -=-=-=-*/
		residenceType.setHint(getString(R.string.ca_residence_type_hint))
				.setTitle(getString(R.string.ca_residence_type_title))
				.setErrorMessage(getString(R.string.ca_residence_type_error))
				.setType(tagResidenceType)
				.setInputListener(this)
				.setTAG(tagResidenceType)
				.addActionButton(true)
				.addDrawableRight(R.drawable.dropdown_arrow_blue);
		
		/*=-=-=- Address Line 1 -=-=-=-*/
		addressLine1.setType(tagResidenceType)
				.setTitle(getString(R.string.ca_address_title))
				.setHint(getString(R.string.ca_address_hint))
				.setErrorMessage(getString(R.string.ca_address_error))
				.setInputListener(this);
		
		//Bind AutoComplete of the Address line 1
		bindAutoComplete(addressLine1, addressLine2, city, state, zip);
		
		/*=-=-=- Address Line 2 -=-=-=-*/
		addressLine2.setHint(getString(R.string.ca_address_line_2_hint))
				.setTitle(getString(R.string.ca_address_line_2_title))
				.setErrorMessage(getString(R.string.ca_address_line_2_error))
				.setType(tagResidenceType)
				.setInputListener(this);
		
		/*=-=-=- City -=-=-=-*/
		city.setHint(getString(R.string.ca_city_hint))
				.setTitle(getString(R.string.ca_city_title))
				.setErrorMessage(getString(R.string.ca_city_error))
				.setType(tagResidenceType)
				.setInputListener(this);
		
		/*=-=-=- State -=-=-=-*/
		state.setHint(getString(R.string.ca_state_hint))
				.setTitle(getString(R.string.ca_state_title))
				.setErrorMessage(getString(R.string.ca_state_error))
				.setType(tagResidenceType)
				.setInputListener(this)
				.setTAG(tagState)
				.addActionButton(true)
				.addDrawableRight(R.drawable.dropdown_arrow_blue);
		
		/*=-=-=- ZIP -=-=-=-*/
		zip.setHint(getString(R.string.ca_zip_hint))
				.setTitle(getString(R.string.ca_zip_title))
				.setErrorMessage(getString(R.string.ca_zip_error))
				.setType(tagResidenceType)
				.setMaxLength(5)
				.setKeyboardType(InputType.TYPE_CLASS_NUMBER)
				.setInputListener(this);
		
		/*=-=-=- Move In Date -=-=-=-*/
		moveInDate.setHint(getString(R.string.ca_move_in_hint))
				.setTitle(getString(R.string.ca_move_in_title))
				.setErrorMessage(getString(R.string.ca_move_in_error))
				.setType(tagMoveInDate)
				.setKeyboardType(InputType.TYPE_CLASS_PHONE)
				.setInputDigits("0123456789")
				.setInputListener(this)
				.setTAG(tagMoveInDate)
				.addActionButton(true);
		
		/*=-=-=- Mortgage -=-=-=-*/
		mortgage.setHint(getString(R.string.ca_mortgage_hint))
				.setTitle(getString(R.string.ca_mortgage_title))
				.setErrorMessage(getString(R.string.ca_mortgage_error))
				.setType(tagPrevMoveInDate)
				.setKeyboardType(InputType.TYPE_CLASS_PHONE)
				.setInputDigits("0123456789")
				.setInputListener(this)
				.setMaxLength(7);
		
		/*================/ PREV RESIDENCE CHAINABLE /==================*/
		
		/*=-=-=- Address Line 1 -=-=-=-*/
		prevAddressLine1.setType(tagResidenceType)
				.setTitle(getString(R.string.ca_address_title))
				.setHint(getString(R.string.ca_address_hint))
				.setErrorMessage(getString(R.string.ca_address_error))
				.setInputListener(this);
		
		// Previous-residence autocomplete fills the previous city, state and zip fields only,
		// never the current ones.
		bindAutoComplete(prevAddressLine1, prevAddressLine2, prevCity, prevState, prevZip);
		
		/*=-=-=- Address Line 2 -=-=-=-*/
		prevAddressLine2.setHint(getString(R.string.ca_address_line_2_hint))
				.setTitle(getString(R.string.ca_address_line_2_title))
				.setErrorMessage(getString(R.string.ca_address_line_2_error))
				.setType(tagResidenceType)
				.setInputListener(this);
		
		/*=-=-=- City -=-=-=-*/
		prevCity.setHint(getString(R.string.ca_city_hint))
				.setTitle(getString(R.string.ca_city_title))
				.setErrorMessage(getString(R.string.ca_city_error))
				.setType(tagResidenceType)
				.setInputListener(this);
		
		/*=-=-=- State -=-=-=-*/
		prevState.setHint(getString(R.string.ca_state_hint))
				.setTitle(getString(R.string.ca_state_title))
				.setErrorMessage(getString(R.string.ca_state_error))
				.setType(tagResidenceType)
				.setInputListener(this)
				.setTAG(tagPrevState)
				.addActionButton(true)
				.addDrawableRight(R.drawable.dropdown_arrow_blue);
		
		/*=-=-=- ZIP -=-=-=-*/
		prevZip.setHint(getString(R.string.ca_zip_hint))
				.setTitle(getString(R.string.ca_zip_title))
				.setErrorMessage(getString(R.string.ca_zip_error))
				.setType(tagResidenceType)
				.setMaxLength(5)
				.setKeyboardType(InputType.TYPE_CLASS_NUMBER)
				.setInputListener(this);
		
		/*=-=-=- Move In Date -=-=-=-*/
		prevMoveInDate.setHint(getString(R.string.ca_move_in_hint))
				.setTitle(getString(R.string.ca_move_in_title))
				.setErrorMessage(getString(R.string.ca_move_in_error))
				.setType(tagMoveInDate)
				.setKeyboardType(InputType.TYPE_CLASS_PHONE)
				.setInputDigits("0123456789")
				.setInputListener(this)
				.setTAG(tagPrevMoveInDate)
				.addActionButton(true);
		
		/*=-=-=- Move Out Date -=-=-=-*/
		prevMoveOutDate.setHint(getString(R.string.ca_move_out_hint))
				.setTitle(getString(R.string.ca_move_out_title))
				.setErrorMessage(getString(R.string.ca_move_out_error))
				.setType(tagMoveInDate)
				.setKeyboardType(InputType.TYPE_CLASS_PHONE)
				.setInputDigits("0123456789")
				.setInputListener(this)
				.setTAG(tagPrevMoveOutDate)
				.addActionButton(true);
		
		
		// The previous-residence section keeps whatever visibility the layout gives it until
		// loadResidence or a move-in date selection sets it.
		return view;
	}
	
	/**
	 * Connects on every start so the autocomplete adapter and place-details requests have a live
	 * client while the fragment is visible.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (googleApiClient != null) {
			googleApiClient.connect();
		}
	}
	
	/**
	 * Paired with onStart; after this, Places requests made through the client have no connection
	 * until the next onStart.
	 */
	@Override
	public void onStop() {
		super.onStop();
		if (googleApiClient != null) {
			googleApiClient.disconnect();
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Detaches this fragment from every input layout so no later text event calls back into a
		// destroyed fragment.
		removeInputListeners();
	}
	
	/**
	 * Each field is null-checked because this runs both from loadResidence and from onDestroy,
	 * where view binding may not have happened.
	 */
	private void removeInputListeners() {
		if (residenceType != null) {
			residenceType.removeInputListener();
		}
		
		if (addressLine1 != null) {
			addressLine1.removeInputListener();
		}
		
		if (addressLine2 != null) {
			addressLine2.removeInputListener();
		}
		
		if (city != null) {
			city.removeInputListener();
		}
		
		if (state != null) {
			state.removeInputListener();
		}
		
		if (zip != null) {
			zip.removeInputListener();
		}
		
		if (moveInDate != null) {
			moveInDate.removeInputListener();
		}
		
		if (mortgage != null) {
			mortgage.removeInputListener();
		}
		
		if (prevAddressLine1 != null) {
			prevAddressLine1.removeInputListener();
		}
		
		if (prevAddressLine2 != null) {
			prevAddressLine2.removeInputListener();
		}
		
		if (prevCity != null) {
			prevCity.removeInputListener();
		}
		
		if (prevState != null) {
			prevState.removeInputListener();
		}
		
		if (prevZip != null) {
			prevZip.removeInputListener();
		}
		
		if (prevMoveInDate != null) {
			prevMoveInDate.removeInputListener();
		}
		
		if (prevMoveOutDate != null) {
			prevMoveOutDate.removeInputListener();
		}
	}
	
	/*================/ SAVE and LOAD DATA /==================*/
	
	public final void loadResidence() {
		// Listeners are detached while fields are filled and reattached at the end. This keeps the
		// many setInputText calls below from reaching onInputChanged, which would validate and
		// save a half-loaded form.
		removeInputListeners();
		
		ResidenceInformation residence;
		
		//to know whether the applicant or co applicant information is to be shown
		if (inLineReviewFragment.getDisplayType() == CAInLineReviewFragment.DisplayType.APPLICANT) {
			residence = creditCheck.getResidenceInfo();
		} else {
			residence = creditCheck.getCoApplicantResidenceInfo();
		}
		
		// A null residence clears every current field, clears the previous section and hides it
		// (final else branch).
		if (null != residence) {
			if (!TextUtils.isEmpty(residence.getStatus())) {
				residenceType.setInputText(residence.getStatus());
				// Present but empty values are written as "" rather than skipped, so text from an
				// earlier load never survives into this one.
				residenceTypeText = residenceType.getInputText();
			} else {
				residenceType.setInputText("");
			}
			
			if (!TextUtils.isEmpty(residence.getAddressLine1())) {
				addressLine1.setInputText(residence.getAddressLine1());
			} else {
				addressLine1.setInputText("");
			}
			
			if (!TextUtils.isEmpty(residence.getAddressLine2())) {
				addressLine2.setInputText(residence.getAddressLine2());
			} else {
				addressLine2.setInputText("");
			}
			
			if (!TextUtils.isEmpty(residence.getCity())) {
				city.setInputText(residence.getCity());
			} else {
				city.setInputText("");
			}
			
			if (!TextUtils.isEmpty(residence.getState())) {
				state.setInputText(residence.getState());
			} else {
				state.setInputText("");
			}
			
			if (!TextUtils.isEmpty(residence.getZip())) {
				zip.setInputText(residence.getZip());
				zipText = zip.getInputText();
			} else {
				zip.setInputText("");
			}
			
			// Stored dates look like "07-01-2015"; replacing "-01-" gives "07/2015", the
			// month/year form the picker and validateFields read.
			if (!TextUtils.isEmpty(residence.getMoveInDate())) {
				String moveInDateString = residence.getMoveInDate();
				moveInDateString = moveInDateString.replace("-01-", "/");
				moveInDate.setInputText(moveInDateString);
				
				moveInDateText = moveInDate.getInputText();
				
			} else {
				moveInDate.setInputText("");
			}
			
			// Payment is a Long; for example 1200 is shown as "$1200", matching the dollar prefix
			// onInputChanged keeps on this field.
			if (null != residence.getPayment()) {
				mortgage.setInputText(String.format("$%s", Long.toString(residence.getPayment())));
				mortgageText = mortgage.getInputText();
			} else {
				mortgage.setInputText("");
			}
			
			
			//this is to load the previous residency details
			
			//if it is not in the edit mode then load the previous residence details therein
			if (!inLineReviewFragment.isEditMode()) {
				// Outside edit mode the previous section is shown and filled from the matching
				// applicant or co-applicant record; in edit mode it is cleared and hidden.
				prevResidenceHolder.setVisibility(View.VISIBLE);
				
				ResidenceInformation prevResidence;
				
				if (inLineReviewFragment.getDisplayType() == CAInLineReviewFragment.DisplayType.APPLICANT) {
					prevResidence = creditCheck.getPreviousResidenceInfo();
				} else {
					prevResidence = creditCheck.getCoApplicantPreviousResidenceInfo();
				}
				
				// A missing previous record leaves the section visible but empty, so the user can
				// enter it.
				if (null != prevResidence) {
					if (!TextUtils.isEmpty(prevResidence.getAddressLine1())) {
						prevAddressLine1.setInputText(prevResidence.getAddressLine1());
					} else {
						prevAddressLine1.setInputText("");
					}
					
					if (!TextUtils.isEmpty(prevResidence.getAddressLine2())) {
						prevAddressLine2.setInputText(prevResidence.getAddressLine2());
					} else {
						prevAddressLine2.setInputText("");
					}
					
					if (!TextUtils.isEmpty(prevResidence.getCity())) {
						prevCity.setInputText(prevResidence.getCity());
					} else {
						prevCity.setInputText("");
					}
					
					if (!TextUtils.isEmpty(prevResidence.getState())) {
						prevState.setInputText(prevResidence.getState());
					} else {
						prevState.setInputText("");
					}
					
					if (!TextUtils.isEmpty(prevResidence.getZip())) {
						prevZip.setInputText(prevResidence.getZip());
					} else {
						prevZip.setInputText("");
					}
					
					// Same "-01-" to "/" conversion as the current move-in date; move-out uses it
					// too.
					if (!TextUtils.isEmpty(prevResidence.getMoveInDate())) {
						String moveInDateString = prevResidence.getMoveInDate();
						moveInDateString = moveInDateString.replace("-01-", "/");
						prevMoveInDate.setInputText(moveInDateString);
					} else {
						prevMoveInDate.setInputText("");
					}
					
					if (!TextUtils.isEmpty(prevResidence.getMoveOutDate())) {
						String monthYear = prevResidence.getMoveOutDate();
						monthYear = monthYear.replace("-01-", "/");
						prevMoveOutDate.setInputText(monthYear);
					} else {
						prevMoveOutDate.setInputText("");
					}
				} else {
					clearPrevResidence();
				}
			} else {
				// In edit mode the previous fields are emptied as well as hidden, so
				// validateFields and saveResidence (which skip them in edit mode) have nothing
				// stale left in them.
				clearPrevResidence();
				prevResidenceHolder.setVisibility(View.GONE);
			}
			
		} else {
			residenceType.setInputText("");
			addressLine1.setInputText("");
			addressLine2.setInputText("");
			city.setInputText("");
			state.setInputText("");
			zip.setInputText("");
			moveInDate.setInputText("");
			mortgage.setInputText("");
			
			clearPrevResidence();
			prevResidenceHolder.setVisibility(View.GONE);
		}
		
		// Reattach listeners only after every field holds its final text, closing the window
		// opened by removeInputListeners at the top.
		residenceType.setInputListener(this);
		addressLine1.setInputListener(this);
		addressLine2.setInputListener(this);
		city.setInputListener(this);
		state.setInputListener(this);
		zip.setInputListener(this);
		moveInDate.setInputListener(this);
		mortgage.setInputListener(this);
		
		prevAddressLine1.setInputListener(this);
		prevAddressLine2.setInputListener(this);
		prevCity.setInputListener(this);
		prevState.setInputListener(this);
		prevZip.setInputListener(this);
		prevMoveInDate.setInputListener(this);
		prevMoveOutDate.setInputListener(this);
	}
	
	/**
	 * Empties only the text of the seven previous-residence fields; visibility is left to the
	 * caller.
	 */
	private void clearPrevResidence() {
		prevAddressLine1.setInputText("");
		prevAddressLine2.setInputText("");
		prevCity.setInputText("");
		prevState.setInputText("");
		prevZip.setInputText("");
		prevMoveInDate.setInputText("");
		prevMoveOutDate.setInputText("");
	}
	
	/**
	 * Snapshots of the field text taken by loadResidence for the fields that have a non-empty
	 * stored value.
	 */
	String residenceTypeText = "";
	String zipText = "";
	String moveInDateText = "";
	String mortgageText = "";
	
	/**
	 * Callers run this only after validateFields returns true. That is needed because the date
	 * splits below index [1] and parseLong fails on an empty payment. The applicant or
	 * co-applicant record is created when missing, then overwritten field by field.
	 */
	public final void saveResidence() {
		ResidenceInformation residence;
		
		//Create new ResidenceInformation object for applicant and co applicant, if either or both are null
		if (inLineReviewFragment.getDisplayType() == CAInLineReviewFragment.DisplayType.APPLICANT) {
			if (null == creditCheck.getResidenceInfo()) {
				creditCheck.setResidenceInfo(new ResidenceInformation());
			}
			
			residence = creditCheck.getResidenceInfo();
		} else {
			if (null == creditCheck.getCoApplicantResidenceInfo()) {
				creditCheck.setCoApplicantResidenceInfo(new ResidenceInformation());
			}
			
			residence = creditCheck.getCoApplicantResidenceInfo();
		}
		
		residence.setStatus(residenceType.getInputText());
		// Status text is compared without case against the rent and own labels; any other text,
		// empty included, maps to "LIVE_WITH_PARENTS".
		if (residence.getStatus().equalsIgnoreCase(getString(R.string.ca_residence_type_rent))) {
			residence.setStatusMapped("RENT");
		} else if (residence.getStatus().equalsIgnoreCase(getString(R.string.ca_residence_type_own))) {
			residence.setStatusMapped("OWN");
		} else {
			residence.setStatusMapped("LIVE_WITH_PARENTS");
		}
		residence.setAddressLine1(addressLine1.getInputText());
		// An empty second address line is stored as "" rather than left as it was, so clearing the
		// field clears the model.
		if (!TextUtils.isEmpty(addressLine2.getInputText())) {
			residence.setAddressLine2(addressLine2.getInputText());
		} else {
			residence.setAddressLine2("");
		}
		residence.setCity(city.getInputText());
		residence.setState(state.getInputText());
		residence.setZip(zip.getInputText());
		
		// Reverses the load conversion: "07/2015" splits into "07" and "2015" and is stored as
		// "07-01-2015".
		String moveIn[] = moveInDate.getInputText().split("/");
		String movingInDate = moveIn[0] + "-01-" + moveIn[1];
		
		// Strips everything but digits, so "$1,200" becomes "1200" and is parsed to 1200.
		String mortgageString = mortgage.getInputText().replaceAll("[^0-9]", "");
		
		residence.setMoveInDate(movingInDate);
		residence.setPayment(Long.parseLong(mortgageString));
		
		//this is to save the previous residency details
		
		//if it is not in edit mode then save the prev residence details which were in the prev residence fields
		if (!inLineReviewFragment.isEditMode()) {
			// The previous record, created if missing, is saved only outside edit mode; its dates
			// use the same "M/Y" to "M-01-Y" rule as the current move-in date.
			ResidenceInformation prevResidence;
			
			if (inLineReviewFragment.getDisplayType() == CAInLineReviewFragment.DisplayType.APPLICANT) {
				//create a new prevResidenceInfo Object if it is null
				if (null == creditCheck.getPreviousResidenceInfo()) {
					creditCheck.setPreviousResidenceInfo(new ResidenceInformation());
				}
				
				prevResidence = creditCheck.getPreviousResidenceInfo();
			} else {
				//create a new prevResidenceInfo Object if it is null
				if (null == creditCheck.getCoApplicantPreviousResidenceInfo()) {
					creditCheck.setCoApplicantPreviousResidenceInfo(new ResidenceInformation());
				}
				
				prevResidence = creditCheck.getCoApplicantPreviousResidenceInfo();
			}
			
			prevResidence.setAddressLine1(prevAddressLine1.getInputText());
			
			if (!TextUtils.isEmpty(prevAddressLine2.getInputText())) {
				prevResidence.setAddressLine2(prevAddressLine2.getInputText());
			} else {
				prevResidence.setAddressLine2("");
			}
			
			prevResidence.setCity(prevCity.getInputText());
			prevResidence.setState(prevState.getInputText());
			prevResidence.setZip(prevZip.getInputText());
			
			// Both previous dates must hold a "/" here; validateFields only checks them when
			// birthMatched is true, so this relies on the current move-in date having passed as
			// well.
			String prevMoveIn[] = prevMoveInDate.getInputText().split("/");
			String prevMovingInDate = prevMoveIn[0] + "-01-" + prevMoveIn[1];
			
			String prevMoveOut[] = prevMoveOutDate.getInputText().split("/");
			String prevMovingOutDate = prevMoveOut[0] + "-01-" + prevMoveOut[1];
			
			prevResidence.setMoveInDate(prevMovingInDate);
			prevResidence.setMoveOutDate(prevMovingOutDate);
		} else {
			//in edit mode the previous residency details are cleared
			if (inLineReviewFragment.getDisplayType() == CAInLineReviewFragment.DisplayType.APPLICANT) {
				// Edit mode removes the previous residence from the model entirely instead of
				// keeping an old copy.
				creditCheck.setPreviousResidenceInfo(null);
			} else {
				creditCheck.setCoApplicantPreviousResidenceInfo(null);
			}
		}
	}
	
	
	/*================/ INPUT VALIDATIONS /==================*/
	
	public final boolean validateFields() {
		// Checks every visible field, marks each as in error or not and refreshes its state. It
		// returns true only if all pass. Any exception thrown while checking, such as a date part
		// that will not parse, makes the whole result false.
		try {
			boolean isValid = true;
			// Becomes false when the current move-in date is invalid or earlier than the birth
			// month. The previous-residence date checks then skip entirely.
			boolean birthMatched = true;
			
			//Converting month and year of birth to integer.
			int monthOfBirth = 0;
			int yearOfBirth = 0;
			
			// Birth date is read as "MM-DD-YYYY": index 0 is the month and index 2 the year. A
			// missing or unparsable date leaves both at 0 instead of failing validation.
			try {
				String[] splitDob;
				
				if (inLineReviewFragment.getDisplayType() == CAInLineReviewFragment.DisplayType.APPLICANT) {
					splitDob = creditCheck.getUserInformation().getDateOfBirth().split("-");
				} else {
					splitDob = creditCheck.getCoApplicantUserInformation().getDateOfBirth().split("-");
				}
				
				monthOfBirth = Integer.parseInt(splitDob[0]);
				yearOfBirth = Integer.parseInt(splitDob[2]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Month and year go into a cleared Calendar the same way as every other date in this
			// method, so comparisons between these calendars follow year first, then month.
			Calendar birthCal = Calendar.getInstance();
			birthCal.clear();
			birthCal.set(Calendar.MONTH, monthOfBirth);
			birthCal.set(Calendar.YEAR, yearOfBirth);
			
			//Residence type validation.
			if (TextUtils.isEmpty(residenceType.getInputText())) {
				//Residence type is empty.
				isValid = false;
				residenceType.setError();
			} else {
				residenceType.removeError();
			}
			// Each field's state is refreshed after its error flag is set, so the shown state
			// follows the latest result.
			residenceType.evaluateState();
			
			//Address line 1 validation.
			if (!CAValidationUtil.isValidName(addressLine1.getInputText())) {
				//Address line 1 is empty or not in valid format.
				isValid = false;
				addressLine1.setError();
			} else {
				addressLine1.removeError();
			}
			addressLine1.evaluateState();
			
			//City validation.
			if (!CAValidationUtil.isValidName(city.getInputText())) {
				//City is empty or not in valid format.
				isValid = false;
				city.setError();
			} else {
				city.removeError();
			}
			city.evaluateState();
			
			//State validation.
			if (!CAValidationUtil.isValidName(state.getInputText())) {
				//State is empty or not in valid format.
				isValid = false;
				state.setError();
			} else {
				state.removeError();
			}
			state.evaluateState();
			
			//Zip validation.
			if (!CAValidationUtil.isValidZipCode(zip.getInputText())) {
				//ZIP is empty or not in valid format.
				isValid = false;
				zip.setError();
			} else {
				zip.removeError();
			}
			zip.evaluateState();
			
			//Move in date validation.
			if (CAValidationUtil.isValidExpiryDate(moveInDate.getInputText())) {
				//Get date.
				String[] splitMoveInDate = moveInDate.getInputText().split("/");
				// isValidExpiryDate has passed, and the text is split into month "07" and year
				// "2015" for comparison with the birth month.
				int monthMoveInDate = Integer.parseInt(splitMoveInDate[0]);
				int yearMoveInDate = Integer.parseInt(splitMoveInDate[1]);
				
				Calendar moveInCal = Calendar.getInstance();
				moveInCal.clear();
				moveInCal.set(Calendar.MONTH, monthMoveInDate);
				moveInCal.set(Calendar.YEAR, yearMoveInDate);
				
				// A move-in month before the birth month fails; the same month as birth passes.
				if (moveInCal.before(birthCal)) {
					//Move in date is before the date of birth.
					birthMatched = false;
					isValid = false;
					moveInDate.setError();
				} else {
					moveInDate.removeError();
				}
			} else {
				//MoveInDate is empty or not in valid format.
				birthMatched = false;
				// An empty or badly formed move-in date also blocks the previous-date checks
				// through birthMatched.
				isValid = false;
				moveInDate.setError();
			}
			moveInDate.evaluateState();
			
			//Mortgage validation.
			if (CAValidationUtil.isDigitsOnly(mortgage.getInputText())) {
				// Mortgage passes or fails only on the result of isDigitsOnly for its full text.
				mortgage.removeError();
			} else {
				isValid = false;
				mortgage.setError();
			}
			mortgage.evaluateState();
			
			if (!inLineReviewFragment.isEditMode()) {
				//prevAddress line 1 validation.
				if (!CAValidationUtil.isValidName(prevAddressLine1.getInputText())) {
					//Address line 1 is empty or not in valid format.
					isValid = false;
					prevAddressLine1.setError();
				} else {
					prevAddressLine1.removeError();
				}
				prevAddressLine1.evaluateState();
				
				//prev City validation.
				if (!CAValidationUtil.isValidName(prevCity.getInputText())) {
					//City is empty or not in valid format.
					isValid = false;
					prevCity.setError();
				} else {
					prevCity.removeError();
				}
				prevCity.evaluateState();
				
				//prev State validation.
				if (!CAValidationUtil.isValidName(prevState.getInputText())) {
					//State is empty or not in valid format.
					isValid = false;
					prevState.setError();
				} else {
					prevState.removeError();
				}
				prevState.evaluateState();
				
				//prev Zip validation.
				if (!CAValidationUtil.isValidZipCode(prevZip.getInputText())) {
					//ZIP is empty or not in valid format.
					isValid = false;
					prevZip.setError();
				} else {
					prevZip.removeError();
				}
				prevZip.evaluateState();
				
				// The date order checks run only when the current move-in date is valid and not
				// before birth, since they compare against it.
				if (birthMatched) {
					//prev Move Out Date validation.
					if (CAValidationUtil.isValidExpiryDate(prevMoveOutDate.getInputText())) {
						//Get date.
						String[] splitMoveInDate = moveInDate.getInputText().split("/");
						int monthMoveInDate = Integer.parseInt(splitMoveInDate[0]);
						int yearMoveInDate = Integer.parseInt(splitMoveInDate[1]);
						Calendar moveInCal = Calendar.getInstance();
						moveInCal.clear();
						moveInCal.set(Calendar.MONTH, monthMoveInDate);
						moveInCal.set(Calendar.YEAR, yearMoveInDate);
						
						//Get date.
						String[] prevSplitCurrentDate = prevMoveOutDate.getInputText().split("/");
						int prevMonthCurrentDate = Integer.parseInt(prevSplitCurrentDate[0]);
						int prevYearCurrentDate = Integer.parseInt(prevSplitCurrentDate[1]);
						
						Calendar prevOutCal = Calendar.getInstance();
						prevOutCal.clear();
						prevOutCal.set(Calendar.MONTH, prevMonthCurrentDate);
						prevOutCal.set(Calendar.YEAR, prevYearCurrentDate);
						
						// The previous move-out may equal the current move-in month but not fall
						// after it; for example, moving in at 07/2015 allows a move-out of 07/2015
						// but not 08/2015.
						if ((prevOutCal.after(moveInCal))) {
							//Move out date is after the current move in date.
							isValid = false;
							prevMoveOutDate.setError();
						} else {
							prevMoveOutDate.removeError();
						}
						
						//prev Move In Date validation.
						if (CAValidationUtil.isValidExpiryDate(prevMoveInDate.getInputText())) {
							prevMoveInDate.removeError();
							
							//Get MONTH.
							String[] prevMoveInString = prevMoveInDate.getInputText().split("/");
							int prevMonthMoveInDate = Integer.parseInt(prevMoveInString[0]);
							int prevYearMoveInDate = Integer.parseInt(prevMoveInString[1]);
							
							Calendar prevInCal = Calendar.getInstance();
							prevInCal.clear();
							prevInCal.set(Calendar.MONTH, prevMonthMoveInDate);
							prevInCal.set(Calendar.YEAR, prevYearMoveInDate);
							
							// The previous move-in must be strictly before the previous move-out;
							// the same month for both fails.
							if (!(prevInCal.before(prevOutCal))) {
								prevMoveInDate.setError();
								isValid = false;
							} else {
								prevMoveInDate.removeError();
							}
						} else {
							prevMoveInDate.setError();
							isValid = false;
						}
						
					} else {
						// A missing or malformed move-out fails the form; the previous move-in
						// keeps its earlier error state in that case.
						isValid = false;
						prevMoveOutDate.setError();
					}
					
				}
				
				// Both previous date fields refresh their state even when birthMatched skipped
				// their checks.
				prevMoveInDate.evaluateState();
				prevMoveOutDate.evaluateState();
			}
			// False if any single field failed; every field is still checked and marked, so the
			// user sees all errors at once.
			return isValid;
		} catch (Exception ex) {
			return false;
		}
	}
	
	/*================/ SHOW DIALOGUES !! /==================*/
	
	///Called when the state input fields are focused
	//Called from onInputFocused
	private void showStatePicker(final CATextInputLayout layout) {
		// Shared by the current and previous state fields; the layout passed in is the one written
		// to. Each choice immediately runs validation and saves if the whole form passes.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle(getString(R.string.ca_state_picker_title))
				.setItems(stateNames, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The 'which' argument contains the index position
						// of the selected item
						layout.setInputText(stateNames[which]);
						if (validateFields()) {
							saveResidence();
						}
					}
				}).show();
	}
	
	//Called when the month year dialogue is to be shown
	//Called from onInputFocused
	private void showMonthYearPicker(final CATextInputLayout layout, final boolean skipReview) {
		// Used for both move-in fields; skipReview is false only for the current move-in, which
		// alone decides whether the previous residence section is needed.
		FragmentManager fragmentManager = getFragmentManager();
		MonthYearNumberPickerFragment monthYearPicker = new MonthYearNumberPickerFragment();
		monthYearPicker.titleResId = R.string.hint_move_in_date;
		
		// Defaults the picker to the current month, with Calendar.MONTH's 0-based value shifted to
		// 1 to 12, and the current year.
		Calendar cal = Calendar.getInstance();
		int month = cal.get(Calendar.MONTH) + 1;
		int year = cal.get(Calendar.YEAR);
		
		// Existing "M/Y" text overrides the default, so reopening the picker starts at the stored
		// date.
		if (!TextUtils.isEmpty(layout.getInputText())) {
			String date[] = layout.getInputText().split("/");
			month = Integer.parseInt(date[0]);
			year = Integer.parseInt(date[1]);
		}
		
		Bundle bundle = new Bundle();
		bundle.putInt("MONTH", month);
		bundle.putInt("YEAR", year);
		monthYearPicker.setArguments(bundle);
		
		// Only the positive button counts; the chosen values are read back from the dialog's
		// number pickers, not from the picker fragment.
		monthYearPicker.startDateListener = new OnStartDateSelectedListener() {
			@Override
			public final void onStartDateSelected(DialogInterface dialog, int which) {
				if (AlertDialog.BUTTON_POSITIVE == which) {
					layout.removeError();
					
					//Get month.
					NumberPicker numberPickerMonth = (NumberPicker) ((AlertDialog) dialog).findViewById(R.id.numberpicker_month);
					int month = numberPickerMonth.getValue();
					
					//Get year.
					NumberPicker numberPickerYear = (NumberPicker) ((AlertDialog) dialog).findViewById(R.id.numberpicker_year);
					int year = numberPickerYear.getValue();
					
					// The month value indexes MonthYearNumberPickerFragment.MONTH_LABELS, and the
					// field gets that label, a "/", then the year.
					layout.setInputText(String.format("%s/%s",
							MonthYearNumberPickerFragment.MONTH_LABELS[month], year));
					
					// For the current move-in, a date less than two years ago shows both the
					// parent review and the previous-residence section; two or more years hides
					// them.
					if (!skipReview) {
						if (!CAValidationUtil.hasTwoYearsElapsed(month, year)) {
							//set the inline review visible when the residence is meant to be shown.
							inLineReviewFragment.setReviewVisible(true);
							prevResidenceHolder.setVisibility(View.VISIBLE);
						} else {
							//set the inline review gone when the residence is not to be shown.
							inLineReviewFragment.setReviewVisible(false);
							prevResidenceHolder.setVisibility(View.GONE);
						}
					}
					
					// As in the other pickers, a save happens only when the whole form validates
					// after this change.
					if (validateFields()) {
						saveResidence();
					}
				}
			}
		};
		
		// Both date pickers are shown under the same fragment tag.
		monthYearPicker.show(fragmentManager, "move_in_date");
	}
	
	@Override
	public final void onInputChanged(CATextInputLayout input) {
		// Switches on the input's type, not its TAG; the mortgage field is the only one given type
		// tagPrevMoveInDate, so only it gets dollar formatting.
		switch (input.getType()) {
			case tagPrevMoveInDate:
				String inputText = input.getInputText();
				//if it does not already begin with the "dollar" sign
				if (inputText.length() > 0 && !inputText.startsWith(getString(R.string.dollarsign))) {
					
					//if the text contains the "dollar" sign then move it to the front
					// else if the text does not contain "dollar" sign then prepend it to the text.
					if (inputText.contains(getString(R.string.dollarsign))) {
						// A sign anywhere else is moved to the front: "12$3" becomes "$123", while
						// "500" becomes "$500".
						inputText = getString(R.string.dollarsign) + inputText.replace(getString(R.string.dollarsign), "");
					} else {
						inputText = getString(R.string.dollarsign) + inputText;
					}
					input.setInputText(inputText);
					// After the rewrite the cursor goes to the end so typing continues after the
					// last digit. The new text already starts with the sign, so a repeat pass
					// through this method leaves it alone.
					input.getInput().setSelection(input.getInputText().length());
				}
				
				break;
			
			default:
				break;
		}
		
		// Every text change on any field, not only the mortgage, runs full validation and saves
		// when it passes.
		if (validateFields()) {
			saveResidence();
		}
	}
	
	/*================/ TAGS :: The place where the ACTION EVENTS are handled /==================*/
	
	@Override
	public final void onInputFocused(final CATextInputLayout layout) {
		AlertDialog.Builder builder;
		// Dispatches by TAG to the matching picker. Fields without a TAG set fall through without
		// showing anything.
		switch (layout.getTAG()) {
			//Residence type picker.
			case tagResidenceType:
				// Residence type is always written to the current residence field; the chosen
				// array entry becomes the status text that saveResidence maps.
				builder = new AlertDialog.Builder(getActivity());
				builder.setTitle(getString(R.string.ca_residence_type_title))
						.setItems(residenceTypeArray, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The 'which' argument contains the index position
								// of the selected item
								residenceType.setInputText(residenceTypeArray[which]);
								if (validateFields()) {
									saveResidence();
								}
							}
						}).show();
				break;
			
			case tagState:
				showStatePicker(state);
				break;
			
			case tagMoveInDate:
				// Current move-in passes skipReview false so its result can show or hide the
				// previous-residence section.
				showMonthYearPicker(moveInDate, false);
				break;
			
			case tagPrevState:
				showStatePicker(prevState);
				break;
			
			case tagPrevMoveInDate:
				// Previous move-in reuses the shared picker but skips the two-year visibility
				// check.
				showMonthYearPicker(prevMoveInDate, true);
				break;
			
			case tagPrevMoveOutDate:
				final CATextInputLayout layoutText = prevMoveOutDate;
				// The local copy captures the previous move-in field for the anonymous listener
				// below.
				final CATextInputLayout prevMoveInDate = this.prevMoveInDate;
				
				FragmentManager fragmentManager = getFragmentManager();
				MonthYearNumberPickerFragment monthYearPicker = new MonthYearNumberPickerFragment();
				monthYearPicker.titleResId = R.string.hint_move_out_date;
				
				// Picker start for move-out: existing move-out text first, then the previous
				// move-in date, then the current month and year.
				Calendar cal = Calendar.getInstance();
				int currentMonth = cal.get(Calendar.MONTH) + 1;
				int currentYear = cal.get(Calendar.YEAR);
				
				if (!TextUtils.isEmpty(layoutText.getInputText())) {
					String date[] = layoutText.getInputText().split("/");
					currentMonth = Integer.parseInt(date[0]);
					currentYear = Integer.parseInt(date[1]);
				} else if (!TextUtils.isEmpty(prevMoveInDate.getInputText())) {
					String moveInString[] = prevMoveInDate.getInputText().split("/");
					currentMonth = Integer.parseInt(moveInString[0]);
					currentYear = Integer.parseInt(moveInString[1]);
				}
				
				Bundle bundle = new Bundle();
				bundle.putInt("MONTH", currentMonth);
				bundle.putInt("YEAR", currentYear);
				monthYearPicker.setArguments(bundle);
				
				// Same positive-button handling as showMonthYearPicker, without any visibility
				// change.
				monthYearPicker.startDateListener = new OnStartDateSelectedListener() {
					@Override
					public final void onStartDateSelected(DialogInterface dialog, int which) {
						if (AlertDialog.BUTTON_POSITIVE == which) {
							layoutText.removeError();
							
							//Get MONTH.
							NumberPicker numberPickerMonth = (NumberPicker) ((AlertDialog) dialog).findViewById(R.id.numberpicker_month);
							int month = numberPickerMonth.getValue();
							
							//Get YEAR.
							NumberPicker numberPickerYear = (NumberPicker) ((AlertDialog) dialog).findViewById(R.id.numberpicker_year);
							int year = numberPickerYear.getValue();
							
							// Written as label "/" year, like the other date pickers.
							layoutText.setInputText(String.format("%s/%s",
									MonthYearNumberPickerFragment.MONTH_LABELS[month], year));
							
							if (validateFields()) {
								saveResidence();
							}
						}
					}
				};
				
				// Reuses the "move_in_date" fragment tag used by showMonthYearPicker.
				monthYearPicker.show(fragmentManager, "move_in_date");
				break;
		}
	}
	
	//Called when an autocomplete suggestion was applied
	@Override
	public final void onAutoComplete() {
		// Called after autocomplete fills the fields, so the same validate-then-save rule applies
		// to autocomplete input.
		if (validateFields()) {
			saveResidence();
		}
	}
	
	/*================/ ADDRESS AUTOCOMPLETE /==================*/
	
	private void bindAutoComplete(CAAutoCompleteInputLayout autoComplete, CATextInputLayout addresslayout, CATextInputLayout cityLayout, CATextInputLayout stateLayout, CATextInputLayout zipLayout) {
		// Wires one address-line-1 input to its own set of target fields; both inputs share the
		// single adapter built in onCreateView.
		autoComplete.getInput().setOnItemClickListener(new AutoCompleteClickListener(autoComplete.getInput(), addresslayout, cityLayout, stateLayout, zipLayout));
		autoComplete.getInput().setAdapter(autocompleteAdapter);
	}
	
	/**
	 * Listener that handles selections from suggestions from the AutoCompleteTextView that
	 * displays Place suggestions.
	 * Requests the details of the selected place to fill in the city, state and zip fields.
	 */
	class AutoCompleteClickListener implements AdapterView.OnItemClickListener {
		/**
		 * Target layouts come from bindAutoComplete, so the current and previous address inputs
		 * each fill only their own residence's fields.
		 */
		private AutoCompleteTextView input;
		private CATextInputLayout addressLayout, cityLayout, stateLayout, zipLayout;
		/**
		 * Explicit reference to the enclosing fragment, used to reach its adapter and Google API
		 * client.
		 */
		private CAReviewResidenceFragment fragment = CAReviewResidenceFragment.this;
		
		public AutoCompleteClickListener(AutoCompleteTextView input, CATextInputLayout addressLayout, CATextInputLayout cityLayout, CATextInputLayout stateLayout, CATextInputLayout zipLayout) {
			this.input = input;
			this.addressLayout = addressLayout;
			this.cityLayout = cityLayout;
			this.stateLayout = stateLayout;
			this.zipLayout = zipLayout;
		}
		
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			/*
				Retrieve the place ID of the selected prediction from the Adapter.
			 */
			final AutocompletePrediction item = fragment.autocompleteAdapter.predictions.get(position);
			// The position indexes the adapter's predictions list directly, so it must match what
			// the dropdown is showing.
			final String placeId = item.getPlaceId();
			
			input.setText(item.getPrimaryText(null));
			input.setSelection(input.getText().length());
			// Focus moves to the second address line. The place-details request then runs
			// asynchronously, and its callback fills city, state and zip later.
			addressLayout.requestFocus();
			
			/*
				Request the details of the selected place.
			 */
			Places.GeoDataApi.getPlaceById(fragment.googleApiClient, placeId).setResultCallback(fragment.new PlaceCallback(cityLayout, stateLayout, zipLayout));
		}
	}
	
	/**
	 * Callback for the place details query; fills the city, state and zip fields from the
	 * address of the first place result.
	 */
	class PlaceCallback implements ResultCallback {
		private CAReviewResidenceFragment fragment = CAReviewResidenceFragment.this;
		private CATextInputLayout cityLayout, stateLayout, zipLayout;
		
		PlaceCallback(CATextInputLayout cityLayout, CATextInputLayout stateLayout, CATextInputLayout zipLayout) {
			this.cityLayout = cityLayout;
			this.stateLayout = stateLayout;
			this.zipLayout = zipLayout;
		}
		
		@Override
		public void onResult(Result result) {
			// The result of getPlaceById is cast to a PlaceBuffer; a failed status releases the
			// buffer and changes no field.
			PlaceBuffer places = (PlaceBuffer) result;
			boolean isError = !places.getStatus().isSuccess();
			
			if (isError) {
				places.release();
				return;
			}
			// Selecting the first object buffer.
			try {
				// Only the first place in the buffer is used.
				final Place place = places.get(0);
				if (!TextUtils.isEmpty(place.getAddress())) {
					String address = place.getAddress().toString();
					// The formatted address is split on commas. For example "Street, City, ST
					// 12345, Country" gives four parts, and "City, ST 12345, Country" gives three.
					String[] split = address.split(",");
					// Any other part count leaves city, state and zip unchanged.
					if (split.length == 3 || split.length == 4) {
						String newState = "";
						String mid = "";
						
						//with four parts the street comes first, then city, then "state zip"
						int cityIndex = 0;
						int midIndex = 1;
						// With four parts the street comes first, so city and "state zip" shift
						// one place to the right.
						if (split.length == 4) {
							cityIndex = 1;
							midIndex = 2;
						}
						String cityName = split[cityIndex].trim();//city
						// The "state zip" part must split on a space into exactly two pieces, for
						// example "ST" and "12345"; anything else yields no state and no zip.
						String[] midSplit = split[midIndex].trim().split(" ");//state , zip
						if (midSplit.length == 2) {
							// A state is accepted only if it is two characters long, and a zip
							// only if it is five.
							if (midSplit[0].trim().length() == 2) {
								newState = midSplit[0].trim();//state
							}
							
							if (midSplit[1].trim().length() == 5) {
								mid = midSplit[1].trim();//zip
							}
						}
						
						// Each field is overwritten only when a value was extracted, so a partial
						// match keeps the user's existing text in the others.
						if (!TextUtils.isEmpty(cityName)) {
							cityLayout.setInputText(cityName);
							cityLayout.getInput().setSelection(cityLayout.getInputText().length());
						}
						
						if (!TextUtils.isEmpty(newState)) {
							stateLayout.setInputText(newState);
							stateLayout.getInput().setSelection(stateLayout.getInputText().length());
						}
						
						if (!TextUtils.isEmpty(mid)) {
							zipLayout.setInputText(mid);
							zipLayout.getInput().setSelection(zipLayout.getInputText().length());
						}
					}
				}
				// The buffer is released after the fields are filled; exceptions thrown while
				// parsing are caught and ignored.
				places.release();
			} catch (Exception ex) {
			
			}
		}
	}
}
