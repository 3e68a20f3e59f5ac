package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.analytics.AppboyAttributes;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.FeatureFlags;
import com.garvolia.formstepper.fragments.BaseFormFragment;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.garvolia.ui.adapters.PlaceAutocompleteAdapter;
import com.garvolia.ui.fragments.pickers.UsStateList;
import com.garvolia.ui.listeners.CAAutoCompleteListener;
import com.garvolia.ui.listeners.CATextInputListener;
import com.garvolia.ui.util.CAValidationUtil;
import com.garvolia.ui.views.customviews.CAAutoCompleteInputLayout;
import com.garvolia.ui.views.customviews.CATextInputLayout;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.ResidenceInformation;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;

import javax.inject.Inject;

/*
    credit application form step that asks for a current or previous residence address,
    for the applicant or the co-applicant.
 */
public class CAResidenceInfoAddressFragment extends BaseFormFragment implements CATextInputListener, CAAutoCompleteListener {

    private final static String TAG = CAResidenceInfoAddressFragment.class.getSimpleName();

    private CreditAppActivity activity;
    private CreditCheck creditCheck;

    @BindView(R.id.applicant_type_label) TextView applicantTypeLabel;
    @BindView(R.id.title) TextView pageTitle;

    @BindView(R.id.address_line_1) CAAutoCompleteInputLayout addressLine1;
    @BindView(R.id.address_line_2) CATextInputLayout addressLine2;
    @BindView(R.id.city) CATextInputLayout city;
    @BindView(R.id.state) CATextInputLayout state;
    @BindView(R.id.zip) CATextInputLayout zip;

    @BindView(R.id.scroll_view) ScrollView scrollView;

    @BindView(R.id.next_button_text) TextView nextButtonTV;

    @BindString(R.string.ca_page_title_residence_information) String residenceInformation;

    @BindView(R.id.same_address_layout) RelativeLayout checkboxLayout;
    @BindView(R.id.checkBox) CheckBox checkbox;

    @Inject Tracker tracker;
    @Inject MixpanelAPI mixpanel;
    @Inject SharedPreferences sharedPreferences;

    private ArrayList<View> invalidFields = new ArrayList<>();

    protected GoogleApiClient googleApiClient;
    private PlaceAutocompleteAdapter placeAdapter;

    String[] states = UsStateList.getStates();
    private int stateInputTag = 1000;

    class AutoCompleteClickListener implements AdapterView.OnItemClickListener {
        private AutoCompleteTextView inputView;
        private CATextInputLayout cityLayout;
        private CATextInputLayout stateLayout;
        private CATextInputLayout zipLayout;
        private CAResidenceInfoAddressFragment fragment = CAResidenceInfoAddressFragment.this;

        /*
            Sets the autocomplete with the data specified
            Override onItemClick to set text selected from the autocomplete dropdown menu
            Place callback is used to fill in the city, state and zip fields with data from
            that autocomplete selection
         */
        public AutoCompleteClickListener(
                AutoCompleteTextView view,
                CATextInputLayout city,
                CATextInputLayout state,
                CATextInputLayout zip
        ){
            this.inputView = view;
            this.cityLayout = city;
            this.stateLayout = state;
            this.zipLayout = zip;
        }

        @Override
        public void onItemClick(final AdapterView<?> adapterView, View view, int position, long id) {
            // Position indexes the adapter's current predictions list, so this listener depends on
            // the dropdown showing that list in the same order.
            final AutocompletePrediction item = fragment.placeAdapter.predictions.get(position);
            final String placeId = item.getPlaceId();

            // Fills the box with the prediction's primary text; the cursor goes to the end so further
            // typing appends rather than overwriting.
            inputView.setText(item.getPrimaryText(null));
            inputView.setSelection(inputView.getText().length());

            // Moving focus to line 2 closes the dropdown and puts the user on the next field that
            // the place lookup cannot fill.
            fragment.addressLine2.requestFocus();

            // The place lookup is asynchronous; city, state and zip are filled only when
            // PlaceCallback runs, possibly after the user has moved on.
            PendingResult<PlaceBuffer> placeResult = Places.GeoDataApi.getPlaceById(fragment.googleApiClient, placeId);
            PlaceCallback placeCallback = fragment.new PlaceCallback(cityLayout, stateLayout, zipLayout);
            placeResult.setResultCallback(placeCallback);
        }
    }

