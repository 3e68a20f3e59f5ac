package com.garvolia.ui.activities.creditapplication.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Drives the device camera (android.hardware.Camera) for the scanners. The Builder holds a new
 * source and its detector; the static setters fill in facing, preview size, frame rate, focus and
 * flash, prepare checks them, and setFrameProcessor gives the source the runnable that feeds
 * preview frames to the detector. start opens the camera on the preview surface and starts the
 * frame-processing thread; stop ends both and releases the camera.
 */
@SuppressWarnings("deprecation")
public class CameraSource {

    private static final String TAG = "CameraSource";

    private static final int DEFAULT_PREVIEW_WIDTH = 1280;
    private static final int DEFAULT_PREVIEW_HEIGHT = 720;
    private static final float DEFAULT_FPS = 15.0f;
    private static final int MAX_PREVIEW_SIDE = 1000000;
    /**
     * Preview buffers handed to the camera; one is being filled while another is processed.
     */
    private static final int PREVIEW_BUFFER_COUNT = 4;

    /**
     * Held by the activities while they stop and release the source, and by every method here that
     * touches the camera.
     */
    public final Object cameraLock = new Object();
    public FrameProcessingRunnable frameProcessor;
    /**
     * The preview size the camera was opened with; null until start.
     */
    public Size previewSize;

    private final Context context;
    private Camera camera;
    private Thread processingThread;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int requestedPreviewWidth = DEFAULT_PREVIEW_WIDTH;
    private int requestedPreviewHeight = DEFAULT_PREVIEW_HEIGHT;
    private float requestedFps = DEFAULT_FPS;
    private String focusMode;
    private String flashMode;
    /**
     * Frame rotation in Frame.ROTATION_* units, set when the camera is opened.
     */
    private int rotation;
    private final Map<byte[], ByteBuffer> bytesToByteBuffer = new IdentityHashMap<byte[], ByteBuffer>();

    private CameraSource(Context context) {
        this.context = context;
    }

