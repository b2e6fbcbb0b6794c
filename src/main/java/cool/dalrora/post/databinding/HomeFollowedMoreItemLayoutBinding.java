/*
 * Wraps the home_followed_more_item_layout, whose root is a LinearLayoutCompat that also serves as
 * container. Both inflate overloads end in bind. bind checks the root for null, casts it, and
 * stores it in both fields.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import cool.dalrora.post.R;

/**
 * A view binding class for the layout home_followed_more_item_layout.xml. To get an instance of this class,
 * call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)};
 * or call {@link #bind(View)} if you already have a reference to the root view.
 */
public final class HomeFollowedMoreItemLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final LinearLayoutCompat container;

    /**
     * When built through bind, root and container are the same LinearLayoutCompat.
     */
    public HomeFollowedMoreItemLayoutBinding(@NonNull LinearLayoutCompat root,
            @NonNull LinearLayoutCompat container) {
        this.root = root;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static HomeFollowedMoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFollowedMoreItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching it requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.home_followed_more_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFollowedMoreItemLayoutBinding bind(@NonNull View rootView) {
        // No child is looked up in this layout, so this explicit check is the only validation of
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type fails here with ClassCastException.
        LinearLayoutCompat container = (LinearLayoutCompat) rootView;

        return new HomeFollowedMoreItemLayoutBinding((LinearLayoutCompat) rootView, container);
    }
}
