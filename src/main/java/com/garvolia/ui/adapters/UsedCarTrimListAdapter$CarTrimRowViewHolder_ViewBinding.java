/*
 * Finds the trim image and trim title views of a used car trim row by id and stores them in a
 * CarTrimRowViewHolder, then clears both fields when unbound.
 */
package com.garvolia.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class UsedCarTrimListAdapter$CarTrimRowViewHolder_ViewBinding implements Unbinder {
  private UsedCarTrimListAdapter.CarTrimRowViewHolder target;

  public UsedCarTrimListAdapter$CarTrimRowViewHolder_ViewBinding(UsedCarTrimListAdapter.CarTrimRowViewHolder target,
      View source) {
    this.target = target;

    target.trimImage = Utils.findRequiredViewAsType(source, R.id.car_trim_image, "field 'trimImage'", ImageView.class);
    target.trimName = Utils.findRequiredViewAsType(source, R.id.car_trim_title, "field 'trimName'", TextView.class);
  }

  @Override
  public void unbind() {
    UsedCarTrimListAdapter.CarTrimRowViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trimImage = null;
    target.trimName = null;
  }
}
