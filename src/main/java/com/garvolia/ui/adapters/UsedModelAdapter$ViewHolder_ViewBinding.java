/*
 * Finds the model image and model title views of a used car model row by id and stores them in a
 * UsedModelAdapter.ViewHolder, setting both fields back to null on unbind.
 */
package com.garvolia.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class UsedModelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UsedModelAdapter.ViewHolder target;

  public UsedModelAdapter$ViewHolder_ViewBinding(UsedModelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.modelImage = Utils.findRequiredViewAsType(source, R.id.car_model_image, "field 'modelImage'", ImageView.class);
    target.modelName = Utils.findRequiredViewAsType(source, R.id.car_model_title, "field 'modelName'", TextView.class);
  }

  @Override
  public void unbind() {
    UsedModelAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modelImage = null;
    target.modelName = null;
  }
}
