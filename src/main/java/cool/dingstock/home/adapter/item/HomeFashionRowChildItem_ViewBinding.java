/*
 * Points a HomeFashionRowChildItem's title and image fields at the views with matching ids inside
 * the inflated item view. unbind nulls both fields and drops the target.
 */
package cool.dingstock.home.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.home.R;

public class HomeFashionRowChildItem_ViewBinding implements Unbinder {
  private HomeFashionRowChildItem target;

  public HomeFashionRowChildItem_ViewBinding(HomeFashionRowChildItem target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this lookup throw, and the quoted field name
    // appears in the error.
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.home_item_fashion_row_child_txt, "field 'titleTxt'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.home_item_fashion_row_child_iv, "field 'iv'", SimpleImageView.class);
  }

  @Override
  public void unbind() {
    HomeFashionRowChildItem target = this.target;
    // A second unbind throws here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTxt = null;
    target.iv = null;
  }
}
