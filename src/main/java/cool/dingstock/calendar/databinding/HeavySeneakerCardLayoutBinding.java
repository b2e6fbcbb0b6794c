/*
 * Gives typed access to the views of the heavy_seneaker_card_layout layout, whose root is a
 * CardView holding images, RobotoBoldTv text fields and the FrameLayout and LinearLayout
 * containers around them. The inflate overloads inflate the layout detached, optionally attach it
 * to a parent, and pass the root to bind. bind looks up fourteen children by id in a fixed order
 * and stops at the first one absent with a NullPointerException naming its resource. Otherwise it
 * passes them all to the constructor in one positional call. No view here is optional: a layout
 * variant lacking any of these ids cannot be bound.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.calendar.R;
import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;

/**
 * Holds only references: the fields are final, set once by the constructor and never replaced, so
 * one instance matches one inflated view tree.
 */
public final class HeavySeneakerCardLayoutBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    /**
     * Typed as plain View, so bind accepts a view of any class under bottom_bg.
     */
    @NonNull
    public final View bottomBg;

    @NonNull
    public final FrameLayout dealNumberLayer;

    @NonNull
    public final RobotoBoldTv dealTv;

    @NonNull
    public final FrameLayout flGoodId;

    @NonNull
    public final FrameLayout flSalePrice;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView marketPriceLeftIcon;

    @NonNull
    public final RobotoBoldTv marketPriceTv;

    @NonNull
    public final RobotoBoldTv nameTv;

    @NonNull
    public final FrameLayout onekeySearchPriceLayer;

    @NonNull
    public final RobotoBoldTv priceTv;

    @NonNull
    public final LinearLayout skuLayer;

    @NonNull
    public final RobotoBoldTv skuTv;

    @NonNull
    public final ImageView topBg;

    /**
     * Arguments are positional and several share a type: five RobotoBoldTv, four FrameLayout and
     * three ImageView. Swapping two of the same type still compiles but binds the wrong view to a
     * field, so the order here and in bind must match.
     */
    public HeavySeneakerCardLayoutBinding(@NonNull CardView rootView, @NonNull View bottomBg,
            @NonNull FrameLayout dealNumberLayer, @NonNull RobotoBoldTv dealTv,
            @NonNull FrameLayout flGoodId, @NonNull FrameLayout flSalePrice,
            @NonNull ImageView iv, @NonNull ImageView marketPriceLeftIcon,
            @NonNull RobotoBoldTv marketPriceTv, @NonNull RobotoBoldTv nameTv,
            @NonNull FrameLayout onekeySearchPriceLayer, @NonNull RobotoBoldTv priceTv,
            @NonNull LinearLayout skuLayer, @NonNull RobotoBoldTv skuTv,
            @NonNull ImageView topBg) {
        this.rootView = rootView;
        this.bottomBg = bottomBg;
        this.dealNumberLayer = dealNumberLayer;
        this.dealTv = dealTv;
        this.flGoodId = flGoodId;
        this.flSalePrice = flSalePrice;
        this.iv = iv;
        this.marketPriceLeftIcon = marketPriceLeftIcon;
        this.marketPriceTv = marketPriceTv;
        this.nameTv = nameTv;
        this.onekeySearchPriceLayer = onekeySearchPriceLayer;
        this.priceTv = priceTv;
        this.skuLayer = skuLayer;
        this.skuTv = skuTv;
        this.topBg = topBg;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static HeavySeneakerCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching; the root's layout_
        // attributes then have no parent to produce LayoutParams from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeavySeneakerCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching happens below, once, and with
        // attachToParent true a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.heavy_seneaker_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeavySeneakerCardLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run from bottom_bg to top_bg; with deal_tv and sku_tv both missing, the message
        // names deal_tv, since the break leaves id at the first failure.
        missingId: {
            id = R.id.bottom_bg;
            View bottomBg = ViewBindings.findChildViewById(rootView, id);
            if (bottomBg == null) {
                break missingId;
            }

            id = R.id.deal_number_layer;
            FrameLayout dealNumberLayer = ViewBindings.findChildViewById(rootView, id);
            if (dealNumberLayer == null) {
                break missingId;
            }

            id = R.id.deal_tv;
            RobotoBoldTv dealTv = ViewBindings.findChildViewById(rootView, id);
            if (dealTv == null) {
                break missingId;
            }

            id = R.id.fl_good_id;
            FrameLayout flGoodId = ViewBindings.findChildViewById(rootView, id);
            if (flGoodId == null) {
                break missingId;
            }

            id = R.id.fl_sale_price;
            FrameLayout flSalePrice = ViewBindings.findChildViewById(rootView, id);
            if (flSalePrice == null) {
                break missingId;
            }

            id = R.id.iv;
            // The lookup returns the view typed by the variable; if iv holds a view that is not an
            // ImageView, a ClassCastException is thrown here rather than the missing-view error.
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.market_price_left_icon;
            ImageView marketPriceLeftIcon = ViewBindings.findChildViewById(rootView, id);
            if (marketPriceLeftIcon == null) {
                break missingId;
            }

            id = R.id.market_price_tv;
            RobotoBoldTv marketPriceTv = ViewBindings.findChildViewById(rootView, id);
            if (marketPriceTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            RobotoBoldTv nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.onekey_search_price_layer;
            FrameLayout onekeySearchPriceLayer = ViewBindings.findChildViewById(rootView, id);
            if (onekeySearchPriceLayer == null) {
                break missingId;
            }

            id = R.id.price_tv;
            RobotoBoldTv priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.sku_layer;
            LinearLayout skuLayer = ViewBindings.findChildViewById(rootView, id);
            if (skuLayer == null) {
                break missingId;
            }

            id = R.id.sku_tv;
            RobotoBoldTv skuTv = ViewBindings.findChildViewById(rootView, id);
            if (skuTv == null) {
                break missingId;
            }

            id = R.id.top_bg;
            ImageView topBg = ViewBindings.findChildViewById(rootView, id);
            if (topBg == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeeded; the root must be a CardView or
            // this cast throws ClassCastException.
            return new HeavySeneakerCardLayoutBinding((CardView) rootView, bottomBg, dealNumberLayer,
                    dealTv, flGoodId, flSalePrice, iv, marketPriceLeftIcon, marketPriceTv, nameTv,
                    onekeySearchPriceLayer, priceTv, skuLayer, skuTv, topBg);
        }
        // id is the one whose lookup broke out; getResourceName turns it into package:type/entry
        // text for the message, ending in id/top_bg if only top_bg was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
