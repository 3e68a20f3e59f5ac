/*
 * Wires BarcodeCaptureActivity's views, click handlers and flashlight drawables in the constructor
 * and undoes the view wiring in unbind. The flashlight view is both a field and a click target,
 * while the cancel view is only a click target. Both are kept in fields so their listeners can be
 * detached later.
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

public final class BarcodeCaptureActivity_ViewBinding implements Unbinder {
    private BarcodeCaptureActivity target;
    private View flashlightView;
    private View cancelView;

    /**
     * Each lookup is required, so a layout without one of these ids fails here instead of at first
     * use.
     */
    public BarcodeCaptureActivity_ViewBinding(final BarcodeCaptureActivity target, View source)
    {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.flashlight, "field 'flashLightTV' and method 'onFlashLightPressed'");
        target.flashLightTV = Utils.castView(view, R.id.flashlight, "field 'flashLightTV'", TextView.class);
        flashlightView = view;
        // Taps are forwarded to onFlashLightPressed through the captured final target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onFlashLightPressed();
            }
        });

        target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", CameraSourcePreview.class);
        // The cast uses the raw GraphicOverlay class; the generic BarcodeGraphic parameter is not
        // checked at runtime.
        target.graphicOverlay = Utils.findRequiredViewAsType(source, R.id.graphicOverlay, "field 'graphicOverlay'", GraphicOverlay.class);

        // Only a listener is attached to cancel; the activity has no field for that view.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onCancelPressed'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onCancelPressed();
            }
        });

        Context context = source.getContext();
        // Both torch icons are loaded once here, so each toggle only swaps existing drawables.
        target.lightOff = ContextCompat.getDrawable(context, R.drawable.lightoff);
        target.lightOn = ContextCompat.getDrawable(context, R.drawable.lighton);
    }

    @Override
    public void unbind()
    {
        BarcodeCaptureActivity target = this.target;
        if (target == null) {
            // A second unbind fails because the first one nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.flashLightTV = null;
            target.preview = null;
            target.graphicOverlay = null;
            // Listeners are detached before the view references are dropped, so these views stop
            // calling into the activity.
            this.flashlightView.setOnClickListener(null);
            this.flashlightView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
        }
    }
}
