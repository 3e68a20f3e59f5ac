/*
 * Runs the final review step of the credit application form stepper. It embeds four child review
 * sections (vehicle details, financing, applicant and authorization) and checks them before asking
 * the host CreditAppActivity to submit. It shares one CreditCheck and a set of per-applicant flags
 * with that activity, and the displayType tab decides which applicant the applicant section and
 * the listener callbacks use. advance() marks the review as started; until then refreshSections
 * does nothing and hasChanges returns true at once. Pressing the review button runs hasChanges,
 * which checks that a dealer is stored, validates the sections, checks the agreements, records
 * edit analytics and notifies the activity, and only a true result leads to submission.
 */
package com.garvolia.ui.fragments.creditapplication.forms;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.FlavorPolicy;
import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.formstepper.activities.FormStepperActivity;
import com.garvolia.formstepper.fragments.BaseFormFragment;
import com.garvolia.ui.activities.creditapplication.CreditAppActivity;
import com.garvolia.ui.activities.maps.DealerMapAndListActivity;
import com.garvolia.ui.listeners.CAReviewListener;
import com.domain.model.creditapplication.CreditCheck;
import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;
import com.google.android.gms.analytics.Tracker;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;

/**
 * Inline review step of the credit application.
 */
public class CAInLineReviewFragment extends BaseFormFragment implements CAReviewListener {
    @BindView(R.id.next_button_text)
    TextView nextButtonTV;

    @BindView(R.id.scroll_view)
    StickyScrollView scrollView;

    /**
     * Switches between applicant and co-applicant. refreshSections shows it only for joint
     * applications and tags it "sticky" so the StickyScrollView pins it while scrolling.
     */
    @BindView(R.id.tab_bar)
    LinearLayout tabbar;

    @BindView(R.id.applicant_tv)
    TextView applicantTV;

    @BindView(R.id.applicant_highlight)
    View applicantIndicator;

    @BindView(R.id.co_applicant_tv)
    TextView coApplicantTV;

    @BindView(R.id.co_applicant_highlight)
    View coApplicantIndicator;

    /**
     * Shown only when there is no co-applicant, so it is always toggled opposite to the tab bar.
     */
    @BindView(R.id.joint_applicant_disclaimer)
    TextView jointApplicationDisclaimer;
    /**
     * Selects which applicant's data the applicant section shows and which per-applicant activity
     * flags the listener callbacks read or write.
     */
    public enum DisplayType {
        APPLICANT,
        COAPPLICANT,
    }

    /**
     * Starts on APPLICANT and changes only in selectApplicantTab or selectCoApplicantTab, after
     * the current sections pass validation.
     */
    public DisplayType displayType = DisplayType.APPLICANT;

    /**
     * Filled by the application component in onCreate. hasChanges reads the stored dealer code and
     * dealer id from it.
     */
    @Inject
    SharedPreferences sharedPreferences;

    @Inject
    MixpanelAPI mixpanel;

    @Inject
    Tracker tracker;

    /**
     * Kept between calls so that repeated hasChanges calls reuse the check instead of stacking a
     * second dealer dialog while one is still showing.
     */
    private AlertDialog dealerDialog = null;

    /**
     * The review page title. getErrorMessage returns it.
     */
    @BindString(R.string.ca_page_title_review)
    String reviewInformation;

    /**
     * The same instance as activity.creditCheck, so edits made here or in the child sections reach
     * the activity's copy; it is created on the activity if it is still null.
     */
    private CreditCheck creditCheck;

    /**
     * Created in onCreate and held so refreshSections, onResume and hasChanges can call into each
     * section directly.
     */
    private CAReviewFinancingFragment financingFragment;
    private CAReviewApplicantFragment applicantFragment;
    private CAReviewVehicleDetailsFragment vehicleDetailsFragment;
    private CAReviewAuthorizationFragment authorizationFragment;

