/*
 * Holds typed references to the home_common_msg_layout views: a LinearLayout root containing a
 * RecyclerView and a title TextView. The inflate overloads inflate the layout, optionally attach
 * it to the given parent, and finish in bind. bind resolves the two children by id, rv first, then
 * tv_title. It throws if either child is missing, naming the one not found.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.post.R;

/**
 * A view binding class for the layout home_common_msg_layout.xml. To get an instance of this class,
 * call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)};
 * or call {@link #bind(View)} if you already have a reference to the root view.
 */
public final class HomeCommonMsgLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvTitle;

    public HomeCommonMsgLayoutBinding(@NonNull LinearLayout root, @NonNull RecyclerView rv,
            @NonNull TextView tvTitle) {
        this.root = root;
        this.rv = rv;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeCommonMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCommonMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. When attachToParent is true, it must be
        // non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.home_common_msg_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCommonMsgLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so leaving this block by break reports the child that
        // failed. If rv is missing, tv_title is never looked up.
        missingId: {
            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Both children exist at this point. A root that is not a LinearLayout fails with
            // ClassCastException at this cast.
            return new HomeCommonMsgLayoutBinding((LinearLayout) rootView, rv, tvTitle);
        }
        // Only a break reaches this point, so id is always the first missing child's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
