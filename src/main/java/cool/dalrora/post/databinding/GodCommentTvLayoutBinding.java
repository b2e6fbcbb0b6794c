/*
 * Holds typed references to the god_comment_tv_layout views: a ConstraintLayout root and six
 * required children, including a BetterLinkTv and several ImageViews and TextViews. The inflate
 * overloads inflate the layout, optionally add it to a parent, and hand the root to bind. bind
 * resolves every child by id in declaration order. The holder is created only if every lookup
 * succeeds. Otherwise the id of the first missing child is turned into a resource name and thrown
 * in a NullPointerException.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.customerview.betterlinktv.BetterLinkTv;
import cool.dalrora.post.R;

/**
 * A view binding class for the layout god_comment_tv_layout.xml. To get an instance of this class,
 * call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)};
 * or call {@link #bind(View)} if you already have a reference to the root view.
 */
public final class GodCommentTvLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView bgV;

    @NonNull
    public final ImageView commentLikeIcon;

    @NonNull
    public final LinearLayout commentLikeLayer;

    @NonNull
    public final TextView commentLikeTxt;

    @NonNull
    public final BetterLinkTv commentTv;

    @NonNull
    public final TextView commenterTv;

    public GodCommentTvLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView bgV,
            @NonNull ImageView commentLikeIcon, @NonNull LinearLayout commentLikeLayer,
            @NonNull TextView commentLikeTxt, @NonNull BetterLinkTv commentTv,
            @NonNull TextView commenterTv) {
        this.root = root;
        this.bgV = bgV;
        this.commentLikeIcon = commentLikeIcon;
        this.commentLikeLayer = commentLikeLayer;
        this.commentLikeTxt = commentLikeTxt;
        this.commentTv = commentTv;
        this.commenterTv = commenterTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static GodCommentTvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root gets no layout params
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GodCommentTvLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout-param resolution during inflation. Attachment happens on
        // the next lines, and it requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.god_comment_tv_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GodCommentTvLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so a break always leaves it naming the child that
        // was just searched for and not found. Example: if bg_v, comment_like_icon and
        // comment_like_layer resolve but comment_like_txt does not, the exception reports
        // comment_like_txt and the remaining two lookups never run.
        missingId: {
            id = R.id.bg_v;
            ImageView bgV = ViewBindings.findChildViewById(rootView, id);
            if (bgV == null) {
                break missingId;
            }

            id = R.id.comment_like_icon;
            ImageView commentLikeIcon = ViewBindings.findChildViewById(rootView, id);
            if (commentLikeIcon == null) {
                break missingId;
            }

            id = R.id.comment_like_layer;
            LinearLayout commentLikeLayer = ViewBindings.findChildViewById(rootView, id);
            if (commentLikeLayer == null) {
                break missingId;
            }

            id = R.id.comment_like_txt;
            TextView commentLikeTxt = ViewBindings.findChildViewById(rootView, id);
            if (commentLikeTxt == null) {
                break missingId;
            }

            id = R.id.comment_tv;
            // The lookup is generic over the return type, so the result is treated as a
            // BetterLinkTv. A view with this id of a different type fails with ClassCastException
            // rather than taking the missing-id path.
            BetterLinkTv commentTv = ViewBindings.findChildViewById(rootView, id);
            if (commentTv == null) {
                break missingId;
            }

            id = R.id.commenter_tv;
            TextView commenterTv = ViewBindings.findChildViewById(rootView, id);
            if (commenterTv == null) {
                break missingId;
            }

            // Reaching here means all six children were found. The root cast requires the layout's
            // top view to be a ConstraintLayout.
            return new GodCommentTvLayoutBinding((ConstraintLayout) rootView, bgV, commentLikeIcon,
                    commentLikeLayer, commentLikeTxt, commentTv, commenterTv);
        }
        // This is reached only through a break, with id holding the first child that could not be
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
