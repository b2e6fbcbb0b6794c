/*
 * Connects the nine view fields of CircleCameraActivity to their views in the inflated circle
 * camera layout, and clears them again on unbind. The constructor runs each lookup in turn and
 * fails on the first view that is absent or of the wrong type.
 */
package cool.dingstock.circle.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.appbase.widget.camera.DCCameraView;
import cool.dingstock.circle.R;

public class CircleCameraActivity_ViewBinding implements Unbinder {
  private CircleCameraActivity target;

  /**
   * Each lookup searches source for the id and casts the result to the field's type; the quoted
   * field name is used only in the failure message.
   */
  public CircleCameraActivity_ViewBinding(CircleCameraActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.circle_activity_camera_titleBar, "field 'titleBar'", TitleBar.class);
    target.dcCameraView = Utils.findRequiredViewAsType(source, R.id.circle_activity_camera_view, "field 'dcCameraView'", DCCameraView.class);
    target.captureIv = Utils.findRequiredViewAsType(source, R.id.circle_activity_camera_capture, "field 'captureIv'", ImageView.class);
    target.guideRv = Utils.findRequiredViewAsType(source, R.id.circle_activity_camera_guide_rv, "field 'guideRv'", RecyclerView.class);
    target.pickerIv = Utils.findRequiredViewAsType(source, R.id.circle_activity_camera_picker_iv, "field 'pickerIv'", ImageView.class);
    target.guideIv = Utils.findRequiredViewAsType(source, R.id.circle_activity_camera_guide_iv, "field 'guideIv'", ImageView.class);
    target.previewIv = Utils.findRequiredViewAsType(source, R.id.circle_activity_camera_preview_iv, "field 'previewIv'", SimpleImageView.class);
    target.cancelIv = Utils.findRequiredViewAsType(source, R.id.circle_activity_camera_cancel_iv, "field 'cancelIv'", ImageView.class);
    target.doneIv = Utils.findRequiredViewAsType(source, R.id.circle_activity_camera_done_iv, "field 'doneIv'", ImageView.class);
  }

  /**
   * After the target is detached, all nine fields are nulled so the activity no longer holds its
   * views; calling unbind again throws, because target is already null.
   */
  @Override
  public void unbind() {
    CircleCameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.dcCameraView = null;
    target.captureIv = null;
    target.guideRv = null;
    target.pickerIv = null;
    target.guideIv = null;
    target.previewIv = null;
    target.cancelIv = null;
    target.doneIv = null;
  }
}
