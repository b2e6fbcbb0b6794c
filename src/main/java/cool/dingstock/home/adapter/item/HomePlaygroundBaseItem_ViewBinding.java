/*
 * Fills the four view fields of a HomePlaygroundBaseItem (image, title, subtitle and button) from
 * the matching ids under the given root. unbind nulls all four and the target reference.
 */
package cool.dingstock.home.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.home.R;

public class HomePlaygroundBaseItem_ViewBinding implements Unbinder {
  private HomePlaygroundBaseItem target;

  public HomePlaygroundBaseItem_ViewBinding(HomePlaygroundBaseItem target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists and the view's class, and throws with the quoted
    // field name on a mismatch.
    target.iv = Utils.findRequiredViewAsType(source, R.id.home_item_playground_iv, "field 'iv'", SimpleImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.home_item_playground_title, "field 'titleTxt'", TextView.class);
    target.subTitleTxt = Utils.findRequiredViewAsType(source, R.id.home_item_playground_subtitle, "field 'subTitleTxt'", TextView.class);
    // The button is looked up as a TextView, so the view with this id must be a TextView or a
    // subclass of it.
    target.playgroundBtn = Utils.findRequiredViewAsType(source, R.id.home_item_playground_btn, "field 'playgroundBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePlaygroundBaseItem target = this.target;
    // The first unbind clears the target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.titleTxt = null;
    target.subTitleTxt = null;
    target.playgroundBtn = null;
  }
}
