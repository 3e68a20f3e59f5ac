/*
 * Fills the two TextView fields of an OverviewListAdapter row holder from its inflated view, and
 * nulls them on unbind so the holder stops pointing at those views.
 */
package com.garvolia.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class OverviewListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OverviewListAdapter.ViewHolder target;

  public OverviewListAdapter$ViewHolder_ViewBinding(OverviewListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups: a row layout without either id, or with a different view type there, fails
    // here at bind time.
    target.detailItem = Utils.findRequiredViewAsType(source, R.id.detail_item, "field 'detailItem'", TextView.class);
    target.detailValue = Utils.findRequiredViewAsType(source, R.id.detail_value, "field 'detailValue'", TextView.class);
  }

  @Override
  public void unbind() {
    OverviewListAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailItem = null;
    target.detailValue = null;
  }
}
