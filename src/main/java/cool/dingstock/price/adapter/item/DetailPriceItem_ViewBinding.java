/*
 * Finds the row's container layout by id and assigns it to the item's detailLayer field, clearing
 * it on unbind.
 */
package cool.dingstock.price.adapter.item;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.price.R;

public class DetailPriceItem_ViewBinding implements Unbinder {
  private DetailPriceItem target;

  public DetailPriceItem_ViewBinding(DetailPriceItem target, View source) {
    this.target = target;

    target.detailLayer = Utils.findRequiredViewAsType(source, R.id.price_item_detail_layer, "field 'detailLayer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DetailPriceItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a second unbind throw instead of clearing the field twice.
    this.target = null;

    target.detailLayer = null;
  }
}
