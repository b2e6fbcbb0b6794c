/*
 * Looks up the ad image view by id in the item's inflated view and assigns it to the item's iv
 * field; unbind clears it.
 */
package cool.dingstock.price.adapter.item;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.price.R;

public class AdsComponent_ViewBinding implements Unbinder {
  private AdsComponent target;

  public AdsComponent_ViewBinding(AdsComponent target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.price_component_ads_iv, "field 'iv'", SimpleImageView.class);
  }

  @Override
  public void unbind() {
    AdsComponent target = this.target;
    // Unbinding twice throws, because the target reference is dropped before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