    /**
     * Passes showErrors as true so a failed validation shows the error snackbar; tapping the tab
     * that is already selected does nothing.
     */
    @OnClick(R.id.applicant_tab)
    public void viewApplicantDetailsPressed() {
        selectApplicantTab(true);
    }

    @OnClick(R.id.co_applicant_tab)
    public void viewCoApplicantDetailsPressed() {
        selectCoApplicantTab(true);
    }

    /**
     * The host cast to CreditAppActivity. onAttach sets it inside a try that ignores any
     * exception, and onCreate sets it again without one, so the host has to be a
     * CreditAppActivity.
     */
    private CreditAppActivity activity;

    /**
     * Handles the review button. Before the review has started, hasChanges returns true, so the
     * application is submitted at once; after that, submission waits for full validation and all
     * its side effects (dealer dialog, snackbar, analytics, onReviewComplete).
     */
    @OnClick(R.id.review_button)
    public void onNextPressed() {
        required = true;

        // hasChanges does far more than detect changes: it validates every section and marks the
        // agreements, and it returns true only when everything passes.
        boolean reviewValid = hasChanges();
        if (reviewValid) {
            // A valid review forces the step position to 2, the only value that lets the next line
            // submit; an invalid one leaves position untouched and nothing is submitted.
            position = 2;
        }

        if (reviewValid && position == 2)
            activity.submitApplication();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // this will let us pass the reference of the activity
        try {
            // During onAttach, getActivity() already returns the attaching activity, so the shared
            // CreditCheck can be set up before onCreate.
            activity = (CreditAppActivity) getActivity();

            // Creates the CreditCheck lazily so this fragment and its children always share one
            // instance.
            if (null == activity.creditCheck) {
                activity.creditCheck = new CreditCheck();
            }

            creditCheck = activity.creditCheck;
        } catch (Exception e) {
            // Something bad happened
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen before hasChanges reads sharedPreferences.
        GarvoliaApplication application = ((GarvoliaApplication) getActivity().getApplication());
        application.component.inject(this);

        activity = (CreditAppActivity) getActivity();
        if (null == activity.creditCheck) {
            activity.creditCheck = new CreditCheck();
        }
        creditCheck = activity.creditCheck;

        // Marks this step as required in the base form state. onNextPressed sets it again.
        required = true;

        // Children are made again on each onCreate. Financing and applicant receive this fragment
        // as their CAReviewListener, and the applicant section also gets the shared CreditCheck.
        vehicleDetailsFragment = CAReviewVehicleDetailsFragment.newInstance();
        financingFragment = CAReviewFinancingFragment.newInstance(this);
        applicantFragment = CAReviewApplicantFragment.newInstance(creditCheck, this);
        authorizationFragment = CAReviewAuthorizationFragment.newInstance();

        // Children are added through this fragment's child manager, so their lifecycle follows
        // this fragment, into the container ids of its layout.
        final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.vehicle_details_fragment, vehicleDetailsFragment);
        fragmentTransaction.replace(R.id.financing_fragment, financingFragment);
        fragmentTransaction.replace(R.id.applicant_fragment, applicantFragment);
        fragmentTransaction.replace(R.id.authorization_fragment, authorizationFragment);
        // Keeps the section setup off the back stack, so pressing back does not undo adding the
        // sections.
        fragmentTransaction.disallowAddToBackStack();
        fragmentTransaction.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the caller's container adds the root view.
        View rootView = inflater.inflate(R.layout.fragment_ca_in_line_review, container, false);
        // Binding has to come before refreshSections, which touches the tab bar, scroll view and
        // disclaimer.
        ButterKnife.bind(this, rootView);

        // On first creation this returns early because reviewStarted is still false; advance()
        // performs the real refresh later.
        refreshSections();

        return rootView;
    }

    @Override
    public final String getErrorMessage() {
        return reviewInformation;
    }

