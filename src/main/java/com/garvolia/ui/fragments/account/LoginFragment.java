/*
 * Runs the consumer login screen. It checks the email and password form, then sends a Login
 * through AccountPresenterImpl; once the user arrives, it loads the "login" legal documents and
 * shows each in a consent web view, one at a time, with request code 4026. If every document is
 * accepted, onLoginSuccess records analytics, schedules token refresh and fetches drafts;
 * declining one clears the stored tokens instead. The loading callbacks check a cached open credit
 * application or request a lender match, and the lender-match outcomes dismiss the progress dialog
 * and finish the host activity. Navigation requests go to the activity through a static
 * OnAccountActionListener.
 */
package com.garvolia.ui.fragments.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTouch;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.analytics.AppboyAttributes;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.config.FeatureFlags;
import com.garvolia.controllers.RefreshTokenController;
import com.garvolia.openapps.OpenAppsManagerBase;
import com.garvolia.presenters.account.AccountActionPresenter;
import com.garvolia.presenters.account.AccountPresenter;
import com.garvolia.presenters.creditapplication.LenderMatchPresenter;
import com.garvolia.presenters.documents.DocumentsPresenter;
import com.garvolia.presenters.impl.account.AccountPresenterImpl;
import com.garvolia.presenters.impl.creditapplication.LenderMatchPresenterImpl;
import com.garvolia.presenters.impl.documents.DocumentsPresenterImpl;
import com.garvolia.ui.activities.login.LoginActivity;
import com.garvolia.ui.activities.webview.WebviewActivity;
import com.garvolia.ui.util.AGDemoUtil;
import com.data.remote.repository.impl.AccountRepositoryImpl;
import com.data.remote.repository.impl.DocumentsRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.model.AccountType;
import com.domain.model.account.Login;
import com.domain.model.account.User;
import com.domain.model.creditapplication.CreditAppResponse;
import com.domain.model.creditapplication.LenderMatchStatusResponse;
import com.domain.model.documents.Document;
import com.domain.model.selectcar.Car;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.domain.repository.base.creditapplication.LenderMatchRepository;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.securepreferences.SecurePreferences;

import java.util.List;

import javax.inject.Inject;

/**
 * One fragment acts as the view for four presenters, so it receives account, lender-match,
 * account-action and documents callbacks; the callbacks it has no use for are left empty.
 */
public class LoginFragment extends Fragment implements AccountPresenter.View, LenderMatchPresenter.View, AccountActionPresenter.View, DocumentsPresenter.View {

    /**
     * These fields are set by the application component in onCreate, and they must be present
     * before onCreateView builds the presenters from them.
     */
    @Inject Executor threadExecutor;
    @Inject JavaThreadExecutor javaThreadExecutor;
    @Inject MainThread mainThread;
    @Inject LenderMatchRepository lenderMatchRepository;
    @Inject SharedPreferences sharedPreferences;
    @Inject CreditApplicationRepository creditApplicationRepository;
    @Inject Car car;
    @Inject SecurePreferences securePreferences;
    @Inject RefreshTokenController refreshTokenController;
    @Inject Tracker tracker;
    @Inject MixpanelAPI mixpanel;
    @Inject FirebaseRemoteConfig firebaseRemoteConfig;

    @BindView(R.id.password) EditText passwordView;
    @BindView(R.id.email) EditText emailView;

    /**
     * onVisibilityIconTouch swaps these two drawables in as the password field's end icon when the
     * password is shown or hidden.
     */
    @BindDrawable(R.drawable.password_visibility_on) Drawable passwordVisible;
    @BindDrawable(R.drawable.password_visibility_off) Drawable passwordVisibilityOff;

    private AccountPresenterImpl accountPresenter;
    private LenderMatchPresenterImpl lenderMatchPresenter;
    private DocumentsPresenterImpl documentsPresenter;

    /**
     * Because the field is static, all instances share it; onCreateView resets it to false for
     * each new view.
     */
    private static boolean isPasswordShown = false;

    /**
     * Null whenever no dialog is on screen; showProgress keeps at most one dialog alive.
     */
    private ProgressDialog progressDialog;

