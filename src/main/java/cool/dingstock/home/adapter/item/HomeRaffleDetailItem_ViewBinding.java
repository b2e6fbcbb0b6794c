/*
 * Binds the eight views of a HomeRaffleDetailItem row to the item's fields by id, for whichever of
 * its two layouts was inflated, and unbinds them by clearing every field and the item reference.
 */
package cool.dingstock.home.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.home.R;

public class HomeRaffleDetailItem_ViewBinding implements Unbinder {
  private HomeRaffleDetailItem target;

  public HomeRaffleDetailItem_ViewBinding(HomeRaffleDetailItem target, View source) {
    this.target = target;

    // All lookups are required, so if the inflated layout lacks any of these ids, construction
    // fails with an error naming the field.
    target.iv = Utils.findRequiredViewAsType(source, R.id.home_item_region_detail_iv, "field 'iv'", SimpleImageView.class);
    target.namTxt = Utils.findRequiredViewAsType(source, R.id.home_item_region_detail_name_txt, "field 'namTxt'", TextView.class);
    target.timeTxt = Utils.findRequiredViewAsType(source, R.id.home_item_region_detail_time_txt, "field 'timeTxt'", TextView.class);
    target.methodTxt = Utils.findRequiredViewAsType(source, R.id.home_item_region_detail_method_txt, "field 'methodTxt'", TextView.class);
    target.shareIcon = Utils.findRequiredViewAsType(source, R.id.home_item_region_detail_share_icon, "field 'shareIcon'", IconTextView.class);
    target.actionIcon = Utils.findRequiredViewAsType(source, R.id.home_item_region_detail_action_icon, "field 'actionIcon'", IconTextView.class);
    target.joinedTxt = Utils.findRequiredViewAsType(source, R.id.home_item_region_detail_joined_txt, "field 'joinedTxt'", TextView.class);
    // The divider is fetched as a plain View with no cast, since the item only toggles its
    // visibility.
    target.line = Utils.findRequiredView(source, R.id.home_item_region_detail_line, "field 'line'");
  }

  @Override
  public void unbind() {
    HomeRaffleDetailItem target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.namTxt = null;
    target.timeTxt = null;
    target.methodTxt = null;
    target.shareIcon = null;
    target.actionIcon = null;
    target.joinedTxt = null;
    target.line = null;
  }
}
