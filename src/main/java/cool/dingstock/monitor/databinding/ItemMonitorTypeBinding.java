/*
 * Wraps the views of the item_monitor_type layout so callers reach each one through a typed final
 * field instead of repeated id lookups. Both inflate methods end in bind. Callers may also pass an
 * already inflated view straight to bind. bind finds ten child views by id, stops and throws at
 * the first one that is absent, and otherwise hands all of them with the root to the constructor.
 * An instance holds no other state, so one binding matches exactly one inflated view tree.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.monitor.R;

/**
 * 监测类型
 */
public final class ItemMonitorTypeBinding implements ViewBinding {
    /**
     * The outermost view of the layout. bind fills it by casting the view it was given, so a root
     * of any other class fails with ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final CardView cardMsgHint;

    @NonNull
    public final ConstraintLayout clCategory;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ShapeableImageView ivTypeLogo;

    @NonNull
    public final LinearLayoutCompat llProductContainer;

    @NonNull
    public final TextView tvCheckPrice;

    @NonNull
    public final TextView tvGoodsCount;

    @NonNull
    public final TextView tvMsgHint;

    @NonNull
    public final TextView tvShield;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views as given without checking them. bind is the path that ensures each one is
     * non-null and was found under rootView.
     */
    public ItemMonitorTypeBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView cardMsgHint,
            @NonNull ConstraintLayout clCategory, @NonNull ImageView ivMore,
            @NonNull ShapeableImageView ivTypeLogo, @NonNull LinearLayoutCompat llProductContainer,
            @NonNull TextView tvCheckPrice, @NonNull TextView tvGoodsCount, @NonNull TextView tvMsgHint,
            @NonNull TextView tvShield, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cardMsgHint = cardMsgHint;
        this.clCategory = clCategory;
        this.ivMore = ivMore;
        this.ivTypeLogo = ivTypeLogo;
        this.llProductContainer = llProductContainer;
        this.tvCheckPrice = tvCheckPrice;
        this.tvGoodsCount = tvGoodsCount;
        this.tvMsgHint = tvMsgHint;
        this.tvShield = tvShield;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMonitorTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup from which to build layout params. The
        // layout_ attributes on the root element of the XML are therefore ignored, and the result
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMonitorTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and then adding the view by hand keeps the parent's
        // layout params on the root. It also makes inflate return the layout root itself rather
        // than the parent. A true attachToParent needs a non-null parent, because addView is
        // called on it directly.
        View root = inflater.inflate(R.layout.item_monitor_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMonitorTypeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block lets any failed lookup jump straight to the error code below, with id
        // still holding the id that was not found. For example, if card_msg_hint is found but
        // cl_category is not, the message names cl_category and the remaining eight lookups are
        // skipped.
        missingId: {
            id = R.id.card_msg_hint;
            CardView cardMsgHint = ViewBindings.findChildViewById(rootView, id);
            if (cardMsgHint == null) {
                break missingId;
            }

            id = R.id.cl_category;
            ConstraintLayout clCategory = ViewBindings.findChildViewById(rootView, id);
            if (clCategory == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.iv_type_logo;
            ShapeableImageView ivTypeLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivTypeLogo == null) {
                break missingId;
            }

            id = R.id.ll_product_container;
            LinearLayoutCompat llProductContainer = ViewBindings.findChildViewById(rootView, id);
            if (llProductContainer == null) {
                break missingId;
            }

            id = R.id.tv_check_price;
            TextView tvCheckPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckPrice == null) {
                break missingId;
            }

            id = R.id.tv_goods_count;
            TextView tvGoodsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsCount == null) {
                break missingId;
            }

            id = R.id.tv_msg_hint;
            TextView tvMsgHint = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgHint == null) {
                break missingId;
            }

            id = R.id.tv_shield;
            TextView tvShield = ViewBindings.findChildViewById(rootView, id);
            if (tvShield == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast happens after them, so a
            // missing child is reported before a wrong root type.
            return new ItemMonitorTypeBinding((LinearLayoutCompat) rootView, cardMsgHint, clCategory, ivMore,
                    ivTypeLogo, llProductContainer, tvCheckPrice, tvGoodsCount, tvMsgHint, tvShield, tvTitle);
        }
        // getResourceName turns the numeric id back into its package:type/entry name so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
