/*
 * Copies the three views of a dealer detail row into the holder's fields, finding each by id in
 * the source view. It clears them again in unbind. ButterKnife's required lookup fails with a
 * message naming the field if a view is missing or has another type.
 */
package com.garvolia.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class DealerDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DealerDetailsAdapter.ViewHolder target;

  public DealerDetailsAdapter$ViewHolder_ViewBinding(DealerDetailsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.row_dealer_detail_icon, "field 'icon'", ImageView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.row_dealer_detail_info, "field 'info'", TextView.class);
    target.downArrow = Utils.findRequiredViewAsType(source, R.id.row_dealer_down_arrow, "field 'downArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    DealerDetailsAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds, because that call sets target to null and any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.info = null;
    target.downArrow = null;
  }
}
