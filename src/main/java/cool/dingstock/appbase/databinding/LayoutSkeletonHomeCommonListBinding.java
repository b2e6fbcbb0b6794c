/*
 * Binds the home common-list skeleton layout, a LinearLayout root with no child views exposed.
 * inflate creates the root, and bind wraps it after a null check.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.appbase.R;

public final class LayoutSkeletonHomeCommonListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public LayoutSkeletonHomeCommonListBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSkeletonHomeCommonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSkeletonHomeCommonListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params; attaching waits for the flag below.
        View root = inflater.inflate(R.layout.layout_skeleton_home_common_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSkeletonHomeCommonListBinding bind(@NonNull View rootView) {
        // No ids are looked up here, so this check takes the place of the missing-view path.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new LayoutSkeletonHomeCommonListBinding((LinearLayout) rootView);
    }
}