    class PlaceCallback implements ResultCallback<PlaceBuffer> {
        private CAResidenceInfoAddressFragment fragment = CAResidenceInfoAddressFragment.this;
        private CATextInputLayout cityLayout;
        private CATextInputLayout stateLayout;
        private CATextInputLayout zipLayout;

        /*
            Sets the input fields with the resulting values from the autocomplete search
            Values are parsed by splitting the place address into its comma separated sections
         */
        private PlaceCallback(CATextInputLayout city, CATextInputLayout state, CATextInputLayout zip) {
            this.cityLayout = city;
            this.stateLayout = state;
            this.zipLayout = zip;
        }

        @Override
        public void onResult(PlaceBuffer places) {

            // On a failed lookup the buffer is still released before returning, and no field is
            // touched.
            boolean onError = !places.getStatus().isSuccess();
            if (onError) {
                places.release();
                return;
            }

            try {
                String city = "";
                String state = "";
                String zip = "";

                Place place = places.get(0);
                if (!TextUtils.isEmpty(place.getAddress())){

                    // The address is split on commas, e.g. "1 Main St, Springfield, IL 62701, USA"
                    // gives 4 sections: city is section 1 and "IL 62701" is section 2.
                    String addressSections[] = place.getAddress().toString().split(",");
                    int cityIndex;
                    int stateZipIndex;

                    // Any other section count leaves city, state and zip empty, so none of the
                    // fields is overwritten.
                    if (addressSections.length == 3 || addressSections.length == 4){
                        // With 3 sections, e.g. "Springfield, IL 62701, USA", the city is first
                        // and state-zip second.
                        if (addressSections.length == 3){
                            cityIndex = 0;
                            stateZipIndex = 1;
                        } else {
                            cityIndex = 1;
                            stateZipIndex = 2;
                        }
                        city = addressSections[cityIndex].trim();

                        String stateZipFields[] = addressSections[stateZipIndex].trim().split(" ");

                        // State and zip are kept only when the section is exactly two
                        // space-separated words, a 2-letter state and a 5-character zip; "IL
                        // 62701-1234" keeps only the state.
                        if (stateZipFields.length == 2){
                            if (stateZipFields[0].trim().length() == 2){
                                state = stateZipFields[0].trim();
                            }
                            if (stateZipFields[1].trim().length() == 5){
                                zip = stateZipFields[1].trim();
                            }
                        }
                    }
                }
                // Only non-empty parsed values are written, so a partial parse leaves the user's
                // other entries as they were.
                if (!TextUtils.isEmpty(city)){
                    cityLayout.setInputText(city);
                    cityLayout.getInput().setSelection(cityLayout.getInputText().length());
                }

                if (!TextUtils.isEmpty(state)){
                    stateLayout.setInputText(state);
                    stateLayout.getInput().setSelection(stateLayout.getInputText().length());
                }

                if (!TextUtils.isEmpty(zip)){
                    zipLayout.setInputText(zip);
                    zipLayout.getInput().setSelection(zipLayout.getInputText().length());
                }
                // The buffer is released in the finally block below, whatever happens above.
            } catch (Exception e){
                return;
            } finally {
                places.release();
            }
        }
    }

