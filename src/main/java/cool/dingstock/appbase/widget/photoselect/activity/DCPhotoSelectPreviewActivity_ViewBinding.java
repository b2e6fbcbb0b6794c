/*
 * Links the four view fields of DCPhotoSelectPreviewActivity to views in a layout by id, and nulls
 * them on unbind. The source view must contain each id with the expected type, because every
 * lookup is required and fails otherwise. unbind clears its stored target first, so a second call
 * throws.
 */
package cool.dingstock.appbase.widget.photoselect.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.widget.TitleBar;

public class DCPhotoSelectPreviewActivity_ViewBinding implements Unbinder {
  private DCPhotoSelectPreviewActivity target;

  public DCPhotoSelectPreviewActivity_ViewBinding(DCPhotoSelectPreviewActivity target, View source
  ) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.common_activity_photo_select_preview_titleBar, "field 'titleBar'", TitleBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.common_activity_photo_select_preview_pv, "field 'viewPager'", ViewPager.class);
    target.bottomLayer = Utils.findRequiredViewAsType(source, R.id.common_activity_photo_select_preview_bottom_layer, "field 'bottomLayer'", RelativeLayout.class);
    target.doneTxt = Utils.findRequiredViewAsType(source, R.id.common_activity_photo_select_preview_done_txt, "field 'doneTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for clearing its fields after the member is set
    // to null.
    DCPhotoSelectPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.viewPager = null;
    target.bottomLayer = null;
    target.doneTxt = null;
  }
}
