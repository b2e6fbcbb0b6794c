/*
 * Connects MineRedeemItem's root layout and its three TextViews (exchange, title and subtitle) to
 * their views by id, requiring each to exist with its declared type. On unbind it drops the target
 * and nulls all four fields. A second unbind throws IllegalStateException, because the target was
 * already cleared.
 */
package cool.dingstock.mine.adapter.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.mine.R;

public class MineRedeemItem_ViewBinding implements Unbinder {
  private MineRedeemItem target;

  public MineRedeemItem_ViewBinding(MineRedeemItem target, View source) {
    this.target = target;

    // rootLayer must be a RelativeLayout, since the item paints its gradient background on this
    // view.
    target.rootLayer = Utils.findRequiredViewAsType(source, R.id.mine_item_mall_redeem_root, "field 'rootLayer'", RelativeLayout.class);
    target.exchangeTxt = Utils.findRequiredViewAsType(source, R.id.mine_item_mall_redeem_exchange_txt, "field 'exchangeTxt'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.mine_item_mall_redeem_title_txt, "field 'titleTxt'", TextView.class);
    target.subtitleTxt = Utils.findRequiredViewAsType(source, R.id.mine_item_mall_redeem_subtitle_txt, "field 'subtitleTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    MineRedeemItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields keeps later unbind calls caught by the guard.
    this.target = null;

    target.rootLayer = null;
    target.exchangeTxt = null;
    target.titleTxt = null;
    target.subtitleTxt = null;
  }
}
