/*
 * ButterKnife binding for SelectRadiusListFragment. Its constructor looks up the RecyclerView and
 * the location label in the inflated view, stores them on the fragment and wires update_location
 * to useMyLocationPressed; unbind reverses all three.
 */
package com.garvolia.ui.fragments.choosecar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;

public class SelectRadiusListFragment_ViewBinding implements Unbinder {
  private SelectRadiusListFragment target;

  private View updateLocationView;

  @UiThread
  public SelectRadiusListFragment_ViewBinding(final SelectRadiusListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so
    // both fields are non-null once the constructor returns.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.selectedLocation = Utils.findRequiredViewAsType(source, R.id.current_location, "field 'selectedLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_location, "method 'useMyLocationPressed'");
    updateLocationView = view;
    // The debouncing listener ignores repeat taps in quick succession, so a quick double tap
    // starts the location screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.useMyLocationPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRadiusListFragment target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.selectedLocation = null;

    updateLocationView.setOnClickListener(null);
    updateLocationView = null;
  }
}
