package com.garvolia.ui.fragments.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.presenters.account.AccountPresenter;
import com.garvolia.presenters.impl.account.AccountPresenterImpl;
import com.garvolia.ui.activities.webview.WebviewActivity;
import com.data.remote.client.RestClientConstants;
import com.data.remote.repository.impl.AccountRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.account.ChangePassword;
import com.domain.model.account.User;

import java.util.regex.Pattern;

import javax.inject.Inject;

import app.codec.BitPermutation;

public class ChangePasswordFragment extends Fragment implements AccountPresenter.View {
    private static long decodeKey = -4316392689615429171L;
    
    private View rootView;
    private AccountPresenterImpl presenter;
    private ProgressDialog progressDialog;
    private static boolean isPasswordVisible = false;
    private static String token;
    @BindView(R.id.email)
    TextInputEditText emailEditText;
    @BindView(R.id.password)
    TextInputEditText passwordView;
    @BindView(R.id.retype_password)
    TextInputEditText passwordViewRetype;
    @BindView(R.id.email_type_layout)
    TextInputLayout emaillayout;
    @BindView(R.id.password_type_layout)
    TextInputLayout passwordViewTypeLayout;
    @BindView(R.id.retype_password_layout)
    TextInputLayout passwordViewRetypeLayout;
    @BindView(R.id.email_sign_in_button)
    Button emailSignInButton;
    @BindView(R.id.footer_pp)
    TextView footerPp;
    @Inject
    SharedPreferences secureSharedPreferences;
    @Inject
    Executor threadExecutor;
    @Inject
    MainThread mainThread;
    @BindView(R.id.password_rule_check_mark_8_char)
    ImageView eightCharCheckMark;
    @BindView(R.id.password_rule_check_mark_uppercase)
    ImageView upperCaseCheckMark;
    @BindView(R.id.password_rule_check_mark_lowercase)
    ImageView lowerCaseCheckMark;
    @BindView(R.id.password_rule_check_mark_number)
    ImageView numberCheckMark;
    boolean eightCharValid;
    boolean upperCaseValid;
    boolean lowerCaseValid;
    boolean numberValid;
    private String footerHtml;
    @BindString(R.string.you_agree_to_our_tos_pp)
    String footerAgreeToTos;
    @BindDrawable(R.drawable.password_visibility_off)
    Drawable passwordVisibilityOff;
    @BindDrawable(R.drawable.password_visibility_on)
    Drawable passwordVisible;
    Pattern lowerCasePattern = Pattern.compile("");
    Pattern upperCasePattern = Pattern.compile("");
    Pattern numberPattern = Pattern.compile("[0-9]");
    private boolean passwordsMatch = false;
    private ChangePassword changePassword;

    private static String decryptString(char[] encryptedString) {
        if (encryptedString.length == 0) return "";
        char[] data = BitPermutation.permute(decodeKey, encryptedString);
        // the first four chars seed the decoding of the rest
        for (int i = 4; i < data.length; i++) {
            data[i] = (char) (int) (data[i] ^ data[i % 4] ^ (i - 4) * decodeKey);
        }
        return new String(data, 4, data.length - 4);
    }

    // Decode the footer text with its links
    {
        footerHtml = decryptString(new char[] {}).intern();
    }

