// Stand-in for Google Play services' com.google.android.gms.vision.barcode.BarcodeDetector (play-services-vision,
// 11.x line). It decodes no images: the barcodes "in view" are the ones fed to it through feedBarcodes, which
// hands them (those of the detector's formats) to each live detector as one frame's detections; a detector with
// no processor yet keeps them for its next detect(Frame).
// Hook for the host/tests (not in the library): feedBarcodes(Barcode...).
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BarcodeDetector extends Detector<Barcode> {
    private static final List<BarcodeDetector> liveDetectors = new ArrayList<BarcodeDetector>();

    private final int formats;
    private final List<Barcode> inView = new ArrayList<Barcode>();
    private final Map<String, Integer> ids = new HashMap<String, Integer>();

    private BarcodeDetector(int formats) {
        this.formats = formats;
        synchronized (liveDetectors) {
            liveDetectors.add(this);
        }
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        if (frame == null) {
            throw new IllegalArgumentException("No frame supplied.");
        }
        SparseArray<Barcode> found = new SparseArray<Barcode>();
        synchronized (inView) {
            for (Barcode barcode : inView) {
                found.put(idOf(barcode), barcode);
            }
            inView.clear();
        }
        return found;
    }

    @Override
    public boolean isOperational() {
        return true;
    }

    @Override
    public void release() {
        super.release();
        synchronized (liveDetectors) {
            liveDetectors.remove(this);
        }
    }

    /** The same code (format and value) keeps its id from frame to frame, so trackers follow it. */
    private int idOf(Barcode barcode) {
        String key = barcode.format + ":" + barcode.rawValue;
        Integer id = ids.get(key);
        if (id == null) {
            id = ids.size();
            ids.put(key, id);
        }
        return id;
    }

    private boolean accepts(Barcode barcode) {
        return formats == Barcode.ALL_FORMATS || (formats & barcode.format) != 0;
    }

    /** Hook (not in the library): barcodes come into view of every detector not yet released. */
    public static void feedBarcodes(Barcode... barcodes) {
        List<BarcodeDetector> detectors;
        synchronized (liveDetectors) {
            detectors = new ArrayList<BarcodeDetector>(liveDetectors);
        }
        for (BarcodeDetector detector : detectors) {
            boolean any = false;
            synchronized (detector.inView) {
                for (Barcode barcode : barcodes) {
                    if (detector.accepts(barcode)) {
                        detector.inView.add(barcode);
                        any = true;
                    }
                }
            }
            if (any && detector.hasProcessor()) {
                detector.receiveFrame(new Frame.Builder()
                        .setImageData(ByteBuffer.allocate(1), 1, 1, ImageFormat.NV21)
                        .setTimestampMillis(SystemClock.elapsedRealtime())
                        .build());
            }
        }
    }

    public static class Builder {
        private int formats = Barcode.ALL_FORMATS;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector(formats);
        }
    }
}
