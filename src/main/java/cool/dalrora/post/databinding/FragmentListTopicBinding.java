/*
 * Wraps the fragment_list_topic layout, whose root view is itself a RecyclerView, so the binding
 * exposes that single view under two names. Both inflate overloads end in bind, and callers that
 * already hold the root can call bind directly; bind casts the root and builds the holder.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cool.dalrora.post.R;

/**
 * A view binding class for the layout fragment_list_topic.xml. To get an instance of this class,
 * call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)};
 * or call {@link #bind(View)} if you already have a reference to the root view.
 */
public final class FragmentListTopicBinding implements ViewBinding {
    @NonNull
    public final RecyclerView root;

    @NonNull
    public final RecyclerView topicList;

    /**
     * When built through bind, root and topicList always point to the same RecyclerView instance.
     */
    public FragmentListTopicBinding(@NonNull RecyclerView root,
            @NonNull RecyclerView topicList) {
        this.root = root;
        this.topicList = topicList;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static FragmentListTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params can be resolved. Attaching is done
        // separately below, so when attachToParent is true, parent must be non-null or addView
        // fails.
        View root = inflater.inflate(R.layout.fragment_list_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListTopicBinding bind(@NonNull View rootView) {
        // This layout has no child lookups that could fail, so this is the only check. A non-null
        // root that is not a RecyclerView fails instead with a ClassCastException at the cast
        // below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView topicList = (RecyclerView) rootView;

        return new FragmentListTopicBinding((RecyclerView) rootView, topicList);
    }
}
