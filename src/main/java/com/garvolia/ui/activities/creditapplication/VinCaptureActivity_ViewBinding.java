/*
 * Binds VinCaptureActivity's flashlight label, camera preview and graphic overlay from the layout,
 * and wires the flashlight and cancel buttons to their handlers. It also loads both flashlight
 * drawables from the source view's context. unbind nulls the view fields and removes the two click
 * listeners, after which the instance cannot be unbound again.
 */
package com.garvolia.ui.activities.creditapplication;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvolia.R;
import com.garvolia.ui.activities.creditapplication.camera.CameraSourcePreview;
import com.garvolia.ui.activities.creditapplication.camera.GraphicOverlay;

public final class VinCaptureActivity_ViewBinding implements Unbinder {
  private VinCaptureActivity target;

  private View flashlightView;

  private View cancelView;

  public VinCaptureActivity_ViewBinding(final VinCaptureActivity target, View source) {
    this.target = target;

    View view;
    // Fetched once untyped, cast into flashLightTV, and kept in flashlightView so unbind can
    // remove its listener. A missing or mistyped id throws during binding.
    view = Utils.findRequiredView(source, R.id.flashlight, "field 'flashLightTV' and method 'onFlashLightPressed'");
    target.flashLightTV = Utils.castView(view, R.id.flashlight, "field 'flashLightTV'", TextView.class);
    flashlightView = view;
    // Debouncing suppresses rapid repeated taps, so a quick double tap toggles the torch only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFlashLightPressed();
      }
    });
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", CameraSourcePreview.class);
    // Bound by the raw GraphicOverlay class, so the activity field's type argument is not checked
    // here.
    target.graphicOverlay = Utils.findRequiredViewAsType(source, R.id.graphicOverlay, "field 'graphicOverlay'", GraphicOverlay.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelPressed'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelPressed();
      }
    });

    Context context = source.getContext();
    // Both drawables come from the source view's context, so they are resolved when binding
    // happens, before the flashlight is first pressed.
    target.lightOff = ContextCompat.getDrawable(context, R.drawable.lightoff);
    target.lightOn = ContextCompat.getDrawable(context, R.drawable.lighton);
  }

  @Override
  public final void unbind() {
    VinCaptureActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flashLightTV = null;
    target.preview = null;
    target.graphicOverlay = null;

    flashlightView.setOnClickListener(null);
    flashlightView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
