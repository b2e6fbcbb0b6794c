/*
 * Holds typed references to the home_followed_post_list_header_layout views: a LinearLayoutCompat
 * root with a RecyclerView and a hint TextView. Both inflate overloads inflate the layout and then
 * call bind. bind locates rv and then tv_hint by id and builds the holder only when both exist.
 * Otherwise it throws an exception naming the first absent id.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.post.R;

/**
 * A view binding class for the layout home_followed_post_list_header_layout.xml. To get an instance of this class,
 * call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)};
 * or call {@link #bind(View)} if you already have a reference to the root view.
 */
public final class HomeFollowedPostListHeaderLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvHint;

    public HomeFollowedPostListHeaderLayoutBinding(@NonNull LinearLayoutCompat root,
            @NonNull RecyclerView rv, @NonNull TextView tvHint) {
        this.root = root;
        this.rv = rv;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static HomeFollowedPostListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFollowedPostListHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. The root is attached afterwards when
        // requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.home_followed_post_list_header_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFollowedPostListHeaderLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned before each lookup, a break leaves the failing child's id for the
        // error below. Example: rv found but tv_hint absent gives a message for tv_hint.
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            // Both children are present. The cast requires the root to be a LinearLayoutCompat, or
            // ClassCastException is thrown.
            return new HomeFollowedPostListHeaderLayoutBinding((LinearLayoutCompat) rootView, rv,
                    tvHint);
        }
        // Reached only by a break. The numeric id is converted to its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
