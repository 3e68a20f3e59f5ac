/*
 * Runs a camera barcode scanner. onCreate either asks for camera permission or builds the detector
 * and camera pipeline; onResume rebuilds it on every resume after the first and starts the
 * preview; onPause stops the camera and onDestroy releases it. Detected barcodes reach
 * onBarcodeDetected through the tracker factory, which puts the raw value into the result Intent
 * and finishes. The flashlight toggle, the cancel button and pinch-to-zoom all act on the shared
 * cameraSource field. If permission is denied, a snackbar leads the user to this app's page in
 * system settings.
 */
package com.garvolia.ui.activities.creditapplication;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.design.widget.SnackbarContentLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvolia.R;
import com.garvolia.application.GarvoliaApplication;
import com.garvolia.ui.activities.creditapplication.camera.BarcodeGraphic;
import com.garvolia.ui.activities.creditapplication.camera.BarcodeListener;
import com.garvolia.ui.activities.creditapplication.camera.BarcodeTrackerFactory;
import com.garvolia.ui.activities.creditapplication.camera.CameraSource;
import com.garvolia.ui.activities.creditapplication.camera.CameraSourcePreview;
import com.garvolia.ui.activities.creditapplication.camera.GraphicOverlay;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

import app.codec.ResourcesCompat;

/**
 * Scans barcodes with the camera and returns the first detected value to the caller.
 */
public final class BarcodeCaptureActivity extends Activity implements BarcodeListener
{
    private static final String TAG = BarcodeCaptureActivity.class.getCanonicalName();

    /**
     * Local record of the torch state; it flips after each setFlashMode call and decides which
     * icon and label are shown.
     */
    private boolean flashOn = false;
    /**
     * Set when the user opens system settings from the permission snackbar.
     */
    private boolean returnedFromSettings = false;
    /**
     * True until the first onResume, so the camera built in onCreate is not built a second time
     * right away; later resumes rebuild it.
     */
    private boolean firstResume = true;
    /**
     * Read from the TIME_START extra, and 0 when the extra is absent.
     */
    private long startTime;

    /**
     * Null until createCameraSource succeeds, and reset to null if starting the preview fails; the
     * flashlight, zoom and lifecycle methods all use it.
     */
    private CameraSource cameraSource;
    private ScaleGestureDetector scaleDetector;

    @BindView(R.id.graphicOverlay) GraphicOverlay<BarcodeGraphic> graphicOverlay;
    @BindView(R.id.preview) CameraSourcePreview preview;
    @BindView(R.id.flashlight) TextView flashLightTV;

    @BindDrawable(R.drawable.lightoff) Drawable lightOff;
    @BindDrawable(R.drawable.lighton) Drawable lightOn;

