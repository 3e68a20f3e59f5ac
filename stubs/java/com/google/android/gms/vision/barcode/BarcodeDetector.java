// Stand-in for Google Play services' com.google.android.gms.vision.barcode.BarcodeDetector (play-services-vision,
// 11.x line). It decodes no images: the barcodes "in view" are the ones fed to it through feedBarcodes (those of
// the detector's formats, for each live detector); a detector reports them in the next frame it is given
// (detect(Frame)), so only a detector that a running camera feeds with frames sees them.
// Hook for the host/tests (not in the library): feedBarcodes(Barcode...).
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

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
            synchronized (detector.inView) {
                for (Barcode barcode : barcodes) {
                    if (detector.accepts(barcode)) {
                        detector.inView.add(barcode);
                    }
                }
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