    /**
     * Holds a new source together with the detector that its frames go to.
     */
    public static class Builder {
        public final CameraSource cameraSource;
        public final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.cameraSource = new CameraSource(context);
            this.detector = detector;
        }
    }

    public static void applyDefaultFacing(CameraSource source) {
        source.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    public static void applyDefaultPreviewSize(CameraSource source) {
        source.requestedPreviewWidth = DEFAULT_PREVIEW_WIDTH;
        source.requestedPreviewHeight = DEFAULT_PREVIEW_HEIGHT;
    }

    public static void applyDefaultFps(CameraSource source) {
        source.requestedFps = DEFAULT_FPS;
    }

    public static void applyDefaultFlashMode(CameraSource source) {
        source.flashMode = Camera.Parameters.FLASH_MODE_OFF;
    }

    /**
     * A mode the camera does not support is left out when the camera is opened.
     */
    public static void setFocusMode(CameraSource source, String focusMode) {
        source.focusMode = focusMode;
    }

    /**
     * Checks the requested settings before the source is used; an invalid one throws
     * IllegalArgumentException.
     */
    public static void prepare(CameraSource source) {
        if (source.facing != Camera.CameraInfo.CAMERA_FACING_BACK
                && source.facing != Camera.CameraInfo.CAMERA_FACING_FRONT) {
            throw new IllegalArgumentException("Invalid camera: " + source.facing);
        }
        if (source.requestedPreviewWidth <= 0 || source.requestedPreviewWidth > MAX_PREVIEW_SIDE
                || source.requestedPreviewHeight <= 0 || source.requestedPreviewHeight > MAX_PREVIEW_SIDE) {
            throw new IllegalArgumentException("Invalid preview size: " + source.requestedPreviewWidth + "x"
                    + source.requestedPreviewHeight);
        }
        if (source.requestedFps <= 0) {
            throw new IllegalArgumentException("Invalid fps: " + source.requestedFps);
        }
    }

    public static void setFrameProcessor(CameraSource source, FrameProcessingRunnable frameProcessor) {
        source.frameProcessor = frameProcessor;
    }

    /**
     * Opens the camera, shows its preview on the surface and starts handing frames to the
     * detector. Does nothing when the camera is already open.
     */
    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        synchronized (cameraLock) {
            if (camera != null) {
                return this;
            }
            camera = createCamera();
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();

            processingThread = new Thread(frameProcessor);
            frameProcessor.setActive(true);
            processingThread.start();
        }
        return this;
    }

    /**
     * Stops the frame processing and the preview and releases the camera; the detector is kept,
     * so the source can be started again.
     */
    public void stop() {
        synchronized (cameraLock) {
            if (frameProcessor != null) {
                frameProcessor.setActive(false);
            }
            if (processingThread != null) {
                try {
                    processingThread.join();
                } catch (InterruptedException e) {
                    Log.d(TAG, "Frame processing thread interrupted on stop.");
                }
                processingThread = null;
            }
            bytesToByteBuffer.clear();
            if (camera != null) {
                camera.stopPreview();
                camera.setPreviewCallbackWithBuffer(null);
                try {
                    camera.setPreviewDisplay(null);
                } catch (IOException e) {
                    Log.e(TAG, "Failed to clear camera preview: " + e);
                }
                camera.release();
                camera = null;
            }
        }
    }

    /**
     * Switches the flash (for example torch or off); the mode is also kept for the next start.
     */
    public void setFlashMode(String mode) {
        synchronized (cameraLock) {
            flashMode = mode;
            if (camera != null && mode != null) {
                Camera.Parameters parameters = camera.getParameters();
                List<String> supported = parameters.getSupportedFlashModes();
                if (supported != null && supported.contains(mode)) {
                    parameters.setFlashMode(mode);
                    camera.setParameters(parameters);
                }
            }
        }
    }

    /**
     * Zooms by a pinch factor: above 1 zooms in and below 1 zooms out, in proportion to the
     * camera's zoom range. Returns the new zoom level, or 0 without an open, zoomable camera.
     */
    public int zoom(float scale) {
        synchronized (cameraLock) {
            if (camera == null) {
                return 0;
            }
            Camera.Parameters parameters = camera.getParameters();
            if (!parameters.isZoomSupported()) {
                return 0;
            }
            int maxZoom = parameters.getMaxZoom();
            int zoom = Math.round(parameters.getZoom() + (scale - 1.0f) * maxZoom);
            zoom = Math.max(0, Math.min(maxZoom, zoom));
            parameters.setZoom(zoom);
            camera.setParameters(parameters);
            return zoom;
        }
    }

    private Camera createCamera() throws IOException {
        int cameraId = findCameraId(facing);
        if (cameraId == -1) {
            throw new IOException("Could not find requested camera.");
        }
        Camera camera = Camera.open(cameraId);
        Camera.Parameters parameters = camera.getParameters();

        Camera.Size size = closestPreviewSize(parameters.getSupportedPreviewSizes());
        if (size == null) {
            camera.release();
            throw new IOException("Could not find suitable preview size.");
        }
        previewSize = new Size(size.width, size.height);
        parameters.setPreviewSize(size.width, size.height);

        int[] fpsRange = closestFpsRange(parameters.getSupportedPreviewFpsRange());
        if (fpsRange != null) {
            parameters.setPreviewFpsRange(fpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                    fpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
        }
        parameters.setPreviewFormat(ImageFormat.NV21);
        applyRotation(camera, parameters, cameraId);

        if (focusMode != null && parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        if (flashMode != null && parameters.getSupportedFlashModes() != null
                && parameters.getSupportedFlashModes().contains(flashMode)) {
            parameters.setFlashMode(flashMode);
        }
        camera.setParameters(parameters);

        camera.setPreviewCallbackWithBuffer(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera camera) {
                frameProcessor.setNextFrame(data, camera);
            }
        });
        for (int i = 0; i < PREVIEW_BUFFER_COUNT; i++) {
            camera.addCallbackBuffer(createPreviewBuffer(previewSize));
        }
        return camera;
    }

    private static int findCameraId(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The supported size nearest to the requested one, by the sum of the side differences.
     */
    private Camera.Size closestPreviewSize(List<Camera.Size> sizes) {
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int diff = Math.abs(size.width - requestedPreviewWidth) + Math.abs(size.height - requestedPreviewHeight);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    /**
     * The supported range (in fps times 1000) whose ends lie nearest to the requested rate.
     */
    private int[] closestFpsRange(List<int[]> ranges) {
        if (ranges == null) {
            return null;
        }
        int desired = (int) (requestedFps * 1000.0f);
        int[] best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (int[] range : ranges) {
            int diff = Math.abs(desired - range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX])
                    + Math.abs(desired - range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
            if (diff < bestDiff) {
                best = range;
                bestDiff = diff;
            }
        }
        return best;
    }

    /**
     * Turns the preview and the frames to match the display rotation and the camera's mounting.
     */
    private void applyRotation(Camera camera, Camera.Parameters parameters, int cameraId) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int angle;
        int displayAngle;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            angle = (info.orientation + degrees) % 360;
            // The front preview is mirrored, so the display turns the other way.
            displayAngle = (360 - angle) % 360;
        } else {
            angle = (info.orientation - degrees + 360) % 360;
            displayAngle = angle;
        }
        rotation = angle / 90;
        camera.setDisplayOrientation(displayAngle);
        parameters.setRotation(angle);
    }

    private byte[] createPreviewBuffer(Size size) {
        int bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        long sizeInBits = (long) size.getHeight() * size.getWidth() * bitsPerPixel;
        byte[] bytes = new byte[(int) Math.ceil(sizeInBits / 8.0d) + 1];
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        bytesToByteBuffer.put(bytes, buffer);
        return bytes;
    }

    /**
     * Runs on the processing thread: waits for the newest preview frame and hands it to the
     * detector, dropping frames that arrive while the detector is busy. Each buffer goes back to
     * the camera once it has been processed or dropped.
     */
    public class FrameProcessingRunnable implements Runnable {
        private Detector<?> detector;
        private final long startTimeMillis = SystemClock.elapsedRealtime();
        private final Object lock = new Object();
        private boolean active = true;
        private long pendingTimeMillis;
        private int pendingFrameId = 0;
        private ByteBuffer pendingFrameData;

        public FrameProcessingRunnable(Detector<?> detector) {
            this.detector = detector;
        }

        /**
         * Releases the detector; the source is not used afterwards.
         */
        public void release() {
            if (detector != null) {
                detector.release();
                detector = null;
            }
        }

        void setActive(boolean active) {
            synchronized (lock) {
                this.active = active;
                lock.notifyAll();
            }
        }

        void setNextFrame(byte[] data, Camera camera) {
            synchronized (lock) {
                if (pendingFrameData != null) {
                    camera.addCallbackBuffer(pendingFrameData.array());
                    pendingFrameData = null;
                }
                ByteBuffer buffer = bytesToByteBuffer.get(data);
                if (buffer == null) {
                    // Not one of this source's buffers, so it is not processed.
                    return;
                }
                pendingTimeMillis = SystemClock.elapsedRealtime() - startTimeMillis;
                pendingFrameId++;
                pendingFrameData = buffer;
                lock.notifyAll();
            }
        }

        @Override
        public void run() {
            while (true) {
                Frame frame;
                ByteBuffer data;
                synchronized (lock) {
                    while (active && pendingFrameData == null) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    if (!active) {
                        return;
                    }
                    frame = new Frame.Builder()
                            .setImageData(pendingFrameData, previewSize.getWidth(), previewSize.getHeight(), ImageFormat.NV21)
                            .setId(pendingFrameId)
                            .setTimestampMillis(pendingTimeMillis)
                            .setRotation(rotation)
                            .build();
                    data = pendingFrameData;
                    pendingFrameData = null;
                }
                try {
                    if (detector != null) {
                        detector.receiveFrame(frame);
                    }
                } catch (Throwable t) {
                    Log.e(TAG, "Exception thrown from the detector.", t);
                } finally {
                    // stop joins this thread before it releases the camera, so the camera is still
                    // open here.
                    Camera current = camera;
                    if (current != null) {
                        current.addCallbackBuffer(data.array());
                    }
                }
            }
        }
    }
}
