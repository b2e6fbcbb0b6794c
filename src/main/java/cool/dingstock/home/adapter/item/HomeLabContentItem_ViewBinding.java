/*
 * Looks up the background, icon, title and subtitle views of a HomeLabContentItem by id inside the
 * given root and stores them in its fields. unbind clears all four fields and the target
 * reference.
 */
package cool.dingstock.home.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.home.R;

public class HomeLabContentItem_ViewBinding implements Unbinder {
  private HomeLabContentItem target;

  public HomeLabContentItem_ViewBinding(HomeLabContentItem target, View source) {
    this.target = target;

    // Throws if the id is absent or is not a SimpleImageView. A layout mismatch therefore fails
    // when the views are looked up, not later when the field is used.
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.home_item_lab_content_bg_iv, "field 'bgIv'", SimpleImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.home_item_lab_content_title_txt, "field 'titleTxt'", TextView.class);
    target.subtitleTxt = Utils.findRequiredViewAsType(source, R.id.home_item_lab_content_subtitle_txt, "field 'subtitleTxt'", TextView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.home_item_lab_content_icon, "field 'iconIv'", SimpleImageView.class);
  }

  @Override
  public void unbind() {
    HomeLabContentItem target = this.target;
    // A second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgIv = null;
    target.titleTxt = null;
    target.subtitleTxt = null;
    target.iconIv = null;
  }
}
