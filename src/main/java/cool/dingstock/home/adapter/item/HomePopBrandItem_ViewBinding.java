/*
 * Looks up the brand text view in a HomePopBrandItem row and stores it in the item's brandTxt
 * field; unbind later clears that field and drops the item reference, so the item no longer holds
 * the view.
 */
package cool.dingstock.home.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.home.R;

public class HomePopBrandItem_ViewBinding implements Unbinder {
  private HomePopBrandItem target;

  public HomePopBrandItem_ViewBinding(HomePopBrandItem target, View source) {
    this.target = target;

    target.brandTxt = Utils.findRequiredViewAsType(source, R.id.home_item_pop_brand_txt, "field 'brandTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePopBrandItem target = this.target;
    // target is cleared on the first unbind, so a second call throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandTxt = null;
  }
}
