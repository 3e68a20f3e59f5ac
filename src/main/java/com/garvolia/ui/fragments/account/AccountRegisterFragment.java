/*
 * onCreate injects the fields. onCreateView then binds the views, builds the presenter and resets
 * the visibility flag, so every handler that touches a view or the presenter runs after both. Two
 * static fields are shared by all instances: the host listener, set by newInstance and onAttach
 * and nulled in onDetach, and the password-visibility flag. The progress dialog opened by
 * signInClick stays up through showRegistered and the draft fetch. It is closed by
 * onRegistrationDone, by either error callback, or by onDestroyView.
 */
package com.garvolia.ui.fragments.account;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garvolia.R;
import com.garvolia.analytics.AppboyAttributes;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.controllers.RefreshTokenController;
import com.garvolia.openapps.OpenAppsManagerBase;
import com.garvolia.presenters.account.AccountActionPresenter;
import com.garvolia.presenters.account.AccountPresenter;
import com.garvolia.presenters.impl.account.AccountPresenterImpl;
import com.garvolia.ui.activities.login.LoginActivity;
import com.data.remote.repository.impl.AccountRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.executor.impl.JavaThreadExecutor;
import com.domain.model.AccountType;
import com.domain.model.account.Account;
import com.domain.model.account.User;
import com.domain.model.selectcar.Car;
import com.domain.repository.base.creditapplication.CreditApplicationRepository;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.securepreferences.SecurePreferences;

import javax.inject.Inject;

/**
 * Sign-up screen: email, a password whose rules (8 characters, a lowercase and an uppercase
 * letter, a digit) are ticked off while typing, and the consent checkbox. A valid form registers
 * through AccountPresenterImpl.register; the account is then logged in (the repository stores its
 * tokens), open drafts are fetched as after a log in, and the host is told LOGIN_SUCCESS.
 */
public class AccountRegisterFragment extends Fragment implements AccountPresenter.View, AccountActionPresenter.View {

    /**
     * Filled by AccountRegisterFragment_MembersInjector in onCreate.
     */
    @Inject MainThread mainThread;
    @Inject JavaThreadExecutor javaThreadExecutor;
    @Inject Executor threadExecutor;
    @Inject SharedPreferences sharedPreferences;
    @Inject SecurePreferences securePreferences;
    @Inject RefreshTokenController refreshTokenController;
    @Inject Tracker tracker;
    @Inject MixpanelAPI mixpanel;
    @Inject CreditApplicationRepository creditApplicationRepository;
    @Inject Car car;
    @Inject FirebaseRemoteConfig firebaseRemoteConfig;

    /**
     * Bound by AccountRegisterFragment_ViewBinding.
     */
    TextInputEditText emailView;
    TextInputEditText passwordView;
    Button emailSignInButton;
    TextView login;
    CheckBox consentCB;
    TextView consentTV;
    LinearLayout passwordRequirementsLayout;
    ImageView eightCharCheckMark;
    ImageView upperCaseCheckMark;
    ImageView lowerCaseCheckMark;
    ImageView numberCheckMark;
    Drawable passwordVisible;
    Drawable passwordVisibilityOff;

    /**
     * Static like LoginFragment's: set by newInstance and onAttach, cleared in onDetach.
     */
    private static OnAccountActionListener activityListener;

    /**
     * Flipped by the password field's touch handler and reset to false in each onCreateView, so
     * the first tap on the icon in a new view takes the show branch.
     */
    private static boolean isPasswordShown = false;

    private AccountPresenterImpl accountPresenter;
    private ProgressDialog progressDialog;
    private View rootView;

