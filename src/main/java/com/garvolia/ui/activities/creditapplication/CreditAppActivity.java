package com.garvolia.ui.activities.creditapplication;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SparseArrayCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.FeatureFlags;
import com.garvolia.config.MixpanelTweaks;
import com.garvolia.controllers.SessionTrackingController;
import com.garvolia.formstepper.activities.FormStepperActivity;
import com.garvolia.formstepper.fragments.BaseFormFragment;
import com.garvolia.openapps.CreditAppDraftManager;
import com.garvolia.openapps.OpenAppsManager;
import com.garvolia.openapps.OpenAppsManagerBase;
import com.garvolia.presenters.creditapplication.opencreditapps.SubmitOpenCreditAppPresenter;
import com.garvolia.presenters.creditapplication.opencreditapps.UpdateOpenCreditAppPresenter;
import com.garvolia.presenters.impl.creditapplication.CreditApplicationPresenterImpl;
import com.garvolia.ui.activities.onboarding.AlmostDoneActivity;
import com.garvolia.ui.fragments.creditapplication.forms.CACoApplicantQuestionFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAEmploymentInfoDetailsFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAEmploymentInfoTypeFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAIdentificationSSNFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAInLineReviewFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAOtherIncomeDetailsFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAOtherIncomeQuestionFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAPersonalInfoContactFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAPersonalInfoNameFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAPrevEmploymentInfoTypeFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAResidenceInfoAddressFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAResidenceInfoDetailsFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAResidenceInfoTypeFragment;
import com.garvolia.ui.fragments.creditapplication.forms.CAReviewFragment;
import com.garvolia.ui.util.LicenseScanUtil;
import com.garvolia.ui.util.LoginUtil;
import com.data.remote.repository.impl.CreditApplicationRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.model.calculator.CalculatorValues;
import com.domain.model.common.ServerError;
import com.domain.model.creditapplication.CreditAppResponse;
import com.domain.model.creditapplication.CreditCheck;
import com.domain.model.creditapplication.UserInformation;
import com.domain.model.selectcar.Car;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.securepreferences.SecurePreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The credit application: a form stepper whose pages ask for the applicant's personal details,
 * residence, employment and income and identity, then the same for a co-applicant when the
 * applicant asks for one (co-applicant feature on), and end with the review, which submits. The
 * pages share this activity's CreditCheck and the answer flags below; a valid page moves on with
 * goToNextPage, which skips the pages that are not needed. The submission goes to the server
 * directly (CreditApplicationPresenterImpl) or, with partial saving, as the saved draft; an
 * accepted application opens the submitted or the almost-done screen and finishes with RESULT_OK.
 */
