/*
 * Binds the item_goods_layout item, a FrameLayout root holding image, text and company views, a
 * bottom LinearLayout, and a nested TopGoodsCommentLayerBinding. Inflation ends in bind, which
 * resolves the children by id in a fixed order and throws, naming the first one missing. The
 * nested comment layer is bound in the middle of that sequence, so its own failures surface before
 * later outer lookups such as icon or price. frameLayout is not looked up at all but set to the
 * root, so after bind rootView and frameLayout are the same view.
 */
package com.dalrora.raffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.raffle.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemGoodsLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clItem;

    /**
     * Built by TopGoodsCommentLayerBinding.bind from the comment_layer child while this class's
     * bind runs.
     */
    @NonNull
    public final TopGoodsCommentLayerBinding commentLayer;

    @NonNull
    public final ShapeableImageView companyLogo;

    @NonNull
    public final TextView companyName;

    @NonNull
    public final TextView desc;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView extraDesc;

    @NonNull
    public final LinearLayout frameBottom;

    @NonNull
    public final TextView goTo;

    /**
     * When built through bind this is the same object as rootView, because bind assigns the cast
     * root here instead of searching for a child.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ShapeableImageView icon;

    @NonNull
    public final TextView joinCount;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView price;

    /**
     * Trusts its arguments; only bind verifies them. Because frameLayout arrives as a separate
     * parameter, a direct caller could pass a view other than rootView, which bind never does.
     */
    public ItemGoodsLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull ConstraintLayout clItem, @NonNull TopGoodsCommentLayerBinding commentLayer,
            @NonNull ShapeableImageView companyLogo, @NonNull TextView companyName,
            @NonNull TextView desc, @NonNull View divider, @NonNull TextView extraDesc,
            @NonNull LinearLayout frameBottom, @NonNull TextView goTo,
            @NonNull FrameLayout frameLayout, @NonNull ShapeableImageView icon,
            @NonNull TextView joinCount, @NonNull TextView nameTv, @NonNull TextView price) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.commentLayer = commentLayer;
        this.companyLogo = companyLogo;
        this.companyName = companyName;
        this.desc = desc;
        this.divider = divider;
        this.extraDesc = extraDesc;
        this.frameBottom = frameBottom;
        this.goTo = goTo;
        this.frameLayout = frameLayout;
        this.icon = icon;
        this.joinCount = joinCount;
        this.nameTv = nameTv;
        this.price = price;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout root, also reachable as frameLayout when the binding came from
        // bind.
        return rootView;
    }

    @NonNull
    public static ItemGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the layout root is returned. It is added to parent
        // only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_goods_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its resource name.
        int id;
        // Every lookup sets id first. If every view up to go_to resolves but icon is missing, id
        // is R.id.icon when the break happens. frameLayout has already been assigned by then, but
        // no binding is built.
        missingId: {
            id = R.id.cl_item;
            ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
            if (clItem == null) {
                break missingId;
            }

            id = R.id.comment_layer;
            View commentLayer = ViewBindings.findChildViewById(rootView, id);
            if (commentLayer == null) {
                break missingId;
            }
            // The nested bind runs immediately. A missing view inside the comment layer throws
            // from there before company_logo and the later ids are checked.
            TopGoodsCommentLayerBinding binding_commentLayer = TopGoodsCommentLayerBinding.bind(commentLayer);

            id = R.id.company_logo;
            ShapeableImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
            if (companyLogo == null) {
                break missingId;
            }

            id = R.id.company_name;
            TextView companyName = ViewBindings.findChildViewById(rootView, id);
            if (companyName == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.extra_desc;
            TextView extraDesc = ViewBindings.findChildViewById(rootView, id);
            if (extraDesc == null) {
                break missingId;
            }

            id = R.id.frame_bottom;
            LinearLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
            if (frameBottom == null) {
                break missingId;
            }

            id = R.id.go_to;
            TextView goTo = ViewBindings.findChildViewById(rootView, id);
            if (goTo == null) {
                break missingId;
            }

            // The root itself serves as the frame layout.
            FrameLayout frameLayout = (FrameLayout) rootView;

            id = R.id.icon;
            ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.join_count;
            TextView joinCount = ViewBindings.findChildViewById(rootView, id);
            if (joinCount == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            // This cast repeats the one made for frameLayout, so by this point it cannot fail.
            return new ItemGoodsLayoutBinding((FrameLayout) rootView, clItem, binding_commentLayer,
                    companyLogo, companyName, desc, divider, extraDesc, frameBottom, goTo,
                    frameLayout, icon, joinCount, nameTv, price);
        }
        // Turns the last assigned id into its package:type/entry name for the exception message,
        // such as one ending in id/price when only the price view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
