/*
 * Binds nineteen views of the price detail screen into the fields of a PriceDetailActivity and
 * clears them all on unbind. The constructor looks up every view at once in the given root view
 * with Utils.findRequiredViewAsType. That call throws if an id is absent or the view has a
 * different type, and its message names the field from the string argument. The only state is the
 * target reference, so unbind can run just once per binding.
 */
package cool.dingstock.price.activity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.price.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PriceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the binding as already cleared.
   */
  private PriceDetailActivity target;

  /**
   * Every lookup is required, so source must contain all nineteen ids or construction fails before
   * the remaining fields are assigned.
   */
  public PriceDetailActivity_ViewBinding(PriceDetailActivity target, View source) {
    this.target = target;

    // The two indicator fields share a type but are bound from distinct ids, so swapping the ids
    // would silently swap the widgets.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.price_activity_detail_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.dotIndicator = Utils.findRequiredViewAsType(source, R.id.price_activity_dot_indicator, "field 'dotIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.price_activity_detail_top_vp, "field 'viewPager'", ViewPager.class);
    target.topTitleBar = Utils.findRequiredViewAsType(source, R.id.price_activity_detail_top_titleBar, "field 'topTitleBar'", TitleBar.class);
    target.skuTxt = Utils.findRequiredViewAsType(source, R.id.price_activity_detail_sku_txt, "field 'skuTxt'", TextView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.price_activity_detail_name_txt, "field 'nameTxt'", TextView.class);
    target.adsIv = Utils.findRequiredViewAsType(source, R.id.price_activity_detail_ads_iv, "field 'adsIv'", SimpleImageView.class);
    target.platformLayer = Utils.findRequiredViewAsType(source, R.id.price_detail_platform_layer, "field 'platformLayer'", LinearLayout.class);
    target.priceRv = Utils.findRequiredViewAsType(source, R.id.price_activity_detail_rv, "field 'priceRv'", RecyclerView.class);
    target.trendLayer = Utils.findRequiredViewAsType(source, R.id.price_trend_layer, "field 'trendLayer'", LinearLayout.class);
    target.depreciateTxt = Utils.findRequiredViewAsType(source, R.id.price_depreciate_txt, "field 'depreciateTxt'", TextView.class);
    target.riseTxt = Utils.findRequiredViewAsType(source, R.id.price_rise_txt, "field 'riseTxt'", TextView.class);
    target.productPriceTxt = Utils.findRequiredViewAsType(source, R.id.price_activity_detail_price_txt, "field 'productPriceTxt'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.price_detail_appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.price_activity_detail_rootview, "field 'rootView'", RelativeLayout.class);
    target.infoLayer = Utils.findRequiredViewAsType(source, R.id.price_activity_info_layer, "field 'infoLayer'", RelativeLayout.class);
    target.cutLayer = Utils.findRequiredViewAsType(source, R.id.price_cut_layer, "field 'cutLayer'", LinearLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.price_detail_coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.price_detail_appbar_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before the views are cleared. A
    // second unbind then hits the null check and throws instead of clearing again.
    PriceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to the view tree, so any code touching these fields
    // after unbind sees null.
    target.magicIndicator = null;
    target.dotIndicator = null;
    target.viewPager = null;
    target.topTitleBar = null;
    target.skuTxt = null;
    target.nameTxt = null;
    target.adsIv = null;
    target.platformLayer = null;
    target.priceRv = null;
    target.trendLayer = null;
    target.depreciateTxt = null;
    target.riseTxt = null;
    target.productPriceTxt = null;
    target.appBarLayout = null;
    target.rootView = null;
    target.infoLayer = null;
    target.cutLayer = null;
    target.coordinatorLayout = null;
    target.collapsingToolbarLayout = null;
  }
}
