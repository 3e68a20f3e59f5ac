/*
 * Finds the fragment's recycler view and swipe refresh layout by id and stores them in its fields,
 * and nulls them on unbind. The fields must be bound before onCreateView configures them. A second
 * unbind throws IllegalStateException.
 */
package com.garvolia.ui.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class CarMakesFragment_ViewBinding implements Unbinder {
  private CarMakesFragment target;

  public CarMakesFragment_ViewBinding(CarMakesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CarMakesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