    /**
     * Legal documents still waiting for consent, with the current one at index 0. showDocuments
     * sets the list, and onActivityResult removes each document once it is accepted.
     */
    private List<Document> documents;

    /**
     * Set in showUser and cleared by clearTokens. When it is null, onLoginSuccess skips
     * identification and the success tracking.
     */
    private User user;

    /**
     * Static and shared by all instances. newInstance and onAttach set it, and onDetach clears it.
     */
    private static OnAccountActionListener activityListener;

    /**
     * Stores the activity as the listener before the fragment is attached; onAttach replaces it
     * with the host activity.
     */
    public static LoginFragment newInstance(LoginActivity loginActivity) {
        LoginFragment loginFragment = new LoginFragment();
        activityListener = loginActivity;
        return loginFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The failed cast is rethrown with a message naming the host, so the error explains
            // which activity lacks the interface.
            activityListener = (OnAccountActionListener) ((Activity) context);
        }
        catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement the OnAccountActionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing it keeps the static field from holding on to a detached activity.
        activityListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens here, before onCreateView, because the presenters are built from the
        // injected fields.
        super.onCreate(savedInstanceState);
        ((GarvoliaApplication) getActivity().getApplication()).component
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        // The host must be a LoginActivity, and its useModelView flag decides which of the two
        // layouts to inflate.
        if (((LoginActivity)getActivity()).useModelView) {
             view = inflater.inflate(R.layout.fragment_login_model, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_account_login, container, false);
        }
        ButterKnife.bind(this, view);
        // Resets the shared visibility flag so that the toggle starts in its hidden state for this
        // newly bound view.
        isPasswordShown = false;

        // With adjust-resize, the window shrinks when the keyboard opens, so the form is not
        // covered by it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Init presenters
        accountPresenter = new AccountPresenterImpl(
                threadExecutor,
                mainThread,
                this,
                new AccountRepositoryImpl(sharedPreferences)
        );

        // All three presenters share the same executor and main thread, and each gets this
        // fragment as its view.
        lenderMatchPresenter = new LenderMatchPresenterImpl(
                threadExecutor,
                mainThread,
                this,
                lenderMatchRepository,
                sharedPreferences,
                car
        );

        documentsPresenter = new DocumentsPresenterImpl(
                threadExecutor,
                mainThread,
                this,
                new DocumentsRepositoryImpl(sharedPreferences)
        );

        // Fills in the email saved by an earlier session and puts the cursor after its last
        // character; an empty stored value leaves the field untouched.
        String username = sharedPreferences.getString("com.garvolia.sharedpreferences.account.useremailid", "");
        if (!TextUtils.isEmpty(username)) {
            emailView.setText(username);
            emailView.setSelection(emailView.getText().length());
        }


        // When this flag check is true, the demo email and password are filled in and submitted at
        // once, so a login starts while the view is still being created.
        if (FeatureFlags.isFragmentFeatureDisabled(getActivity())) {
            emailView.setText(AGDemoUtil.getDemoEmail());
            passwordView.setText(AGDemoUtil.getDemoPassword());
            signInClick();
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setTitle(R.string.log_in);
    }

    @Override
    public void onDestroyView() {
        // Dismissing the dialog here stops it from staying on the activity window after the
        // fragment's view is gone.
        showProgress(false);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 4026 is the request code used by showNextDocument, so only results from the consent
        // screen are handled here.
        if (4026 == requestCode) {

            // documents is only set by showDocuments; without it there is nothing to handle here.
            if (documents == null) {
                return;
            }
            // Example: with documents [A, B], accepting A removes it and shows B; accepting B
            // empties the list, and showNextDocument then calls onLoginSuccess.
            if (documents.size() > 0) {
                Document currentDocument = documents.get(0);

                // A decline records the document as not accepted and clears the tokens; it returns
                // without showing the next document, which ends the login.
                if (Activity.RESULT_OK != resultCode) {
                    AGAnalytics.trackLegalDocumentViewed(mixpanel, currentDocument.getTitle(), false);

                    showProgress(false);
                    clearTokens();
                    return;
                } else {
                    AGAnalytics.trackLegalDocumentViewed(mixpanel, currentDocument.getTitle(), true);
                    // An acceptance passes the document's id to loadDocuments, and the document is
                    // then removed from the front of the queue.
                    documentsPresenter.loadDocuments(currentDocument.getId());
                    documents.remove(0);
                }
            }

            // This is also reached with an empty list, and then showNextDocument goes straight to
            // onLoginSuccess.
            showNextDocument();

        }
    }