    /**
     * Accepts only the checkpoint token that getSummary returns, ignoring case, so
     * "checkpoint_review" passes and any other text fails.
     */
    @Override
    public final boolean validateAnswer(String newAnswer) {
        return "CHECKPOINT_REVIEW".equalsIgnoreCase(newAnswer);
    }

    @Override
    public final String getSummary() {
        return "CHECKPOINT_REVIEW";
    }

    /**
     * Always reports the input as invalid.
     */
    @Override
    public final boolean validateInput() {
        return false;
    }

    /**
     * Syncs the vehicle and financing sections again when the fragment resumes, for example after
     * returning from the dealer map. Each section sits in its own try, so an exception in one does
     * not skip the other.
     */
    @Override
    public void onResume() {
        super.onResume();

        try {
            // A section is refreshed only when it is attached and has a car loaded.
            if (vehicleDetailsFragment.isAdded() && vehicleDetailsFragment.car != null) {
                vehicleDetailsFragment.hidePricingForUsed();
                vehicleDetailsFragment.updateVehicleDetails();
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        try {
            // The financing order is recalculate, then rebind labels, then update views, so the
            // views show the fresh amounts.
            if (financingFragment.isAdded() && financingFragment.car != null) {
                financingFragment.calculateAmounts();
                financingFragment.bindFinanceLabels();
                financingFragment.updateViews();
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Takes no arguments; the host activity supplies all state.
     */
    public static CAInLineReviewFragment newInstance() {
        return new CAInLineReviewFragment();
    }

    /**
     * Brings the whole page in line with the activity's current state. It is called from
     * onCreateView and advance.
     */
    public final void refreshSections() {
        // Nothing is drawn until advance() has marked the review as started.
        if (!activity.reviewStarted) {
            return;
        }

        // Leaves the sections untouched until both the user information and the employment
        // information exist on the CreditCheck.
        if (creditCheck == null
                || null == creditCheck.getUserInformation()
                || null == creditCheck.getEmploymentInfo()) {
            return;
        }

        if (activity.hasCoApplicant) {
            tabbar.setVisibility(View.VISIBLE);
            tabbar.setTag("sticky");
            // Called after every tag change so the scroll view works out again which child stays
            // pinned.
            scrollView.notifyStickyAttributeChanged();
            jointApplicationDisclaimer.setVisibility(View.GONE);
        } else {
            tabbar.setVisibility(View.GONE);
            // Clearing the tag stops the hidden tab bar from being treated as a sticky header.
            tabbar.setTag(null);
            scrollView.notifyStickyAttributeChanged();

            jointApplicationDisclaimer.setVisibility(View.VISIBLE);
        }

        try {
            if (vehicleDetailsFragment.isAdded() && vehicleDetailsFragment.car != null) {
                vehicleDetailsFragment.hidePricingForUsed();
                vehicleDetailsFragment.updateVehicleDetails();
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        try {
            if (financingFragment.isAdded() && financingFragment.car != null) {
                financingFragment.calculateAmounts();
                financingFragment.bindFinanceLabels();
                financingFragment.updateViews();
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        // Unlike the other sections, this call has no isAdded check and no try.
        applicantFragment.refreshChildFragments();

        // Update the visibility for the VCI line items
        try {
            // Refreshes the VCI rows only while the authorization section is attached.
            if (authorizationFragment.isAdded()) {
                authorizationFragment.updateVciVisibility();
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    /**
     * Switches to the applicant tab only if the sections currently shown pass validation, so the
     * user cannot leave a tab that has errors. If the applicant tab is already selected, it
     * returns without validating.
     */
    private void selectApplicantTab(final boolean showErrors) {
        if (displayType == DisplayType.APPLICANT) {
            return;
        }

        if (applicantFragment.validateSections()) {
            applicantTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.review_tabbar_selected));
            applicantIndicator.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.review_tabbar_selected));

            coApplicantTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.hard_grey));
            coApplicantIndicator.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.review_tabbar_unselected));

            // displayType is set before refreshChildFragments so the children read the newly
            // selected applicant.
            displayType = DisplayType.APPLICANT;
            applicantFragment.refreshChildFragments();

            return;
        }

        // When showErrors is false (the call from hasChanges), a failure stays silent because
        // hasChanges shows a single snackbar itself.
        if (showErrors)
            showErrorSnackbar();
    }

    /**
     * Mirror of selectApplicantTab: it validates the sections shown now, then recolours the tabs
     * in favour of the co-applicant.
     */
    private void selectCoApplicantTab(final boolean showErrors) {
        if (displayType == DisplayType.COAPPLICANT) {
            return;
        }

        if (applicantFragment.validateSections()) {
            applicantTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.hard_grey));
            applicantIndicator.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.review_tabbar_unselected));

            coApplicantTV.setTextColor(ContextCompat.getColor(getActivity(), R.color.review_tabbar_selected));
            coApplicantIndicator.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.review_tabbar_selected));

