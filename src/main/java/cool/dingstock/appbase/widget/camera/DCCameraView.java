/*
 * The TextureView drives the camera lifecycle. When the surface becomes available, startPreview
 * opens the camera on demand and starts previewing. When the surface is destroyed or the view is
 * detached, release runs. The previewing flag is shared by capture, tap focus and stopPreview. It
 * is true only between a successful startPreview and either the picture callback or a stop,
 * because the platform camera stops its preview after takePicture. After each shot the caller has
 * to call startPreview again.
 */
package cool.dingstock.appbase.widget.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import cool.dingstock.appbase.databinding.CommonViewCameraBinding;

/**
 * Camera preview (the back camera in portrait) on a TextureView. A tap focuses there (with the
 * focus mark); capture takes a picture, stops the preview and hands the upright bitmap over (null
 * when the shot failed); startPreview resumes the preview.
 */
@SuppressWarnings("deprecation")
public class DCCameraView extends FrameLayout implements TextureView.SurfaceTextureListener {

    public interface CaptureCallback {
        void onCapture(Bitmap bitmap, boolean isUseLazy);
    }

    private final CommonViewCameraBinding binding;
    /**
     * Null until openCamera succeeds, and null again after release.
     */
    private Camera camera;
    private boolean previewing;

    public DCCameraView(Context context) {
        this(context, null);
    }

    public DCCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DCCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = CommonViewCameraBinding.inflate(LayoutInflater.from(context), this, true);
        binding.commonViewCameraSurface.setSurfaceTextureListener(this);
    }

    /**
     * Returns early when a camera is already open, so startPreview can be called repeatedly.
     * Camera.open() picks the first back-facing camera and returns null if there is none. An open
     * failure such as a busy camera or a missing permission throws a RuntimeException, which turns
     * into false here.
     */
    private boolean openCamera() {
        if (camera != null) {
            return true;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera != null) {
            // A fixed 90° turn for the portrait display. It is not derived from the device's
            // current rotation.
            camera.setDisplayOrientation(90);
        }
        return camera != null;
    }

    /** Starts (or resumes) the preview; with refocus the camera focuses again first. */
    public void startPreview(boolean refocus) {
        // The texture is null before the surface exists. onSurfaceTextureAvailable calls this
        // again once it does.
        SurfaceTexture texture = binding.commonViewCameraSurface.getSurfaceTexture();
        if (texture == null || !openCamera()) {
            return;
        }
        try {
            camera.setPreviewTexture(texture);
            camera.startPreview();
            previewing = true;
            if (refocus) {
                // The focus result is ignored.
                camera.autoFocus((success, cam) -> {
                });
            }
        } catch (Exception e) {
            // Any failure leaves previewing false, so a later capture reports null.
            previewing = false;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
        }
        previewing = false;
    }

    /** Takes a picture; the callback gets the rotated bitmap, or null on failure. */
    public void capture(CaptureCallback callback) {
        // Without a running preview the callback runs at once, on the caller's thread, with null.
        if (camera == null || !previewing) {
            callback.onCapture(null, false);
            return;
        }
        try {
            camera.takePicture(null, null, (data, cam) -> {
                // The platform has stopped the preview by now, so the flag is cleared. Tap focus
                // and capture then leave the camera alone until startPreview.
                previewing = false;
                // data is the JPEG of the third takePicture callback. decodeByteArray returns null
                // if it cannot decode it.
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    Matrix m = new Matrix();
                    m.postRotate(90);
                    // Turns the shot the same 90° as the preview, so a 4000×3000 decode becomes
                    // 3000×4000.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                }
                callback.onCapture(bitmap, false);
            });
        } catch (RuntimeException e) {
            // takePicture can throw, for example while a previous capture is still running, and
            // that is reported as a failed shot.
            callback.onCapture(null, false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event consumes ACTION_DOWN, which is what lets ACTION_UP
        // arrive. Only the UP acts.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The mark is drawn at the tap even when no preview runs. The camera's autoFocus gets
            // no tap position, so focusing is for the whole frame.
            binding.commonViewCameraFocus.showFocus(event.getX(), event.getY());
            if (camera != null && previewing) {
                try {
                    camera.autoFocus((success, cam) -> {
                    });
                } catch (RuntimeException ignored) {
                    // focus is best effort while the camera is busy
                }
            }
            // Raises the click for accessibility. performClick is overridden below only so the
            // touch handler has a matching click method.
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * The preview stops before the camera is released. A second call finds camera null and does
     * nothing more.
     */
    public void release() {
        stopPreview();
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        startPreview(true);
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        release();
        // Returning true tells TextureView it may release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }
}
