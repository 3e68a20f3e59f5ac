/*
 * Binds an AccountRegisterFragment to its layout. The constructor finds the email and password
 * fields, buttons, consent controls and four check marks in the source view. It also hooks the
 * password editor action and three click targets to fragment methods, and loads two visibility
 * drawables. unbind undoes the view and listener bindings exactly once and leaves the drawables
 * set.
 */
package com.garvolia.ui.fragments.account;

import android.content.Context;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

public class AccountRegisterFragment_ViewBinding implements Unbinder {
  private AccountRegisterFragment target;

  /**
   * The views that carry listeners are kept here so unbind can detach them without searching the
   * view hierarchy again.
   */
  private View viewEmailSignInButton;

  private View viewPassword;

  private View viewNextButton;

  private View viewTextLogin;

  public AccountRegisterFragment_ViewBinding(final AccountRegisterFragment target, View source) {
    this.target = target;

    View view;
    target.emailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailView'", TextInputEditText.class);
    // This view serves both a field and a listener, so it is fetched once and then cast. A wrong
    // type in the layout fails in castView, with the field description in the message.
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordView' and method 'onPasswordEditorAction'");
    target.passwordView = Utils.castView(view, R.id.password, "field 'passwordView'", TextInputEditText.class);
    viewPassword = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The fragment's boolean is returned unchanged. Android treats true as the action having
        // been consumed and then skips its default handling of that action.
        return target.onPasswordEditorAction(textView, actionId, event);
      }
    });
    // Both this button and next_button call signInClick, so the two entry points share one
    // handler.
    view = Utils.findRequiredView(source, R.id.email_sign_in_button, "field 'emailSignInButton' and method 'signInClick'");
    target.emailSignInButton = Utils.castView(view, R.id.email_sign_in_button, "field 'emailSignInButton'", Button.class);
    viewEmailSignInButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.signInClick();
      }
    });
    // The login text view is both a field and a click target, so it is looked up once and kept in
    // viewTextLogin for unbind.
    view = Utils.findRequiredView(source, R.id.text_login, "field 'login' and method 'loginClicked'");
    target.login = Utils.castView(view, R.id.text_login, "field 'login'", TextView.class);
    viewTextLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.loginClicked();
      }
    });
    target.consentCB = Utils.findRequiredViewAsType(source, R.id.consent_checkbox, "field 'consentCB'", CheckBox.class);
    target.consentTV = Utils.findRequiredViewAsType(source, R.id.consent_text, "field 'consentTV'", TextView.class);
    target.passwordRequirementsLayout = Utils.findRequiredViewAsType(source, R.id.password_requirements_layout, "field 'passwordRequirementsLayout'", LinearLayout.class);
    // The four check marks are only stored here. Showing, hiding or changing them is up to the
    // fragment.
    target.eightCharCheckMark = Utils.findRequiredViewAsType(source, R.id.password_rule_check_mark_8_char, "field 'eightCharCheckMark'", ImageView.class);
    target.lowerCaseCheckMark = Utils.findRequiredViewAsType(source, R.id.password_rule_check_mark_lowercase, "field 'lowerCaseCheckMark'", ImageView.class);
    target.upperCaseCheckMark = Utils.findRequiredViewAsType(source, R.id.password_rule_check_mark_uppercase, "field 'upperCaseCheckMark'", ImageView.class);
    target.numberCheckMark = Utils.findRequiredViewAsType(source, R.id.password_rule_check_mark_number, "field 'numberCheckMark'", ImageView.class);
    // Bound as a listener only, with no field, so the fragment reaches this view solely through
    // its clicks.
    view = Utils.findRequiredView(source, R.id.next_button, "method 'signInClick'");
    viewNextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.signInClick();
      }
    });
    // The drawables are loaded from the source view's context at bind time, so they reflect that
    // context's theme and resources.
    Context context = source.getContext();
    target.passwordVisible = ContextCompat.getDrawable(context, R.drawable.password_visibility_on);
    target.passwordVisibilityOff = ContextCompat.getDrawable(context, R.drawable.password_visibility_off);
  }

  @Override
  public void unbind() {
    AccountRegisterFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailView = null;
    target.passwordView = null;
    target.emailSignInButton = null;
    target.login = null;
    target.consentCB = null;
    target.consentTV = null;
    target.passwordRequirementsLayout = null;
    target.eightCharCheckMark = null;
    target.lowerCaseCheckMark = null;
    target.upperCaseCheckMark = null;
    target.numberCheckMark = null;

    ((TextView) viewPassword).setOnEditorActionListener(null);
    viewPassword = null;
    viewEmailSignInButton.setOnClickListener(null);
    viewEmailSignInButton = null;
    viewTextLogin.setOnClickListener(null);
    viewTextLogin = null;
    viewNextButton.setOnClickListener(null);
    viewNextButton = null;
  }
}
