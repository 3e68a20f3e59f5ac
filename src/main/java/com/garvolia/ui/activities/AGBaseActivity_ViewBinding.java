/*
 * ButterKnife binding for AGBaseActivity. The constructor looks up the toolbar and its title view
 * under the given root and stores them in the activity. unbind nulls both and may run only once.
 */
package com.garvolia.ui.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class AGBaseActivity_ViewBinding implements Unbinder {
  private AGBaseActivity target;

  public AGBaseActivity_ViewBinding(AGBaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has a different type, so every layout
    // bound to this activity must contain both views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AGBaseActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
  }
}