    @OnTextChanged(value = R.id.retype_password, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void retypePassword(CharSequence text, int start, int before, int after) {
        if (!text.toString().equals(passwordView.getText().toString())) {
            passwordViewRetypeLayout.setErrorEnabled(true);
            passwordViewRetypeLayout.setError("Oops! Passwords do not match.");
            passwordsMatch = false;
            updateSignInButton(false);
        } else {
            passwordViewRetypeLayout.setErrorEnabled(false);
            passwordViewRetypeLayout.setError(null);
            passwordsMatch = true;
            updateSignInButton(true);
        }
    }

    @OnTextChanged(value = R.id.password, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void typePassword(CharSequence text, int start, int before, int after) {
        if (!text.toString().equals(passwordViewRetype.getText().toString())) {
            passwordViewRetypeLayout.setErrorEnabled(true);
            passwordViewRetypeLayout.setError("Oops! Passwords do not match.");
            passwordsMatch = false;
            updateSignInButton(false);
        } else {
            passwordViewRetypeLayout.setErrorEnabled(false);
            passwordViewRetypeLayout.setError(null);
            passwordsMatch = true;
            updateSignInButton(true);
        }
    }

    public ChangePasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((GarvoliaApplication) getActivity().getApplication())
                .component.inject(this);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // After the process is gone, the reset token comes back from the arguments.
        if (null == token && null != getArguments()) {
            token = getArguments().getString("token");
        }
    }

    public static ChangePasswordFragment newInstance(String reset) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        ChangePasswordFragment.token = reset;
        Bundle args = new Bundle();
        args.putInt("section_number", 4);
        args.putString("token", reset);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(R.string.change_password);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_account_change_password, container, false);
        ButterKnife.bind(this, rootView);
        isPasswordVisible = false;