    @OnClick(R.id.register)
    public void signUpClicked() {
        // Navigation to registration and to reset-password is left to the activity through the
        // static listener.
        activityListener.onAccountAction(AccountAction.REGISTER);
    }

    @OnClick({R.id.forgot_password, R.id.forgot_password_button})
    public void resetPasswordClicked () {
        activityListener.onAccountAction(AccountAction.RESET_PASSWORD);
    }

    @OnClick({R.id.email_sign_in_button, R.id.sign_in_button})
    void signInClick() {
        attemptLogin();
    }

    /**
     * Attempts to sign in the account specified by the login form.
     * If there are form errors (invalid email, missing fields, etc.), the
     * errors are presented and no actual login attempt is made.
     */
    private void attemptLogin() {
        // The tap is tracked before validation, so it is counted even when the form is rejected.
        AGAnalytics.trackLogInTapped(tracker);
        // Hide keyboard
        View view = getActivity().getCurrentFocus();
        // getCurrentFocus can be null when no view has focus, and then the keyboard is left alone.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // Reset errors.
        emailView.setError(null);
        passwordView.setError(null);

        // Store values at the time of the login attempt.
        String email = emailView.getText().toString();
        String password = passwordView.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check password complex rules
        if (!isPasswordValid(password)) {
            passwordView.setError(getString(R.string.error_invalid_password_complexity));
            focusView = passwordView;
            cancel = true;
        }

        // Check for a valid email address.
        if (TextUtils.isEmpty(email)) {
            emailView.setError(getString(R.string.error_field_required));
            focusView = emailView;
            cancel = true;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailView.setError(getString(R.string.error_invalid_email));
            focusView = emailView;
            cancel = true;
        }

        // focusView is non-null whenever cancel is true, because every branch that sets cancel
        // also sets focusView.
        if (cancel) {
            // There was an error;
            focusView.requestFocus();
        } else {
            // Show a progress spinner, and kick off a background task to
            // perform the user login attempt.
            showProgress(true);
            // The Login is built from the current field text and marked as a consumer account; the
            // presenter reports back through showUser, showLoginError or the other view callbacks.
            Login loginModel = new Login(emailView.getText().toString(), passwordView.getText().toString());
            loginModel.setAccountType(AccountType.CONSUMER.getValue());
            accountPresenter.login(loginModel);
        }
    }

    /**
     * Returns true only if each of the three LoginActivity patterns finds a match somewhere in the
     * password and the password has at least 8 characters. Any string of 7 characters fails,
     * whatever the patterns match.
     */
    private static boolean isPasswordValid(String password) {
        boolean isValid = true;

        if (!LoginActivity.LOWERCASE_PATTERN.matcher(password).find()) {
                isValid = false;
            } else if (!LoginActivity.UPPERCASE_PATTERN.matcher(password).find()) {
                isValid = false;
            } else if (!LoginActivity.DIGIT_PATTERN.matcher(password).find()) {
                isValid = false;
            }
        // The length check runs apart from the else-if chain, so a short password fails even when
        // all three patterns match.
        if (password.length() < 8) {
            isValid = false;
        }

        return isValid;
    }