    /**
     * Allows user to turn on/off the flashlight (aka torch)
     */
    @OnClick(R.id.flashlight) public final void onFlashLightPressed()
    {
        // Without a camera there is nothing to toggle, so the tap is ignored.
        if (cameraSource != null) {
            // The mode is the opposite of the current flag: with flashOn false it sends
            // FLASH_MODE_TORCH, then flashOn becomes true.
            cameraSource.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_OFF :
                Camera.Parameters.FLASH_MODE_TORCH);

            flashOn = !flashOn;

            final BarcodeCaptureActivity activity = BarcodeCaptureActivity.this;
            // The icon and label change on the UI thread and follow the already-flipped flashOn
            // value.
            runOnUiThread(new Runnable()
            {
                @Override public void run()
                {
                    if (flashOn) {
                        flashLightTV.setCompoundDrawablesWithIntrinsicBounds(lightOn, null, null, null);
                        flashLightTV.setText(activity.getString(R.string.light_on));
                    } else {
                        flashLightTV.setCompoundDrawablesWithIntrinsicBounds(lightOff, null, null, null);
                        flashLightTV.setText(activity.getString(R.string.light_off));
                    }
                }
            });
        }
    }

    /**
     * Cancel reuses back handling, so the caller gets the default cancelled result and no scan
     * value.
     */
    @OnClick(R.id.cancel) public final void onCancelPressed() { onBackPressed(); }

    /**
     * Initializes the UI and creates the detector pipeline.
     */
    @Override public final void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);
        setContentView(R.layout.activity_gvision_scanner);

        ((GarvoliaApplication) getApplication()).component.inject(this);
        // Binding must come before createCameraSource, because the tracker factory is handed
        // graphicOverlay.
        ButterKnife.bind(this);

        startTime = getIntent().getLongExtra("TIME_START", 0L);

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Permission has not been granted yet. Request it directly.
            final String[] permissions = new String[]{Manifest.permission.CAMERA};
            // Request code 2 is the one onRequestPermissionsResult matches to build the camera
            // once the user grants access.
            ActivityCompat.requestPermissions(this, permissions, 2);
        } else {
            // proceed with camera creation...
            createCameraSource();
        }

        // Gives onTouchEvent a detector to feed pinch gestures into, which drive zoom.
        scaleDetector = new ScaleGestureDetector(this, new ScaleListener());
    }

    @Override public final boolean onTouchEvent(MotionEvent e)
    {
        // Touches go to the scale detector first, and the default handling runs only when the
        // detector does not consume the event.
        return scaleDetector.onTouchEvent(e) || super.onTouchEvent(e);
    }

    @SuppressLint("InlinedApi")
    private void createCameraSource()
    {
        releaseCameraSource();
        Context context = getApplicationContext();

        BarcodeDetector.Builder b;  // Creates the Barcode detector and processor.
        // barcode format bit mask
        (b = new BarcodeDetector.Builder(context)).setBarcodeFormats(2062);
        BarcodeDetector detector = b.build();
        // Detections fan out to a tracker per barcode created by BarcodeTrackerFactory, which
        // draws on graphicOverlay and reports back to this activity as its BarcodeListener.
        detector.setProcessor(new MultiProcessor.Builder<>(new BarcodeTrackerFactory(graphicOverlay, this)).build());

        // When the detector is not usable yet, an error dialog is shown, but setup still goes on
        // and builds the camera.
        if (!detector.isOperational()) {  // The detector is not operational yet
            Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(this, 18, 9001, null);
            dialog.show();
            // registerReceiver with a null receiver only returns the current sticky low-storage
            // broadcast, so a non-null result means storage is low.
            boolean hasLowStorage = registerReceiver(null, new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)) != null;

            if (hasLowStorage) {
                Toast.makeText(this, "Low storage", Toast.LENGTH_LONG).show();
                getString(R.string.low_storage_error);
            }
        }

        CameraSource.Builder b1;  // The camera will use the detector to process frames as they become available
        // The builder holds the camera source, and the static setters apply default facing,
        // preview size and frame rate to it before it is prepared.
        b1 = new CameraSource.Builder(getApplicationContext(), detector);
        CameraSource.applyDefaultFacing(b1.cameraSource);
        CameraSource.applyDefaultPreviewSize(b1.cameraSource);
        CameraSource.applyDefaultFps(b1.cameraSource);

        // Continuous autofocus is requested only on API 14 and above.
        if (Build.VERSION.SDK_INT >= 14) CameraSource.setFocusMode(b1.cameraSource, "continuous-picture");

        try {
            // If prepare or attaching the processor throws, the exception is logged and the
            // detector released before the assignment, so cameraSource stays null.
            CameraSource.prepare(b1.cameraSource);
            // The frame-processing runnable hands camera frames to the detector built above.
            CameraSource.setFrameProcessor(b1.cameraSource, b1.cameraSource.new FrameProcessingRunnable(b1.detector));
            this.cameraSource = b1.cameraSource;
        } catch (Exception e) {
            Log.e(TAG, "Unable to prepare camera source.", e);
            detector.release();
        }
    }

    private void releaseCameraSource()
    {
        if (cameraSource == null) return;
        synchronized (cameraSource.cameraLock) {
            cameraSource.stop();
            cameraSource.frameProcessor.release();
        }
        if (preview != null && preview.cameraSource == cameraSource) preview.cameraSource = null;
        cameraSource = null;
    }

    /**
     * Recreates the camera source when returning to the screen and restarts the preview.
     */
    @Override protected final void onResume() {
        super.onResume();

        // The first resume follows onCreate, which already handled permission and camera setup;
        // later resumes check again, for example after returning from settings.
        if (firstResume) {
            firstResume = false;
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) showPermissionSnackbar();
            else createCameraSource();
        }

        // Everything below needs camera permission; without it, only the layout request at the end
        // runs.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED) {
            // A Play Services problem shows the library's error dialog, and any failure while
            // showing it is ignored.
            int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
            if (code != ConnectionResult.SUCCESS) {
                try {
                    Dialog dlg = GoogleApiAvailability.getInstance().getErrorDialog(this, code, 9001, null);
                    dlg.show();
                }
                catch (Exception e) { }
            }

            if (cameraSource != null) {
                try {
                    // The preview is given the overlay and camera source and marked as
                    // start-requested before startCameraIfReady is called.
                    preview.overlay = graphicOverlay;
                    if (cameraSource == null) {
                        preview.stop();
                    }
                    preview.cameraSource = cameraSource;
                    if (preview.cameraSource != null) {
                        preview.startRequested = true;
                        preview.startCameraIfReady();
                    }
                } catch (IOException e) {
                    // On a start failure the camera is stopped and its frame processor released
                    // under cameraLock, then the field is cleared so no later action uses it.
                    Log.e(TAG, "Unable to start camera source.", e);
                    synchronized (cameraSource.cameraLock) {
                        cameraSource.stop();
                        cameraSource.frameProcessor.release();
                    }
                    cameraSource = null;
                }
            }
        }

        if (preview != null) preview.requestLayout();
    }

    /**
     * Stops the camera.
     */
    @Override protected final void onPause()
    {
        super.onPause();
        if (preview != null) {
            // Only stops the camera held by the preview; releasing the frame processor is left to
            // onDestroy.
            if (preview.cameraSource != null) preview.cameraSource.stop();
        }
    }

    /**
     * Releases the resources associated with the camera source, the associated detector, and the
     * rest of the processing pipeline.
     */
    @Override protected final void onDestroy()
    {
        super.onDestroy();
        if (preview != null) {
            if (preview.cameraSource != null) {
                CameraSource source = preview.cameraSource;
                // Stopping and releasing under cameraLock keeps these steps from interleaving with
                // other camera calls that take the same lock.
                synchronized (source.cameraLock) {
                    source.stop();
                    source.frameProcessor.release();
                }
                // Clearing the preview's reference stops this path from releasing the same source
                // twice.
                preview.cameraSource = null;
            }
        }
    }

    /**
     * Callback for the result from requesting permissions. This method
     * is invoked for every call on {@link ActivityCompat#requestPermissions(
     *Activity, String[], int)}.
     * <p>
     * <strong>Note:</strong> It is possible that the permissions request interaction
     * with the user is interrupted. In this case you will receive empty permissions
     * and results arrays which should be treated as a cancellation.
     * </p>
     */
    @Override public final void onRequestPermissionsResult(int requestCode,
                                                     String[] permissions,
                                                     int[] grantResults)
    {
        switch (requestCode) {
            case 2:
                // An empty result array, as from an interrupted request, matches neither branch,
                // so nothing happens and the screen stays without a camera.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) showPermissionSnackbar();
                else if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) createCameraSource();
                break;
        }

        // Only request codes other than 2 are passed to the superclass.
        if (requestCode != 2) super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Called when a barcode is detected.
     *
     * Returns the scanned value to the caller and finishes.
     */
    @Override public final void onBarcodeDetected(Barcode barcode)
    {
        // A null barcode or a null value is ignored, so scanning continues until a usable value
        // arrives.
        if (barcode != null && barcode.rawValue != null) {
            Intent data = new Intent();
            // The caller reads the scanned value under SCAN_RESULT along with RESULT_OK; finish
            // then closes the scanner after the first hit.
            data.putExtra("SCAN_RESULT", barcode.rawValue);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    private void showPermissionSnackbar() {

        final BarcodeCaptureActivity activity = BarcodeCaptureActivity.this;

        // The snackbar is indefinite, so it stays until dismissed; its action opens this app's
        // details page in system settings, where camera permission can be granted.
        Snackbar snackbar = Snackbar.make(graphicOverlay, "Motorly needs your permission to access the camera",
            Snackbar.LENGTH_INDEFINITE)
            .setAction("Settings", new View.OnClickListener()
            {
                @Override public void onClick(View view) {

                    activity.returnedFromSettings = true;
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                }
            });

        // text view settings
        TextView textView =
            ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView();
        textView.setTextColor(-1);
        snackbar.show();
    }

    @Override public final Resources getResources() {
        return ResourcesCompat.wrapResources(super.getResources());
    }

    /**
     * Pinch gestures end in a single zoom call: onScale returns false so the detector keeps
     * accumulating movement, and onScaleEnd applies the resulting factor.
     */
    class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
        /**
         * Holds the outer activity so onScaleEnd can reach its cameraSource.
         */
        private BarcodeCaptureActivity activity = BarcodeCaptureActivity.this;

        /**
         * Responds to scaling events for a gesture in progress.
         * Reported by pointer motion.
         * @param detector The detector reporting the event - use this to
         *                 retrieve extended info about event state.
         * @return Whether or not the detector should consider this event
         * as handled. If an event was not handled, the detector
         * will continue to accumulate movement until an event is
         * handled. This can be useful if an application, for example,
         * only wants to update scaling factors if the change is
         * greater than 0.01.
         */
        @Override public boolean onScale(ScaleGestureDetector detector) { return false; }

        /**
         * Responds to the beginning of a scaling gesture. Reported by
         * new pointers going down.
         * @param detector The detector reporting the event - use this to
         *                 retrieve extended info about event state.
         * @return Whether or not the detector should continue recognizing
         * this gesture. For example, if a gesture is beyond the
         * target focus region, this method can return false to
         * prevent the gesture from continuing.
         */
        @Override public boolean onScaleBegin(ScaleGestureDetector detector) { return true; }

        /**
         * Responds to the end of a scale gesture. Reported by existing
         * pointers going up.
         * Once a scale has ended, ScaleGestureDetector#getFocusX()
         * and ScaleGestureDetector#getFocusY() will return focal point
         * of the pointers remaining on the screen.
         * @param detector The detector reporting the event - use this to
         *                 retrieve extended info about event state.
         */
        @Override public void onScaleEnd(ScaleGestureDetector detector) {
            // A factor above 1 means the fingers moved apart and below 1 that they moved together;
            // it goes unchanged to zoom.
            if (activity.cameraSource != null) activity.cameraSource.zoom(detector.getScaleFactor());
        }
    }
}
