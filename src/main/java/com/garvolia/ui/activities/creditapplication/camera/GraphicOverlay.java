/*
 * Draws a set of Graphic objects over the camera preview and keeps the preview size used to map
 * coordinates onto the canvas. add, remove, clear and setCameraInfo update shared state under lock
 * and then post an invalidate, so they can be called off the UI thread. onDraw recomputes the
 * scale factors from canvas size over preview size and draws every graphic while it holds the same
 * lock.
 */
package com.garvolia.ui.activities.creditapplication.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Iterator;

@SuppressWarnings("deprecation")
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    /**
     * Guards graphics, focusedGraphic, preview size and facing. A Graphic's draw runs while this
     * lock is held and while the set is being iterated, so it must not add to or remove from this
     * overlay.
     */
    final Object lock = new Object();
    /**
     * These stay at 1.0 until a non-zero preview size is set, and otherwise keep their last
     * computed values.
     */
    float widthScaleFactor = 1.0F, heightScaleFactor = 1.0F;
    int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * Because this is a set, adding the same graphic twice keeps a single entry, and drawing order
     * is not defined.
     */
    HashSet graphics = new HashSet();
    T focusedGraphic;
    private int previewWidth;
    private int previewHeight;

    public GraphicOverlay(Context context, AttributeSet paramAttributeSet) {
        super(context, paramAttributeSet);
    }

    public final void clear() {
        synchronized (lock) {
            graphics.clear();
            focusedGraphic = null;
        }
        postInvalidate();
    }

    public final void add(T graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public final void remove(T graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
            // Removing the focused graphic also clears the focus, so no removed graphic stays
            // focused.
            if (focusedGraphic != null && focusedGraphic.equals(graphic)) {
                focusedGraphic = null;
            }
        }
        postInvalidate();
    }

    public void setCameraInfo(int width, int height, int facing) {
        synchronized (lock) {
            previewWidth = width;
            previewHeight = height;
            cameraFacing = facing;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            if (previewWidth != 0 && previewHeight != 0) {
                // Example: a 1080x1920 canvas with a 720x1280 preview gives 1.5 on both axes.
                widthScaleFactor = (float)canvas.getWidth() / (float)previewWidth;
                heightScaleFactor = (float)canvas.getHeight() / (float)previewHeight;
            }
            Iterator graphicsIterator = graphics.iterator();
            while (true) {
                if (graphicsIterator.hasNext()) {
                    ((Graphic)graphicsIterator.next()).draw(canvas);
                    continue;
                }
                return;
            }
        }
    }

    public abstract static class Graphic {
        /**
         * The overlay this graphic belongs to.
         */
        GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);
    }
}