        // make the tail of the footer an anchor that opens a web browser view
        Spanned sp = Html.fromHtml(footerHtml);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sp);
        URLSpan[] urls = strBuilder.getSpans(0, sp.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            int start = strBuilder.getSpanStart(span);
            int end = strBuilder.getSpanEnd(span);
            int flags = strBuilder.getSpanFlags(span);
            ClickableSpan myActivityLauncher = new ClickableSpan() {
                public void onClick(View view) {
                    final String url = span.getURL();
                    if (url != null) {
                        if (url.contains("privacy-policy")) {
                            final Intent intent = new Intent(getActivity(), WebviewActivity.class);
                            intent.putExtra("url", RestClientConstants.getBaseUrl() + "privacy-policy.html");
                            intent.putExtra("name", "Privacy Policy");
                            startActivity(intent);
                        }
                        if (url.contains("privacy-notice")) {
                            final Intent intent = new Intent(getActivity(), WebviewActivity.class);
                            intent.putExtra("url", RestClientConstants.getBaseUrl() + "privacy-notice.html");
                            intent.putExtra("name", "Privacy Notice");
                            startActivity(intent);
                        }
                        if (url.contains("terms")) {
                            final Intent intent = new Intent(getActivity(), WebviewActivity.class);
                            intent.putExtra("url", RestClientConstants.getBaseUrl() + "terms.html");
                            intent.putExtra("name", "Terms of Service");
                            startActivity(intent);
                        }
                    }
                }
            };

            strBuilder.setSpan(myActivityLauncher, start, end, flags);
            strBuilder.removeSpan(span);
        }
        footerPp.setText(strBuilder);
        footerPp.setMovementMethod(LinkMovementMethod.getInstance());

        updateSignInButton(false);
        presenter = new AccountPresenterImpl(threadExecutor, mainThread, this, new AccountRepositoryImpl(secureSharedPreferences));

        final ChangePasswordFragment fragment = this;
        passwordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (lowerCasePattern.matcher(s.toString()).find()) {
                    fragment.lowerCaseValid = true;
                    updateSignInButton(true);
                    fragment.lowerCaseCheckMark.setImageResource(R.drawable.checkmark_icon);
                } else {
                    fragment.lowerCaseValid = false;
                    updateSignInButton(false);
                    fragment.lowerCaseCheckMark.setImageResource(R.drawable.checkmark_empty_icon);
                }
                if (numberPattern.matcher(s.toString()).find()) {
                    fragment.numberValid = true;
                    updateSignInButton(true);
                    fragment.numberCheckMark.setImageResource(R.drawable.checkmark_icon);
                } else {
                    fragment.numberValid = false;
                    updateSignInButton(false);
                    fragment.numberCheckMark.setImageResource(R.drawable.checkmark_empty_icon);
                }
                if (upperCasePattern.matcher(s.toString()).find()) {
                    fragment.upperCaseValid = true;
                    updateSignInButton(true);
                    fragment.upperCaseCheckMark.setImageResource(R.drawable.checkmark_icon);
                } else {
                    fragment.upperCaseValid = false;
                    updateSignInButton(false);
                    fragment.upperCaseCheckMark.setImageResource(R.drawable.checkmark_empty_icon);
                }
                if (s.length() >= 8) {
                    fragment.eightCharValid = true;
                    updateSignInButton(true);
                    fragment.eightCharCheckMark.setImageResource(R.drawable.checkmark_icon);
                } else {
                    fragment.eightCharValid = false;
                    updateSignInButton(false);
                    fragment.eightCharCheckMark.setImageResource(R.drawable.checkmark_empty_icon);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        passwordView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getRawX() >= (passwordView.getRight() - passwordView.getCompoundDrawables()[2].getBounds().width())) {
                        if (isPasswordVisible) {
                            isPasswordVisible = false;
                            passwordView.setCompoundDrawablesWithIntrinsicBounds(null, null, passwordVisibilityOff, null);
                            passwordView.setTransformationMethod(new PasswordTransformationMethod());
                        } else {
                            isPasswordVisible = true;
                            passwordView.setCompoundDrawablesWithIntrinsicBounds(null, null, passwordVisible, null);
                            passwordView.setTransformationMethod(null);
                        }

                        return true;
                    }
                }

                return false;
            }
        });

        emailEditText.setText(secureSharedPreferences.getString("com.garvolia.sharedpreferences.account.useremailid", ""));

        return rootView;
    }

    private void updateSignInButton(boolean valid) {
        if (valid && lowerCaseValid && upperCaseValid && numberValid && eightCharValid && passwordsMatch) {
            emailSignInButton.setEnabled(valid);
            emailSignInButton.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.standard_app_button_color));
        } else {
            emailSignInButton.setEnabled(false);
            emailSignInButton.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.standard_app_button_disabled_color));
        }
    }

    @Override
    public final void showUser(User user) {

    }

    // The failure path of the password change (the server listed errors).
    @Override
    public final void showPasswordChangeFailed() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // A screen left while the request ran has no activity to tell.
        if (!isAdded()) {
            return;
        }
        final ChangePasswordFragment fragment = this;
        Snackbar.make(rootView, getString(R.string.password_not_change), Snackbar.LENGTH_LONG)
        .setAction(getString(R.string.OK), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                (fragment.getActivity()).finish();
            }
        }).show();
    }

    // The success path of the password change.
    @Override
    public final void showPasswordChanged() {
        // A screen left while the request ran has no activity to tell.
        if (!isAdded()) {
            return;
        }
        Snackbar snackbar = Snackbar.make(rootView, getString(R.string.changepassword_success), Snackbar.LENGTH_LONG);

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        snackbar.setAction(getString(R.string.OK), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                (getActivity()).finish();
            }
        }).show();

        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroyView();
    }

    @OnClick(R.id.email_sign_in_button)
    void signInClick() {

        String email = (emailEditText.getText() == null) ? "" : emailEditText.getText().toString();
        if (!(email.length() > 0 && !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches())) {

            emaillayout.setErrorEnabled(true);
            emaillayout.setError("Please enter a valid email address.");
            return;
        }

        passwordView.setError(null);
        emaillayout.setErrorEnabled(false);

        progressDialog = ProgressDialog.show(getActivity(), "", getActivity().getString(R.string.resetting), true);

        changePassword = new ChangePassword(emailEditText.getText().toString(), passwordView.getText().toString(), ChangePasswordFragment.token);
        presenter.changePassword(changePassword);
    }

    @Override
    public final void showRegistered(User user) {

    }

    @Override
    public final void showRegisterError(String e) {

    }

    @Override
    public final void showLoginError(String msg) {

    }

    @Override
    public void showError(String msg) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        Snackbar.make(rootView, getString(R.string.password_not_change), Snackbar.LENGTH_LONG).show();
    }
}
