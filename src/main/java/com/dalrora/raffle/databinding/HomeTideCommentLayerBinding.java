/*
 * Binds the views of the home_tide_comment_layer layout, a LinearLayout holding clock, comment,
 * like and dislike groups, each a container with an icon or text inside. It is used on its own
 * through inflate and also as the nested commentLayer of HomeItemTideLayoutBinding, whose bind
 * passes the included view here. bind checks the eleven required children in a fixed order and
 * throws, naming the first one missing; only then does it construct the binding with final
 * references.
 */
package com.dalrora.raffle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrora.raffle.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class HomeTideCommentLayerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView clockIv;

    @NonNull
    public final LinearLayout clockLayer;

    @NonNull
    public final TextView clockTv;

    /**
     * Shares the resource id comment_layer with the outer field that includes this layout. Here it
     * is found by a child lookup under this binding's own root.
     */
    @NonNull
    public final LinearLayout commentLayer;

    @NonNull
    public final TextView commentTxt;

    @NonNull
    public final ImageView dislikeIcon;

    @NonNull
    public final LinearLayout dislikeLayer;

    @NonNull
    public final TextView dislikeTxt;

    @NonNull
    public final ImageView likeIcon;

    @NonNull
    public final LinearLayout likeLayer;

    @NonNull
    public final TextView likeTxt;

    /**
     * Stores references as given without any checks; bind is the path that verifies each one
     * before calling this. Argument order must match the call in bind, since several parameters
     * share a type.
     */
    public HomeTideCommentLayerBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView clockIv, @NonNull LinearLayout clockLayer,
            @NonNull TextView clockTv, @NonNull LinearLayout commentLayer,
            @NonNull TextView commentTxt, @NonNull ImageView dislikeIcon,
            @NonNull LinearLayout dislikeLayer, @NonNull TextView dislikeTxt,
            @NonNull ImageView likeIcon, @NonNull LinearLayout likeLayer, @NonNull TextView likeTxt) {
        this.rootView = rootView;
        this.clockIv = clockIv;
        this.clockLayer = clockLayer;
        this.clockTv = clockTv;
        this.commentLayer = commentLayer;
        this.commentTxt = commentTxt;
        this.dislikeIcon = dislikeIcon;
        this.dislikeLayer = dislikeLayer;
        this.dislikeTxt = dislikeTxt;
        this.likeIcon = likeIcon;
        this.likeLayer = likeLayer;
        this.likeTxt = likeTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root passed to the constructor, which is the included view when this binding
        // sits inside HomeItemTideLayoutBinding.
        return rootView;
    }

    @NonNull
    public static HomeTideCommentLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeTideCommentLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the layout root itself is returned. parent, if
        // given, only supplies layout params.
        View root = inflater.inflate(R.layout.home_tide_comment_layer, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws here, so attaching requires a
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeTideCommentLayerBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block to report its resource name.
        int id;
        // clock_iv is checked first and like_txt last. If only like_icon is absent, the eight
        // earlier lookups succeed, id becomes R.id.like_icon, and the break skips the constructor.
        missingId: {
            id = R.id.clock_iv;
            ShapeableImageView clockIv = ViewBindings.findChildViewById(rootView, id);
            if (clockIv == null) {
                break missingId;
            }

            id = R.id.clock_layer;
            LinearLayout clockLayer = ViewBindings.findChildViewById(rootView, id);
            if (clockLayer == null) {
                break missingId;
            }

            id = R.id.clock_tv;
            TextView clockTv = ViewBindings.findChildViewById(rootView, id);
            if (clockTv == null) {
                break missingId;
            }

            id = R.id.comment_layer;
            LinearLayout commentLayer = ViewBindings.findChildViewById(rootView, id);
            if (commentLayer == null) {
                break missingId;
            }

            id = R.id.comment_txt;
            TextView commentTxt = ViewBindings.findChildViewById(rootView, id);
            if (commentTxt == null) {
                break missingId;
            }

            id = R.id.dislike_icon;
            ImageView dislikeIcon = ViewBindings.findChildViewById(rootView, id);
            if (dislikeIcon == null) {
                break missingId;
            }

            id = R.id.dislike_layer;
            LinearLayout dislikeLayer = ViewBindings.findChildViewById(rootView, id);
            if (dislikeLayer == null) {
                break missingId;
            }

            id = R.id.dislike_txt;
            TextView dislikeTxt = ViewBindings.findChildViewById(rootView, id);
            if (dislikeTxt == null) {
                break missingId;
            }

            id = R.id.like_icon;
            ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
            if (likeIcon == null) {
                break missingId;
            }

            id = R.id.like_layer;
            LinearLayout likeLayer = ViewBindings.findChildViewById(rootView, id);
            if (likeLayer == null) {
                break missingId;
            }

            id = R.id.like_txt;
            TextView likeTxt = ViewBindings.findChildViewById(rootView, id);
            if (likeTxt == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new HomeTideCommentLayerBinding((LinearLayout) rootView, clockIv, clockLayer,
                    clockTv, commentLayer, commentTxt, dislikeIcon, dislikeLayer, dislikeTxt,
                    likeIcon, likeLayer, likeTxt);
        }
        // The resource name of whichever id was last assigned becomes part of the exception
        // message, identifying the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