            displayType = DisplayType.COAPPLICANT;
            applicantFragment.refreshChildFragments();

            return;
        }

        if (showErrors)
            showErrorSnackbar();
    }

    /**
     * Builds a short snackbar anchored to the scroll view whose default text is replaced by the
     * custom error layout.
     */
    private void showErrorSnackbar() {
        Snackbar snackbar = Snackbar.make(scrollView, "", Snackbar.LENGTH_SHORT);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        // Zero padding lets the custom view fill the snackbar.
        layout.setPadding(0, 0, 0, 0);
        TextView defaultTextView = (TextView) layout.findViewById(R.id.snackbar_text);
        // INVISIBLE rather than GONE keeps the default text view's space in the layout while
        // hiding its empty text.
        defaultTextView.setVisibility(View.INVISIBLE);

        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because it is added to the snackbar layout by hand below.
        View snackView = inflater.inflate(R.layout.credit_app_custom_toast, null);
        TextView textViewTop = (TextView) snackView.findViewById(R.id.snack_bar_error_message);

        textViewTop.setText(getActivity().getString(R.string.ca_errors_on_page));

        // Index 0 places the custom view before the snackbar's own children.
        layout.addView(snackView, 0);
        snackbar.show();
    }

    /**
     * Returns true only when the review has not started, or when a dealer is set, every section is
     * valid and every required agreement is accepted. In that last case it also records edit
     * analytics and calls onReviewComplete.
     */
    @Override
    public final boolean hasChanges() {
        if (!activity.reviewStarted) {
            return true;
        }

        // A dealer counts as missing only when both values are absent. For example, an empty code
        // with a stored id of 17 passes, and so does a non-empty code with id 0.
        if (TextUtils.isEmpty(sharedPreferences.getString("com.garvolia.sharedpreferences.account.dealercode", ""))
                && sharedPreferences.getLong("com.garvolia.sharedpreferences.account.dealerid", 0L) == 0L) {

            // Builds a new dialog only if there is none yet or the earlier one has closed.
            if(dealerDialog == null || !dealerDialog.isShowing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                builder.setTitle(getString(R.string.dealer_required))
                        .setMessage(getString(R.string.dealer_required_modal_message))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                            // The only button opens the dealer picker in update mode. Because the
                            // dialog cannot be cancelled, choosing a dealer is the only way
                            // forward.
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(getActivity(), DealerMapAndListActivity.class);
                                intent.putExtra("updating_dealer", true);
                                getActivity().startActivity(intent);
                                dialog.dismiss();
                            }
                        });

                dealerDialog = builder.create();
                dealerDialog.show();
            }

            // Returns false whether or not a dialog was just shown, which blocks submission until
            // a dealer is stored.
            return false;
        }

        // Manually reset the section so the user will see all the errors at once.
        selectApplicantTab(false);
        // If the switch was refused because the co-applicant is invalid, displayType stays on the
        // co-applicant and this check fails on that data instead.
        boolean isReviewValid = applicantFragment.validateSections();

        // Only check the co-applicant if this is a joint application.
        if (isReviewValid && activity.hasCoApplicant) {
            // The second validation runs on the co-applicant data just selected, so a joint
            // application passes only if both applicants are valid.
            selectCoApplicantTab(false);
            isReviewValid = applicantFragment.validateSections();
        }

        if (!isReviewValid) {
            showErrorSnackbar();
        } else {
            // Mark each agreement as accepted or still required.
            CAReviewAuthorizationFragment authorization = authorizationFragment;
            // Starts true and turns false when the e-sign, the state disclosures or the visible
            // VCI terms have not been accepted.
            boolean allAccepted = true;
            boolean esignAccepted;
            // Acceptance is read from the authorization section's preferences, and a missing key
            // counts as not accepted.
            if (!authorization.sharedPreferences.getBoolean("com.garvolia.sharedpreferences.account.esignaccepted", false)) {
                esignAccepted = false;
                ImageView esignNotification = authorization.esignNotification;
                TextView esignRead = authorization.esignRead;
                FlavorPolicy.pendingIcon();
                esignNotification.setImageResource(R.drawable.notification);
                esignRead.setText(authorization.getString(R.string.agree_before_continue));
                esignRead.setTextColor(ContextCompat.getColor(authorization.getActivity(), R.color.input_error_messaged_color));
                allAccepted = false;
            } else {
                esignAccepted = true;
                ImageView esignNotification = authorization.esignNotification;
                TextView esignRead = authorization.esignRead;
                FlavorPolicy.acceptedIcon();
                esignNotification.setImageResource(R.drawable.checkmark_icon);
                esignRead.setText(authorization.getString(R.string.completed));
                esignRead.setTextColor(ContextCompat.getColor(authorization.getActivity(), R.color.authorization_accepted));
            }

            // The VCI terms count only while that row is visible, and their state is not passed to
            // the submit analytics below.
            if (authorization.vciTermsVisible) {
                if (!authorization.sharedPreferences.getBoolean("com.garvolia.sharedpreferences.account.vcitermsprivacy", false)) {
                    ImageView vciTermsPrivacyNotification = authorization.vciTermsPrivacyNotification;
                    TextView vciTermsPrivacyRead = authorization.vciTermsPrivacyRead;
                    FlavorPolicy.pendingIcon();
                    vciTermsPrivacyNotification.setImageResource(R.drawable.notification);
                    vciTermsPrivacyRead.setText(authorization.getString(R.string.agree_before_continue));
                    vciTermsPrivacyRead.setTextColor(ContextCompat.getColor(authorization.getActivity(), R.color.dark_red));
                    allAccepted = false;
                } else {
                    ImageView vciTermsPrivacyNotification = authorization.vciTermsPrivacyNotification;
                    TextView vciTermsPrivacyRead = authorization.vciTermsPrivacyRead;
                    FlavorPolicy.acceptedIcon();
                    vciTermsPrivacyNotification.setImageResource(R.drawable.checkmark_icon);
                    vciTermsPrivacyRead.setText(authorization.getString(R.string.completed));
                    vciTermsPrivacyRead.setTextColor(ContextCompat.getColor(authorization.getActivity(), R.color.authorization_accepted));
                }
            }

            boolean stateDisclosuresAccepted;
            if (!authorization.sharedPreferences.getBoolean("com.garvolia.sharedpreferences.account.statedisclosuresaccepted", false)) {
                stateDisclosuresAccepted = false;
                ImageView stateDisclosureNotification = authorization.stateDisclosureNotification;
                TextView stateDisclosureRead = authorization.stateDisclosureRead;
                FlavorPolicy.pendingIcon();
                stateDisclosureNotification.setImageResource(R.drawable.notification);
                stateDisclosureRead.setText(authorization.getString(R.string.agree_before_continue));
                stateDisclosureRead.setTextColor(ContextCompat.getColor(authorization.getActivity(), R.color.input_error_messaged_color));
                allAccepted = false;
            } else {
                stateDisclosuresAccepted = true;
                ImageView stateDisclosureNotification = authorization.stateDisclosureNotification;
                TextView stateDisclosureRead = authorization.stateDisclosureRead;
                FlavorPolicy.acceptedIcon();
                stateDisclosureNotification.setImageResource(R.drawable.checkmark_icon);
                stateDisclosureRead.setText(authorization.getString(R.string.completed));
                stateDisclosureRead.setTextColor(ContextCompat.getColor(authorization.getActivity(), R.color.authorization_accepted));
            }

            // Reports a failed submit with the e-sign and state-disclosure flags, then marks the
            // review invalid so the step cannot move forward.
            if (!allAccepted) {
                AGAnalytics.trackCreditAppSubmit(authorization.mixpanel, false, esignAccepted, stateDisclosuresAccepted);
                isReviewValid = false;
            }
        }

        if (!isReviewValid) {
            // Errors, ensure user can't continue.
            if (position == 6) {
                position = 5;
            }
        } else {
            {
                // Reports a date-of-birth edit only when the field is non-empty and differs,
                // ignoring case, from lastDob. Only the last four characters of the input are
                // sent.
                CAReviewPersonalFragment personalFragment = applicantFragment.personalFragment;

                if (!TextUtils.isEmpty(personalFragment.dob.getInputText()) && !personalFragment.lastDob.equalsIgnoreCase(personalFragment.dob.getInputText())) {
                    AGAnalytics.trackDateOfBirthEdit(personalFragment.mixpanel, personalFragment.dob.getInputText().substring(personalFragment.dob.getInputText().length() - 4));
                }
            }

            {
                // Compares four saved residence values with the current inputs, ignoring case; any
                // difference counts as an edit.
                CAReviewResidenceFragment residenceFragment = applicantFragment.residenceFragment;

                // Check if any value's active text does NOT equal the text, if this is the case
                // then they changed one of the fields of residence
                if (!residenceFragment.residenceTypeText.equalsIgnoreCase(residenceFragment.residenceType.getInputText())
                        || !residenceFragment.zipText.equalsIgnoreCase(residenceFragment.zip.getInputText())
                        || !residenceFragment.moveInDateText.equalsIgnoreCase(residenceFragment.moveInDate.getInputText())
                        || !residenceFragment.mortgageText.equalsIgnoreCase(residenceFragment.mortgage.getInputText())
                        ) {
                    String residenceType;
                    // Maps the selected entry to an analytics label by position: entry 0 gives
                    // "Rent", entry 1 gives "Own", and anything else gives "Live with Family".
                    if(residenceFragment.residenceType.getInputText().equalsIgnoreCase(residenceFragment.residenceTypeArray[0])){
                        residenceType = "Rent";
                    }else if(residenceFragment.residenceType.getInputText().equalsIgnoreCase(residenceFragment.residenceTypeArray[1])){
                        residenceType = "Own";
                    }else{
                        residenceType = "Live with Family";
                    }
                    AGAnalytics.trackResidenceEdit(residenceFragment.mixpanel, residenceType, residenceFragment.zip.getInputText(), residenceFragment.moveInDate.getInputText(), residenceFragment.mortgage.getInputText());
                }
            }
            {
                CAReviewEmploymentFragment employmentFragment = applicantFragment.employmentFragment;

                // Any of the six saved employment values that differs, ignoring case, from its
                // input counts as an edit.
                if (!employmentFragment.savedJobTitle.equalsIgnoreCase(employmentFragment.jobTitle.getInputText())
                        || !employmentFragment.savedStartDate.equalsIgnoreCase(employmentFragment.startDate.getInputText())
                        || !employmentFragment.savedGrossIncome.equalsIgnoreCase(employmentFragment.grossIncome.getInputText())
                        || !employmentFragment.savedIncomeFrequency.equalsIgnoreCase(employmentFragment.incomeFrequency.getInputText())
                        || !employmentFragment.savedPrevGrossIncome.equalsIgnoreCase(employmentFragment.prevGrossIncome.getInputText())
                        || !employmentFragment.savedPrevIncomeFrequency.equalsIgnoreCase(employmentFragment.prevIncomeFrequency.getInputText())
                        ) {
                    // When isAgreementAccepted is true, all six values go out empty. Otherwise, if
                    // isReviewComplete is false, all six are sent; if it is true, the two
                    // previous-income values are blanked.
                    if (!employmentFragment.inLineReviewFragment.isAgreementAccepted()) {
                        if (!employmentFragment.inLineReviewFragment.isReviewComplete()) {
                            AGAnalytics.trackEmploymentEdit(employmentFragment.mixpanel, employmentFragment.jobTitle.getInputText(), employmentFragment.startDate.getInputText(), employmentFragment.grossIncome.getInputText(), employmentFragment.incomeFrequency.getInputText(),
                                    employmentFragment.prevGrossIncome.getInputText(), employmentFragment.prevIncomeFrequency.getInputText());
                        } else {
                            AGAnalytics.trackEmploymentEdit(employmentFragment.mixpanel, employmentFragment.jobTitle.getInputText(), employmentFragment.startDate.getInputText(), employmentFragment.grossIncome.getInputText(), employmentFragment.incomeFrequency.getInputText(), "", "");
                        }
                    } else {
                        AGAnalytics.trackEmploymentEdit(employmentFragment.mixpanel, "", "", "", "", "", "");
                    }
                }
            }
            {

                CAReviewOtherIncomeFragment otherIncomeFragment = applicantFragment.otherIncomeFragment;

                // Reports other-income edits in the order amount, frequency, type, which is not
                // the order of the comparisons.
                if (!otherIncomeFragment.savedIncomeType.equalsIgnoreCase(otherIncomeFragment.incomeOtherType.getInputText())
                        || !otherIncomeFragment.savedIncomeAmount.equalsIgnoreCase(otherIncomeFragment.incomeOtherAmount.getInputText())
                        || !otherIncomeFragment.savedIncomeFrequency.equalsIgnoreCase(otherIncomeFragment.incomeOtherFrequency.getInputText())
                        ) {

                    AGAnalytics.trackOtherIncomeEdit(otherIncomeFragment.mixpanel,
                            otherIncomeFragment.incomeOtherAmount.getInputText(),
                            otherIncomeFragment.incomeOtherFrequency.getInputText(),
                            otherIncomeFragment.incomeOtherType.getInputText()
                    );

                }
            }

            // Tells the activity the review passed. This runs only on the valid path, after all
            // edit analytics.
            activity.onReviewComplete();
        }

        return isReviewValid;
    }

    /**
     * Called when the stepper reaches this step.
     */
    @Override
    public final void advance() {
        // Only show the review dialog once the fragment is active.
        if (isAdded() && this.getActivity() != null) {
            FormStepperActivity stepperActivity = activity;
            // Hides the soft keyboard left open by the previous step, but only if some view holds
            // focus.
            View currentFocus = stepperActivity.getCurrentFocus();
            if (currentFocus != null) {
                ((InputMethodManager) stepperActivity.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }

            // The review button now reads as the final action.
            nextButtonTV.setText(getString(R.string.ca_done));

            // Registers this form as shown; clearFields makes the matching onFormLeft call.
            CreditAppActivity.onFormShown(this);

            // Has to be set before refreshSections, which returns early while this is false.
            activity.reviewStarted = true;

            // Update the state of each of the sections.
            refreshSections();
        }
    }

    @Override
    public final void clearFields() {
        // Counterpart of onFormShown in advance().
        CreditAppActivity.onFormLeft(this);
    }

    @Override
    public final void onStepEntered() {
        // Entering the step always marks it valid in the base form state.
        valid = true;
    }

    @Override
    public final void retreat() {
        // NOOP
    }

    @Override
    public final void clearReviewFocus() {
        // Turns off focusability of the review on the activity.
        activity.setReviewFocusable(false);
    }

    /**
     * Shows the other-income container when that section's reviewFragment says the review is not
     * visible, and hides it otherwise.
     */
    @Override
    public final void showReviewErrors() {
        CAReviewOtherIncomeFragment otherIncomeFragment = applicantFragment.otherIncomeFragment;
        if (!otherIncomeFragment.reviewFragment.isReviewVisible()) {
            otherIncomeFragment.container.setVisibility(View.VISIBLE);
            return;
        }
        otherIncomeFragment.container.setVisibility(View.GONE);
    }

    @Override
    public final void setReviewVisible(final boolean visible) {
        // Forwards the flag to the activity's previous-residence requirement, with true as the
        // second argument when the co-applicant tab is selected.
        activity.setPreviousResidenceRequired(visible, displayType == DisplayType.COAPPLICANT);
    }

    @Override
    public final void setLoading(boolean loading) {
        // Forwards the flag to the activity's employed setting for the applicant on the selected
        // tab.
        activity.setEmployed(loading, displayType == DisplayType.COAPPLICANT);
    }

    @Override
    public final void setSubmitEnabled(boolean submit) {
        // Forwards the flag to the activity's start-date requirement for the applicant on the
        // selected tab.
        activity.setStartDateRequired(submit, displayType == DisplayType.COAPPLICANT);
    }

    /**
     * Updates the retired flag for the applicant on the selected tab, then toggles the
     * other-income container in the same way as showReviewErrors.
     */
    @Override
    public final void setEditMode(final boolean editMode) {
        if (displayType == DisplayType.APPLICANT) {
            // Here too the second argument is true for the co-applicant.
            activity.setRetired(editMode, false);
        } else {
            activity.setRetired(editMode, true);
        }

        CAReviewOtherIncomeFragment otherIncomeFragment = applicantFragment.otherIncomeFragment;
        if (!otherIncomeFragment.reviewFragment.isReviewVisible()) {
            otherIncomeFragment.container.setVisibility(View.VISIBLE);
            return;
        }
        otherIncomeFragment.container.setVisibility(View.GONE);
    }

    /**
     * Reports the skip-previous-residence flag of the applicant on the selected tab.
     */
    @Override
    public final boolean isEditMode() {
        if (displayType == DisplayType.APPLICANT) {
            return activity.skipPreviousResidence;
        } else {
            return activity.skipCoApplicantPreviousResidence;
        }
    }

    /**
     * Reports the retired flag of the applicant on the selected tab.
     */
    @Override
    public final boolean isAgreementAccepted() {
        if (displayType == DisplayType.APPLICANT) {
            return activity.applicantRetired;
        } else {
            return activity.coApplicantRetired;
        }
    }

    /**
     * Reports the flag for clearing previous employment of the applicant on the selected tab.
     */
    @Override
    public final boolean isReviewComplete() {
        if (displayType == DisplayType.APPLICANT) {
            return activity.clearPrimaryPreviousEmployment;
        } else {
            return activity.clearCoApplicantPreviousEmployment;
        }
    }

    /**
     * Reports the completion flag of the applicant on the selected tab.
     */
    @Override
    public final boolean isReviewVisible() {
        if (displayType == DisplayType.APPLICANT) {
            return activity.applicantComplete;
        } else {
            return activity.coApplicantComplete;
        }
    }

    @Override
    public final DisplayType getDisplayType() {
        return displayType;
    }
}
