/*
 * Looks up each of MineUserInfoHeader's eight view fields by id in the item layout and requires
 * every one to exist with its declared type. On unbind it drops the target and nulls all eight
 * fields. Unbinding a second time throws IllegalStateException, because the target is already
 * gone.
 */
package cool.dingstock.mine.adapter.head;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.mine.R;

public class MineUserInfoHeader_ViewBinding implements Unbinder {
  private MineUserInfoHeader target;

  public MineUserInfoHeader_ViewBinding(MineUserInfoHeader target, View source) {
    this.target = target;

    // The field description passed with each lookup names the field in the error if its view is
    // missing or has the wrong type.
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.mine_head_user_info_name_txt, "field 'nameTxt'", TextView.class);
    target.vipTxt = Utils.findRequiredViewAsType(source, R.id.mine_head_user_info_vip_txt, "field 'vipTxt'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.mine_head_user_info_iv, "field 'iv'", SimpleImageView.class);
    target.actionTxt = Utils.findRequiredViewAsType(source, R.id.mine_vip_info_action_txt, "field 'actionTxt'", TextView.class);
    target.vipLayer = Utils.findRequiredViewAsType(source, R.id.mine_vip_layer, "field 'vipLayer'", RelativeLayout.class);
    target.vipIv = Utils.findRequiredViewAsType(source, R.id.mine_head_user_vip_iv, "field 'vipIv'", SimpleImageView.class);
    target.integralLayer = Utils.findRequiredViewAsType(source, R.id.mine_integral_layer, "field 'integralLayer'", LinearLayout.class);
    target.integralTxt = Utils.findRequiredViewAsType(source, R.id.mine_integral_txt, "field 'integralTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    MineUserInfoHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above catches any later unbind.
    this.target = null;

    target.nameTxt = null;
    target.vipTxt = null;
    target.iv = null;
    target.actionTxt = null;
    target.vipLayer = null;
    target.vipIv = null;
    target.integralLayer = null;
    target.integralTxt = null;
  }
}
