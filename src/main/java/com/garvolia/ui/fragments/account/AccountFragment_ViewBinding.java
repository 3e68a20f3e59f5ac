/*
 * Connects an AccountFragment to its inflated layout. The constructor looks up three text views
 * and two buttons in the source view and wires the buttons' clicks to fragment methods, and unbind
 * reverses this. Construction comes first, and unbind may run only once.
 */
package com.garvolia.ui.fragments.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  private View viewChangePassword;

  private View viewSave;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the lookup throw, and the quoted description
    // names the field in the error message.
    target.emailText = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailText'", TextView.class);
    target.firstnameText = Utils.findRequiredViewAsType(source, R.id.firstname, "field 'firstnameText'", TextView.class);
    target.lastnameText = Utils.findRequiredViewAsType(source, R.id.lastName, "field 'lastnameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changepassword, "method 'onChangePasswordBtnClicked'");
    viewChangePassword = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap reaches onChangePasswordBtnClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChangePasswordBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onSaveBtnClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountFragment target = this.target;
    // Nulling target first makes a second unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailText = null;
    target.firstnameText = null;
    target.lastnameText = null;

    // Removing the listeners drops their references to the fragment, which the anonymous listener
    // classes capture.
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
