/*
 * Finds the image view in a HomeProductDetailItem row and assigns it to the item's iv field;
 * unbind nulls the field and drops the item reference.
 */
package cool.dingstock.home.adapter.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.home.R;

public class HomeProductDetailItem_ViewBinding implements Unbinder {
  private HomeProductDetailItem target;

  public HomeProductDetailItem_ViewBinding(HomeProductDetailItem target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.home_item_product_detail_iv, "field 'iv'", SimpleImageView.class);
  }

  @Override
  public void unbind() {
    HomeProductDetailItem target = this.target;
    // Throws on a second unbind, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