    /*
        this method is called from the ButterKnife library
        it is equivalent to R.id.checkBox.setOnClickListener
        it removes unnecessary instances of findById
     */
    @OnClick(R.id.checkBox)
    public void checkBoxClicked(){

        // The source is the applicant's own current or previous residence, never the
        // co-applicant's, so the checkbox copies the main applicant's address.
        ResidenceInformation residence;

//        if previous is set to true, meaning this fragment is showing a previous address
//        set residence to previous residence information

        if (submitted){
            // creditCheck is dereferenced here before the null check below, so this method relies
            // on onAttach having set it.
            residence = creditCheck.getPreviousResidenceInfo();

//        if previous is false, meaning this fragment is showing the current address
//        set residence to residence information

        } else {
            residence =  creditCheck.getResidenceInfo();
        }

//        if the checkbox is checked, copy the applicant's address into the fields

        if (checkbox.isChecked() && creditCheck != null) {
            if (residence != null) {

//       if residence has address line 1, fill it in

                if (!TextUtils.isEmpty(residence.getAddressLine1())) {
                    addressLine1.setInputText(residence.getAddressLine1());
                    addressLine1.clearFocus();
                }

//      if residence has address line 2, fill it in

                if (!TextUtils.isEmpty(residence.getAddressLine2())) {
                    addressLine2.setInputText(residence.getAddressLine2());
                }

//      if residence has a city, fill it in

                if (!TextUtils.isEmpty(residence.getCity())) {
                    city.setInputText(residence.getCity());
                }

//      if residence has a state, fill it in

                if (!TextUtils.isEmpty(residence.getState())) {
                    state.setInputText(residence.getState());
                }

//      if residence has a zip, fill it in

                if (!TextUtils.isEmpty(residence.getZip())) {
                    zip.setInputText(residence.getZip());
                }
            }

            // Focus moves to the title so no field keeps the keyboard open after the bulk fill.
            pageTitle.requestFocus();

//            if checkbox is set to "not" checked
//            and residenceInfo isnt null
//            and the residenceInfo addressLine1 isn't blank
//            and the residenceInfo addressLine1 value is the same as the inputText of the addressLine1 field
//            set the values to blank

        } else if (residence != null && !TextUtils.isEmpty(residence.getAddressLine1())
                    && residence.getAddressLine1().equalsIgnoreCase(addressLine1.getInputText())) {
            addressLine1.setInputText("");
            addressLine2.setInputText("");
            city.setInputText("");
            state.setInputText("");
            zip.setInputText("");
        }

    }

