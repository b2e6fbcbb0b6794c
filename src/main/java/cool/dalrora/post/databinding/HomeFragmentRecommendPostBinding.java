/*
 * Holds typed references to the home_fragment_recommend_post views: a FrameLayout root with a
 * BetterRecyclerView and a NestedScrollView. The inflate overloads inflate the layout, optionally
 * attach it, and pass the root to bind. bind resolves home_fragment_second_rv and then
 * scroll_parent by id. It constructs the holder only if both are found, and otherwise throws
 * naming the first missing id.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.BetterRecyclerView;
import cool.dalrora.post.R;

/**
 * A view binding class for the layout home_fragment_recommend_post.xml. To get an instance of this class,
 * call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)};
 * or call {@link #bind(View)} if you already have a reference to the root view.
 */
public final class HomeFragmentRecommendPostBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final BetterRecyclerView homeFragmentSecondRv;

    @NonNull
    public final NestedScrollView scrollParent;

    public HomeFragmentRecommendPostBinding(@NonNull FrameLayout root,
            @NonNull BetterRecyclerView homeFragmentSecondRv,
            @NonNull NestedScrollView scrollParent) {
        this.root = root;
        this.homeFragmentSecondRv = homeFragmentSecondRv;
        this.scrollParent = scrollParent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeFragmentRecommendPostBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentRecommendPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets inflation resolve layout params. Attachment is done only through
        // the following addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.home_fragment_recommend_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentRecommendPostBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its id, so a break leaves id naming the child not found.
        // Example: if home_fragment_second_rv is missing, scroll_parent is never searched and the
        // message names home_fragment_second_rv.
        missingId: {
            id = R.id.home_fragment_second_rv;
            // The generic lookup treats the found view as a BetterRecyclerView. A view with this
            // id of another type fails with ClassCastException instead of the missing-view
            // message.
            BetterRecyclerView homeFragmentSecondRv = ViewBindings.findChildViewById(rootView, id);
            if (homeFragmentSecondRv == null) {
                break missingId;
            }

            id = R.id.scroll_parent;
            NestedScrollView scrollParent = ViewBindings.findChildViewById(rootView, id);
            if (scrollParent == null) {
                break missingId;
            }

            // Both children resolved. The root must be a FrameLayout for this cast to succeed.
            return new HomeFragmentRecommendPostBinding((FrameLayout) rootView,
                    homeFragmentSecondRv, scrollParent);
        }
        // Converts the recorded id into a resource name so the thrown message states which child
        // was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
