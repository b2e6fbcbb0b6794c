/*
 * Connects RankItem's six view fields to the views of a row layout and later releases them. The
 * constructor looks each id up under the given source view and requires it to exist with the
 * stated type. unbind nulls the same fields, so the item no longer holds the views.
 */
package cool.dingstock.price.adapter.item;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.price.R;

public class RankItem_ViewBinding implements Unbinder {
  private RankItem target;

  /**
   * findRequiredViewAsType throws an exception that names the field when an id is absent or its
   * view has another type, so the layout must contain all six ids.
   */
  public RankItem_ViewBinding(RankItem target, View source) {
    this.target = target;

    target.percentageTxt = Utils.findRequiredViewAsType(source, R.id.price_item_rank_percentage_txt, "field 'percentageTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.price_item_rank_price_txt, "field 'priceTxt'", TextView.class);
    target.paltFromTxt = Utils.findRequiredViewAsType(source, R.id.price_item_rank_platform_txt, "field 'paltFromTxt'", TextView.class);
    target.productIv = Utils.findRequiredViewAsType(source, R.id.price_item_rank_product_iv, "field 'productIv'", SimpleImageView.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.price_item_rank_logo_iv, "field 'logoIv'", SimpleImageView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.price_item_rank_product_name, "field 'productName'", TextView.class);
  }

  @Override
  public void unbind() {
    RankItem target = this.target;
    // unbind works once per binding; a second call throws because the first one set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.percentageTxt = null;
    target.priceTxt = null;
    target.paltFromTxt = null;
    target.productIv = null;
    target.logoIv = null;
    target.productName = null;
  }
}
