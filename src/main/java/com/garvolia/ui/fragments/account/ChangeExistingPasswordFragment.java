/*
 * Lets the current user replace their password. The new password is checked on every edit against
 * four rules (a lowercase letter, an uppercase letter, a digit, at least eight characters) and
 * against the retyped copy, and the save button is enabled only when all of them hold. On view
 * creation the fragment asks the user presenter for the current user to learn the user id, and
 * builds the account presenter. Saving opens a progress dialog and hands a change request to the
 * account presenter. Its callbacks close the dialog, record the outcome in analytics and report it
 * in a Snackbar.
 */
package com.garvolia.ui.fragments.account;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.garvolia.R;
import com.garvolia.analytics.AGAnalytics;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.presenters.account.AccountPresenter;
import com.garvolia.presenters.account.UserPresenter;
import com.garvolia.presenters.impl.account.AccountPresenterImpl;
import com.garvolia.presenters.impl.account.UserPresenterImpl;
import com.data.remote.repository.impl.AccountRepositoryImpl;
import com.domain.executor.Executor;
import com.domain.executor.MainThread;
import com.domain.model.AccountType;
import com.domain.model.account.ChangeExistingPassword;
import com.domain.model.account.User;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Serves as the view for both presenters; callbacks this screen has no use for are left empty.
 */
public class ChangeExistingPasswordFragment extends Fragment implements AccountPresenter.View,UserPresenter.View{

    /**
     * Kept as the anchor view for the Snackbars shown by the result callbacks.
     */
    private View rootView;

    @BindView(R.id.current_password)
    TextInputEditText currentPassword;
    @BindView(R.id.current_password_layout)
    TextInputLayout currentPasswordLayout;
    @BindView(R.id.save_button)
    Button saveButton;
    @BindView(R.id.new_password)
    TextInputEditText passwordView;
    @BindView(R.id.retype_password_layout)
    TextInputLayout passwordViewRetypeLayout;
    @BindView(R.id.retype_password)
    TextInputEditText passwordViewRetype;
    @BindView(R.id.password_rule_check_mark_8_char)
    ImageView eightCharCheckMark;
    @BindView(R.id.password_rule_check_mark_lowercase)
    ImageView lowerCaseCheckMark;
    @BindView(R.id.password_rule_check_mark_uppercase)
    ImageView upperCaseCheckMark;
    @BindView(R.id.password_rule_check_mark_number)
    ImageView numberCheckMark;

    @Inject
    MixpanelAPI mixpanel;
    @Inject
    Executor threadExecutor;
    @Inject
    MainThread mainThread;
    /**
     * Handed to each AccountRepositoryImpl that the two presenters are built with.
     */
    @Inject
    SharedPreferences secureSharedPreferences;

    private AccountPresenterImpl accountPresenter;
    private UserPresenterImpl userPresenter;

    private ProgressDialog progressDialog;

    /**
     * Stays empty until showUserDetails supplies the id from retrieveUser; a save made before then
     * builds its request with the empty id.
     */
    private String userId = "";
    private ChangeExistingPassword changePasswordRequest;

    /**
     * Results of the last rule check on the new password, written by the watcher added in
     * onCreateView; all start false, so the button starts disabled.
     */
    boolean hasLowerCase, hasUpperCase, hasNumber, hasEightChars;
    private boolean passwordsMatch = false;

    /**
     * Each pattern matches one character of its class and the watcher uses find(), so one such
     * character anywhere is enough: for "abc1" the lowercase and digit rules pass and the
     * uppercase rule fails.
     */
    Pattern lowerCasePattern = Pattern.compile("[a-z]");
    Pattern upperCasePattern = Pattern.compile("[A-Z]");
    Pattern digitPattern = Pattern.compile("[0-9]");

    @BindDrawable(R.drawable.password_visibility_on)
    Drawable passwordVisible;
    @BindDrawable(R.drawable.password_visibility_off)
    Drawable passwordVisibilityOff;

    /**
     * This is static, so the visibility flag is shared by every instance and outlives the
     * fragment. onCreateView resets it to false to match the newly masked field.
     */
    private static boolean isPasswordVisible = false;

