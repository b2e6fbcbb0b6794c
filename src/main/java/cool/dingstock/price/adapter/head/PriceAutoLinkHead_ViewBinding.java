/*
 * Binds the header's indicator field to the view with the matching id in the inflated layout, and
 * clears it again on unbind.
 */
package cool.dingstock.price.adapter.head;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.price.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PriceAutoLinkHead_ViewBinding implements Unbinder {
  private PriceAutoLinkHead target;

  public PriceAutoLinkHead_ViewBinding(PriceAutoLinkHead target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.price_head_auto_link_indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    PriceAutoLinkHead target = this.target;
    // unbind may run only once per binding; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
  }
}
