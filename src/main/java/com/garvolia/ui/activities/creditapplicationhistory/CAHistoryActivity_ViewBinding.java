/*
 * Binds CAHistoryActivity's four required views by id, wires the search_cars view's clicks to
 * browseCarsPressed through a debouncing listener, and assigns the toolbar title. unbind reverses
 * this by nulling the fields and detaching the listener. A binding can be unbound once; a second
 * call throws.
 */
package com.garvolia.ui.activities.creditapplicationhistory;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;

public class CAHistoryActivity_ViewBinding extends AGBaseActivity_ViewBinding {
  private CAHistoryActivity target;

  private View searchCarsView;

  public CAHistoryActivity_ViewBinding(final CAHistoryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A view that is missing, or of the wrong type, makes the binding throw here, during
    // construction.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.credit_app_history_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.credit_app_history_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noApplicationsLayout = Utils.findRequiredViewAsType(source, R.id.no_credit_app_history_view, "field 'noApplicationsLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_cars, "method 'browseCarsPressed'");
    searchCarsView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so browseCarsPressed
    // is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.browseCarsPressed();
      }
    });

    source.getContext();
    // getToolbarTitle returns this value.
    target.activityTitle = "Credit Applications";
  }

  @Override
  public void unbind() {
    CAHistoryActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.noApplicationsLayout = null;

    // The click listener is detached so the view no longer holds a reference back to the activity
    // after unbinding.
    searchCarsView.setOnClickListener(null);
    searchCarsView = null;

    super.unbind();
  }
}
