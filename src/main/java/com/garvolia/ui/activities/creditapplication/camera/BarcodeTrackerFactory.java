package com.garvolia.ui.activities.creditapplication.camera;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

/**
 * Gives the detector's MultiProcessor one tracker per detected barcode. Each tracker outlines its
 * barcode on the overlay while it stays in view, and tells the listener of a newly found barcode
 * on the main thread, since the detector runs on the camera's frame-processing thread.
 */
public class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {

    private final GraphicOverlay<BarcodeGraphic> overlay;
    private final BarcodeListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BarcodeTrackerFactory(GraphicOverlay<BarcodeGraphic> overlay, BarcodeListener listener) {
        this.overlay = overlay;
        this.listener = listener;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        return new BarcodeTracker(new BarcodeGraphic(overlay));
    }

    /**
     * Follows one barcode across frames and keeps its graphic on the overlay while it is seen.
     */
    private class BarcodeTracker extends Tracker<Barcode> {

        private final BarcodeGraphic graphic;

        BarcodeTracker(BarcodeGraphic graphic) {
            this.graphic = graphic;
        }

        @Override
        public void onNewItem(int id, final Barcode item) {
            graphic.updateItem(item);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onBarcodeDetected(item);
                }
            });
        }

        @Override
        public void onUpdate(Detector.Detections<Barcode> detections, Barcode item) {
            overlay.add(graphic);
            graphic.updateItem(item);
        }

        /**
         * The barcode was not seen in this frame; it may come back, so only its outline goes.
         */
        @Override
        public void onMissing(Detector.Detections<Barcode> detections) {
            overlay.remove(graphic);
        }

        @Override
        public void onDone() {
            overlay.remove(graphic);
        }
    }
}
