/*
 * Binds the product-detail activity's view fields to views found in the given source layout, and
 * clears them again on unbind. The constructor stores the activity and sets each field through
 * ButterKnife's Utils.findRequiredViewAsType. That call looks the id up under source, casts the
 * result and throws if a required view is missing. unbind may run only once after construction: it
 * drops the stored activity, then nulls every field the constructor set, so the activity no longer
 * holds the views.
 */
package cool.dingstock.home.activity;

import com.google.android.material.appbar.AppBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.home.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is non-null from construction until unbind and null afterwards, which
   * is how a second unbind is detected.
   */
  private HomeProductDetailActivity target;

  /**
   * source is the view tree searched for each id; the quoted field names are used only in the
   * error message when a lookup fails.
   */
  public HomeProductDetailActivity_ViewBinding(HomeProductDetailActivity target, View source) {
    this.target = target;

    // Lookups run in the order written, so a missing or wrongly typed view stops construction at
    // that field and leaves the later fields unassigned.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.home_product_detail_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.home_activity_product_detail_tab, "field 'magicIndicator'", MagicIndicator.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.home_product_detail_titleBar, "field 'titleBar'", TitleBar.class);
    target.backIcon = Utils.findRequiredViewAsType(source, R.id.home_product_detail_back_icon, "field 'backIcon'", IconTextView.class);
    target.shareIcon = Utils.findRequiredViewAsType(source, R.id.home_product_detail_share_icon, "field 'shareIcon'", IconTextView.class);
    target.productIv = Utils.findRequiredViewAsType(source, R.id.home_product_detail_iv, "field 'productIv'", SimpleImageView.class);
    target.productRv = Utils.findRequiredViewAsType(source, R.id.home_product_detail_product_rv, "field 'productRv'", RecyclerView.class);
    target.raffleRv = Utils.findRequiredViewAsType(source, R.id.home_activity_product_detail_rv, "field 'raffleRv'", RecyclerView.class);
    target.contentRootLayer = Utils.findRequiredViewAsType(source, R.id.home_product_detail_content_rootlayer, "field 'contentRootLayer'", RelativeLayout.class);
    // skuLayer and commentLayer are bound as plain ViewGroup, so the layout may use any container
    // type for them.
    target.skuLayer = Utils.findRequiredViewAsType(source, R.id.home_product_detail_product_sku_layer, "field 'skuLayer'", ViewGroup.class);
    target.productSkuTxt = Utils.findRequiredViewAsType(source, R.id.home_product_detail_product_sku_txt, "field 'productSkuTxt'", TextView.class);
    target.productNameTxt = Utils.findRequiredViewAsType(source, R.id.home_product_detail_product_name_txt, "field 'productNameTxt'", TextView.class);
    target.productPriceTxt = Utils.findRequiredViewAsType(source, R.id.home_product_detail_product_price_txt, "field 'productPriceTxt'", TextView.class);
    target.raffleInfoTxt = Utils.findRequiredViewAsType(source, R.id.home_product_detail_product_raffle_count_txt, "field 'raffleInfoTxt'", TextView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.home_product_detail_like_icon, "field 'likeIcon'", IconTextView.class);
    target.likeTxt = Utils.findRequiredViewAsType(source, R.id.home_product_detail_like_txt, "field 'likeTxt'", TextView.class);
    target.dislikeIcon = Utils.findRequiredViewAsType(source, R.id.home_product_detail_dislike_icon, "field 'dislikeIcon'", IconTextView.class);
    target.dislikeTxt = Utils.findRequiredViewAsType(source, R.id.home_product_detail_dislike_txt, "field 'dislikeTxt'", TextView.class);
    target.priceLayer = Utils.findRequiredViewAsType(source, R.id.home_product_detail_price_layer, "field 'priceLayer'", LinearLayout.class);
    target.commentTxt = Utils.findRequiredViewAsType(source, R.id.home_product_detail_comment_txt, "field 'commentTxt'", TextView.class);
    target.commentLayer = Utils.findRequiredViewAsType(source, R.id.home_product_detail_comment_layer, "field 'commentLayer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local before clearing it, so the nulling below can still reach the
    // activity.
    HomeProductDetailActivity target = this.target;
    // A second call fails here instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, so a field added above must also be
    // nulled in this list.
    target.appBarLayout = null;
    target.magicIndicator = null;
    target.titleBar = null;
    target.backIcon = null;
    target.shareIcon = null;
    target.productIv = null;
    target.productRv = null;
    target.raffleRv = null;
    target.contentRootLayer = null;
    target.skuLayer = null;
    target.productSkuTxt = null;
    target.productNameTxt = null;
    target.productPriceTxt = null;
    target.raffleInfoTxt = null;
    target.likeIcon = null;
    target.likeTxt = null;
    target.dislikeIcon = null;
    target.dislikeTxt = null;
    target.priceLayer = null;
    target.commentTxt = null;
    target.commentLayer = null;
  }
}