    /*
        this method is called from the ButterKnife library
        it is equivalent to R.id.next_button.setOnClickListener
        it removes unnecessary instances of findById
     */
    @OnClick(R.id.next_button)
    public void onNextPressed(){

        // Marks the form as required before validation, whatever the outcome.
        required = true;

//        hasChanges returns FALSE if an error was found, and thus the error should be shown
//        if hasChanges returns TRUE, meaning no errors were found
//        set step to the next step

        if (hasChanges()) {

            if (submitted) {
                AGAnalytics.trackPreviousAddressNext(mixpanel, true);
            } else {
                AGAnalytics.trackCurrentAddressNext(mixpanel, true, zip.getInputText());
            }

            // Step 2 is the value that lets the block below save the answers and move on.
            position = 2;

//        else show any errors with the invalid fields

        } else {
            activity.scrollToInvalidFields(scrollView, invalidFields);
            if (submitted) {
                AGAnalytics.trackPreviousAddressNext(mixpanel, false);
            } else {
                AGAnalytics.trackCurrentAddressNext(mixpanel, false, zip.getInputText());
            }
            return;
        }

//      if step is set to the next page
//      do the following

        if (position == 2) {

//          look up assigned residence info, if null, init a blank ResidenceInformation
//          store the values of addressline1, addressline2, city, state, and zip
//          set their value from the input text of the edit text that was filled in

            ResidenceInformation residence = getCurrentResidenceInfo();
            // With no stored residence a new one is made; it is stored back into creditCheck only
            // through the setters below.
            if (residence == null) residence = new ResidenceInformation();

            residence.setAddressLine1(addressLine1.getInputText());

            // An empty line 2 is saved as "" rather than left unset, which updateCheckbox needs
            // because it requires a non-null line 2.
            if (!TextUtils.isEmpty(addressLine2.getInputText())) {
                residence.setAddressLine2(addressLine2.getInputText());
            } else {
                residence.setAddressLine2("");
            }

            residence.setCity(city.getInputText());
            residence.setState(state.getInputText());
            residence.setZip(zip.getInputText());

//          if this is a coapplicant applying
//          if previous is set to true and the previous address is not skipped,
//          store it as the coapplicant previous residence
//          if previous is set to false, store it as coapplicant residence information

            if (valid) {

                if (submitted) {

                    // When the previous address is skipped the entered values are dropped and not
                    // stored.
                    if (!activity.skipCoApplicantPreviousResidence) {
                        creditCheck.setCoApplicantPreviousResidenceInfo(residence);
                    }
                } else {
                    creditCheck.setCoApplicantResidenceInfo(residence);
                }

            } else {
                if (submitted) {
                    if (!activity.skipPreviousResidence) {
                        creditCheck.setPreviousResidenceInfo(residence);
                    }
                } else {
                    creditCheck.setResidenceInfo(residence);
                }

            }

            AppboyAttributes attributes = new AppboyAttributes(this.getActivity());
            // getResidenceInfo is read for the city even on the co-applicant or previous-address
            // form, so the applicant's current residence must already exist here.
            attributes.withEmail(creditCheck.getUserInformation().getEmail())
                    .withHomeCity(creditCheck.getResidenceInfo().getCity())
                    .withFirstName(creditCheck.getUserInformation().getFirstName());

            //tell the activity that it can move to the next spot
            activity.goToNextPage();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ca_residence_info_address, container, false);

        // Injection must happen before the injected tracker, mixpanel and preferences are used.
        GarvoliaApplication app = (GarvoliaApplication) getActivity().getApplication();
        app.component.inject(this);

        // Views are bound before anything below touches them; the Places client is built here but
        // only connected in onStart.
        ButterKnife.bind(this, view);
        googleApiClient = new GoogleApiClient.Builder(getActivity())
            .addApi(Places.GEO_DATA_API)
            .build();

        // activity is set in onAttach, which runs before onCreateView.
        applicantTypeLabel.setVisibility(FeatureFlags.isFragmentFeatureOff(activity) ? View.VISIBLE : View.GONE);

//        if this is a coapplicant credit app
//        set the applicant type label to co applicant
//        and show the same address checkbox unless this is the previous address

        if (valid){
            applicantTypeLabel.setText(getString(R.string.coapplicant_label));
            if (!submitted){
                checkboxLayout.setVisibility(View.VISIBLE);
            }
        }

//        if previous is set to true, meaning this fragment is asking for the applicants previous address
//        ask what their previous address is, instead of their current address

        if (submitted ) {
            pageTitle.setText(getString(R.string.ca_whats_your_previous_address));
        } else{
            pageTitle.setText(getString(R.string.ca_whats_your_current_address));
        }

//        set up the input fields with their titles, hints and error messages

        addressLine1.setType(1000);
        addressLine1.setTitle(getString(R.string.ca_address_title));
        addressLine1.setHint(getString(R.string.ca_address_hint));
        addressLine1.setErrorMessage(getString(R.string.ca_address_error));
        addressLine1.setInputListener(this);

//        address suggestions are limited to the US

        AutocompleteFilter autocompleteFilter = new AutocompleteFilter.Builder().setTypeFilter(1021).setCountry("US").build();

        addressLine1.getInput().setOnItemClickListener(new AutoCompleteClickListener(addressLine1.getInput(), city, state, zip));
        placeAdapter =  new PlaceAutocompleteAdapter(getActivity(), googleApiClient, autocompleteFilter);
        addressLine1.getInput().setAdapter(placeAdapter);

        addressLine2.setHint(getString(R.string.ca_address_line_2_hint));
        addressLine2.setTitle(getString(R.string.ca_address_line_2_title));
        addressLine2.setErrorMessage(getString(R.string.ca_address_line_2_error));
        addressLine2.setType(1000);
        addressLine2.setInputListener(this);

        city.setHint(getString(R.string.ca_city_hint));
        city.setTitle(getString(R.string.ca_city_title));
        city.setErrorMessage(getString(R.string.ca_city_error));
        city.setType(1000);
        city.setInputListener(this);

        state.setHint(getString(R.string.ca_state_hint));
        state.setTitle(getString(R.string.ca_state_title));
        state.setErrorMessage(getString(R.string.ca_state_error));
        state.setType(1000);
        state.setInputListener(this);
        // The tag lets onInputFocused recognise the state field and open the state picker instead
        // of the keyboard.
        state.setTAG(stateInputTag);
        state.addActionButton(true);
        state.addDrawableRight(R.drawable.dropdown_arrow_blue);

        zip.setHint(getString(R.string.ca_zip_hint));
        zip.setTitle(getString(R.string.ca_zip_title));
        zip.setErrorMessage(getString(R.string.ca_zip_error));
        zip.setType(1000);
        // Zip entry is capped at 5 numeric characters, the same length PlaceCallback accepts.
        zip.setMaxLength(5);
        zip.setKeyboardType(InputType.TYPE_CLASS_NUMBER);
        zip.setInputListener(this);

//      fills out the input fields with values if this field was previously filled out

        fillFromResidence();
        
        return view;
    }

