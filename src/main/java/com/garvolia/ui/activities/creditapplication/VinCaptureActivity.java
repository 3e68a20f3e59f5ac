/*
 * Scans barcodes from a live camera preview and, when a detected value is long enough, opens the
 * inventory detail screen for it as a VIN. onCreate either asks for camera permission or builds
 * the detector and CameraSource at once; the permission callback and later resumes build it again,
 * and onResume attaches it to the preview and starts it. Detections come back through
 * onBarcodeDetected via the tracker factory, a flashlight button toggles torch mode, and a pinch
 * zooms the camera when the gesture ends. onPause stops the camera; onDestroy stops it, releases
 * its frame processor and detaches it from the preview.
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
import com.garvolia.ui.activities.choosecar.InventoryVinDetailActivity;
import com.garvolia.ui.activities.creditapplication.camera.BarcodeGraphic;
import com.garvolia.ui.activities.creditapplication.camera.BarcodeListener;
import com.garvolia.ui.activities.creditapplication.camera.BarcodeTrackerFactory;
import com.garvolia.ui.activities.creditapplication.camera.CameraSource;
import com.garvolia.ui.activities.creditapplication.camera.CameraSourcePreview;
import com.garvolia.ui.activities.creditapplication.camera.GraphicOverlay;
import com.domain.model.inventory.InventoryShort;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.gson.Gson;

import java.io.IOException;

import app.codec.ResourcesCompat;

public final class VinCaptureActivity extends Activity implements BarcodeListener {

  private static final String TAG = VinCaptureActivity.class.getCanonicalName();
  private ScaleGestureDetector scaleDetector;
  /**
   * Set only when startCamera finishes without an exception. While it is null, the flashlight
   * press and the preview start in onResume do nothing.
   */
  private CameraSource         cameraSource;

  @BindView(R.id.preview)
  CameraSourcePreview preview;

  @BindView(R.id.graphicOverlay)
  GraphicOverlay<BarcodeGraphic> graphicOverlay;

  @BindView(R.id.flashlight)
  TextView flashLightTV;

  @BindDrawable(R.drawable.lighton)
  Drawable lightOn;

  @BindDrawable(R.drawable.lightoff)
  Drawable lightOff;

  /**
   * Mirrors the flash mode last requested; the flashlight icon and label are derived from it.
   */
  private boolean torchOn        = false;
  private long    startTime;
  private boolean settingsOpened = false;
  /**
   * True until the first onResume, which skips camera setup because onCreate has already started
   * the camera or asked for permission.
   */
  private boolean firstResume    = true;

  @OnClick(R.id.flashlight)
  public final void onFlashLightPressed() {
    // Without a camera source the press does nothing, and the label keeps its previous state.
    if (cameraSource != null) {
      // Example: with torchOn false, "torch" is requested and the flag becomes true. The posted
      // update then shows lightOn and the light_on text.
      cameraSource.setFlashMode((!torchOn ? "torch" : "off"));
      torchOn = !torchOn;
      final VinCaptureActivity activity = VinCaptureActivity.this;
      // The runnable reads the flag after it has been flipped, so the label always shows the new
      // state.
      runOnUiThread(new Runnable() {
        @Override
        public void run() {
          if (activity.torchOn) {
            activity.flashLightTV.setCompoundDrawablesWithIntrinsicBounds(lightOn, null, null, null);
            activity.flashLightTV.setText(getString(R.string.light_on));
          } else {
            activity.flashLightTV.setCompoundDrawablesWithIntrinsicBounds(lightOff, null, null, null);
            activity.flashLightTV.setText(getString(R.string.light_off));
          }
        }
      });
    }
  }

  @OnClick(R.id.cancel)
  public final void onCancelPressed() {
    onBackPressed();
  }

  /************************************************************************************************
   ************************** lifecycle callbacks *************************************************
   ************************************************************************************************/
  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.activity_vin_scanner);

    ((GarvoliaApplication) getApplication()).component.inject(this);

    ButterKnife.bind(this);

    // Defaults to 0 when the intent carries no TIME_START extra.
    startTime = getIntent().getLongExtra("TIME_START", 0);
    // Request code 2 must match the case in onRequestPermissionsResult, which builds the camera
    // once access is granted.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2);
    } else {
      startCamera();
    }

    // Created after camera setup, and onTouchEvent relies on it being set for every touch.
    scaleDetector = new ScaleGestureDetector(this, new ScaleListener(this));
  }

  /**
   * onScaleBegin returns true so the detector keeps tracking the pinch. The zoom is applied once,
   * in onScaleEnd, using the gesture's final scale factor.
   */
  class ScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    private Activity activity;

    ScaleListener(Activity activity) {
      this.activity = activity;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
      return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
      return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
      if (((VinCaptureActivity) activity).cameraSource != null) {
        ((VinCaptureActivity) activity).cameraSource.zoom(detector.getScaleFactor());
      }
    }
  }

  @Override
  public final boolean onTouchEvent(MotionEvent e) {
    // The scale detector sees every touch first. The event counts as handled if either the
    // detector or the default activity handling consumed it.
    boolean b = scaleDetector.onTouchEvent(e);
    return b || super.onTouchEvent(e);
  }

  @SuppressLint("InlinedApi")
  private void startCamera() {
    if (cameraSource != null) {
      synchronized (cameraSource.cameraLock) {
        cameraSource.stop();
        cameraSource.frameProcessor.release();
      }
      cameraSource = null;
    }
    Context context = getApplicationContext();

    BarcodeDetector.Builder detectorBuilder = new BarcodeDetector.Builder(context);
    detectorBuilder.setBarcodeFormats(2);
    BarcodeDetector detector = detectorBuilder.build();

    BarcodeTrackerFactory barcodeFactory = new BarcodeTrackerFactory(graphicOverlay, this);
    detector.setProcessor(new MultiProcessor.Builder<Barcode>(barcodeFactory).build());
    // When this detector check fails, an error dialog is shown and the sticky low-storage
    // broadcast is queried. registerReceiver with a null receiver only returns the last such
    // broadcast, so a non-null result means storage is low.
    if (!detector.isOperational()) {
      GoogleApiAvailability.getInstance().getErrorDialog(this, 18, 9001, null).show();
      IntentFilter lowStorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
      boolean hasLowStorage = registerReceiver(null, lowStorageFilter) != null;
      if (hasLowStorage) {
        Toast.makeText(this, "Low storage", Toast.LENGTH_LONG).show();
        getString(R.string.low_storage_error);
      }
    }
    CameraSource.Builder builder = new CameraSource.Builder(getApplicationContext(), detector);
    CameraSource.applyDefaultFacing(builder.cameraSource);
    CameraSource.applyDefaultPreviewSize(builder.cameraSource);
    CameraSource.applyDefaultFps(builder.cameraSource);
    CameraSource.applyDefaultFlashMode(builder.cameraSource);
    // Continuous-picture focus is requested only on API level 14 and above.
    if (Build.VERSION.SDK_INT >= 14) {
      CameraSource.setFocusMode(builder.cameraSource, "continuous-picture");
    }
    // Any exception while preparing releases the detector and leaves the cameraSource field null,
    // and onResume skips starting the preview.
    try {
      CameraSource.prepare(builder.cameraSource);
      CameraSource.setFrameProcessor(builder.cameraSource, builder.cameraSource.new FrameProcessingRunnable(builder.detector));
      cameraSource = builder.cameraSource;
    } catch (Exception e) {
      Log.e(TAG, "Unable to prepare camera source.", e);
      detector.release();
      return;
    }
  }

  @Override
  protected final void onResume() {
    super.onResume();
    // The first resume follows onCreate, which already handled the camera. Later resumes, such as
    // a return from app settings, re-check the permission and either show the snackbar or build a
    // new camera source.
    if (this.firstResume) {
      this.firstResume = false;
    } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      showPermissionSnackbar();
    } else {
      startCamera();
    }

    // The preview only starts when the camera permission is held. A Play services problem only
    // produces an error dialog and does not stop the preview from starting.
    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
      int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getApplicationContext());
      if (resultCode != ConnectionResult.SUCCESS) {
        // show a Dialog Box
        try {
          Dialog dialog = GoogleApiAvailability.getInstance().getErrorDialog(this, resultCode, 9001, null);
          dialog.show();
        } catch (Exception e) {
          // the dialog is optional, ignore failures showing it
        }
      }

      if (cameraSource != null) {
        try {
          CameraSourcePreview cameraSourcePreview = this.preview;
          GraphicOverlay<BarcodeGraphic> graphicOverlay = this.graphicOverlay;
          CameraSource cameraSource = this.cameraSource;
          // Sets the preview's overlay and source fields directly, marks a start as requested and
          // asks the preview to start the camera. An IOException from that start lands in the
          // catch below.
          cameraSourcePreview.overlay = graphicOverlay;
          if (cameraSource == null) {
            cameraSourcePreview.stop();
          }
          cameraSourcePreview.cameraSource = cameraSource;
          if (cameraSourcePreview.cameraSource != null) {
            cameraSourcePreview.startRequested = true;
            cameraSourcePreview.startCameraIfReady();
          }
        } catch (IOException exception) {
          Log.e(TAG, "Unable to start camera source.", exception);
          CameraSource cameraSource1 = this.cameraSource;
          // On a start failure, the source is stopped and its frame processor released under
          // cameraLock. It is then dropped so later calls see null.
          synchronized (cameraSource1.cameraLock) {
            cameraSource1.stop();
            cameraSource1.frameProcessor.release();
          }
          this.cameraSource = null;
        }
      }
    }

    // Asks for a new layout pass on every resume, whether or not the camera started.
    if (this.preview != null) {
      this.preview.requestLayout();
    }
  }

  @Override
  protected final void onPause() {
    super.onPause();
    // Only stops the source without releasing it, so its frame processor lives on until onDestroy
    // or the next startCamera.
    if (this.preview != null) {
      CameraSourcePreview preview = this.preview;
      if (preview.cameraSource != null) {
        CameraSource cameraSource = preview.cameraSource;
        cameraSource.stop();
      }
    }
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    if (this.preview != null) {
      CameraSourcePreview cameraSourcePreview = this.preview;
      if (cameraSourcePreview.cameraSource != null) {
        CameraSource cameraSource = cameraSourcePreview.cameraSource;
        // Stop and release run together under cameraLock. The preview's reference is then cleared
        // so nothing later reaches the released source.
        synchronized (cameraSource.cameraLock) {
          cameraSource.stop();
          cameraSource.frameProcessor.release();
        }
        cameraSourcePreview.cameraSource = null;
      }
    }
  }

  @Override
  public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
    // Only request code 2, sent from onCreate, is handled here; all other codes go to the
    // superclass.
    switch (i) {
      case 2:
        // Empty results, as when the request is interrupted, neither show the snackbar nor start
        // the camera.
        if (iArr.length > 0 && iArr[0] != PackageManager.PERMISSION_GRANTED) {
          showPermissionSnackbar();
        }
        if (iArr.length > 0 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
          // we have camera permissions
          startCamera();
          return;
        }
    }
    if (i != 2) {
      super.onRequestPermissionsResult(i, strArr, iArr);
    }
  }

  @Override
  public final void onBarcodeDetected(Barcode barcode) {
    // Detections with a null barcode or a null rawValue string are ignored.
    if(barcode == null || barcode.rawValue == null){
      return;
    }
    Intent intent = new Intent();
    try {
      // Values longer than 17 characters lose their first character before being used as the VIN.
      // For example, an 18-character value gives a 17-character VIN, a 17-character value is used
      // as is, while a 16-character value only shows the error toast.
      if (barcode.rawValue.length() > 16) {
        InventoryShort object = new InventoryShort();
        object.setVin(barcode.rawValue.length() > 17 ? barcode.rawValue.substring(1) : barcode.rawValue);
        intent = new Intent(this, InventoryVinDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen receives the InventoryShort as Gson JSON under "inventoryShort", with
        // "is_used" set to true. It is started for a result with request code 4011.
        bundle.putString("inventoryShort", new Gson().toJson(object));
        bundle.putBoolean("is_used", true);
        intent.putExtras(bundle);
        startActivityForResult(intent, 4011);
      } else {
        Toast.makeText(this, "Error reading VIN", Toast.LENGTH_LONG).show();
      }
    } catch (Exception e) {
      // Any exception while building or starting the intent ends in the same error toast.
      Toast.makeText(this, "Error reading VIN", Toast.LENGTH_LONG).show();
    }
  }

  // just show a snackbar asking to enable camera permissions
  private void showPermissionSnackbar() {
    final VinCaptureActivity activity = this;
    // The snackbar stays up until dismissed. Its action marks settingsOpened and opens this app's
    // details page in system settings, and the next onResume re-checks the permission.
    Snackbar snackbar = Snackbar.make(graphicOverlay, "Wheelhouse needs your permission to access the camera",
        Snackbar.LENGTH_INDEFINITE);
    snackbar.setAction("Settings", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        activity.settingsOpened = true;
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
      }
    });
    ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setTextColor(-1);
    snackbar.show();
  }

  @Override
  public final Resources getResources() {
    // Every resource lookup in this activity, including the getString calls above, goes through
    // the object returned by ResourcesCompat.wrapResources.
    Resources r = super.getResources();
    return ResourcesCompat.wrapResources(r);
  }

}