    /**
     * Sets the static listener before the fragment is attached, so it is already non-null before
     * onAttach runs. section_number 2 is stored in the arguments.
     */
    public static AccountRegisterFragment newInstance(LoginActivity loginActivity) {
        AccountRegisterFragment fragment = new AccountRegisterFragment();
        activityListener = loginActivity;
        Bundle args = new Bundle();
        args.putInt("section_number", 2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Any host must implement OnAccountActionListener. A failed cast is rethrown with the
            // context's description, so the crash names the host.
            activityListener = (OnAccountActionListener) ((Activity) context);
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement the OnAccountActionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach. onRegistrationDone checks it for null before reporting success.
        activityListener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection follows super.onCreate and must finish before onCreateView, which reads
        // sharedPreferences, threadExecutor and mainThread.
        super.onCreate(savedInstanceState);
        ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the lower part of the form
        // is not covered while typing.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.sign_up);
    }

    @Override
    public void onDestroyView() {
        // Closes any dialog left open by a request still in flight, so it does not outlive the
        // view that opened it.
        showProgress(false);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_account_register, container, false);
        ButterKnife.bind(this, rootView);

        // A new presenter and repository are built for each view. The presenter reports back to
        // this fragment through AccountPresenter.View.
        accountPresenter = new AccountPresenterImpl(threadExecutor, mainThread, this,
                new AccountRepositoryImpl(sharedPreferences));

        isPasswordShown = false;
        // Called with an empty string so all four marks start empty: length 0 is under 8, and the
        // other marks stay empty unless a pattern matches "".
        updatePasswordRules("");
        passwordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the marks follow the text as it is typed. For example,
                // "Abc1234" (7 characters) leaves the eight-character mark empty whatever the
                // patterns find.
                updatePasswordRules(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The right drawable of the password field toggles showing the password, as on the login
        // screen.
        passwordView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right drawable (left, top, right,
                // bottom). A touch counts only on finger-up with a raw x within that drawable's
                // width of the field's right edge. For example, a right edge at 1000 with a
                // 48-pixel icon accepts x from 952 up.
                Drawable rightDrawable = passwordView.getCompoundDrawables()[2];
                if (event.getAction() == MotionEvent.ACTION_UP && rightDrawable != null
                        && event.getRawX() >= (passwordView.getRight() - rightDrawable.getBounds().width())) {
                    if (isPasswordShown) {
                        isPasswordShown = false;
                        passwordView.setCompoundDrawablesWithIntrinsicBounds(null, null, passwordVisibilityOff, null);
                        // A new PasswordTransformationMethod masks the text again. Passing null in
                        // the other branch shows the text as typed.
                        passwordView.setTransformationMethod(new PasswordTransformationMethod());
                    } else {
                        isPasswordShown = true;
                        passwordView.setCompoundDrawablesWithIntrinsicBounds(null, null, passwordVisible, null);
                        passwordView.setTransformationMethod(null);
                    }
                    // Consuming the touch keeps a tap on the icon from also moving the cursor. All
                    // other touches return false and reach the field as usual.
                    return true;
                }
                return false;
            }
        });

