/*
 * Fills the name TextView and image ImageView fields of a PopularModelAdapter row holder from its
 * inflated view, and nulls them on unbind.
 */
package com.garvolia.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class PopularModelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PopularModelAdapter.ViewHolder target;

  public PopularModelAdapter$ViewHolder_ViewBinding(PopularModelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.modelName = Utils.findRequiredViewAsType(source, R.id.model_name, "field 'modelName'", TextView.class);
    // Required lookup: a missing model_image id, or a view there that is not an ImageView, fails
    // at bind time.
    target.modelImage = Utils.findRequiredViewAsType(source, R.id.model_image, "field 'modelImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PopularModelAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modelName = null;
    target.modelImage = null;
  }
}