    /**
     * Runs on each edit of the new-password field. ButterKnife.bind registers it before the rules
     * watcher in onCreateView, so it settles passwordsMatch first, and the rules watcher's later
     * calls decide the final button state.
     */
    @OnTextChanged(R.id.new_password)
    void typePassword(CharSequence charSequence, int start, int count, int before) {
        // The mismatch error always goes on the retype layout, whichever field was edited; two
        // empty fields compare equal, so a blank pair clears it.
        if (!charSequence.toString().equals(passwordViewRetype.getText().toString())) {
            passwordViewRetypeLayout.setErrorEnabled(true);
            passwordViewRetypeLayout.setError(getString(R.string.password_not_match));
            passwordsMatch = false;
            updateSaveButtonState(false);
        } else {
            passwordViewRetypeLayout.setErrorEnabled(false);
            passwordViewRetypeLayout.setError(null);
            passwordsMatch = true;
            updateSaveButtonState(true);
        }
    }
    /**
     * Mirror of typePassword for edits to the retype field; no rule check runs here, so the button
     * state uses the rule flags left by the last edit of the new password.
     */
    @OnTextChanged(R.id.retype_password)
    void retypePassword(CharSequence charSequence, int start, int count, int before) {
        if (!charSequence.toString().equals(passwordView.getText().toString())) {
            passwordViewRetypeLayout.setErrorEnabled(true);
            passwordViewRetypeLayout.setError(getString(R.string.password_not_match));
            passwordsMatch = false;
            updateSaveButtonState(false);
        } else {
            passwordViewRetypeLayout.setErrorEnabled(false);
            passwordViewRetypeLayout.setError(null);
            passwordsMatch = true;
            updateSaveButtonState(true);
        }
    }
    /**
     * Despite its name, this sends the change request. The dialog opened here is closed by
     * showError, showPasswordChangeFailed, showPasswordChanged or onDestroyView.
     */
    @OnClick(R.id.save_button)
    void signInClick(){
        // Clears earlier error marks before the new attempt.
        passwordView.setError(null);
        currentPasswordLayout.setErrorEnabled(false);
        // The fourth argument makes the dialog indeterminate, and this overload leaves it
        // non-cancelable, so it stays until a result callback or onDestroyView dismisses it.
        progressDialog = ProgressDialog.show(getActivity(), "",
                getActivity().getString(R.string.resetting), true);

        // The account type sent is always the consumer value.
        changePasswordRequest = new ChangeExistingPassword(userId,
                currentPassword.getText().toString(),
                passwordView.getText().toString(),
                AccountType.CONSUMER.getValue());
        accountPresenter.changeExistingPassword(changePasswordRequest);
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((GarvoliaApplication) getActivity().getApplication()).component.inject(this);
        // Resizes the window for the soft keyboard so the lower fields and the save button stay
        // reachable.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Returns a new instance of this fragment.
     */
    public static ChangeExistingPasswordFragment newInstance() {
        ChangeExistingPasswordFragment fragment = new ChangeExistingPasswordFragment();
        Bundle args = new Bundle();
        // Nothing in this class reads section_number.
        args.putInt("section_number", 3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title is restored when the user comes back to this screen.
        getActivity().setTitle(R.string.change_password);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_account_change_existing_password, container, false);
        // Binding fills the @BindView fields and registers typePassword and retypePassword as
        // watchers; every later step here needs saveButton and passwordView to be set.
        ButterKnife.bind(this, rootView);
        isPasswordVisible = false;

        // Starts disabled until every rule and the match hold.
        updateSaveButtonState(false);
        // retrieveUser reports back through showUserDetails, which stores the user id the save
        // request needs.
        userPresenter = new UserPresenterImpl(threadExecutor,mainThread,this,new AccountRepositoryImpl(secureSharedPreferences));
        userPresenter.retrieveUser();

        // Each presenter gets its own repository built over the same preferences.
        accountPresenter = new AccountPresenterImpl(threadExecutor,mainThread,this,new AccountRepositoryImpl(secureSharedPreferences));

        // Captured so the anonymous listeners below can reach the fragment's fields.
        final ChangeExistingPasswordFragment fragment = this;

        // Re-runs all four rule checks on every edit. Each check ends in updateSaveButtonState,
        // and only the last one, the length check, runs with every flag already updated, so it
        // settles the button: with "Abcdefg1" typed and a matching retype, all flags are true and
        // the final call enables save; deleting one letter to get "Abcdef1" makes the length check
        // pass false and disables it.
        passwordView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Matcher m1 = fragment.lowerCasePattern.matcher(s.toString());
                if (m1.find()) {
                    fragment.hasLowerCase = true;
                    updateSaveButtonState(true);
                    fragment.lowerCaseCheckMark.setImageResource(R.drawable.checkmark_icon);
                } else {
                    fragment.hasLowerCase = false;
                    updateSaveButtonState(false);
                    fragment.lowerCaseCheckMark.setImageResource(R.drawable.checkmark_empty_icon);
                }

                Matcher m2 = fragment.digitPattern.matcher(s.toString());
                if (m2.find()) {
                    fragment.hasNumber = true;
                    updateSaveButtonState(true);
                    fragment.numberCheckMark.setImageResource(R.drawable.checkmark_icon);
                } else {
                    fragment.hasNumber = false;
                    updateSaveButtonState(false);
                    fragment.numberCheckMark.setImageResource(R.drawable.checkmark_empty_icon);
                }

                Matcher m3 = fragment.upperCasePattern.matcher(s.toString());
                if (m3.find()) {
                    fragment.hasUpperCase = true;
                    updateSaveButtonState(true);
                    fragment.upperCaseCheckMark.setImageResource(R.drawable.checkmark_icon);
                } else {
                    fragment.hasUpperCase = false;
                    updateSaveButtonState(false);
                    fragment.upperCaseCheckMark.setImageResource(R.drawable.checkmark_empty_icon);
                }

                // Length counts characters of any kind, so eight spaces would pass this rule on
                // their own.
                if (s.length() >= 8) {
                    fragment.hasEightChars = true;
                    updateSaveButtonState(true);
                    fragment.eightCharCheckMark.setImageResource(R.drawable.checkmark_icon);
                } else {
                    fragment.hasEightChars = false;
                    updateSaveButtonState(false);
                    fragment.eightCharCheckMark.setImageResource(R.drawable.checkmark_empty_icon);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Tapping the right-hand drawable toggles whether the new password is shown in plain text
        passwordView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables() is the right-hand drawable, in the order left,
                // top, right, bottom.
                final int DRAWABLE_RIGHT = 2;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Counts as a tap on the icon when the finger lifts within the rightmost strip
                    // as wide as the drawable: with the field's right edge at 1000 and a 48-pixel
                    // icon, any x of 952 or more toggles.
                    if (event.getRawX() >= (fragment.passwordView.getRight() - fragment.passwordView.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        fragment.passwordView.getText();
                        // The icon swapped in matches the new state: the off icon while masked,
                        // the on icon while shown.
                        if (isPasswordVisible) {
                            isPasswordVisible = false;
                            fragment.passwordView.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    fragment.passwordVisibilityOff,
                                    null
                            );
                            fragment.passwordView.setTransformationMethod(new PasswordTransformationMethod());
                        } else {
                            isPasswordVisible = true;
                            fragment.passwordView.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    fragment.passwordVisible,
                                    null
                            );
                            // A null transformation shows the characters as typed.
                            fragment.passwordView.setTransformationMethod(null);
                        }
                        // Consuming the event keeps the EditText from also handling this tap.
                        return true;
                    }
                }
                // Any other touch passes through, so the field still takes focus and places the
                // cursor normally.
                return false;
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Closes a dialog still open when the view goes, such as when the screen is left before
        // the request answers, so it does not stay tied to the departing window.
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog=null;
        }
        super.onDestroyView();
    }

    /**
     * Enables save only when the caller passes true and all five flags hold, so the argument can
     * block enabling but never enable on its own. Enabled uses the standard button background,
     * disabled a flat disabled colour.
     */
    private void updateSaveButtonState(boolean buttonEnabled) {
        if (buttonEnabled && hasLowerCase && hasUpperCase && hasNumber
                && hasEightChars && passwordsMatch) {
            saveButton.setEnabled(buttonEnabled);
            saveButton.setBackgroundResource(R.drawable.standard_app_button_background);
        } else {
            saveButton.setEnabled(false);
            saveButton.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.standard_app_button_disabled_color));
        }
    }

    /**
     * Failure path for errors reported through the view interface; the message argument is ignored
     * in favour of a fixed text, a failed change is recorded, and the screen stays open.
     */
    @Override
    public void showError(String message) {
        AGAnalytics.trackChangePassword(mixpanel,false);

        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog=null;
        }
        Snackbar
                .make(rootView, "Could not change password", Snackbar.LENGTH_LONG)
                .show();
    }

    @Override
    public final void showLoginError(String message) {

    }

    @Override
    public final void showUser(User user) {

    }


    /**
     * The failure path for the password change. Tapping OK closes the activity.
     */
    @Override
    public final void showPasswordChangeFailed() {
        // Recorded before the isAdded check, so the outcome is counted even when nothing is shown.
        AGAnalytics.trackChangePassword(mixpanel,false);
        // A screen left while the request ran has no activity to tell.
        if(!isAdded()){
            return;
        }
        // Built before the dialog is closed so both happen in the same pass on this callback.
        Snackbar snackbar =Snackbar
                .make(rootView, getString(R.string.changepassword_failure), Snackbar.LENGTH_LONG);
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog=null;
        }
        snackbar.setAction(getActivity().getString(R.string.OK), new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        })
                .show();
    }

    /**
     * The success path. The activity is finished right away, so the Snackbar and its OK action may
     * never be seen.
     */
    @Override
    public final void showPasswordChanged() {
        // Recorded before the isAdded check, so a success is counted even when the screen is
        // already gone.
        AGAnalytics.trackChangePassword(mixpanel,true);
        // A screen left while the request ran has no activity to tell.
        if(!isAdded()){
            return;
        }
        Snackbar snackbar =Snackbar
                .make(rootView, getString(R.string.changepassword_success), Snackbar.LENGTH_LONG);
        if(progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.dismiss();
            progressDialog=null;
        }
        snackbar.setAction(getActivity().getString(R.string.OK), new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        })
                .show();
        getActivity().finish();
    }

    @Override
    public final void showUserDetails(String firstName, String lastName, String userId) {
        // Only the id is kept; the names are not shown on this screen.
        this.userId=userId;
    }

    @Override
    public final void showRegisterError(String message) {

    }


    /**
     * Empty; the progress dialog is opened in signInClick and closed by the result callbacks
     * instead.
     */
    @Override
    public final void showLoading() {

    }

    @Override
    public final void hideLoading() {

    }

    @Override
    public final void showRegistered(User result) {

    }


}
