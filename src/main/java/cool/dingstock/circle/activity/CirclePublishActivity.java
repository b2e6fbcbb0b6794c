/*
 * Shared base for publish screens: it reports publish results and opens the camera screen once the
 * CAMERA permission is granted. startCameraCapture stores the capture arguments in fields before
 * any permission request. launchCamera then reads them, either directly or later from
 * onRequestPermissionsResult.
 */
package cool.dingstock.circle.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;

import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.circle.R;
import cool.dingstock.circle.presenter.CirclePublishPresenter;

import java.util.ArrayList;

public abstract class CirclePublishActivity<P extends CirclePublishPresenter> extends DCActivity<P> {

    private String type;
    private int requestCode;
    private String publishType;
    private ArrayList<String> selectedPaths;

    /**
     * Closes the screen with RESULT_OK after showing the success dialog.
     */
    public void publishSuccess() {
        hideLoadingDialog();
        showSuccessDialog(R.string.circle_dynamic_publish_success);
        setResult(RESULT_OK);
        finish();
    }

    public void publishFailed(String msg) {
        hideLoadingDialog();
        // Falls back to the default failure text when msg is null or empty.
        showFailedDialog(TextUtils.isEmpty(msg) ? getString(R.string.circle_dynamic_publish_failed) : msg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 202 is the code startCameraCapture requests with. Access counts as granted only if
        // results exist and every one is PERMISSION_GRANTED; any denial shows a toast instead.
        if (requestCode == 202) {
            boolean granted = grantResults.length > 0;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                launchCamera();
            } else {
                showToastShort("");
            }
        }
    }

    protected void startCameraCapture(String publishType, int requestCode, String type, ArrayList<String> selectedPaths) {
        this.selectedPaths = selectedPaths;
        this.type = type;
        this.requestCode = requestCode;
        this.publishType = publishType;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.CAMERA},
                    202);
        } else {
            launchCamera();
        }
    }

    /**
     * Reads the fields set by startCameraCapture, so that call must come first; the camera result
     * returns to onActivityResult under the stored request code.
     */
    private void launchCamera() {
        Router("https://app.sneakerhub.example/circle/camera")
                .putString("type", type)
                .putString("publishType", publishType)
                .putStringList("selectedList", selectedPaths)
                .startForResult(requestCode);
    }

    @Override
    public String moduleTag() {
        return "CIRCLE";
    }
}
