/*
 * Binds the menu item layout, whose root is itself an OptionItemView with no children looked up.
 * inflate creates that view and passes it to bind, which checks it and wraps it.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.widget.menupop.OptionItemView;

public final class LayoutMenuItemBinding implements ViewBinding {
    @NonNull
    public final OptionItemView rootView;

    public LayoutMenuItemBinding(@NonNull OptionItemView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public OptionItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params; attaching happens separately below.
        View root = inflater.inflate(R.layout.layout_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMenuItemBinding bind(@NonNull View rootView) {
        // With no children to look up, this null check replaces the missing-id path. A root that
        // is not an OptionItemView fails at the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutMenuItemBinding((OptionItemView) rootView);
    }
}
