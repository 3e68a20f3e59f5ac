package com.garvolia.ui.activities.creditapplication.camera;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * Outlines one detected barcode on the GraphicOverlay, scaled from preview coordinates to the
 * overlay and mirrored for a front-facing camera.
 */
@SuppressWarnings("deprecation")
public class BarcodeGraphic extends GraphicOverlay.Graphic {

    private final Paint rectPaint;
    private volatile Barcode barcode;

    public BarcodeGraphic(GraphicOverlay overlay) {
        super(overlay);
        rectPaint = new Paint();
        rectPaint.setColor(Color.WHITE);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(4.0f);
    }

    /**
     * Shows the latest state of the tracked barcode and asks the overlay to redraw.
     */
    void updateItem(Barcode barcode) {
        this.barcode = barcode;
        overlay.postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        Barcode current = barcode;
        if (current == null) {
            return;
        }
        Rect box = current.getBoundingBox();
        float left = translateX(box.left);
        float right = translateX(box.right);
        canvas.drawRect(Math.min(left, right), box.top * overlay.heightScaleFactor,
                Math.max(left, right), box.bottom * overlay.heightScaleFactor, rectPaint);
    }

    private float translateX(int x) {
        float scaled = x * overlay.widthScaleFactor;
        if (overlay.cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return overlay.getWidth() - scaled;
        }
        return scaled;
    }
}
