/*
 * Hosts a SurfaceView that shows the camera preview, and starts the camera only once a start has
 * been requested and the drawing surface exists. The surface callback and onLayout both call
 * startCameraIfReady, so whichever of the two happens last performs the start. onLayout scales the
 * child to fill the view and crops the overflow equally on both sides. After a start, the overlay
 * is sized to the preview in the current orientation. startRequested and cameraSource are public
 * fields, and both must be set before a start can happen.
 */
package com.garvolia.ui.activities.creditapplication.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;

import java.io.IOException;

@SuppressWarnings("deprecation")
public class CameraSourcePreview extends ViewGroup {

    private Context context;
    private SurfaceView surfaceView;
    /**
     * One-shot request flag: it is cleared only after a start succeeds, so later layouts or
     * surface events do not start the camera again.
     */
    public boolean startRequested;
    /**
     * True between surfaceCreated and surfaceDestroyed; kept up to date by SurfaceCallback.
     */
    private boolean surfaceAvailable;
    /**
     * Must be non-null whenever startRequested is true, because startCameraIfReady uses it without
     * a null check.
     */
    public CameraSource cameraSource;

    /**
     * Optional; when it is null, starting skips all overlay sizing.
     */
    public GraphicOverlay overlay;

    public CameraSourcePreview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        startRequested = false;
        surfaceAvailable = false;

        // This is the only child added here, and onLayout gives every child the same bounds.
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    /**
     * Does nothing without a camera source, and leaves startRequested as it is.
     */
    public final void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    /**
     * If start throws, the exception propagates before startRequested is cleared, so the request
     * stays pending and a later layout or surface creation tries again.
     */
    public final void startCameraIfReady() throws IOException, SecurityException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            if (overlay != null) {
                // The preview size is read after start, when the camera source has chosen it.
                Size size = cameraSource.previewSize;

                // The overlay takes the short side as width in portrait; for example, a 1280x720
                // preview gives 720x1280 in portrait and 1280x720 otherwise.
                int min = Math.min(size.getWidth(), size.getHeight());
                int max = Math.max(size.getWidth(), size.getHeight());

                // Reduces to orientation == ORIENTATION_PORTRAIT; square or undefined orientations
                // count as not portrait.
                boolean isPortraitMode =
                        context.getResources().getConfiguration().orientation !=
                                       Configuration.ORIENTATION_LANDSCAPE &&
                        context.getResources().getConfiguration().orientation ==
                                       Configuration.ORIENTATION_PORTRAIT;

                if (isPortraitMode) {
                    overlay.setCameraInfo(min, max, 0);
                } else {
                    overlay.setCameraInfo(max, min, 0);
                }
                // Drops graphics left from an earlier session so they are not drawn over the new
                // preview.
                overlay.clear();
            }
            startRequested = false;
        }
    }

    class SurfaceCallback implements SurfaceHolder.Callback {
        /**
         * Alias of the enclosing preview, whose private surfaceAvailable flag the callbacks write.
         */
        private CameraSourcePreview preview = CameraSourcePreview.this;

        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            // Set before the start attempt so that startCameraIfReady sees the surface as ready.
            preview.surfaceAvailable = true;
            try {
                preview.startCameraIfReady();
            } catch (SecurityException e) {
                Log.e("CameraSourcePreview", "Do not have permission to start the camera", e);
            } catch (IOException e) {
                Log.e("CameraSourcePreview", "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // Only marks the surface as gone; the camera is stopped only through stop().
            preview.surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Falls back to 720x1280 until a camera source with a known preview size exists.
        int previewWidth = 720;
        int previewHeight = 1280;
        if (cameraSource != null) {
            Size size = cameraSource.previewSize;
            if (size != null) {
                previewWidth  = size.getWidth();
                previewHeight = size.getHeight();
            }
        }

        boolean isPortraitMode =
                context.getResources().getConfiguration().orientation !=
                               Configuration.ORIENTATION_LANDSCAPE &&
                context.getResources().getConfiguration().orientation ==
                               Configuration.ORIENTATION_PORTRAIT;

        // Portrait swaps the dimensions, so a 1280x720 preview is treated as 720 wide and 1280
        // high.
        if (isPortraitMode) {
            int temp      = previewWidth;
            previewWidth  = previewHeight;
            previewHeight = temp;
        }

        final int viewWidth  = right - left;
        final int viewHeight = bottom - top;

        int childWidth;
        int childHeight;
        int childLeftPos = 0;
        int childTopPos  = 0;

        // Example: a 1080x2000 view with a 720x1280 preview gives factors 1.5 and 1.5625, so the
        // else branch runs: height 2000, width (int)(720*1.5625)=1125, left offset
        // (1125-1080)/2=22.
        float widthScaleFactor  = (float)viewWidth / (float)previewWidth;
        float heightScaleFactor = (float)viewHeight / (float)previewHeight;

        // Fill the view with the preview and crop the overflow equally on both sides
        if (widthScaleFactor > heightScaleFactor) {
            childWidth   = viewWidth;
            childHeight  = (int)(previewHeight * widthScaleFactor);
            childLeftPos = 0;
            childTopPos  = (childHeight - viewHeight) / 2;
        } else {
            childHeight  = viewHeight;
            childWidth   = (int)(previewWidth * heightScaleFactor);
            childLeftPos = (childWidth - viewWidth) / 2;
            childTopPos  = 0;
        }

        // The negative left/top offsets centre the oversized child, which places the crop equally
        // on both sides; in the example the child spans -22 to 1103.
        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).layout(
                    childLeftPos * -1,
                    childTopPos * -1,
                    childWidth - childLeftPos,
                    childHeight - childTopPos);
        }

        // Layout is the second trigger for starting, covering the case where the surface was
        // created before startRequested was set.
        try {
            startCameraIfReady();
        } catch (SecurityException se) {
            Log.e("CameraSourcePreview", "Do not have permission to start the camera", se);
        } catch (IOException e) {
            Log.e("CameraSourcePreview", "Could not start camera source.", e);
        }
    }
}
