/*
 * Binds DealerMapAndListActivity to its layout. The superclass binding runs first, then the
 * floating action button, view pager, tab layout and progress bar are looked up in the source
 * view, and the title and tab labels are set as fixed strings. unbind clears those view fields and
 * then lets the superclass clear its own.
 */
package com.garvolia.ui.activities.maps;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.activities.AGBaseActivity_ViewBinding;

public class DealerMapAndListActivity_ViewBinding extends AGBaseActivity_ViewBinding {
  private DealerMapAndListActivity target;

  public DealerMapAndListActivity_ViewBinding(DealerMapAndListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested type.
    target.fab = Utils.findRequiredViewAsType(source, R.id.map_fab, "field 'fab'", FloatingActionButton.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.container, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    source.getContext();
    target.map = "Map";
    target.list = "List";
    target.activityTitle = "Find a Dealer";
  }

  @Override
  public void unbind() {
    DealerMapAndListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab = null;
    target.mViewPager = null;
    target.tabLayout = null;
    target.progressBar = null;

    super.unbind();
  }
}
