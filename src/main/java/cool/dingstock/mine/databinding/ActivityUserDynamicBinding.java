/*
 * Wraps the activity_user_dynamic layout, whose top element is itself a FragmentContainerView, so
 * rootView and container are the same object. As in the other bindings, inflate delegates to bind,
 * which here only casts the root.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.mine.R;

public final class ActivityUserDynamicBinding implements ViewBinding {
    @NonNull
    public final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView container;

    public ActivityUserDynamicBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    @Override
    public FragmentContainerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserDynamicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_user_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserDynamicBinding bind(@NonNull View rootView) {
        // bind has no child lookup that could fail, so this is the only check; the message names
        // the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no id lookup, because the root is the container. The cast throws a
        // ClassCastException if the top element of the layout is another type.
        FragmentContainerView container = (FragmentContainerView) rootView;

        return new ActivityUserDynamicBinding((FragmentContainerView) rootView, container);
    }
}
