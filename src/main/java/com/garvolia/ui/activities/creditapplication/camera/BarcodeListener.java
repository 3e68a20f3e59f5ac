package com.garvolia.ui.activities.creditapplication.camera;

import com.google.android.gms.vision.barcode.Barcode;

/**
 * Told on the main thread of each barcode the scanner's detector newly finds; the scanning
 * activities implement it and act on the barcode's value.
 */
public interface BarcodeListener {

    void onBarcodeDetected(Barcode barcode);
}
