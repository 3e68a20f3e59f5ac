/*
 * Connects a ChangePasswordFragment to its inflated layout. The constructor looks up each required
 * view by id, checks its type and stores it in the fragment's fields. It also routes sign-in
 * button clicks and text changes in the two password fields to fragment methods, and loads two
 * drawables and a footer string. The binding keeps its own references to the three views that
 * carry listeners, so that unbind can detach them later. unbind is meant to be called once: it
 * clears every field it set and removes the listeners, and a second call throws because target is
 * already null.
 */
package com.garvolia.ui.fragments.account;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind also uses it as the marker for whether
   * the bindings have already been cleared.
   */
  private ChangePasswordFragment target;

  /**
   * This view and its two siblings below are kept only so that unbind can remove the listeners
   * that were attached to them.
   */
  private View signInButtonView;

  private TextWatcher passwordTextWatcher;

  private View passwordInputView;

  private TextWatcher retypePasswordTextWatcher;

  private View retypePasswordInputView;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has a
    // different class; the quoted description names the field in that error.
    target.footerPp = Utils.findRequiredViewAsType(source, R.id.footer_pp, "field 'footerPp'", TextView.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailEditText'", TextInputEditText.class);
    target.emaillayout = Utils.findRequiredViewAsType(source, R.id.email_type_layout, "field 'emaillayout'", TextInputLayout.class);
    // The button is found first as a plain View so that one lookup serves both the field cast and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.email_sign_in_button, "field 'emailSignInButton' and method 'signInClick'");
    target.emailSignInButton = Utils.castView(view, R.id.email_sign_in_button, "field 'emailSignInButton'", Button.class);
    signInButtonView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while the previous one
    // is still being posted, so a double tap triggers signInClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.signInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordView' and method 'typePassword'");
    target.passwordView = Utils.castView(view, R.id.password, "field 'passwordView'", TextInputEditText.class);
    passwordInputView = view;
    // Only onTextChanged is forwarded, with all four arguments passed unchanged; before and after
    // callbacks do nothing.
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.typePassword(text, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    target.passwordViewRetypeLayout = Utils.findRequiredViewAsType(source, R.id.retype_password_layout, "field 'passwordViewRetypeLayout'", TextInputLayout.class);
    target.passwordViewTypeLayout = Utils.findRequiredViewAsType(source, R.id.password_type_layout, "field 'passwordViewTypeLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.retype_password, "field 'passwordViewRetype' and method 'retypePassword'");
    target.passwordViewRetype = Utils.castView(view, R.id.retype_password, "field 'passwordViewRetype'", TextInputEditText.class);
    retypePasswordInputView = view;
    // Mirrors the password watcher but forwards to retypePassword, so the two fields report their
    // changes separately.
    retypePasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.retypePassword(text, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(retypePasswordTextWatcher);
    target.eightCharCheckMark = Utils.findRequiredViewAsType(source, R.id.password_rule_check_mark_8_char, "field 'eightCharCheckMark'", ImageView.class);
    target.lowerCaseCheckMark = Utils.findRequiredViewAsType(source, R.id.password_rule_check_mark_lowercase, "field 'lowerCaseCheckMark'", ImageView.class);
    target.upperCaseCheckMark = Utils.findRequiredViewAsType(source, R.id.password_rule_check_mark_uppercase, "field 'upperCaseCheckMark'", ImageView.class);
    target.numberCheckMark = Utils.findRequiredViewAsType(source, R.id.password_rule_check_mark_number, "field 'numberCheckMark'", ImageView.class);
    // Drawables and the string resource are resolved from the context of the root view passed in,
    // not from the fragment.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.passwordVisible = ContextCompat.getDrawable(context, R.drawable.password_visibility_on);
    target.passwordVisibilityOff = ContextCompat.getDrawable(context, R.drawable.password_visibility_off);
    target.footerAgreeToTos = res.getString(R.string.you_agree_to_our_tos_pp);
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so an unbind that is interrupted or repeated
    // cannot clear the fields twice.
    this.target = null;

    target.footerPp = null;
    target.emailEditText = null;
    target.emaillayout = null;
    target.emailSignInButton = null;
    target.passwordView = null;
    target.passwordViewRetypeLayout = null;
    target.passwordViewTypeLayout = null;
    target.passwordViewRetype = null;
    target.eightCharCheckMark = null;
    target.lowerCaseCheckMark = null;
    target.upperCaseCheckMark = null;
    target.numberCheckMark = null;

    // Detaching the click listener and the watchers removes the anonymous classes that hold the
    // fragment, so the views no longer reference it after unbind.
    signInButtonView.setOnClickListener(null);
    signInButtonView = null;
    ((TextView) passwordInputView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordInputView = null;
    ((TextView) retypePasswordInputView).removeTextChangedListener(retypePasswordTextWatcher);
    retypePasswordTextWatcher = null;
    retypePasswordInputView = null;
  }
}
