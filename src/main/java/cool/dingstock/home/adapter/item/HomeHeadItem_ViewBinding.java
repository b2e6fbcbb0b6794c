/*
 * Connects all nine view fields of a HomeHeadItem to the views with matching ids under the given
 * root, and unbind nulls every one of them. HomeHeadItem's bind and unbind methods dereference
 * these fields. So those methods can only work between this constructor and unbind.
 */
package cool.dingstock.home.adapter.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.home.R;
import cool.dingstock.home.card.CardComponent;
import cool.dingstock.home.view.HomePagerView;

public class HomeHeadItem_ViewBinding implements Unbinder {
  private HomeHeadItem target;

  public HomeHeadItem_ViewBinding(HomeHeadItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class. The layout must
    // therefore hold every one of these ids with the declared types.
    target.plainIv1 = Utils.findRequiredViewAsType(source, R.id.home_head_item_plain_iv1, "field 'plainIv1'", SimpleImageView.class);
    target.plainTxt1 = Utils.findRequiredViewAsType(source, R.id.home_head_item_plain_txt1, "field 'plainTxt1'", TextView.class);
    target.plainIv2 = Utils.findRequiredViewAsType(source, R.id.home_head_item_plain_iv2, "field 'plainIv2'", SimpleImageView.class);
    target.plainTxt2 = Utils.findRequiredViewAsType(source, R.id.home_head_item_plain_txt2, "field 'plainTxt2'", TextView.class);
    // The pager and the card row are this module's own view classes, so the layout must use those
    // classes for these two ids.
    target.homePagerView = Utils.findRequiredViewAsType(source, R.id.home_head_item_vp, "field 'homePagerView'", HomePagerView.class);
    // These three RelativeLayouts are the tile container and the two tiles. HomeHeadItem resizes
    // the two tiles after layout.
    target.plainAllLayer = Utils.findRequiredViewAsType(source, R.id.home_plain_all_layer, "field 'plainAllLayer'", RelativeLayout.class);
    target.plainAllLayer1 = Utils.findRequiredViewAsType(source, R.id.home_plain_all_layer1, "field 'plainAllLayer1'", RelativeLayout.class);
    target.plainAllLayer2 = Utils.findRequiredViewAsType(source, R.id.home_plain_all_layer2, "field 'plainAllLayer2'", RelativeLayout.class);
    target.cardComponent = Utils.findRequiredViewAsType(source, R.id.home_head_item_card, "field 'cardComponent'", CardComponent.class);
  }

  @Override
  public void unbind() {
    HomeHeadItem target = this.target;
    // Unbinding twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.plainIv1 = null;
    target.plainTxt1 = null;
    target.plainIv2 = null;
    target.plainTxt2 = null;
    target.homePagerView = null;
    target.plainAllLayer = null;
    target.plainAllLayer1 = null;
    target.plainAllLayer2 = null;
    target.cardComponent = null;
  }
}
