/*
 * Holds typed references to the god_comment layout: a LinearLayout root plus four required
 * children (two ImageViews, a FrameLayout and a GodCommentTextView). Both inflate overloads
 * inflate the layout and then always call bind. bind looks up each child by id in a fixed order
 * and builds the holder only when all four are present. The first absent child stops the lookup
 * and raises an exception that names its id.
 */
package cool.dalrora.post.databinding;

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

import cool.dalrora.post.R;
import cool.dingstock.post.view.GodCommentTextView;

/**
 * A view binding class for the layout god_comment.xml. To get an instance of this class,
 * call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)};
 * or call {@link #bind(View)} if you already have a reference to the root view.
 */
public final class GodCommentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView godCommentGifTag;

    @NonNull
    public final FrameLayout godCommentImgLayer;

    @NonNull
    public final ImageView godCommentIv;

    @NonNull
    public final GodCommentTextView godCommentTv;

    /**
     * bind passes the root view for this field as well, so ll and root are the same LinearLayout.
     */
    @NonNull
    public final LinearLayout ll;

    public GodCommentBinding(@NonNull LinearLayout root, @NonNull ImageView godCommentGifTag,
            @NonNull FrameLayout godCommentImgLayer, @NonNull ImageView godCommentIv,
            @NonNull GodCommentTextView godCommentTv, @NonNull LinearLayout ll) {
        this.root = root;
        this.godCommentGifTag = godCommentGifTag;
        this.godCommentImgLayer = godCommentImgLayer;
        this.godCommentIv = godCommentIv;
        this.godCommentTv = godCommentTv;
        this.ll = ll;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static GodCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent-derived layout params are applied to the root and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GodCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root itself. When attachToParent is true, the root is added
        // afterwards through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.god_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GodCommentBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so breaking out of this block leaves id set to
        // the view that was not found. Example: if god_comment_gif_tag and god_comment_img_layer
        // are found but god_comment_iv is not, id equals R.id.god_comment_iv when control reaches
        // the exception below.
        missingId: {
            id = R.id.god_comment_gif_tag;
            ImageView godCommentGifTag = ViewBindings.findChildViewById(rootView, id);
            if (godCommentGifTag == null) {
                break missingId;
            }

            id = R.id.god_comment_img_layer;
            FrameLayout godCommentImgLayer = ViewBindings.findChildViewById(rootView, id);
            if (godCommentImgLayer == null) {
                break missingId;
            }

            id = R.id.god_comment_iv;
            ImageView godCommentIv = ViewBindings.findChildViewById(rootView, id);
            if (godCommentIv == null) {
                break missingId;
            }

            id = R.id.god_comment_tv;
            GodCommentTextView godCommentTv = ViewBindings.findChildViewById(rootView, id);
            if (godCommentTv == null) {
                break missingId;
            }

            // The root itself is reused as ll. A root that is not a LinearLayout throws
            // ClassCastException here rather than the missing-view exception.
            LinearLayout ll = (LinearLayout) rootView;

            return new GodCommentBinding((LinearLayout) rootView, godCommentGifTag,
                    godCommentImgLayer, godCommentIv, godCommentTv, ll);
        }
        // getResourceName converts the numeric id back into its resource name, so the message
        // identifies which required child the layout or rootView lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
