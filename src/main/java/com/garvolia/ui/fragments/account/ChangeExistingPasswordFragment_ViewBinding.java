/*
 * Connects the fragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the fragment's matching field, attaches the save click and the two password watchers that
 * forward to the fragment's handlers, and loads the two visibility drawables. unbind undoes this
 * by clearing the view fields and detaching the listeners through the views and watchers kept for
 * that purpose. A binding serves one target and can be unbound only once.
 */
package com.garvolia.ui.fragments.account;

import android.content.Context;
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

public class ChangeExistingPasswordFragment_ViewBinding implements Unbinder {
  private ChangeExistingPasswordFragment target;

  /**
   * Views and watchers held so that unbind can detach exactly the listeners it attached.
   */
  private View saveButtonView;
  private View newPasswordView;
  private TextWatcher newPasswordWatcher;
  private View retypePasswordView;
  private TextWatcher retypePasswordWatcher;

  public ChangeExistingPasswordFragment_ViewBinding(final ChangeExistingPasswordFragment target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is absent or its view has another type, and the quoted
    // description names the field in the error message.
    target.currentPassword = Utils.findRequiredViewAsType(source, R.id.current_password, "field 'currentPassword'", TextInputEditText.class);
    target.currentPasswordLayout = Utils.findRequiredViewAsType(source, R.id.current_password_layout, "field 'currentPasswordLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.save_button, "field 'saveButton' and method 'signInClick'");
    target.saveButton = Utils.castView(view, R.id.save_button, "field 'saveButton'", Button.class);
    saveButtonView = view;
    // The debouncing listener ignores repeat clicks until its posted re-enable runs on the main
    // thread, so a quick double tap reaches signInClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.signInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_password, "field 'passwordView' and method 'typePassword'");
    target.passwordView = Utils.castView(view, R.id.new_password, "field 'passwordView'", TextInputEditText.class);
    newPasswordView = view;
    // Only onTextChanged forwards, passing start, before and count in that order to typePassword.
    newPasswordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.typePassword(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(newPasswordWatcher);
    target.passwordViewRetypeLayout = Utils.findRequiredViewAsType(source, R.id.retype_password_layout, "field 'passwordViewRetypeLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.retype_password, "field 'passwordViewRetype' and method 'retypePassword'");
    target.passwordViewRetype = Utils.castView(view, R.id.retype_password, "field 'passwordViewRetype'", TextInputEditText.class);
    retypePasswordView = view;
    retypePasswordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.retypePassword(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(retypePasswordWatcher);
    target.eightCharCheckMark = Utils.findRequiredViewAsType(source, R.id.password_rule_check_mark_8_char, "field 'eightCharCheckMark'", ImageView.class);
    target.lowerCaseCheckMark = Utils.findRequiredViewAsType(source, R.id.password_rule_check_mark_lowercase, "field 'lowerCaseCheckMark'", ImageView.class);
    target.upperCaseCheckMark = Utils.findRequiredViewAsType(source, R.id.password_rule_check_mark_uppercase, "field 'upperCaseCheckMark'", ImageView.class);
    target.numberCheckMark = Utils.findRequiredViewAsType(source, R.id.password_rule_check_mark_number, "field 'numberCheckMark'", ImageView.class);
    // The drawables are loaded through the layout's own context.
    Context context = source.getContext();
    target.passwordVisible = ContextCompat.getDrawable(context, R.drawable.password_visibility_on);
    target.passwordVisibilityOff = ContextCompat.getDrawable(context, R.drawable.password_visibility_off);
  }

  @Override
  public void unbind() {
    ChangeExistingPasswordFragment target = this.target;
    // A second unbind fails here, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPassword = null;
    target.currentPasswordLayout = null;
    target.saveButton = null;
    target.passwordView = null;
    target.passwordViewRetypeLayout = null;
    target.passwordViewRetype = null;
    target.eightCharCheckMark = null;
    target.lowerCaseCheckMark = null;
    target.upperCaseCheckMark = null;
    target.numberCheckMark = null;

    // Listeners are removed from their views so the views no longer call into the fragment after
    // unbinding.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    ((TextView) newPasswordView).removeTextChangedListener(newPasswordWatcher);
    newPasswordWatcher = null;
    newPasswordView = null;
    ((TextView) retypePasswordView).removeTextChangedListener(retypePasswordWatcher);
    retypePasswordWatcher = null;
    retypePasswordView = null;
  }
}
