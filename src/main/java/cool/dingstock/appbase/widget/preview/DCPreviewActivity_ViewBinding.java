/*
 * Fills DCPreviewActivity's five view fields from a root view by resource id and clears them again
 * on unbind. Each lookup requires the view to exist and to have the declared type.
 */
package cool.dingstock.appbase.widget.preview;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.widget.IconTextView;

public class DCPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null marks bindings that are already released.
   */
  private DCPreviewActivity target;

  public DCPreviewActivity_ViewBinding(DCPreviewActivity target, View source) {
    this.target = target;

    target.posText = Utils.findRequiredViewAsType(source, R.id.common_activity_preview_txt, "field 'posText'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.common_activity_preview_pv, "field 'viewPager'", ViewPager.class);
    target.copyTxt = Utils.findRequiredViewAsType(source, R.id.common_activity_copy_txt, "field 'copyTxt'", IconTextView.class);
    target.topLayer = Utils.findRequiredViewAsType(source, R.id.common_activity_preview_top_layer, "field 'topLayer'", RelativeLayout.class);
    target.backIcon = Utils.findRequiredViewAsType(source, R.id.common_activity_back_icon, "field 'backIcon'", IconTextView.class);
  }

  @Override
  public void unbind() {
    DCPreviewActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.posText = null;
    target.viewPager = null;
    target.copyTxt = null;
    target.topLayer = null;
    target.backIcon = null;
  }
}
