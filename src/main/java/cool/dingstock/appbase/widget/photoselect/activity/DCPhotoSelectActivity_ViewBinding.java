/*
 * Connects eight view fields of DCPhotoSelectActivity to views in a layout, looked up by resource
 * id, and clears those fields again on unbind. The constructor finds each view under the given
 * source view and casts it to the field's type. unbind nulls the same fields so the activity no
 * longer holds the views. Each binding can be unbound once: a second call throws because the
 * stored target is already null.
 */
package cool.dingstock.appbase.widget.photoselect.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.widget.TitleBar;

public class DCPhotoSelectActivity_ViewBinding implements Unbinder {
  private DCPhotoSelectActivity target;

  /**
   * Every lookup is required, so a missing id or a view of another type fails here instead of
   * leaving a null field. The quoted field name is what appears in that failure message.
   */
  public DCPhotoSelectActivity_ViewBinding(DCPhotoSelectActivity target, View source) {
    this.target = target;

    target.mediaRv = Utils.findRequiredViewAsType(source, R.id.common_photo_select_rv, "field 'mediaRv'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.common_photo_select_titleBar, "field 'titleBar'", TitleBar.class);
    target.bottomLayer = Utils.findRequiredViewAsType(source, R.id.common_photo_select_bottom_layer, "field 'bottomLayer'", RelativeLayout.class);
    target.folderLayer = Utils.findRequiredViewAsType(source, R.id.common_photo_select_bottom_folder_layer, "field 'folderLayer'", LinearLayout.class);
    target.doneTxt = Utils.findRequiredViewAsType(source, R.id.common_photo_select_bottom_done_txt, "field 'doneTxt'", TextView.class);
    target.folderName = Utils.findRequiredViewAsType(source, R.id.common_photo_select_bottom_folder_name, "field 'folderName'", TextView.class);
    target.directoryLayer = Utils.findRequiredViewAsType(source, R.id.common_photo_select_directory_layer, "field 'directoryLayer'", RelativeLayout.class);
    target.dirRv = Utils.findRequiredViewAsType(source, R.id.common_photo_select_directory_rv, "field 'dirRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Target is copied to a local before the member is cleared, so its fields can still be reset
    // after this binding has let go of the activity.
    DCPhotoSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaRv = null;
    target.titleBar = null;
    target.bottomLayer = null;
    target.folderLayer = null;
    target.doneTxt = null;
    target.folderName = null;
    target.directoryLayer = null;
    target.dirRv = null;
  }
}
