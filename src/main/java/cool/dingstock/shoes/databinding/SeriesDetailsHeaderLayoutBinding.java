/*
 * Holds typed references into the series-details header layout: a LinearLayoutCompat root with
 * comment, gallery, more-product and trading sections, plus a nested binding for the included
 * basic-info block. inflate creates the tree and delegates to bind. bind resolves each child by ID
 * in a fixed order and wraps the basic_layout view with SeriesDetailsBasicInfoLayoutBinding.bind.
 * Only after every lookup succeeds does it build the object through the constructor. Every field
 * is final and set once, so binding a fresh tree needs a new instance.
 */
package cool.dingstock.shoes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.shoes.R;
import cool.dingstock.shoes.ui.widget.SeriesDetailsGallery;

public final class SeriesDetailsHeaderLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * This is not a View but the binding of an included sub-layout whose root is the view found
     * under basic_layout, so callers reach its children through this object rather than through
     * lookups on rootView.
     */
    @NonNull
    public final SeriesDetailsBasicInfoLayoutBinding basicInfo;

    @NonNull
    public final TextView commentCount;

    @NonNull
    public final CardView commentGroup;

    @NonNull
    public final LinearLayoutCompat commentLayer;

    @NonNull
    public final RecyclerView commentRv;

    /**
     * The view under the gallery ID must be a SeriesDetailsGallery, because the lookup result is
     * assigned to that type; any other view class there makes bind fail with ClassCastException.
     */
    @NonNull
    public final SeriesDetailsGallery gallery;

    @NonNull
    public final FrameLayout lookMoreProductLayer;

    @NonNull
    public final LinearLayoutCompat moreProductLayer;

    @NonNull
    public final RecyclerView moreProductRv;

    @NonNull
    public final FrameLayout moreProductTopLayer;

    @NonNull
    public final LinearLayoutCompat moreTradingLayer;

    @NonNull
    public final LinearLayoutCompat postAllLayer;

    @NonNull
    public final LinearLayoutCompat tradingAllLayer;

    @NonNull
    public final RecyclerView tradingSelectRv;

    public SeriesDetailsHeaderLayoutBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull SeriesDetailsBasicInfoLayoutBinding basicInfo,
            @NonNull TextView commentCount, @NonNull CardView commentGroup,
            @NonNull LinearLayoutCompat commentLayer, @NonNull RecyclerView commentRv,
            @NonNull SeriesDetailsGallery gallery, @NonNull FrameLayout lookMoreProductLayer,
            @NonNull LinearLayoutCompat moreProductLayer, @NonNull RecyclerView moreProductRv,
            @NonNull FrameLayout moreProductTopLayer, @NonNull LinearLayoutCompat moreTradingLayer,
            @NonNull LinearLayoutCompat postAllLayer, @NonNull LinearLayoutCompat tradingAllLayer,
            @NonNull RecyclerView tradingSelectRv) {
        this.rootView = rootView;
        this.basicInfo = basicInfo;
        this.commentCount = commentCount;
        this.commentGroup = commentGroup;
        this.commentLayer = commentLayer;
        this.commentRv = commentRv;
        this.gallery = gallery;
        this.lookMoreProductLayer = lookMoreProductLayer;
        this.moreProductLayer = moreProductLayer;
        this.moreProductRv = moreProductRv;
        this.moreProductTopLayer = moreProductTopLayer;
        this.moreTradingLayer = moreTradingLayer;
        this.postAllLayer = postAllLayer;
        this.tradingAllLayer = tradingAllLayer;
        this.tradingSelectRv = tradingSelectRv;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static SeriesDetailsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeriesDetailsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added with addView only when attachToParent is true,
        // so parent may be null only when attachToParent is false; passing it still lets the
        // inflater derive the root's layout params.
        View root = inflater.inflate(R.layout.series_details_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeriesDetailsHeaderLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out and is reported by its resource name.
        int id;
        // Lookups run in field order and id always holds the ID being tried, so the first absent
        // child in this order is the one named in the exception. With fourteen required IDs, a
        // layout edit that drops any one of them makes bind throw rather than return a partly
        // filled object.
        missingId: {
            id = R.id.basic_layout;
            // The included block is fetched as a plain View and bound right away, before any later
            // ID is checked, so anything its own bind reports surfaces ahead of a missing
            // comment_count_tv or later child.
            View basicLayout = ViewBindings.findChildViewById(rootView, id);
            if (basicLayout == null) {
                break missingId;
            }
            SeriesDetailsBasicInfoLayoutBinding basicInfo = SeriesDetailsBasicInfoLayoutBinding.bind(basicLayout);

            // Field names differ from IDs in places: comment_count_tv feeds commentCount,
            // comment_group_layer feeds commentGroup and basic_layout feeds basicInfo. Renaming a
            // layout ID means updating the lookup here, while the public field names can stay.
            id = R.id.comment_count_tv;
            TextView commentCount = ViewBindings.findChildViewById(rootView, id);
            if (commentCount == null) {
                break missingId;
            }

            id = R.id.comment_group_layer;
            CardView commentGroup = ViewBindings.findChildViewById(rootView, id);
            if (commentGroup == null) {
                break missingId;
            }

            id = R.id.comment_layer;
            LinearLayoutCompat commentLayer = ViewBindings.findChildViewById(rootView, id);
            if (commentLayer == null) {
                break missingId;
            }

            id = R.id.comment_rv;
            RecyclerView commentRv = ViewBindings.findChildViewById(rootView, id);
            if (commentRv == null) {
                break missingId;
            }

            id = R.id.gallery;
            SeriesDetailsGallery gallery = ViewBindings.findChildViewById(rootView, id);
            if (gallery == null) {
                break missingId;
            }

            id = R.id.look_more_product_layer;
            FrameLayout lookMoreProductLayer = ViewBindings.findChildViewById(rootView, id);
            if (lookMoreProductLayer == null) {
                break missingId;
            }

            id = R.id.more_product_layer;
            LinearLayoutCompat moreProductLayer = ViewBindings.findChildViewById(rootView, id);
            if (moreProductLayer == null) {
                break missingId;
            }

            id = R.id.more_product_rv;
            RecyclerView moreProductRv = ViewBindings.findChildViewById(rootView, id);
            if (moreProductRv == null) {
                break missingId;
            }

            id = R.id.more_product_top_layer;
            FrameLayout moreProductTopLayer = ViewBindings.findChildViewById(rootView, id);
            if (moreProductTopLayer == null) {
                break missingId;
            }

            id = R.id.more_trading_layer;
            LinearLayoutCompat moreTradingLayer = ViewBindings.findChildViewById(rootView, id);
            if (moreTradingLayer == null) {
                break missingId;
            }

            id = R.id.post_all_layer;
            LinearLayoutCompat postAllLayer = ViewBindings.findChildViewById(rootView, id);
            if (postAllLayer == null) {
                break missingId;
            }

            id = R.id.trading_all_layer;
            LinearLayoutCompat tradingAllLayer = ViewBindings.findChildViewById(rootView, id);
            if (tradingAllLayer == null) {
                break missingId;
            }

            id = R.id.trading_select_rv;
            RecyclerView tradingSelectRv = ViewBindings.findChildViewById(rootView, id);
            if (tradingSelectRv == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayoutCompat, matching the rootView
            // field and getRoot's return type; a root of another type throws ClassCastException
            // here even after all lookups succeeded.
            return new SeriesDetailsHeaderLayoutBinding((LinearLayoutCompat) rootView, basicInfo,
                    commentCount, commentGroup, commentLayer, commentRv, gallery,
                    lookMoreProductLayer, moreProductLayer, moreProductRv, moreProductTopLayer,
                    moreTradingLayer, postAllLayer, tradingAllLayer, tradingSelectRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
