/*
 * Looks up RecommendChildItem's image, title, subtitle and reminder views by id under a source
 * view and assigns them to the item's fields; unbind clears them again. Every id is required with
 * a specific type, so a layout missing one fails as soon as the binding is constructed.
 */
package cool.dingstock.price.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.price.R;

public class RecommendChildItem_ViewBinding implements Unbinder {
  private RecommendChildItem target;

  public RecommendChildItem_ViewBinding(RecommendChildItem target, View source) {
    this.target = target;

    target.productIv = Utils.findRequiredViewAsType(source, R.id.price_item_focus_child_iv, "field 'productIv'", SimpleImageView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.price_item_focus_child_title, "field 'titleTxt'", TextView.class);
    target.subtitleTxt = Utils.findRequiredViewAsType(source, R.id.price_item_focus_child_subTitle, "field 'subtitleTxt'", TextView.class);
    target.remindTxt = Utils.findRequiredViewAsType(source, R.id.price_item_focus_child_remind_txt, "field 'remindTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendChildItem target = this.target;
    // A second unbind on the same binding throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productIv = null;
    target.titleTxt = null;
    target.subtitleTxt = null;
    target.remindTxt = null;
  }
}
