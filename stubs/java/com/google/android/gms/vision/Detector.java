// Stand-in for Google Play services' com.google.android.gms.vision.Detector (play-services-vision, 11.x line): finds
// items in frames and hands each frame's detections to its Processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private final Object processorLock = new Object();
    private Processor<T> processor;

    public abstract SparseArray<T> detect(Frame frame);

    public boolean isOperational() {
        return true;
    }

    public void receiveFrame(Frame frame) {
        synchronized (processorLock) {
            if (processor == null) {
                throw new IllegalStateException("Detector processor must first be set with setProcessor in order to"
                        + " receive detection results.");
            }
            SparseArray<T> items = detect(frame);
            processor.receiveDetections(new Detections<T>(items));
        }
    }

    public void setProcessor(Processor<T> processor) {
        synchronized (processorLock) {
            if (this.processor != null) {
                this.processor.release();
            }
            this.processor = processor;
        }
    }

    public void release() {
        synchronized (processorLock) {
            if (processor != null) {
                processor.release();
                processor = null;
            }
        }
    }

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    /**
     * This holds only the detected items. The library's Detections also reports the frame's
     * metadata and whether the detector was operational.
     */
    public static class Detections<T> {
        private final SparseArray<T> detectedItems;

        public Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }
}
