/*
 * Binds the camera screen's title bar, camera view, capture layer and preview image to fields on
 * DCCameraActivity. The constructor fills the fields from a root view, and unbind clears them so
 * the activity no longer holds the views.
 */
package cool.dingstock.appbase.widget.camera;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.widget.TitleBar;

public class DCCameraActivity_ViewBinding implements Unbinder {
  private DCCameraActivity target;

  /**
   * Each lookup requires the view to exist under its id with the expected type; otherwise it
   * throws with the quoted field name.
   */
  public DCCameraActivity_ViewBinding(DCCameraActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.common_activity_camera_titleBar, "field 'titleBar'", TitleBar.class);
    target.dcCameraView = Utils.findRequiredViewAsType(source, R.id.common_activity_camera_view, "field 'dcCameraView'", DCCameraView.class);
    target.captureLayer = Utils.findRequiredViewAsType(source, R.id.common_activity_camera_capture_layer, "field 'captureLayer'", DCCaptureLayer.class);
    target.previewIv = Utils.findRequiredViewAsType(source, R.id.common_activity_camera_preview_iv, "field 'previewIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    DCCameraActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.dcCameraView = null;
    target.captureLayer = null;
    target.previewIv = null;
  }
}
