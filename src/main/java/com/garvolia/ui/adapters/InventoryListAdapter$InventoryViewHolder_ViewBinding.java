/*
 * Looks up the nine views of an inventory row in the inflated layout and stores each in the
 * matching package-private field of InventoryViewHolder, so onBindViewHolder can fill them without
 * further lookups. unbind nulls every field; it works once, and a second call throws
 * IllegalStateException.
 */
package com.garvolia.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class InventoryListAdapter$InventoryViewHolder_ViewBinding implements Unbinder {
  private InventoryListAdapter.InventoryViewHolder target;

  public InventoryListAdapter$InventoryViewHolder_ViewBinding(
      InventoryListAdapter.InventoryViewHolder target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException when the id is absent or the view
    // is not of the given class, and the quoted field name goes into the message. A layout change
    // therefore shows up as a crash when the holder is created rather than as a null later.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.description2 = Utils.findRequiredViewAsType(source, R.id.description_2, "field 'description2'", TextView.class);
    target.priceLabel = Utils.findRequiredViewAsType(source, R.id.price_label, "field 'priceLabel'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.dealerName = Utils.findRequiredViewAsType(source, R.id.dealer_name, "field 'dealerName'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.mileageHolder = Utils.findRequiredViewAsType(source, R.id.mileage_holder, "field 'mileageHolder'", LinearLayout.class);
    target.mileage = Utils.findRequiredViewAsType(source, R.id.mileage, "field 'mileage'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the holder reachable after this.target is cleared, so its fields can
    // still be reset below.
    InventoryListAdapter.InventoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.description = null;
    target.description2 = null;
    target.priceLabel = null;
    target.price = null;
    target.dealerName = null;
    target.distance = null;
    target.mileageHolder = null;
    target.mileage = null;
  }
}
