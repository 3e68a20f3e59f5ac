/*
 * Binds SettingsActivity's views and strings. The constructor looks up each required view by id
 * and casts it, wires the reset button to onResetAppBtnClicked through a debouncing listener, and
 * gives the three string fields fixed literal values. unbind clears the view fields and the
 * listener, and works only once.
 */
package com.garvolia.ui.activities.settings;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View resetAppButton;

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.versionNumberTextView = Utils.findRequiredViewAsType(source, R.id.version_number, "field 'versionNumberTextView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.settings_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Kept in a field so unbind can remove the click listener later.
    view = Utils.findRequiredView(source, R.id.rest_app_btn, "method 'onResetAppBtnClicked'");
    resetAppButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetAppBtnClicked();
      }
    });
    source.getContext();
    // Fixed values: versionString formats as Version %s, and defaultVersion is the fallback used
    // when the package lookup fails.
    target.versionString = "Version %s";
    target.defaultVersion = "1.1.0";
    target.gradleVersionString = "";
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.versionNumberTextView = null;
    target.recyclerView = null;
    target.toolbarTitle = null;

    resetAppButton.setOnClickListener(null);
    resetAppButton = null;
  }
}
