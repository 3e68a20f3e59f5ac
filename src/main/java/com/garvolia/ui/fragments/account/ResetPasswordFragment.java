/*
 * onCreate injects the executor, main thread, preferences and mixpanel. onCreateView wires the
 * button and the keyboard's Done action to attemptReset and pre-fills the email. attemptReset
 * validates the email, hides the previous outcome, opens the progress dialog and calls
 * resetPassword. The answer returns through one of three View callbacks, and each one closes the
 * dialog. Every callback returns early once the fragment is no longer added; by then onDestroyView
 * has already dismissed the dialog.
 */
package com.garvolia.ui.fragments.account;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.presenters.account.ResetPasswordPresenter;
import com.garvolia.presenters.impl.account.ResetPasswordPresenterImpl;
import com.data.remote.repository.impl.AccountRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.AccountType;
import com.domain.model.account.Account;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Inject;

/**
 * Forgot-password screen: the account's email is sent to the password-reset request through
 * ResetPasswordPresenterImpl; the server then e-mails a link whose token opens the new-password
 * screen. The outcome is shown under the button.
 */
public class ResetPasswordFragment extends Fragment implements ResetPasswordPresenter.View {

    /**
     * Filled by ResetPasswordFragment_MembersInjector in onCreate.
     */
    @Inject MainThread mainThread;
    @Inject Executor threadExecutor;
    @Inject SharedPreferences sharedPreferences;
    @Inject MixpanelAPI mixpanel;

    private EditText emailView;
    private TextView messageView;
    private View rootView;
    private ProgressDialog progressDialog;
    private ResetPasswordPresenterImpl presenter;

    public static ResetPasswordFragment newInstance() {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", 5);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection follows super.onCreate and must finish before onCreateView, which reads
        // threadExecutor, mainThread and sharedPreferences.
        super.onCreate(savedInstanceState);
        ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.reset_password);
    }

    @Override
    public void onDestroyView() {
        // Dismisses a dialog left open by a request still in flight, so it does not outlive the
        // view.
        showProgress(false);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_account_reset_password, container, false);
        emailView = (EditText) rootView.findViewById(R.id.email);
        messageView = (TextView) rootView.findViewById(R.id.reset_password_message);

        // A new presenter and repository are built for each view. The presenter reports back to
        // this fragment through ResetPasswordPresenter.View.
        presenter = new ResetPasswordPresenterImpl(threadExecutor, mainThread, this,
                new AccountRepositoryImpl(sharedPreferences));

        rootView.findViewById(R.id.reset_password_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptReset();
            }
        });
        emailView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done and the Enter key (IME_NULL) both submit. Returning true marks the action
                // handled; any other action falls through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    attemptReset();
                    return true;
                }
                return false;
            }
        });

        // Pre-fills the email stored under the same key the register screen reads. The empty
        // default leaves the field as the layout has it.
        String username = sharedPreferences.getString("com.garvolia.sharedpreferences.account.useremailid", "");
        if (!TextUtils.isEmpty(username)) {
            emailView.setText(username);
        }
        return rootView;
    }

    private void attemptReset() {
        emailView.setError(null);
        String email = emailView.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            emailView.setError(getString(R.string.error_field_required));
            emailView.requestFocus();
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailView.setError(getString(R.string.error_invalid_email));
            emailView.requestFocus();
            return;
        }
        // The previous outcome is hidden so a stale message does not sit beside the new request's
        // dialog.
        messageView.setVisibility(View.GONE);
        showProgress(true);
        Account account = new Account();
        account.setEmail(email);
        account.setUsername(email);
        account.setAccountType(AccountType.CONSUMER.getValue());
        presenter.resetPassword(account);
    }

    /**
     * Hiding always drops the reference. Showing is skipped while a dialog is visible, so a second
     * submit does not open a second one.
     */
    private void showProgress(boolean show) {
        if (!show) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        } else if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.resetting), true);
        }
    }

    private void showOutcome(String message) {
        showProgress(false);
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }

    //---------------------------------------------------------------------------------------------
    // ResetPasswordPresenter.View. The reset chain (AccountResetPasswordInteractorImpl through
    // ResetPasswordPresenterImpl) reports the server's answer without errors through showResetSent,
    // the server's first error through showResetError, and no answer through showError.
    //---------------------------------------------------------------------------------------------

    /**
     * The server's message, e.g. that the e-mail was sent. An
     * empty answer (the request could not be sent) reads as the failure it is.
     */
    @Override
    public final void showResetSent(String sentMessage) {
        if (!isAdded()) {
            return;
        }
        // A null or empty success message falls back to the generic failure text.
        if (TextUtils.isEmpty(sentMessage)) {
            showOutcome(getString(R.string.reset_password_failure));
        } else {
            showOutcome(sentMessage);
        }
    }

    /**
     * The server's first error message.
     */
    @Override
    public final void showResetError(String serverError) {
        if (!isAdded()) {
            return;
        }
        // Same fallback as showResetSent: an empty server error shows the generic failure text.
        showOutcome(TextUtils.isEmpty(serverError) ? getString(R.string.reset_password_failure) : serverError);
    }

    @Override
    public void showError(String errorMessage) {
        if (!isAdded()) {
            return;
        }
        showProgress(false);
        // Unlike the two server answers, a request with no answer goes to a transient Snackbar and
        // leaves the message area hidden.
        messageView.setVisibility(View.GONE);
        Snackbar.make(rootView, TextUtils.isEmpty(errorMessage) ? getString(R.string.reset_password_failure) : errorMessage,
                Snackbar.LENGTH_LONG).show();
    }
}