    @OnEditorAction(R.id.password)
    boolean onPasswordEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // Besides the login action id, IME_NULL is accepted, which covers an Enter key press that
        // carries no action id.
        if (id == R.id.login || id == EditorInfo.IME_NULL) {
            attemptLogin();
            return true;
        }
        return false;
    }

    @OnTouch(R.id.password)
    boolean onVisibilityIconTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The touch counts as a tap on the icon only if its raw X lies within the width of the
            // end drawable (index 2) at the field's right edge.
            if (event.getRawX() >= (passwordView.getRight() - passwordView.getCompoundDrawables()[2].getBounds().width())) {
                passwordView.getText();
                // When the password is shown, the masking transformation is restored; when it is
                // hidden, the transformation is removed so the plain text appears, and the icon is
                // swapped either way.
                if (isPasswordShown) {
                    isPasswordShown = false;
                    passwordView.setCompoundDrawablesWithIntrinsicBounds(null, null, passwordVisibilityOff, null);
                    passwordView.setTransformationMethod(new PasswordTransformationMethod());
                } else {
                    isPasswordShown = true;
                    passwordView.setCompoundDrawablesWithIntrinsicBounds(null, null, passwordVisible, null);
                    passwordView.setTransformationMethod(null);
                }
                // A tap on the icon is consumed; any other touch returns false so that normal text
                // editing still gets it.
                return true;
            }
        }
        return false;
    }

    /**
     * Shows or dismisses the progress dialog.
     */
    private void showProgress(final boolean show) {
        // Hiding does nothing when no dialog is showing; showing reuses a dialog that is already
        // visible, so repeated calls never stack dialogs.
        if (!show) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } else {
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = ProgressDialog.show(getActivity(), "", getActivity().getString(R.string.authenticating), true);
            }
        }
    }

    private void checkOpenCreditApplication() {
        // The key defaults to null when nothing is cached. Gson returns null for null input, and
        // the getVehicle call then throws and lands in the catch below.
        String creditAppJsonStr = securePreferences.getString("com.garvolia.sharedpreferences.account.lastopencreditapp", null);

        try {

            Gson mGson = new Gson();
            CreditAppResponse creditAppResponse = mGson.fromJson(creditAppJsonStr, CreditAppResponse.class);
            boolean existsVehicleDetails = null != creditAppResponse.getVehicle()
                    && !TextUtils.isEmpty(creditAppResponse.getVehicle().getMake());
            boolean existsDealerDetails = null != creditAppResponse.getDealerDetails()
                    && !TextUtils.isEmpty(creditAppResponse.getDealerDetails().getDealerName());
            boolean existsApplicantDetails = null != creditAppResponse.getApplicant()
                    && !TextUtils.isEmpty(creditAppResponse.getApplicant().getFirstName());
            // Any one filled-in part is enough. For example, a cached application whose vehicle
            // make is non-empty finishes the activity, even with no dealer or applicant.
            boolean showOpenApplicationPrompt = existsVehicleDetails || existsDealerDetails || existsApplicantDetails;

            if (showOpenApplicationPrompt) {

                // isAdded and getActivity are checked because this can run after the fragment has
                // left its activity.
                if (isAdded() && null != getActivity()) {
                    showProgress(false);
                    getActivity().finish();
                }

            } else {
                lenderMatchPresenter.requestLenderMatch();
            }
        } catch (Exception ex) {
            lenderMatchPresenter.requestLenderMatch();
        }
    }

    @Override
    public final void showLoading() {
        // Both loading callbacks start the same open-application check.
        checkOpenCreditApplication();
    }

    @Override
    public final void hideLoading() {
        checkOpenCreditApplication();
    }

    @Override
    public final void showPasswordChangeFailed() {
        // NO-OP
    }

    @Override
    public final void showPasswordChanged() {
        // NO-OP
    }

    @Override
    public final void showLenderMatchNotFound() {
        // Not found, status error and a received status all end the same way: the dialog is
        // dismissed and the activity is finished, if the fragment is still attached.
        if (isAdded() && null != getActivity()) {
            showProgress(false);
            getActivity().finish();
        }
    }

    @Override
    public final void showLenderMatchStatusError() {
        if (isAdded() && null != getActivity()) {
            showProgress(false);
            getActivity().finish();
        }
    }

    @Override
    public final void showCreditAppResponse(CreditAppResponse creditAppResponse) {
        // A null response or a null or empty application number finishes the activity; otherwise
        // lender match is requested for that number.
        if (null == creditAppResponse || null == creditAppResponse.getAgCreditApplicationNumber()
                || "".equals(creditAppResponse.getAgCreditApplicationNumber())) {
            if (isAdded() && null != getActivity()) {
                showProgress(false);
                getActivity().finish();
            }
        } else {
            lenderMatchPresenter.requestLenderMatchById(creditAppResponse.getAgCreditApplicationNumber());
        }
    }

    @Override
    public final void showRegistered(User user) {
        // NO-OP
    }

    @Override
    public final void showLenderMatchStatus(LenderMatchStatusResponse lenderMatchStatusResponse) {
        if (isAdded() && null != getActivity()) {
            showProgress(false);
            getActivity().finish();
        }
    }

    @Override
    public final void showUser(User user) {
        // The user is stored for onLoginSuccess, and the "login" legal documents are requested;
        // their arrival in showDocuments starts the consent sequence.
        if (isAdded() && null != getActivity()) {
            this.user = user;
            documentsPresenter.loadDocumentsByType("login");
        }
    }

    @Override
    public final void showLoginError(String message) {
        if (isAdded() && null != getActivity()) {
            // A failed login is tracked with no account id. An empty server message is replaced
            // with the generic login error text.
            AGAnalytics.trackLogIn(mixpanel, false, null, ((LoginActivity)getActivity()).openedFromSettings);
            showProgress(false);
            String errorMessage;
            if (TextUtils.isEmpty(message)) {
                errorMessage = getString(R.string.error_on_login);
            } else {
                errorMessage = message;
            }
            Snackbar.make(emailView, errorMessage, Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    public final void showDocuments(List<Document> response) {
        // The stored list is replaced and the first document is shown; a null or empty response
        // goes straight to onLoginSuccess.
        documents = response;
        showNextDocument();
    }

    @Override
    public final void showMessage(String message) {
        showProgress(false);
        String errorMessage;
        if (TextUtils.isEmpty(message)) {
            errorMessage = getString(R.string.error_on_login);
        } else {
            errorMessage = message;
        }
        Snackbar.make(emailView, errorMessage, Snackbar.LENGTH_LONG).show();
        // Unlike showError, this also clears the stored tokens and the user.
        clearTokens();
    }

    @Override
    public void showError(String errorMessage) {
        showProgress(false);
        Snackbar.make(emailView, errorMessage, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public final void showRegisterError(String errorMessage) {
        // NO-OP
    }

    private void showNextDocument() {

        // When the list is null or empty, there is nothing left to consent to, and login
        // completes.
        if (documents != null && documents.size() > 0) {
            Document document = documents.get(0);

            Intent intent = WebviewActivity.createConsentIntent(
                    getActivity(),
                    document.getTitle(),
                    document.getUrl(),
                    String.format(getString(R.string.legal_doc_error_title), document.getTitle()),
                    String.format(getString(R.string.legal_doc_error_message), document.getTitle()),
                    getString(R.string.legal_doc_positive),
                    getString(R.string.legal_doc_negative)
            );

            // The user's choice comes back in onActivityResult under the same request code.
            startActivityForResult(intent, 4026);
        } else {
            onLoginSuccess();
        }
    }

    private void onLoginSuccess() {
        // The identify, success tracking, RESULT_OK, token refresh scheduling and user attributes
        // all depend on a user from showUser.
        if (user != null) {
            mixpanel.identify(Long.toString(user.getAccountId()));
            AGAnalytics.trackLogIn(mixpanel, true, user.getAccountId(), ((LoginActivity)getActivity()).openedFromSettings);
            getActivity().setResult(Activity.RESULT_OK);
            refreshTokenController.scheduleRefresh();
            new AppboyAttributes(getActivity())
                    .withEmail(user.getEmail())
                    .changeUser(String.valueOf(user.getAccountId()));
        }
        // The drafts are fetched even when user is null, with this fragment passed to
        // fetchAllDrafts.
        OpenAppsManagerBase.getManager(
                getActivity(),
                creditApplicationRepository,
                javaThreadExecutor,
                mainThread,
                securePreferences,
                sharedPreferences,
                car,
                firebaseRemoteConfig
        )
        .fetchAllDrafts(this);
    }

    private void clearTokens() {
        user = null;
        // Each token key is removed in its own edit, and each edit is applied asynchronously.
        sharedPreferences.edit().remove("com.garvolia.sharedpreferences.account.token").apply();
        sharedPreferences.edit().remove("com.garvolia.sharedpreferences.account.refresh_token").apply();
    }

}
