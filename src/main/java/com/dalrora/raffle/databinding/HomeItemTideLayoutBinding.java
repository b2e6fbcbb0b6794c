/*
 * Holds typed references to every view of the home_item_tide_layout item. That layout is a
 * FrameLayout root whose children include image, text, tag and sold-out views, plus a nested
 * comment-layer binding. Callers either inflate the layout through one of the inflate overloads,
 * which end in bind, or call bind directly on a view that already exists. bind looks up each
 * required child by resource id in a fixed order. It builds the binding only if all of them are
 * present; otherwise it throws, naming the first missing id. All fields are final and set once by
 * the constructor, so a binding stays tied to the view tree it was bound to.
 */
package com.dalrora.raffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.raffle.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.lihang.ShadowLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Instances hold
 * nothing beyond the view references and do no lookups after construction.
 */
public final class HomeItemTideLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CardView cardLabel;

    @NonNull
    public final ConstraintLayout clItem;

    /**
     * Unlike the other fields this is a binding, not a view. bind resolves the comment_layer child
     * and passes it to HomeTideCommentLayerBinding.bind, so that layer's own children are checked
     * at the same time as the outer ones.
     */
    @NonNull
    public final HomeTideCommentLayerBinding commentLayer;

    @NonNull
    public final ShapeableImageView companyIv;

    @NonNull
    public final LinearLayoutCompat companyLayer;

    @NonNull
    public final TextView companyTv;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final View divider;

    /**
     * Resolved by a child lookup with R.id.frameLayout rather than taken from the root.
     */
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayoutCompat ipLayer;

    @NonNull
    public final TextView ipTv;

    @NonNull
    public final ShapeableImageView iv;

    @NonNull
    public final ShadowLayout layoutChaowanTag;

    @NonNull
    public final RelativeLayout layoutChaowanTagParent;

    @NonNull
    public final ShadowLayout layoutNftTag;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView soldOut;

    @NonNull
    public final AppCompatImageView soldOutMask;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView tvChaowanTag;

    @NonNull
    public final TextView tvGoodLabel;

    @NonNull
    public final TextView tvNftTag;

    @NonNull
    public final View viewAnimator;

    /**
     * Stores the given references without checking them; the non-null guarantee comes from bind,
     * which calls this only after every lookup succeeded. Argument order must match the call in
     * bind, because many parameters share a type and a swap would still compile.
     */
    public HomeItemTideLayoutBinding(@NonNull FrameLayout rootView, @NonNull CardView cardLabel,
            @NonNull ConstraintLayout clItem, @NonNull HomeTideCommentLayerBinding commentLayer,
            @NonNull ShapeableImageView companyIv, @NonNull LinearLayoutCompat companyLayer,
            @NonNull TextView companyTv, @NonNull TextView descTv, @NonNull View divider,
            @NonNull FrameLayout frameLayout, @NonNull LinearLayoutCompat ipLayer,
            @NonNull TextView ipTv, @NonNull ShapeableImageView iv,
            @NonNull ShadowLayout layoutChaowanTag, @NonNull RelativeLayout layoutChaowanTagParent,
            @NonNull ShadowLayout layoutNftTag, @NonNull TextView nameTv, @NonNull TextView priceTv,
            @NonNull TextView soldOut, @NonNull AppCompatImageView soldOutMask,
            @NonNull TextView timeTv, @NonNull TextView tvChaowanTag, @NonNull TextView tvGoodLabel,
            @NonNull TextView tvNftTag, @NonNull View viewAnimator) {
        this.rootView = rootView;
        this.cardLabel = cardLabel;
        this.clItem = clItem;
        this.commentLayer = commentLayer;
        this.companyIv = companyIv;
        this.companyLayer = companyLayer;
        this.companyTv = companyTv;
        this.descTv = descTv;
        this.divider = divider;
        this.frameLayout = frameLayout;
        this.ipLayer = ipLayer;
        this.ipTv = ipTv;
        this.iv = iv;
        this.layoutChaowanTag = layoutChaowanTag;
        this.layoutChaowanTagParent = layoutChaowanTagParent;
        this.layoutNftTag = layoutNftTag;
        this.nameTv = nameTv;
        this.priceTv = priceTv;
        this.soldOut = soldOut;
        this.soldOutMask = soldOutMask;
        this.timeTv = timeTv;
        this.tvChaowanTag = tvChaowanTag;
        this.tvGoodLabel = tvGoodLabel;
        this.tvNftTag = tvNftTag;
        this.viewAnimator = viewAnimator;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout the binding was built from. When inflate ran with
        // attachToParent false, adding it to a hierarchy is up to the caller.
        return rootView;
    }

    @NonNull
    public static HomeItemTideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the inflated root gets no layout params from a parent and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemTideLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root itself rather than
        // the parent. A given parent only supplies layout params here.
        View root = inflater.inflate(R.layout.home_item_tide_layout, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation. With attachToParent true and a null
            // parent this call throws, so a true flag requires a parent.
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child is reported only after the root was
        // already added to parent.
        return bind(root);
    }

    @NonNull
    public static HomeItemTideLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its resource name.
        int id;
        // Each step assigns id before its lookup, so when a lookup returns null the break leaves
        // id holding exactly the resource that was not found. For example, if card_label and
        // cl_item resolve but comment_layer does not, id is R.id.comment_layer when control
        // reaches the message below.
        missingId: {
            id = R.id.card_label;
            CardView cardLabel = ViewBindings.findChildViewById(rootView, id);
            if (cardLabel == null) {
                break missingId;
            }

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
            // Runs the nested binding's lookups right away. A child missing inside the comment
            // layer throws from that bind with its own id, before the remaining outer views here
            // are checked.
            HomeTideCommentLayerBinding binding_commentLayer = HomeTideCommentLayerBinding.bind(commentLayer);

            id = R.id.company_iv;
            ShapeableImageView companyIv = ViewBindings.findChildViewById(rootView, id);
            if (companyIv == null) {
                break missingId;
            }

            id = R.id.company_layer;
            LinearLayoutCompat companyLayer = ViewBindings.findChildViewById(rootView, id);
            if (companyLayer == null) {
                break missingId;
            }

            id = R.id.company_tv;
            TextView companyTv = ViewBindings.findChildViewById(rootView, id);
            if (companyTv == null) {
                break missingId;
            }

            id = R.id.desc_tv;
            TextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.ip_layer;
            LinearLayoutCompat ipLayer = ViewBindings.findChildViewById(rootView, id);
            if (ipLayer == null) {
                break missingId;
            }

            id = R.id.ip_tv;
            TextView ipTv = ViewBindings.findChildViewById(rootView, id);
            if (ipTv == null) {
                break missingId;
            }

            id = R.id.iv;
            ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.layout_chaowan_tag;
            ShadowLayout layoutChaowanTag = ViewBindings.findChildViewById(rootView, id);
            if (layoutChaowanTag == null) {
                break missingId;
            }

            id = R.id.layout_chaowan_tag_parent;
            RelativeLayout layoutChaowanTagParent = ViewBindings.findChildViewById(rootView, id);
            if (layoutChaowanTagParent == null) {
                break missingId;
            }

            id = R.id.layout_nft_tag;
            ShadowLayout layoutNftTag = ViewBindings.findChildViewById(rootView, id);
            if (layoutNftTag == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.price_tv;
            TextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.sold_out;
            TextView soldOut = ViewBindings.findChildViewById(rootView, id);
            if (soldOut == null) {
                break missingId;
            }

            id = R.id.sold_out_mask;
            AppCompatImageView soldOutMask = ViewBindings.findChildViewById(rootView, id);
            if (soldOutMask == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.tv_chaowan_tag;
            TextView tvChaowanTag = ViewBindings.findChildViewById(rootView, id);
            if (tvChaowanTag == null) {
                break missingId;
            }

            id = R.id.tv_good_label;
            TextView tvGoodLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodLabel == null) {
                break missingId;
            }

            id = R.id.tv_nft_tag;
            TextView tvNftTag = ViewBindings.findChildViewById(rootView, id);
            if (tvNftTag == null) {
                break missingId;
            }

            id = R.id.view_animator;
            View viewAnimator = ViewBindings.findChildViewById(rootView, id);
            if (viewAnimator == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The cast assumes the layout root is a
            // FrameLayout and throws ClassCastException otherwise.
            return new HomeItemTideLayoutBinding((FrameLayout) rootView, cardLabel, clItem,
                    binding_commentLayer, companyIv, companyLayer, companyTv, descTv, divider,
                    frameLayout, ipLayer, ipTv, iv, layoutChaowanTag, layoutChaowanTagParent,
                    layoutNftTag, nameTv, priceTv, soldOut, soldOutMask, timeTv, tvChaowanTag,
                    tvGoodLabel, tvNftTag, viewAnimator);
        }
        // getResourceName returns the full name in package:type/entry form, so the message names
        // the missing view, for example ending in id/cl_item when that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
