/*
 * Binds LoginActivity's views and drawable from the given source view. Four required views are
 * looked up by id and cast to their types, and the close icon is loaded from the source's context.
 * unbind nulls the four view fields and may run only once; the close drawable field is left set.
 */
package com.garvolia.ui.activities.login;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // A required lookup: a missing id or wrong view type fails here instead of leaving the field
    // null, and the quoted field name identifies which binding failed.
    target.accountFragmentContainer = Utils.findRequiredViewAsType(source, R.id.account_container, "field 'accountFragmentContainer'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);

    Context context = source.getContext();
    // The drawable comes from the source view's context, so it is resolved with that context's
    // resources and theme.
    target.close = ContextCompat.getDrawable(context, R.drawable.ic_close_black_24dp);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountFragmentContainer = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.appbar = null;
  }
}
