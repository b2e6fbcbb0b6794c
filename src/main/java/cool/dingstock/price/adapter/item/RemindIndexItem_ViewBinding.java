/*
 * Binds RemindIndexItem's nine view fields, from the swipe layout down to the content area, to
 * views found by id under a source view, and clears them in unbind. Each lookup requires its id to
 * exist with the given class. A layout lacking even one id, such as the delete button, therefore
 * fails when the binding is constructed.
 */
package cool.dingstock.price.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.SwipeMenuLayout;
import cool.dingstock.price.R;

public class RemindIndexItem_ViewBinding implements Unbinder {
  private RemindIndexItem target;

  public RemindIndexItem_ViewBinding(RemindIndexItem target, View source) {
    this.target = target;

    // The swipe layout, image and platform container are cast to SwipeMenuLayout, SimpleImageView
    // and LinearLayout, so the layout must declare those widget types or subclasses of them.
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.price_item_remind_index_swipe_layer, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.price_item_remind_index_iv, "field 'iv'", SimpleImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.price_item_remind_index_name_txt, "field 'nameTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.price_item_remind_index_price_txt, "field 'priceTxt'", TextView.class);
    target.desTxt = Utils.findRequiredViewAsType(source, R.id.price_item_remind_index_des_txt, "field 'desTxt'", TextView.class);
    target.platformLayer = Utils.findRequiredViewAsType(source, R.id.price_item_remind_index_platform_layer, "field 'platformLayer'", LinearLayout.class);
    target.sizeTxt = Utils.findRequiredViewAsType(source, R.id.price_item_remind_index_size_txt, "field 'sizeTxt'", TextView.class);
    target.delIv = Utils.findRequiredViewAsType(source, R.id.price_item_remind_index_deleteBtn, "field 'delIv'", ImageView.class);
    target.contentLayer = Utils.findRequiredViewAsType(source, R.id.price_item_remind_content_layer, "field 'contentLayer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RemindIndexItem target = this.target;
    // Single-use: once unbind has nulled target, calling it again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeMenuLayout = null;
    target.iv = null;
    target.nameTxt = null;
    target.priceTxt = null;
    target.desTxt = null;
    target.platformLayer = null;
    target.sizeTxt = null;
    target.delIv = null;
    target.contentLayer = null;
  }
}
