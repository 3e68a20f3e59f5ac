/*
 * Connects GalleryActivity's bound fields to views under the given root view. The constructor
 * resolves each id with a required lookup, which fails when a view is missing or has another type,
 * and loads the close drawable through the root view's context. unbind clears the view fields
 * once.
 */
package com.garvolia.ui.activities.choosecar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garvolia.R;

public class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.thumbnail_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.photoNumberIndicator = Utils.findRequiredViewAsType(source, R.id.photo_number_indicator, "field 'photoNumberIndicator'", TextView.class);
    target.imageMayVaryBanner = Utils.findRequiredViewAsType(source, R.id.image_may_vary_banner, "field 'imageMayVaryBanner'", TextView.class);
    Context context = source.getContext();
    // The drawable comes from the source view's context, not from the activity. unbind does not
    // clear it.
    target.close = ContextCompat.getDrawable(context, R.drawable.ic_close_black_24dp);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.photoNumberIndicator = null;
    target.imageMayVaryBanner = null;
  }
}
