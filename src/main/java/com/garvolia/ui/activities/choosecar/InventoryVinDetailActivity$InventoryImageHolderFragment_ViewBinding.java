/*
 * Binds the single view of an image page to its fragment. The constructor finds the required
 * trim_image view in source, casts it to DynamicImageView into the fragment's trimImage field, and
 * attaches a debounced click listener that calls onTrimImageClicked. unbind reverses this, and
 * calling it a second time throws.
 */
package com.garvolia.ui.activities.choosecar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.views.customviews.DynamicImageView;

public class InventoryVinDetailActivity$InventoryImageHolderFragment_ViewBinding implements Unbinder {
  private InventoryVinDetailActivity.InventoryImageHolderFragment target;

  private View trimImageView;

  public InventoryVinDetailActivity$InventoryImageHolderFragment_ViewBinding(
      final InventoryVinDetailActivity.InventoryImageHolderFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.trim_image, "field 'trimImage' and method 'onTrimImageClicked'");
    target.trimImage = Utils.castView(view, R.id.trim_image, "field 'trimImage'", DynamicImageView.class);
    // The view is kept in its own field so unbind can detach the click listener even after the
    // target's field has been cleared.
    trimImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTrimImageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InventoryVinDetailActivity.InventoryImageHolderFragment target = this.target;
    // Clearing target first turns a second unbind into an immediate IllegalStateException rather
    // than a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trimImage = null;

    trimImageView.setOnClickListener(null);
    trimImageView = null;
  }
}