public class CreditAppActivity extends FormStepperActivity implements UpdateOpenCreditAppPresenter.View,
        SubmitOpenCreditAppPresenter.View {

    private static final String TAG = CreditAppActivity.class.getSimpleName();

    /**
     * Login started by the contact page for a user who is not logged in; it returns here.
     */
    private static final int REQUEST_LOGIN_TO_CONTINUE = 4022;

    @Inject
    SharedPreferences sharedPreferences;
    @Inject
    SecurePreferences securePreferences;
    @Inject
    SessionTrackingController sessionTrackingController;
    @Inject
    MainThread mainThread;
    @Inject
    Executor threadExecutor;
    @Inject
    Car car;
    @Inject
    CalculatorValues calculatorValues;
    @Inject
    Tracker tracker;
    @Inject
    MixpanelAPI mixpanel;
    @Inject
    JavaThreadExecutor javaThreadExecutor;
    @Inject
    CreditApplicationRepository creditApplicationRepository;
    @Inject
    FirebaseRemoteConfig firebaseRemoteConfig;

    @BindString(R.string.ca_page_title_personal_information)
    String personalInformation;
    @BindString(R.string.ca_page_title_residence_information)
    String residenceInformation;
    @BindString(R.string.ca_page_title_identification)
    String identification;
    @BindString(R.string.ca_page_title_employment_information)
    String employmentInformation;
    @BindString(R.string.ca_page_title_review)
    String reviewCreditApp;

    /**
     * The answers of every page; the pages create it when it is missing and all edit this one.
     */
    public CreditCheck creditCheck;
    public LicenseScanUtil licenseScanUtil = new LicenseScanUtil();
    public LoginUtil loginUtil = LoginUtil.INSTANCE;

    /**
     * The applicant asked for a co-applicant (joint application).
     */
    public boolean hasCoApplicant = false;
    /**
     * Raised by a page while it fills its fields from the CreditCheck, so that those changes are
     * not taken for user input.
     */
    public boolean populatingFields = false;
    /**
     * The review page has been shown.
     */
    public boolean reviewStarted = false;
    /**
     * The review has been reached and found complete.
     */
    public boolean reviewComplete = false;

    public boolean applicantEmployed = true;
    public boolean coApplicantEmployed = true;
    public boolean applicantRetired = false;
    public boolean coApplicantRetired = false;
    /**
     * No previous employer is needed (the current job started two or more years ago, or the
     * person is retired): the previous-employment pages are skipped and save nothing.
     */
    public boolean clearPrimaryPreviousEmployment = true;
    public boolean clearCoApplicantPreviousEmployment = true;
    /**
     * No previous address is needed (two or more years at the current one): the previous-address
     * pages are skipped and save nothing.
     */
    public boolean skipPreviousResidence = true;
    public boolean skipCoApplicantPreviousResidence = true;
    /**
     * The person has no other income: the other-income details page is skipped.
     */
    public boolean applicantComplete = false;
    public boolean coApplicantComplete = false;
    /**
     * The other-income question itself is skipped.
     */
    public boolean otherIncomeValid = false;
    public boolean coApplicantOtherIncomeValid = false;
    public boolean applicantEmployerRequired = true;
    public boolean coApplicantEmployerRequired = true;
    public boolean applicantIncomeRequired = true;
    public boolean coApplicantIncomeRequired = true;
    public boolean applicantEndDateRequired = false;
    public boolean coApplicantEndDateRequired = false;

    private CreditApplicationPresenterImpl presenter;
    private CreditApplicationPresenterImpl leadPresenter;
    private CreditAppDraftManager draftManager;

    private final List<BaseFormFragment> personalPages = new ArrayList<>();
    private final List<BaseFormFragment> residencePages = new ArrayList<>();
    private final List<BaseFormFragment> employmentPages = new ArrayList<>();
    private final List<BaseFormFragment> identityPages = new ArrayList<>();
    private final List<BaseFormFragment> coApplicantPersonalPages = new ArrayList<>();
    private final List<BaseFormFragment> coApplicantResidencePages = new ArrayList<>();
    private final List<BaseFormFragment> coApplicantEmploymentPages = new ArrayList<>();
    private final List<BaseFormFragment> coApplicantIdentityPages = new ArrayList<>();
    private final List<BaseFormFragment> reviewPages = new ArrayList<>();

    private boolean stateRestored = false;
    private boolean submitting = false;
    private ProgressDialog submitDialog;
    private AlertDialog messageDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((GarvoliaApplication) getApplication()).component.inject(this);
        ButterKnife.bind(this);

        creditCheck = new CreditCheck();

        // ApplicationModule provides the repository as CreditApplicationRepositoryImpl.
        CreditApplicationRepositoryImpl repository = (CreditApplicationRepositoryImpl) creditApplicationRepository;
        presenter = new CreditApplicationPresenterImpl(threadExecutor, mainThread, this, repository);
        leadPresenter = new CreditApplicationPresenterImpl(javaThreadExecutor, mainThread, repository);
        draftManager = OpenAppsManagerBase.getManager(this, creditApplicationRepository, javaThreadExecutor, mainThread,
                securePreferences, sharedPreferences, car, firebaseRemoteConfig);

        buildPages();
        buildCheckpoints();

        toolbarTitle.setText(personalInformation);
        // The pager creates its pages at its first layout; the first page is then told that it is
        // shown, as later pages are when the pager moves to them.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                ((BaseFormFragment) adapter.fragments.get(viewPager.getCurrentItem())).advance();
            }
        });
    }

    /**
     * Adds the pages in order: the applicant's personal, residence, employment and identity pages,
     * the co-applicant's copies when the co-applicant feature is on, and the review. A page for the
     * co-applicant is switched with onStepEntered, and a previous-address or previous-employer page
     * with markSubmitted, before it is attached.
     */
    private void buildPages() {
        personalPages.addAll(Arrays.<BaseFormFragment>asList(CAPersonalInfoNameFragment.newInstance(),
                CAPersonalInfoContactFragment.newInstance(), CACoApplicantQuestionFragment.newInstance()));
        residencePages.addAll(residencePages());
        employmentPages.addAll(employmentPages());
        identityPages.add(CAIdentificationSSNFragment.newInstance());

        if (FeatureFlags.isFragmentFeatureOff(this)) {
            coApplicantPersonalPages.addAll(Arrays.<BaseFormFragment>asList(CAPersonalInfoNameFragment.newInstance(),
                    CAPersonalInfoContactFragment.newInstance()));
            coApplicantResidencePages.addAll(residencePages());
            coApplicantEmploymentPages.addAll(employmentPages());
            coApplicantIdentityPages.add(CAIdentificationSSNFragment.newInstance());
            for (List<BaseFormFragment> pages : Arrays.asList(coApplicantPersonalPages, coApplicantResidencePages,
                    coApplicantEmploymentPages, coApplicantIdentityPages)) {
                for (BaseFormFragment page : pages) {
                    page.onStepEntered();
                }
            }
        }

        reviewPages.add(FeatureFlags.isAppCompatFeatureOn(this)
                ? CAInLineReviewFragment.newInstance() : CAReviewFragment.newInstance());

        for (List<BaseFormFragment> pages : Arrays.asList(personalPages, residencePages, employmentPages,
                identityPages, coApplicantPersonalPages, coApplicantResidencePages, coApplicantEmploymentPages,
                coApplicantIdentityPages, reviewPages)) {
            for (BaseFormFragment page : pages) {
                addFragment(page);
            }
        }
        // addFragment only appends to the adapter's list; the pager is told of the new pages here.
        notifyAdapterChanged();
    }

    private static List<BaseFormFragment> residencePages() {
        BaseFormFragment previousAddress = CAResidenceInfoAddressFragment.newInstance();
        previousAddress.markSubmitted();
        BaseFormFragment previousDetails = CAResidenceInfoDetailsFragment.newInstance();
        previousDetails.markSubmitted();
        return Arrays.asList(CAResidenceInfoTypeFragment.newInstance(), CAResidenceInfoAddressFragment.newInstance(),
                CAResidenceInfoDetailsFragment.newInstance(), previousAddress, previousDetails);
    }

    private static List<BaseFormFragment> employmentPages() {
        BaseFormFragment previousEmployer = CAEmploymentInfoDetailsFragment.newInstance();
        previousEmployer.markSubmitted();
        return Arrays.asList(CAEmploymentInfoTypeFragment.newInstance(), CAEmploymentInfoDetailsFragment.newInstance(),
                CAPrevEmploymentInfoTypeFragment.newInstance(), previousEmployer,
                CAOtherIncomeQuestionFragment.newInstance(), CAOtherIncomeDetailsFragment.newInstance());
    }

    /**
     * The navigation checkpoints in page order: the applicant's sections (group 0), the
     * co-applicant's sections (group 1) while there is a co-applicant, and the review, listed with
     * the applicant's sections.
     */
    private void buildCheckpoints() {
        navigationControl.checkpoints.clear();
        createCheckpoint(personalInformation, icon(R.drawable.account_icon), personalPages, 0, "CHECKPOINT_PERSONAL");
        createCheckpoint(residenceInformation, icon(R.drawable.map_icon), residencePages, 0, "CHECKPOINT_RESIDENCE");
        createCheckpoint(employmentInformation, icon(R.drawable.credit_applications_icon), employmentPages, 0,
                "CHECKPOINT_EMPLOYMENT");
        createCheckpoint(identification, icon(R.drawable.legal_icon), identityPages, 0, "CHECKPOINT_IDENTITY");
        if (hasCoApplicant && !coApplicantPersonalPages.isEmpty()) {
            createCheckpoint(personalInformation, icon(R.drawable.account_icon), coApplicantPersonalPages, 1,
                    "CHECKPOINT_COAPP_PERSONAL");
            createCheckpoint(residenceInformation, icon(R.drawable.map_icon), coApplicantResidencePages, 1,
                    "CHECKPOINT_COAPP_RESIDENCE");
            createCheckpoint(employmentInformation, icon(R.drawable.credit_applications_icon),
                    coApplicantEmploymentPages, 1, "CHECKPOINT_COAPP_EMPLOYMENT");
            createCheckpoint(identification, icon(R.drawable.legal_icon), coApplicantIdentityPages, 1,
                    "CHECKPOINT_COAPP_IDENTITY");
        }
        createCheckpoint(reviewCreditApp, icon(R.drawable.checkmark_empty_icon), reviewPages, 0, "CHECKPOINT_REVIEW");
    }

    private Drawable icon(int drawableId) {
        return ContextCompat.getDrawable(this, drawableId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionTrackingController.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        sessionTrackingController.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        draftManager.detachActivity();
        if (submitDialog != null && submitDialog.isShowing()) {
            submitDialog.dismiss();
        }
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The contact page asked a logged-out user to log in before going on.
        if (requestCode == REQUEST_LOGIN_TO_CONTINUE && resultCode == RESULT_OK) {
            goToNextPage();
        }
    }

    // region Page events (called by the form pages)

    /**
     * A page is shown: it is in progress (6) until its next button finds it valid, also when a
     * skipped previous address or earlier answers had marked it complete (2); the progress bar and
     * the navigation follow.
     */
    public static void onFormShown(BaseFormFragment fragment) {
        if (!(fragment.getActivity() instanceof CreditAppActivity)) {
            return;
        }
        CreditAppActivity activity = (CreditAppActivity) fragment.getActivity();
        fragment.position = 6;
        activity.updateProgress();
        activity.refreshNavigation();
    }

    /**
     * A page is left: its state is worked out again from the stored answers (2 when complete,
     * in progress otherwise).
     */
    public static void onFormLeft(BaseFormFragment fragment) {
        if (!(fragment.getActivity() instanceof CreditAppActivity)) {
            return;
        }
        fragment.retreat();
        ((CreditAppActivity) fragment.getActivity()).refreshNavigation();
    }

    /**
     * Labels the page's next button: "Review" when every page between it and the review is
     * skipped, "Next" otherwise.
     */
    public void updateNextButton(BaseFormFragment fragment, TextView nextButton) {
        int last = adapter.getCount() - 1;
        int next = adapter.fragments.indexOf(fragment) + 1;
        while (next < last && ((BaseFormFragment) adapter.fragments.get(next)).validateInput()) {
            next++;
        }
        nextButton.setText(next >= last ? reviewCreditApp : getString(R.string.next));
    }

    /**
     * A page's input changed. Once the page's next button has been pressed, the page is validated
     * again at each change, so its errors follow the input; changes made while a page fills its
     * fields are ignored.
     */
    public void onFormInputChanged(BaseFormFragment fragment) {
        if (populatingFields || !fragment.required) {
            return;
        }
        fragment.hasChanges();
    }

    /**
     * Scrolls the page to the first field that failed validation and gives it the focus.
     */
    public void scrollToInvalidFields(ScrollView scrollView, List<?> invalidFields) {
        if (invalidFields.isEmpty()) {
            return;
        }
        View first = (View) invalidFields.get(0);
        int top = 0;
        View view = first;
        while (view != null && view != scrollView) {
            top += view.getTop();
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        scrollView.smoothScrollTo(0, top);
        first.requestFocus();
    }

    /**
     * Rebuilds the checkpoints for the current co-applicant choice and brings the progress bar and
     * the navigation up to date.
     */
    public void refreshCheckpoints() {
        buildCheckpoints();
        updateProgress();
        refreshNavigation();
    }

    /**
     * Once per screen: fills the answers left blank from the account's saved application (partial
     * saving), then lets every page work out its state from the answers.
     */
    public void restoreState() {
        if (stateRestored) {
            return;
        }
        stateRestored = true;
        draftManager.fillFromApplicant(creditCheck);
        for (Object page : adapter.fragments) {
            BaseFormFragment fragment = (BaseFormFragment) page;
            if (fragment.isAdded()) {
                fragment.retreat();
            }
        }
    }

    /**
     * The index of the first page of the named checkpoint, for example "CHECKPOINT_RESIDENCE"; the
     * current page when no page answers to the name.
     */
    public int getCheckpointPosition(String checkpoint) {
        for (int i = 0; i < adapter.fragments.size(); i++) {
            if (((BaseFormFragment) adapter.fragments.get(i)).validateAnswer(checkpoint)) {
                return i;
            }
        }
        return viewPager.getCurrentItem();
    }

    /**
     * Moves on from a completed page; with partial saving the answers so far are saved as the
     * draft first.
     */
    @Override
    public void goToNextPage() {
        fillAccountEmail();
        saveDraft();
        super.goToNextPage();
    }

    /**
     * The pages ask only the co-applicant for an e-mail: the applicant's is the account's, as the
     * repository sends it, and the review shows and requires it.
     */
    private void fillAccountEmail() {
        UserInformation applicant = creditCheck.getUserInformation();
        if (applicant != null && TextUtils.isEmpty(applicant.getEmail()) && LoginUtil.isLoggedIn(sharedPreferences)) {
            applicant.setEmail(sharedPreferences.getString("com.garvolia.sharedpreferences.account.useremailid", ""));
        }
    }

    // endregion

    // region Answers that decide which pages are needed

    public void setCoApplicant(boolean coApplicant) {
        hasCoApplicant = coApplicant;
        refreshCheckpoints();
    }

    public void setEmployed(boolean employed, boolean coApplicant) {
        if (coApplicant) {
            coApplicantEmployed = employed;
        } else {
            applicantEmployed = employed;
        }
    }

    public void setRetired(boolean retired, boolean coApplicant) {
        if (coApplicant) {
            coApplicantRetired = retired;
        } else {
            applicantRetired = retired;
        }
    }

    /**
     * A start date under two years ago requires the previous employer.
     */
    public void setStartDateRequired(boolean required, boolean coApplicant) {
        if (coApplicant) {
            clearCoApplicantPreviousEmployment = !required;
        } else {
            clearPrimaryPreviousEmployment = !required;
        }
    }

    public void setEndDateRequired(boolean required, boolean coApplicant) {
        if (coApplicant) {
            coApplicantEndDateRequired = required;
        } else {
            applicantEndDateRequired = required;
        }
    }

    public void setEmployerRequired(boolean required, boolean coApplicant) {
        if (coApplicant) {
            coApplicantEmployerRequired = required;
        } else {
            applicantEmployerRequired = required;
        }
    }

    public void setIncomeRequired(boolean required, boolean coApplicant) {
        if (coApplicant) {
            coApplicantIncomeRequired = required;
        } else {
            applicantIncomeRequired = required;
        }
    }

    /**
     * A move-in date under two years ago requires the previous address.
     */
    public void setPreviousResidenceRequired(boolean required, boolean coApplicant) {
        if (coApplicant) {
            skipCoApplicantPreviousResidence = !required;
        } else {
            skipPreviousResidence = !required;
        }
    }

    public void setHasOtherIncome(boolean hasOtherIncome, boolean coApplicant) {
        if (coApplicant) {
            coApplicantComplete = !hasOtherIncome;
        } else {
            applicantComplete = !hasOtherIncome;
        }
    }

    // endregion

    // region Review

    /**
     * The review's vehicle, financing and trade-in are edited on the deal screen that opened the
     * application: leaving edit mode returns there, without a result.
     */
    public void setEditMode(boolean editMode) {
        if (!editMode) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * The in-line review found every section and agreement complete; with partial saving the
     * reviewed answers are saved as the draft.
     */
    public void onReviewComplete() {
        reviewComplete = true;
        saveDraft();
    }

    /**
     * Without focus, the focused review field lets go and the keyboard is hidden.
     */
    public void setReviewFocusable(boolean focusable) {
        View focused = getCurrentFocus();
        if (!focusable && focused != null) {
            focused.clearFocus();
            hideKeyboard(focused);
        }
    }

    /**
     * Sends the application: with partial saving (and logged in) the saved draft is submitted,
     * otherwise the answers are posted directly. The outcome arrives at showApproved, showResult
     * or showError (direct) or onSubmitSuccess, onSubmitFailure or onSubmitResponse (draft).
     */
    public void submitApplication() {
        if (submitting) {
            return;
        }
        submitting = true;
        submitDialog = ProgressDialog.show(this, "", getString(R.string.loading), true);
        if (draftManager instanceof OpenAppsManager && LoginUtil.isLoggedIn(sharedPreferences)) {
            draftManager.submitDraft(this);
        } else {
            presenter.submitCreditCheck(creditCheck);
        }
    }

    private void saveDraft() {
        if (LoginUtil.isLoggedIn(sharedPreferences)) {
            draftManager.updateDraft(creditCheck, this);
        }
    }

    // endregion

    // region Submission results

    /**
     * The server accepted the application (it has an application number): the lead is posted,
     * the home steps move on (financing done and under review, lender choice in progress), and the
     * almost-done prompt (when its tweak is on) or the submitted screen opens.
     */
    public void showApproved(CreditAppResponse creditAppResponse) {
        endSubmitting();
        leadPresenter.submitCreditCheckWithFlag(creditCheck, false);
        sharedPreferences.edit()
                .putBoolean("com.garvolia.appsubmitted", true)
                .putString("com.garvolia.appsubmitteddate", "" + System.currentTimeMillis())
                .putInt("com.garvolia.main.step.applyforfinancing", 3)
                .putInt("com.garvolia.main.step.chooselender", 1)
                .apply();
        if (MixpanelTweaks.isCreditAppFeatureEnabled(this)) {
            startActivity(AlmostDoneActivity.createIntent(this));
        } else {
            startActivity(CreditAppSubmittedActivity.createIntent(this));
        }
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The server refused the application or gave no answer: the first error it sent, or a
     * general message, is shown; the answers stay for another try.
     */
    public void showResult(CreditAppResponse creditAppResponse) {
        String message = null;
        if (creditAppResponse != null) {
            List<ServerError> errors = creditAppResponse.getErrorsList();
            if (errors != null && !errors.isEmpty() && errors.get(0) != null) {
                message = errors.get(0).getMessage();
            }
        }
        showError(message);
    }

    @Override
    public void showError(String errorMessage) {
        endSubmitting();
        // A failed submission can be reported twice (failure, then the empty result); one message
        // is enough.
        if (messageDialog != null && messageDialog.isShowing()) {
            return;
        }
        messageDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.ca_submit_error_title)
                .setMessage(TextUtils.isEmpty(errorMessage) ? getString(R.string.ca_submit_error_message) : errorMessage)
                .setPositiveButton(R.string.dialog_ok, null)
                .show();
    }

    @Override
    public void onSubmitSuccess(CreditAppResponse creditAppResponse) {
        showApproved(creditAppResponse);
    }

    @Override
    public void onSubmitFailure(CreditAppResponse creditAppResponse) {
        showResult(creditAppResponse);
    }

    /**
     * Partial saving had no draft to submit: the answers are posted directly instead.
     */
    public void onSubmitResponse(CreditAppResponse creditAppResponse) {
        if (creditAppResponse == null) {
            presenter.submitCreditCheck(creditCheck);
        } else if (!TextUtils.isEmpty(creditAppResponse.getAgCreditApplicationNumber())) {
            showApproved(creditAppResponse);
        } else {
            showResult(creditAppResponse);
        }
    }

    @Override
    public void onUpdateSuccess() {
        Log.d(TAG, "Credit application draft saved.");
    }

    /**
     * The draft stays as last saved; the next page saves it again.
     */
    @Override
    public void onUpdateFailure() {
        Log.w(TAG, "Credit application draft could not be saved.");
    }

    private void endSubmitting() {
        submitting = false;
        if (submitDialog != null && submitDialog.isShowing()) {
            submitDialog.dismiss();
        }
    }

    // endregion

    // region FormStepperActivity

    /**
     * The last page was completed: the application is sent.
     */
    @Override
    public void finishForm() {
        submitApplication();
    }

    @Override
    public void onNavigationClosed() {
        updateProgress();
    }

    @Override
    public void animateArrowUp(ImageView imageView) {
        imageView.animate().rotation(0f).setDuration(200).start();
    }

    @Override
    public void animateArrowDown(ImageView imageView) {
        imageView.animate().rotation(180f).setDuration(200).start();
    }

    /**
     * The navigation's footer adds or removes the co-applicant, so it is shown with the
     * co-applicant feature.
     */
    @Override
    public boolean shouldShowNavigation() {
        return FeatureFlags.isFragmentFeatureOff(this);
    }

    /**
     * Back on the first page: the user is asked before the unsent application is left.
     */
    @Override
    public void onExitRequested() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.ca_exit_title)
                .setMessage(R.string.ca_exit_message)
                .setPositiveButton(R.string.ca_exit_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                })
                .setNegativeButton(R.string.ca_exit_cancel, null)
                .show();
    }

    /**
     * The navigation footer's texts: key 0 (one group: label, action) adds a co-applicant, key 1
     * (two groups) removes the co-applicant after the confirmation of key 2 (title, message,
     * confirm, cancel).
     */
    @Override
    public SparseArrayCompat<String[]> getNavigationTitles() {
        SparseArrayCompat<String[]> titles = new SparseArrayCompat<>();
        titles.put(0, new String[]{getString(R.string.ca_nav_add_coapplicant_label),
                getString(R.string.ca_nav_add_coapplicant_action)});
        titles.put(1, new String[]{getString(R.string.ca_nav_remove_coapplicant_label),
                getString(R.string.ca_nav_remove_coapplicant_action)});
        titles.put(2, new String[]{getString(R.string.ca_nav_remove_coapplicant_title),
                getString(R.string.ca_nav_remove_coapplicant_message),
                getString(R.string.ca_nav_remove_coapplicant_confirm), getString(R.string.dialog_cancel)});
        return titles;
    }

    /**
     * The navigation footer was used: true removes the co-applicant, false adds one and opens the
     * co-applicant's first page.
     */
    @Override
    public void onStepChanged(boolean removeCoApplicant, int steps) {
        // Closes the navigation panel.
        onBackPressed();
        creditCheck.setCoApplicant(!removeCoApplicant);
        creditCheck.setApplicationType(removeCoApplicant ? "SINGLE" : "JOINT");
        setCoApplicant(!removeCoApplicant);
        if (!removeCoApplicant) {
            viewPager.setCurrentItem(getCheckpointPosition("CHECKPOINT_COAPP_PERSONAL"), true);
        }
    }

    /**
     * The page holds unsaved or invalid changes; going back discards them once the user agrees.
     */
    @Override
    public void onBackBlocked(final BaseFormFragment fragment) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.ca_back_blocked_title)
                .setMessage(R.string.ca_back_blocked_message)
                .setPositiveButton(R.string.ca_back_blocked_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fragment.position = 6;
                        onBackPressed();
                    }
                })
                .setNegativeButton(R.string.dialog_cancel, null)
                .show();
    }

    @Override
    public void onCheckpointInvalid() {
        Toast.makeText(this, R.string.ca_checkpoint_invalid, Toast.LENGTH_SHORT).show();
    }

    // endregion

    private void hideKeyboard(View view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