        // A known email (from an earlier log in) is filled in.
        String username = sharedPreferences.getString("com.garvolia.sharedpreferences.account.useremailid", "");
        // An empty stored value, the default, leaves the field as the layout has it.
        if (!TextUtils.isEmpty(username)) {
            emailView.setText(username);
        }
        return rootView;
    }

    /**
     * Ticks each password rule the text meets.
     */
    private void updatePasswordRules(String password) {
        // Each mark is set on its own, so partial progress shows, while isPasswordValid demands
        // all four at once.
        eightCharCheckMark.setImageResource(password.length() >= 8 ? R.drawable.checkmark_icon : R.drawable.checkmark_empty_icon);
        lowerCaseCheckMark.setImageResource(LoginActivity.LOWERCASE_PATTERN.matcher(password).find() ? R.drawable.checkmark_icon : R.drawable.checkmark_empty_icon);
        upperCaseCheckMark.setImageResource(LoginActivity.UPPERCASE_PATTERN.matcher(password).find() ? R.drawable.checkmark_icon : R.drawable.checkmark_empty_icon);
        numberCheckMark.setImageResource(LoginActivity.DIGIT_PATTERN.matcher(password).find() ? R.drawable.checkmark_icon : R.drawable.checkmark_empty_icon);
    }

    private static boolean isPasswordValid(String password) {
        // The same four checks that updatePasswordRules displays, joined with &&, so evaluation
        // stops at the first that fails.
        return password.length() >= 8
                && LoginActivity.LOWERCASE_PATTERN.matcher(password).find()
                && LoginActivity.UPPERCASE_PATTERN.matcher(password).find()
                && LoginActivity.DIGIT_PATTERN.matcher(password).find();
    }

    /**
     * Sign-up (and next) button: checks the form, then registers.
     */
    void signInClick() {
        emailView.setError(null);
        passwordView.setError(null);

        // The email is trimmed but the password is not, so spaces count toward the password's
        // length.
        String email = emailView.getText() == null ? "" : emailView.getText().toString().trim();
        String password = passwordView.getText() == null ? "" : passwordView.getText().toString();

        View focusView = null;
        // The password is checked before the email. When both are bad, both show errors and focus
        // ends on the email field.
        if (!isPasswordValid(password)) {
            passwordView.setError(getString(R.string.error_invalid_password_complexity));
            focusView = passwordView;
        }
        if (TextUtils.isEmpty(email)) {
            emailView.setError(getString(R.string.error_field_required));
            focusView = emailView;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailView.setError(getString(R.string.error_invalid_email));
            focusView = emailView;
        }
        if (focusView != null) {
            focusView.requestFocus();
            return;
        }
        // Consent is checked only after both fields pass. It reports through a Snackbar because
        // the checkbox has no error text.
        if (!consentCB.isChecked()) {
            Snackbar.make(rootView, getString(R.string.error_consent_required), Snackbar.LENGTH_LONG).show();
            return;
        }

        // The dialog opened here stays up until a callback closes it. The email doubles as the
        // username, and the account type is consumer.
        showProgress(true);
        Account account = new Account();
        account.setUsername(email);
        account.setEmail(email);
        account.setPassword(password);
        account.setAccountType(AccountType.CONSUMER.getValue());
        accountPresenter.register(account);
    }

    void loginClicked() {
        // Uses the static listener directly, which is set by newInstance or onAttach.
        activityListener.onAccountAction(AccountAction.LOGIN);
    }

    boolean onPasswordEditorAction(TextView textView, int id, KeyEvent keyEvent) {
        // IME_NULL covers the Enter key and IME_ACTION_DONE covers the Done action; both submit
        // the form, and returning true consumes the event.
        if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
            signInClick();
            return true;
        }
        return false;
    }

    private void showProgress(boolean show) {
        // Hiding always drops the reference, so a later show opens a fresh dialog. Showing is
        // skipped while a dialog is visible, so repeated taps do not stack dialogs.
        if (!show) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        } else if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.authenticating), true);
        }
    }

    //---------------------------------------------------------------------------------------------
    // AccountPresenter.View: the register chain reports success through showRegistered, a server
    // error through showRegisterError and no answer at all through showError.
    //---------------------------------------------------------------------------------------------

    @Override
    public final void showRegistered(User user) {
        // The answer can arrive after the user has left the screen. Everything below needs the
        // activity, so nothing runs without it.
        if (!isAdded() || getActivity() == null) {
            return;
        }
        // A null user only skips analytics identification. Token refresh, the result and the draft
        // fetch still happen.
        if (user != null) {
            mixpanel.identify(Long.toString(user.getAccountId()));
            new AppboyAttributes(getActivity())
                    .withEmail(user.getEmail())
                    .changeUser(String.valueOf(user.getAccountId()));
        }
        // Token refresh is scheduled and RESULT_OK set before the draft fetch starts. The progress
        // dialog is left open until the fetch calls showLoading or hideLoading.
        refreshTokenController.scheduleRefresh();
        getActivity().setResult(Activity.RESULT_OK);
        OpenAppsManagerBase.getManager(
                getActivity(),
                creditApplicationRepository,
                javaThreadExecutor,
                mainThread,
                securePreferences,
                sharedPreferences,
                car,
                firebaseRemoteConfig
        ).fetchAllDrafts(this);
    }

    @Override
    public final void showRegisterError(String errMessage) {
        showProgress(false);
        // A null or empty server message falls back to the generic register error string.
        String message = TextUtils.isEmpty(errMessage) ? getString(R.string.error_on_register) : errMessage;
        Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showError(String errorMessage) {
        // Same fallback as showRegisterError. Both error paths close the dialog so the form can be
        // submitted again.
        showProgress(false);
        String message = TextUtils.isEmpty(errorMessage) ? getString(R.string.error_on_register) : errorMessage;
        Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public final void showUser(User user) {
        // NO-OP: reached by log in, not by registration
    }

    @Override
    public final void showLoginError(String message) {
        // NO-OP: reached by log in, not by registration
    }

    @Override
    public final void showPasswordChangeFailed() {
        // NO-OP: reached by a password change
    }

    @Override
    public final void showPasswordChanged() {
        // NO-OP: reached by a password change
    }

    //---------------------------------------------------------------------------------------------
    // AccountActionPresenter.View: the drafts were fetched (showLoading) or could not be
    // (hideLoading); either way the new account is logged in and the flow ends.
    //---------------------------------------------------------------------------------------------

    @Override
    public final void showLoading() {
        // Both callbacks end the same way, so a failed draft fetch does not stop the new user from
        // continuing.
        onRegistrationDone();
    }

    @Override
    public final void hideLoading() {
        onRegistrationDone();
    }

    private void onRegistrationDone() {
        showProgress(false);
        // Skipped once the fragment is detached, when activityListener has been nulled.
        if (isAdded() && activityListener != null) {
            activityListener.onAccountAction(AccountAction.LOGIN_SUCCESS);
        }
    }
}
