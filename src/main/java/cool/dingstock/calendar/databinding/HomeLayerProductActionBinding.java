/*
 * Wraps a product action row: a LinearLayout root holding LinearLayout groups for comment, like,
 * dislike and price, RobotoRegularTextView labels for comment, like and dislike, and ImageView
 * icons for like and dislike. bind resolves the nine children by id in a fixed order and
 * constructs the binding only when all of them are found. inflate is a thin front that builds the
 * tree first. A failed lookup ends the walk and throws a NullPointerException naming that id.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.calendar.R;
import cool.dalrora.lib_base.widget.tv.font.RobotoRegularTextView;

public final class HomeLayerProductActionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * A LinearLayout distinct from rootView, found by id below the root.
     */
    @NonNull
    public final LinearLayout commentLayer;

    @NonNull
    public final RobotoRegularTextView commentTxt;

    @NonNull
    public final ImageView dislikeIcon;

    @NonNull
    public final LinearLayout dislikeLayer;

    @NonNull
    public final RobotoRegularTextView dislikeTxt;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final LinearLayout likeLayer;

    @NonNull
    public final RobotoRegularTextView likeTxt;

    @NonNull
    public final LinearLayout priceLayer;

    /**
     * Parameters of the same type recur (five LinearLayouts counting the root, three
     * RobotoRegularTextViews, two ImageViews), so bind's argument order is what keeps each view on
     * its field.
     */
    public HomeLayerProductActionBinding(@NonNull LinearLayout rootView,
                                         @NonNull LinearLayout commentLayer,
                                         @NonNull RobotoRegularTextView commentTxt,
                                         @NonNull ImageView dislikeIcon,
                                         @NonNull LinearLayout dislikeLayer,
                                         @NonNull RobotoRegularTextView dislikeTxt,
                                         @NonNull ImageView likeIcon,
                                         @NonNull LinearLayout likeLayer,
                                         @NonNull RobotoRegularTextView likeTxt,
                                         @NonNull LinearLayout priceLayer) {
        this.rootView = rootView;
        this.commentLayer = commentLayer;
        this.commentTxt = commentTxt;
        this.dislikeIcon = dislikeIcon;
        this.dislikeLayer = dislikeLayer;
        this.dislikeTxt = dislikeTxt;
        this.likeIcon = likeIcon;
        this.likeLayer = likeLayer;
        this.likeTxt = likeTxt;
        this.priceLayer = priceLayer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeLayerProductActionBinding inflate(@NonNull LayoutInflater inflater) {
        // The result is unattached, and its root has no layout params taken from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeLayerProductActionBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only informs the root's layout params here; adding happens next, and a true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.home_layer_product_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeLayerProductActionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Any break leaves this block with id naming the failed lookup and skips the constructor.
        missingId:
        {
            id = R.id.home_product_detail_comment_layer;
            LinearLayout commentLayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (commentLayer == null) {
                break missingId;
            }

            id = R.id.home_product_detail_comment_txt;
            // Cast to RobotoRegularTextView, so a plain TextView under this id throws a
            // ClassCastException instead of the missing-view message.
            RobotoRegularTextView commentTxt = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, id);
            if (commentTxt == null) {
                break missingId;
            }

            // Example: with the dislike icon absent, the two lookups above succeed, this one
            // breaks, and the six later ids are never searched.
            id = R.id.home_product_detail_dislike_icon;
            ImageView dislikeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dislikeIcon == null) {
                break missingId;
            }

            id = R.id.home_product_detail_dislike_layer;
            LinearLayout dislikeLayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (dislikeLayer == null) {
                break missingId;
            }

            id = R.id.home_product_detail_dislike_txt;
            RobotoRegularTextView dislikeTxt = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, id);
            if (dislikeTxt == null) {
                break missingId;
            }

            id = R.id.home_product_detail_like_icon;
            ImageView likeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.home_product_detail_like_layer;
            LinearLayout likeLayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (likeLayer == null) {
                break missingId;
            }

            id = R.id.home_product_detail_like_txt;
            RobotoRegularTextView likeTxt = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, id);
            if (likeTxt == null) {
                break missingId;
            }

            id = R.id.home_product_detail_price_layer;
            LinearLayout priceLayer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (priceLayer == null) {
                break missingId;
            }

            // Reached only when all nine lookups returned a view; a root that is not a
            // LinearLayout throws a ClassCastException here.
            return new HomeLayerProductActionBinding((LinearLayout) rootView, commentLayer,
                    commentTxt, dislikeIcon, dislikeLayer, dislikeTxt, likeIcon, likeLayer, likeTxt,
                    priceLayer);
        }
        // getResourceName gives the package:type/entry name of the failed id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
