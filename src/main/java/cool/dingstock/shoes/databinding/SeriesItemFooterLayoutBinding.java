/*
 * Wraps the series item footer layout, whose ConstraintLayout root is the only view it exposes.
 * There are no child IDs to resolve, so bind only checks the root and casts it.
 */
package cool.dingstock.shoes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cool.dingstock.shoes.R;

public final class SeriesItemFooterLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public SeriesItemFooterLayoutBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeriesItemFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeriesItemFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.series_item_footer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeriesItemFooterLayoutBinding bind(@NonNull View rootView) {
        // Despite the @NonNull annotation, a null root is checked here and rejected with a
        // NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException.
        return new SeriesItemFooterLayoutBinding((ConstraintLayout) rootView);
    }
}
