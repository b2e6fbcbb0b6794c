/*
 * Copies eight child views of a product row's root view into the matching fields of a
 * MonitorProductItem so the item can fill them later, and clears those fields again on unbind. The
 * constructor does every lookup at once. unbind may run only once, because it nulls target and a
 * second call throws.
 */
package cool.dingstock.monitor.adapter.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.monitor.R;

public class MonitorProductItem_ViewBinding implements Unbinder {
  private MonitorProductItem target;

  public MonitorProductItem_ViewBinding(MonitorProductItem target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // string names the field in that error message.
    target.channelIv = Utils.findRequiredViewAsType(source, R.id.monitor_item_product_chanel_iv, "field 'channelIv'", SimpleImageView.class);
    target.channelNameTxt = Utils.findRequiredViewAsType(source, R.id.monitor_item_product_channel_txt, "field 'channelNameTxt'", TextView.class);
    target.channelDateTxt = Utils.findRequiredViewAsType(source, R.id.monitor_item_product_date_txt, "field 'channelDateTxt'", TextView.class);
    target.productIv = Utils.findRequiredViewAsType(source, R.id.monitor_item_product_iv, "field 'productIv'", SimpleImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.monitor_item_product_name_txt, "field 'nameTxt'", TextView.class);
    target.detailLayer = Utils.findRequiredViewAsType(source, R.id.monitor_item_product_detail_layer, "field 'detailLayer'", LinearLayout.class);
    target.actionTxt = Utils.findRequiredViewAsType(source, R.id.monitor_item_product_action_txt, "field 'actionTxt'", TextView.class);
    target.shieldingTxt = Utils.findRequiredViewAsType(source, R.id.monitor_item_product_shielding_txt, "field 'shieldingTxt'", IconTextView.class);
  }

  @Override
  public void unbind() {
    MonitorProductItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above instead of
    // touching an item that was already released.
    this.target = null;

    target.channelIv = null;
    target.channelNameTxt = null;
    target.channelDateTxt = null;
    target.productIv = null;
    target.nameTxt = null;
    target.detailLayer = null;
    target.actionTxt = null;
    target.shieldingTxt = null;
  }
}
