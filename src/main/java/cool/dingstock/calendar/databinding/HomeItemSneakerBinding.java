/*
 * Wraps one sneaker list item: a FrameLayout root holding product image, name, price and info
 * texts, a tag area, a ShadowLayout, an ad layer with a close icon, and an included comment layer
 * bound through its own binding class. inflate builds the tree and passes it to bind. bind checks
 * sixteen child ids in sequence, wraps the comment layer in
 * HomeSneakerCalendarCommentLayerBinding, and calls the constructor only after every lookup
 * succeeds. The first absent id stops the walk and is reported in a NullPointerException, so a
 * caller gets either every field filled or no binding at all.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.lihang.ShadowLayout;

import cool.dingstock.appbase.databinding.HomeSneakerCalendarCommentLayerBinding;
import cool.dingstock.calendar.R;
import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;

public final class HomeItemSneakerBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView checkQuery;

    /**
     * Typed as a plain View, so any view class with this id is accepted.
     */
    @NonNull
    public final View divider;

    /**
     * Holds a binding for the included comment layer, not the layer's view itself.
     */
    @NonNull
    public final HomeSneakerCalendarCommentLayerBinding commentLayer;

    @NonNull
    public final RobotoBoldTv infoTxt;

    @NonNull
    public final ShapeableImageView productIv;

    @NonNull
    public final TextView productNameTxt;

    @NonNull
    public final TextView productPriceTxt;

    /**
     * The same object as rootView: bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final LinearLayout textLayer;

    @NonNull
    public final ShapeableImageView adImage;

    @NonNull
    public final AppCompatImageView adCloseIcon;

    @NonNull
    public final ConstraintLayout adLayer;

    @NonNull
    public final LinearLayout nameInfoLayout;

    @NonNull
    public final ShadowLayout onlineLayout;

    @NonNull
    public final RelativeLayout tagParentLayout;

    @NonNull
    public final TextView secondTitleTxt;

    @NonNull
    public final ConstraintLayout rootCardView;

    /**
     * Arguments are assigned one to one; several parameters share a type (TextView,
     * ShapeableImageView, ConstraintLayout, LinearLayout), so only the matching order in bind's
     * call keeps each view on its own field.
     */
    public HomeItemSneakerBinding(@NonNull FrameLayout rootView, @NonNull TextView checkQuery,
                                  @NonNull View divider,
                                  @NonNull HomeSneakerCalendarCommentLayerBinding commentLayer,
                                  @NonNull RobotoBoldTv infoTxt, @NonNull ShapeableImageView productIv,
                                  @NonNull TextView productNameTxt, @NonNull TextView productPriceTxt,
                                  @NonNull FrameLayout frame, @NonNull LinearLayout textLayer,
                                  @NonNull ShapeableImageView adImage,
                                  @NonNull AppCompatImageView adCloseIcon,
                                  @NonNull ConstraintLayout adLayer,
                                  @NonNull LinearLayout nameInfoLayout,
                                  @NonNull ShadowLayout onlineLayout,
                                  @NonNull RelativeLayout tagParentLayout,
                                  @NonNull TextView secondTitleTxt,
                                  @NonNull ConstraintLayout rootCardView) {
        this.rootView = rootView;
        this.checkQuery = checkQuery;
        this.divider = divider;
        this.commentLayer = commentLayer;
        this.infoTxt = infoTxt;
        this.productIv = productIv;
        this.productNameTxt = productNameTxt;
        this.productPriceTxt = productPriceTxt;
        this.frame = frame;
        this.textLayer = textLayer;
        this.adImage = adImage;
        this.adCloseIcon = adCloseIcon;
        this.adLayer = adLayer;
        this.nameInfoLayout = nameInfoLayout;
        this.onlineLayout = onlineLayout;
        this.tagParentLayout = tagParentLayout;
        this.secondTitleTxt = secondTitleTxt;
        this.rootCardView = rootCardView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeItemSneakerBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a root with no layout params derived from a parent, left for the caller to attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeItemSneakerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when attachToParent is true; the next step adds
        // it, and a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.home_item_sneaker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeItemSneakerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId:
        {
            // Sixteen lookups follow in this order; for example, if both iv_ad and layer_ad are
            // absent, the walk stops at iv_ad and layer_ad is never searched.
            id = R.id.check_query;
            TextView checkQuery = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (checkQuery == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The included layer is first checked like any other child, so if it is absent, this
            // id is reported before any nested binding is attempted.
            id = R.id.home_item_region_raffle_comment_all_layer;
            View commentLayer = ViewBindings.findChildViewById(rootView, id);
            if (commentLayer == null) {
                break missingId;
            }
            // Only the raw view found above is passed on, and the nested binding is built here,
            // before the remaining lookups; if it throws, no HomeItemSneakerBinding is built.
            HomeSneakerCalendarCommentLayerBinding binding_commentLayer = HomeSneakerCalendarCommentLayerBinding.bind(commentLayer);

            id = R.id.home_item_region_raffle_info_txt;
            RobotoBoldTv infoTxt = (RobotoBoldTv) ViewBindings.findChildViewById(rootView, id);
            if (infoTxt == null) {
                break missingId;
            }

            id = R.id.home_item_region_raffle_product_iv;
            ShapeableImageView productIv = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (productIv == null) {
                break missingId;
            }

            id = R.id.home_item_region_raffle_product_name_txt;
            TextView productNameTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productNameTxt == null) {
                break missingId;
            }

            id = R.id.home_item_region_raffle_product_price_txt;
            TextView productPriceTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (productPriceTxt == null) {
                break missingId;
            }

            // The root itself becomes frame with no id check, so it never triggers the
            // missing-view path; a root that is not a FrameLayout throws a ClassCastException
            // here.
            FrameLayout frame = (FrameLayout) rootView;

            id = R.id.home_item_region_raffle_text_layer;
            LinearLayout textLayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (textLayer == null) {
                break missingId;
            }

            id = R.id.iv_ad;
            ShapeableImageView adImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (adImage == null) {
                break missingId;
            }

            id = R.id.iv_ad_close;
            AppCompatImageView adCloseIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (adCloseIcon == null) {
                break missingId;
            }

            id = R.id.layer_ad;
            ConstraintLayout adLayer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (adLayer == null) {
                break missingId;
            }

            id = R.id.layout_name_info;
            LinearLayout nameInfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (nameInfoLayout == null) {
                break missingId;
            }

            id = R.id.layout_online;
            // As with the other casts, a view of another class under this id throws a
            // ClassCastException, not the missing-view error.
            ShadowLayout onlineLayout = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
            if (onlineLayout == null) {
                break missingId;
            }

            id = R.id.layout_tag_parent;
            RelativeLayout tagParentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (tagParentLayout == null) {
                break missingId;
            }

            id = R.id.raffle_sneaker_item_name_second_title;
            TextView secondTitleTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondTitleTxt == null) {
                break missingId;
            }

            // findChildViewById searches only the root's descendants, so despite its name this is
            // a different view from rootView.
            id = R.id.root_card_view;
            ConstraintLayout rootCardView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (rootCardView == null) {
                break missingId;
            }

            // rootView and frame receive the same cast object, so both fields point to the root.
            return new HomeItemSneakerBinding((FrameLayout) rootView, checkQuery, divider,
                    binding_commentLayer, infoTxt, productIv, productNameTxt, productPriceTxt, frame,
                    textLayer, adImage, adCloseIcon, adLayer, nameInfoLayout, onlineLayout,
                    tagParentLayout, secondTitleTxt, rootCardView);
        }
        // id holds whichever of the sixteen lookups failed; getResourceName renders it as
        // package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
