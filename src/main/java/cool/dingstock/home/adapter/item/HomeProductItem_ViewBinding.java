/*
 * Finds the ProductView in a HomeProductItem row and assigns it to the item's productView field;
 * unbind nulls that field and forgets the item.
 */
package cool.dingstock.home.adapter.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.widget.ProductView;
import cool.dingstock.home.R;

public class HomeProductItem_ViewBinding implements Unbinder {
  private HomeProductItem target;

  public HomeProductItem_ViewBinding(HomeProductItem target, View source) {
    this.target = target;

    target.productView = Utils.findRequiredViewAsType(source, R.id.home_item_product_view, "field 'productView'", ProductView.class);
  }

  @Override
  public void unbind() {
    HomeProductItem target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productView = null;
  }
}
