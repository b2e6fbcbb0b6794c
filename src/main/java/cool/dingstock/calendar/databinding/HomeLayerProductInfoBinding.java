/*
 * Wraps a product info block: a LinearLayout root whose descendants include four FrameLayout
 * groups, a SKU LinearLayout, an ImageView icon, and five RobotoBoldTv texts, one of them the
 * product name. bind walks eleven ids in a fixed sequence, keeps each found view in a local, and
 * passes them all to the constructor once the last lookup succeeds. inflate creates the view tree
 * and delegates to bind, so both paths share one rule: every id must resolve, or a
 * NullPointerException names the first one that did not.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.calendar.R;
import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;

public final class HomeLayerProductInfoBinding implements ViewBinding {

    /**
     * The same object that getRoot returns; it is not looked up by id.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout dealNumberLayer;

    @NonNull
    public final FrameLayout goodIdLayer;

    @NonNull
    public final FrameLayout salePriceLayer;

    @NonNull
    public final RobotoBoldTv productNameTxt;

    @NonNull
    public final LinearLayout skuLayer;

    @NonNull
    public final ImageView marketPriceLeftIcon;

    @NonNull
    public final FrameLayout onekeySearchPriceLayer;

    /**
     * Typed as RobotoBoldTv rather than TextView, so callers get that type without casting.
     */
    @NonNull
    public final RobotoBoldTv dealCountTxt;

    @NonNull
    public final RobotoBoldTv marketPriceTxt;

    @NonNull
    public final RobotoBoldTv releasePriceTxt;

    @NonNull
    public final RobotoBoldTv skuTxt;

    /**
     * Four FrameLayout and five RobotoBoldTv parameters share types, so their positions, matched
     * by bind's call, decide which view lands in which field.
     */
    public HomeLayerProductInfoBinding(@NonNull LinearLayout rootView,
                                       @NonNull FrameLayout dealNumberLayer,
                                       @NonNull FrameLayout goodIdLayer,
                                       @NonNull FrameLayout salePriceLayer,
                                       @NonNull RobotoBoldTv productNameTxt,
                                       @NonNull LinearLayout skuLayer,
                                       @NonNull ImageView marketPriceLeftIcon,
                                       @NonNull FrameLayout onekeySearchPriceLayer,
                                       @NonNull RobotoBoldTv dealCountTxt,
                                       @NonNull RobotoBoldTv marketPriceTxt,
                                       @NonNull RobotoBoldTv releasePriceTxt,
                                       @NonNull RobotoBoldTv skuTxt) {
        this.rootView = rootView;
        this.dealNumberLayer = dealNumberLayer;
        this.goodIdLayer = goodIdLayer;
        this.salePriceLayer = salePriceLayer;
        this.productNameTxt = productNameTxt;
        this.skuLayer = skuLayer;
        this.marketPriceLeftIcon = marketPriceLeftIcon;
        this.onekeySearchPriceLayer = onekeySearchPriceLayer;
        this.dealCountTxt = dealCountTxt;
        this.marketPriceTxt = marketPriceTxt;
        this.releasePriceTxt = releasePriceTxt;
        this.skuTxt = skuTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeLayerProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached view tree whose root has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeLayerProductInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the addView below is the only attach; a true attachToParent
        // needs a non-null parent, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.home_layer_product_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeLayerProductInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId:
        {
            // Eleven lookups follow; the first one that returns null breaks out with id still set
            // to it.
            id = R.id.deal_number_layer;
            FrameLayout dealNumberLayer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (dealNumberLayer == null) {
                break missingId;
            }

            id = R.id.fl_good_id;
            FrameLayout goodIdLayer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (goodIdLayer == null) {
                break missingId;
            }

            id = R.id.fl_sale_price;
            FrameLayout salePriceLayer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (salePriceLayer == null) {
                break missingId;
            }

            // Cast to RobotoBoldTv, so a plain TextView with this id throws a ClassCastException
            // rather than being reported missing.
            id = R.id.home_product_detail_product_name_txt;
            RobotoBoldTv productNameTxt = (RobotoBoldTv) ViewBindings.findChildViewById(rootView, id);
            if (productNameTxt == null) {
                break missingId;
            }

            id = R.id.home_product_detail_product_sku_layer;
            LinearLayout skuLayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (skuLayer == null) {
                break missingId;
            }

            id = R.id.market_price_left_icon;
            ImageView marketPriceLeftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (marketPriceLeftIcon == null) {
                break missingId;
            }

            // Like the three groups above, this is cast to FrameLayout, so any FrameLayout
            // subclass under this id passes.
            id = R.id.onekey_search_price_layer;
            FrameLayout onekeySearchPriceLayer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (onekeySearchPriceLayer == null) {
                break missingId;
            }

            // Example: if tv_deal_count is absent, seven lookups pass, this eighth one breaks, and
            // tv_market_price, tv_release_price and tv_sku are left unchecked.
            id = R.id.tv_deal_count;
            RobotoBoldTv dealCountTxt = (RobotoBoldTv) ViewBindings.findChildViewById(rootView, id);
            if (dealCountTxt == null) {
                break missingId;
            }

            id = R.id.tv_market_price;
            RobotoBoldTv marketPriceTxt = (RobotoBoldTv) ViewBindings.findChildViewById(rootView, id);
            if (marketPriceTxt == null) {
                break missingId;
            }

            id = R.id.tv_release_price;
            RobotoBoldTv releasePriceTxt = (RobotoBoldTv) ViewBindings.findChildViewById(rootView, id);
            if (releasePriceTxt == null) {
                break missingId;
            }

            id = R.id.tv_sku;
            RobotoBoldTv skuTxt = (RobotoBoldTv) ViewBindings.findChildViewById(rootView, id);
            if (skuTxt == null) {
                break missingId;
            }

            // Built only when all eleven locals are non-null; the root cast throws a
            // ClassCastException if the layout's top element is not a LinearLayout.
            return new HomeLayerProductInfoBinding((LinearLayout) rootView, dealNumberLayer,
                    goodIdLayer, salePriceLayer, productNameTxt, skuLayer, marketPriceLeftIcon,
                    onekeySearchPriceLayer, dealCountTxt, marketPriceTxt, releasePriceTxt, skuTxt);
        }
        // id here is the failed lookup, and getResourceName expands it to the package:type/entry
        // name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
