/*
 * Fills the background layout, radius TextView and checkmark ImageView of a RadiusSelectAdapter
 * row holder from its view, and nulls all three on unbind.
 */
package com.garvolia.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class RadiusSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RadiusSelectAdapter.ViewHolder target;

  public RadiusSelectAdapter$ViewHolder_ViewBinding(RadiusSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The RelativeLayout with id container is bound as background, which the adapter recolours to
    // mark the selected row.
    target.background = Utils.findRequiredViewAsType(source, R.id.container, "field 'background'", RelativeLayout.class);
    target.radiusTV = Utils.findRequiredViewAsType(source, R.id.radius_tv, "field 'radiusTV'", TextView.class);
    target.checkmark = Utils.findRequiredViewAsType(source, R.id.selected_item, "field 'checkmark'", ImageView.class);
  }

  @Override
  public void unbind() {
    RadiusSelectAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background = null;
    target.radiusTV = null;
    target.checkmark = null;
  }
}