    @Override
    public final String getErrorMessage() {
        return residenceInformation;
    }

    @Override
    public final boolean validateAnswer(String response) {
        // Only the literal response "CHECKPOINT_NONE" is accepted, case-insensitively, matching
        // getSummary.
        return "CHECKPOINT_NONE".equalsIgnoreCase(response);
    }

    @Override
    public final String getSummary() {
        return "CHECKPOINT_NONE";
    }

    @Override
    public void onStart() {
        super.onStart();
        // The client is built in onCreateView, so it may still be null if onStart runs without a
        // view.
        if(null != googleApiClient) {
            googleApiClient.connect();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        if(null != googleApiClient) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //fill out you form
        fillFromResidence();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Views may be unbound when the fragment is destroyed, so each listener removal is
        // null-guarded.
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

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    public static CAResidenceInfoAddressFragment newInstance() {
        return new CAResidenceInfoAddressFragment();
    }

    //this method will fill out the form with information which already exists
    private void fillFromResidence() {

//        flag the activity while the fields are filled in from stored values

        activity.populatingFields = true;

//        look up assigned residence info
//        and fill in each field that has a stored value

        ResidenceInformation residence = getCurrentResidenceInfo();

        if (residence != null){

            // Empty stored values never overwrite what is already in a field.
            if (!TextUtils.isEmpty(residence.getAddressLine1())){
                addressLine1.setInputText(residence.getAddressLine1());
            }

            if (!TextUtils.isEmpty(residence.getAddressLine2())){
                addressLine2.setInputText(residence.getAddressLine2());
            }

            if (!TextUtils.isEmpty(residence.getCity())){
                city.setInputText(residence.getCity());
            }

            if (!TextUtils.isEmpty(residence.getState())){
                state.setInputText(residence.getState());
            }

            if (!TextUtils.isEmpty(residence.getZip())){
                zip.setInputText(residence.getZip());
            }
        }

//      check the checkbox if the address is the same as the applicant's

        updateCheckbox();

        activity.populatingFields = false;
    }

    /**
     * Picks one of four residences from valid (co-applicant) and submitted (previous); returns
     * null when no credit check is attached.
     */
    private ResidenceInformation getCurrentResidenceInfo() {
//        without a credit check there is no residence information to look up

        if (creditCheck == null) return null;

        ResidenceInformation residence;

        if (valid){

//           if previous is set to true, use the coapplicant previous residence
//           if previous is set to false, use the coapplicant residence

            residence = submitted ? creditCheck.getCoApplicantPreviousResidenceInfo() : creditCheck.getCoApplicantResidenceInfo();

        } else {

//           if previous is set to true, use the applicant previous residence
//           if previous is set to false, use the applicant residence

            residence = submitted ? creditCheck.getPreviousResidenceInfo() : creditCheck.getResidenceInfo();
        }
        return residence;
    }

    @Override
    public final void markSubmitted() {
        // markSubmitted switches this form to the previous-address mode rather than recording a
        // submission.
        submitted = true;
    }

    //decides the step from the residence information that is already stored
    @Override
    public final void retreat() {
        // Sets step from stored data: 2 when the address is skipped or complete, 5 when incomplete
        // at step 6, otherwise unchanged.
        boolean complete = false;
        ResidenceInformation residence = getCurrentResidenceInfo();

//        if the previous address is skipped, move on

        if (valid) {
            if (activity.skipCoApplicantPreviousResidence) {
                position = 2;
                return;
            }
        } else {
            if (activity.skipPreviousResidence) {
                position = 2;
                return;
            }
        }

//        if the residence info isn't null
//        and the residence info address line 1 value isn't null
//        and the residence info city value isnt null
//        and the residence info state value isnt null
//        and the residence info zip value isnt null
//        assume fields are completed

        if (residence != null) {
            // Completeness only checks for non-null values; empty strings count as complete, and
            // line 2 is not required.
            if (null != residence.getAddressLine1() && null != residence.getCity() &&
                null != residence.getState() && null != residence.getZip()) {
                complete = true;
            }
        }

//        if the fields are not completed
//        and the current step is 6
//        set the step to 5

        if (!complete && position == 6) {
            position = 5;
        }

//        since fields are completed set step to the next step

        if (complete) {
            position = 2;
        }

    }

    @Override
    public final boolean hasChanges() {
        boolean fieldsFilled = true;

        // The list is replaced on every call so errors from an earlier validation do not linger.
        invalidFields = new ArrayList<>();

        //address

        if (!CAValidationUtil.isValidName(addressLine1.getInputText())){
            invalidFields.add(addressLine1);
            addressLine1.setError();
            fieldsFilled = false;
        } else {
            addressLine1.removeError();
        }
        addressLine1.evaluateState();

        //city

        if(!CAValidationUtil.isValidName(city.getInputText())) {
            invalidFields.add(city);
            city.setError();
            fieldsFilled = false;
        } else {
            city.removeError();
        }
        city.evaluateState();

        //state

        if(!CAValidationUtil.isValidName(state.getInputText())) {
            invalidFields.add(state);
            state.setError();
            fieldsFilled = false;
        } else {
            state.removeError();
        }
        state.evaluateState();

        //zip

        if(!CAValidationUtil.isValidZipCode(zip.getInputText())) {
            invalidFields.add(zip);
            zip.setError();
            fieldsFilled = false;
        } else {
            zip.removeError();
        }
        zip.evaluateState();

//        if the information does not fill out every field correctly
//        and the current step is 6
//        set the step to 5

        if (!fieldsFilled && position == 6) {
            position = 5;
        }

        // Refreshing the checkbox here can only check it, never uncheck it.
        updateCheckbox();

        return fieldsFilled;
    }

    private void updateCheckbox(){

        ResidenceInformation residence;

//        if previous is set to true, meaning this fragment is showing a previous address
//        set residence to previous residence information

        if (submitted){
            // Like checkBoxClicked, this compares against the applicant's own residence and needs
            // creditCheck to be non-null.
            residence = creditCheck.getPreviousResidenceInfo();

//        if previous is false, meaning this fragment is showing the current address
//        set residence to residence information

        } else {
            residence =  creditCheck.getResidenceInfo();
        }

//        check the checkbox when the stored address of this form matches the applicant's address

        ResidenceInformation currentResidence = getCurrentResidenceInfo();

        if (residence != null && currentResidence != null){
            try {
                // Any null city, state or zip on either side throws and is caught below, leaving
                // the checkbox unchanged.
                if (null != currentResidence.getAddressLine1() &&
                    currentResidence.getAddressLine1().equalsIgnoreCase(residence.getAddressLine1()) &&
                    null != currentResidence.getAddressLine2() &&
                    currentResidence.getAddressLine2().equalsIgnoreCase(residence.getAddressLine2()) &&
                    currentResidence.getCity().equalsIgnoreCase(residence.getCity()) &&
                    currentResidence.getState().equalsIgnoreCase(residence.getState()) &&
                    currentResidence.getZip().equalsIgnoreCase(residence.getZip())) {
                        checkbox.setChecked(true);
                }
            } catch (Exception e){
                return;
            }
        }
    }

    @Override
    public final void advance() {
        // advance may run when the fragment is detached; without an activity there is no keyboard
        // service or next button.
        if (!isAdded() || getActivity() == null) {
            return;
        }

        fillFromResidence();

//        if the addressLine1 input text is blank
//        have the cursor show up in addressLine1

        if (TextUtils.isEmpty(addressLine1.getInputText())) {
            addressLine1.requestFocus();
            // The keyboard is shown only when line 1 is empty, so a prefilled form opens without
            // it.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(addressLine1.getInput(), InputMethodManager.SHOW_IMPLICIT);
        }

        activity.updateNextButton(this, nextButtonTV);
        CreditAppActivity.onFormShown(this);
    }

    @Override
    public final void clearFields() {
        CreditAppActivity.onFormLeft(this);
    }

    @Override
    public final void onStepEntered() {
        // Entering the step switches this form to co-applicant mode.
        valid = true;
    }

    @Override
    public final void onInputChanged(CATextInputLayout input) {
        activity.onFormInputChanged(this);
    }

    @Override
    public final void onInputFocused(CATextInputLayout input) {

        // Only the state field opens the picker; other fields just receive focus.
        if (input.getTAG() == stateInputTag){
            AlertDialog.Builder alertStateDialog = new AlertDialog.Builder(getActivity());
            String[] data = states;
            alertStateDialog.setTitle(getString(R.string.ca_state_picker_title)).setItems(data, new DialogInterface.OnClickListener() {
                   @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // states is the same array shown in the dialog, so which indexes it
                        // directly.
                        state.setInputText(states[which]);
                    }
                });

            AlertDialog dialog = alertStateDialog.create();
            dialog.show();
        }
    }

    @Override
    public final void onAutoComplete() {
        activity.onFormInputChanged(this);
    }

    @Override
    public final boolean validateInput() {
        if (null == activity) return false;
        //if this is a co applicant credit app
        //return true unless the co-applicant feature is enabled and the activity has a co-applicant
        //otherwise, for the previous address, return whether it is skipped

        if(valid) {

            // Without the co-applicant feature or a co-applicant, the co-applicant forms always
            // pass.
            if(!FeatureFlags.isFragmentFeatureOff(activity) || !activity.hasCoApplicant) {
                return true;
            }

            if(submitted) {
                return activity.skipCoApplicantPreviousResidence;
            }

            // Reached only when both conditions above were false, so this always returns false.
            return !FeatureFlags.isFragmentFeatureOff(activity) || !activity.hasCoApplicant;
        }

        if(submitted) {
            return activity.skipPreviousResidence;
        }

        // The applicant's current address form never passes this check.
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try
        {
//          take the activity calling this fragment, and the credit check
//          if the credit check is null, create a new one
            activity = (CreditAppActivity) getActivity();
            if (activity.creditCheck == null) {
                // Every form on the same activity shares one CreditCheck, created here by
                // whichever form attaches first.
                activity.creditCheck = new CreditCheck();
            }
            creditCheck = activity.creditCheck;

            if (creditCheck != null) {
//              if this is the previous address fragment and the previous address is skipped
//              set step to the next step
//              otherwise decide the step from the stored residence information

                if(valid) {

                    if (submitted) {

                        if (!activity.skipCoApplicantPreviousResidence) {

                            retreat();
                        } else {
                            // A skipped previous address sets step 2 straight away, without
                            // looking at stored data.
                            position = 2;
                            return;
                        }

                    } else {
                        retreat();
                        return;
                    }
               }

               else {
                    if (submitted){
                        if (!activity.skipPreviousResidence) {

                            retreat();
                        } else {
                            position = 2;
                            return;
                        }

                    } else {
                        retreat();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            return;
        }
    }
}
