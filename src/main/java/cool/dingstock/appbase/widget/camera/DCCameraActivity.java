/*
 * The activity wires DCCaptureLayer's three buttons to DCCameraView. A shutter tap asks the camera
 * for a bitmap and moves the result onto the UI thread. onShot saves the bitmap, shows it and
 * switches the layer to its shot state. Retake discards the path and resumes the preview. Done
 * returns the path only once a shot has been saved. shotPath is the shared state, non-null exactly
 * while a saved shot is on show.
 */
package cool.dingstock.appbase.widget.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import butterknife.BindView;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.R2;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.appbase.widget.TitleBar;

/**
 * In-app camera of the photo picker: shoot, look at the shot, shoot again or keep it. A kept shot
 * is saved as a JPEG in the cache and returned with result code 2000 and its path as "filePath".
 */
public class DCCameraActivity extends DCActivity<BasePresenter> {

    /**
     * A custom result code rather than RESULT_OK, so the caller has to test for 2000.
     */
    public static final int RESULT_CAPTURED = 2000;
    public static final String KEY_FILE_PATH = "filePath";

    @BindView(R2.id.common_activity_camera_titleBar)
    TitleBar titleBar;

    @BindView(R2.id.common_activity_camera_view)
    DCCameraView dcCameraView;

    @BindView(R2.id.common_activity_camera_capture_layer)
    DCCaptureLayer captureLayer;

    @BindView(R2.id.common_activity_camera_preview_iv)
    ImageView previewIv;

    /**
     * Absolute path of the saved JPEG now shown. It is null while shooting, which makes done do
     * nothing.
     */
    private String shotPath;

    @Override
    protected int getLayoutId() {
        return R.layout.common_activity_camera;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The still image stays hidden until a shot exists, so the live preview underneath is
        // visible.
        previewIv.setVisibility(View.GONE);
        captureLayer.setListener(new DCCaptureLayer.Listener() {
            @Override
            public void onCapture() {
                // isUseLazy is not used. The hop to the UI thread is needed because onShot touches
                // views.
                dcCameraView.capture((bitmap, isUseLazy) -> runOnUiThread(() -> onShot(bitmap)));
            }

            @Override
            public void onRetake() {
                shotPath = null;
                previewIv.setVisibility(View.GONE);
                // The preview is restarted because taking a picture stopped it, and refocus makes
                // the camera focus again.
                dcCameraView.startPreview(true);
            }

            @Override
            public void onDone() {
                // Guards against done being tapped before a shot has been saved.
                if (shotPath == null) {
                    return;
                }
                Intent data = new Intent();
                data.putExtra(KEY_FILE_PATH, shotPath);
                setResult(RESULT_CAPTURED, data);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }

    private void onShot(Bitmap bitmap) {
        // Null means the capture failed. The preview restarts so the user can shoot again, and the
        // layer was never switched away from the shutter.
        if (bitmap == null) {
            showToastShort("拍照失败");
            dcCameraView.startPreview(true);
            return;
        }
        // The file name carries the current millisecond, so each shot gets a new file in the app
        // cache.
        File out = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // JPEG at quality 90 of 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (IOException e) {
            showToastShort("拍照失败");
            dcCameraView.startPreview(true);
            return;
        }
        // The path is set only after try-with-resources has closed the stream, so the file is
        // complete when done returns it.
        shotPath = out.getAbsolutePath();
        previewIv.setImageBitmap(bitmap);
        previewIv.setVisibility(View.VISIBLE);
        captureLayer.showShot();
    }

    @Override
    protected String moduleTag() {
        return "COMMON";
    }
}
