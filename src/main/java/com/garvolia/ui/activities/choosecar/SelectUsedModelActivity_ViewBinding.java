/*
 * Binds SelectUsedModelActivity's list, pull-to-refresh layout and progress panel from the
 * inflated view after the base class binds its own views, and clears them again on unbind.
 */
package com.garvolia.ui.activities.choosecar;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;

public class SelectUsedModelActivity_ViewBinding extends AGBaseActivity_ViewBinding {
  private SelectUsedModelActivity target;

  public SelectUsedModelActivity_ViewBinding(SelectUsedModelActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so a layout
    // change surfaces as soon as the activity binds.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.carmodel_used_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.carmodel_used_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RelativeLayout.class);

    source.getContext();
    target.selectModelString = "Select Model";  }

  @Override
  public void unbind() {
    SelectUsedModelActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing twice; base bindings
    // are cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;

    super.unbind();
  }
}
