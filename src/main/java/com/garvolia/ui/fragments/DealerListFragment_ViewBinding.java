/*
 * Binds the fragment's recyclerView field to the view with id dealer_list_recycler_view inside an
 * inflated layout, and clears that field on unbind.
 */
package com.garvolia.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class DealerListFragment_ViewBinding implements Unbinder {
  private DealerListFragment target;

  public DealerListFragment_ViewBinding(DealerListFragment target, View source) {
    this.target = target;

    // Throws if the view is absent or not a RecyclerView; the string names the field in that
    // error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dealer_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DealerListFragment target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
