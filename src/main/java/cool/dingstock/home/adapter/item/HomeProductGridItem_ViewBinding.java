/*
 * Looks up each of the nine views of a HomeProductGridItem cell by id in the inflated layout and
 * assigns them to the item's package-visible fields, so the item can fill them when it binds.
 * unbind nulls all nine fields and drops the item reference, so a cleared binding no longer holds
 * the cell's views.
 */
package cool.dingstock.home.adapter.item;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.home.R;

public class HomeProductGridItem_ViewBinding implements Unbinder {
  private HomeProductGridItem target;

  public HomeProductGridItem_ViewBinding(HomeProductGridItem target, View source) {
    this.target = target;

    // Each lookup is required and cast to the field's type; the quoted field name appears in the
    // error ButterKnife raises when the id is missing or the view has another type.
    target.productIv = Utils.findRequiredViewAsType(source, R.id.home_item_gird_iv, "field 'productIv'", SimpleImageView.class);
    target.productNameTxt = Utils.findRequiredViewAsType(source, R.id.home_item_gird_name_txt, "field 'productNameTxt'", TextView.class);
    target.branchIv = Utils.findRequiredViewAsType(source, R.id.home_item_gird_brand_iv, "field 'branchIv'", SimpleImageView.class);
    target.branchTxt = Utils.findRequiredViewAsType(source, R.id.home_item_gird_brand_txt, "field 'branchTxt'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.home_item_gird_pb, "field 'progressBar'", ProgressBar.class);
    target.productLikeIcon = Utils.findRequiredViewAsType(source, R.id.home_item_gird_like_icon, "field 'productLikeIcon'", IconTextView.class);
    target.productLikeTxt = Utils.findRequiredViewAsType(source, R.id.home_item_gird_like_txt, "field 'productLikeTxt'", TextView.class);
    target.productDislikeIcon = Utils.findRequiredViewAsType(source, R.id.home_item_gird_dislike_icon, "field 'productDislikeIcon'", IconTextView.class);
    target.productDislikeTxt = Utils.findRequiredViewAsType(source, R.id.home_item_gird_dislike_txt, "field 'productDislikeTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeProductGridItem target = this.target;
    // target is cleared first, so a repeated unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every injected view keeps the item from holding the cell's view tree after unbind.
    target.productIv = null;
    target.productNameTxt = null;
    target.branchIv = null;
    target.branchTxt = null;
    target.progressBar = null;
    target.productLikeIcon = null;
    target.productLikeTxt = null;
    target.productDislikeIcon = null;
    target.productDislikeTxt = null;
  }
}
