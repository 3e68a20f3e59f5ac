/*
 * ButterKnife view binding for LoginFragment. The constructor looks up each required id in the
 * inflated view. It sets two view fields and two drawables on the fragment and wires listeners
 * that forward events to the fragment's handlers. It keeps its own reference to every view that
 * got a listener, so unbind can remove those listeners and then drop the views and the target.
 * unbind may run only once; afterwards the fragment's view fields are null.
 */
package com.garvolia.ui.fragments.account;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

/**
 * Binds LoginFragment's email and password fields, the password's editor action and touch
 * handlers, the sign-in, forgot-password and register clicks, and the two visibility drawables.
 * Both login layouts (fragment_account_login and fragment_login_model) hold every id used here.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View viewPassword;

  private View viewRegister;

  private View viewForgotPassword;

  private View viewForgotPasswordButton;

  private View viewEmailSignInButton;

  private View viewSignInButton;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the layout lacks the id. A missing
    // view therefore fails at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordView', method 'onPasswordEditorAction', and method 'onVisibilityIconTouch'");
    target.passwordView = Utils.castView(view, R.id.password, "field 'passwordView'", EditText.class);
    viewPassword = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        return target.onPasswordEditorAction(textView, actionId, event);
      }
    });
    // Like the editor action above, the touch handler returns the fragment's result, so the
    // fragment decides whether each event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.onVisibilityIconTouch(touched, event);
      }
    });
    target.emailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register, "method 'signUpClicked'");
    viewRegister = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.signUpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'resetPasswordClicked'");
    viewForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.resetPasswordClicked();
      }
    });
    // forgot_password and forgot_password_button both call resetPasswordClicked. Likewise,
    // sign_in_button and email_sign_in_button below both call signInClick.
    view = Utils.findRequiredView(source, R.id.forgot_password_button, "method 'resetPasswordClicked'");
    viewForgotPasswordButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.resetPasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_sign_in_button, "method 'signInClick'");
    viewEmailSignInButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.signInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_button, "method 'signInClick'");
    viewSignInButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.signInClick();
      }
    });

    // The drawables load through the source view's context, so they resolve against that context's
    // theme and resources.
    Context context = source.getContext();
    target.passwordVisible = ContextCompat.getDrawable(context, R.drawable.password_visibility_on);
    target.passwordVisibilityOff = ContextCompat.getDrawable(context, R.drawable.password_visibility_off);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws instead of failing on view references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, which marks the binding as released before any listener is
    // removed.
    this.target = null;

    target.passwordView = null;
    target.emailView = null;

    ((TextView) viewPassword).setOnEditorActionListener(null);
    viewPassword.setOnTouchListener(null);
    viewPassword = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewForgotPasswordButton.setOnClickListener(null);
    viewForgotPasswordButton = null;
    viewEmailSignInButton.setOnClickListener(null);
    viewEmailSignInButton = null;
    viewSignInButton.setOnClickListener(null);
    viewSignInButton = null;
  }
}
