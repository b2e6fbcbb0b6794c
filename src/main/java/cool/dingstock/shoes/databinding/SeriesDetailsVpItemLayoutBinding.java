/*
 * Wraps the view-pager item layout: a FrameLayout root holding one ImageView. inflate builds the
 * tree and bind checks the single child before constructing the object, so a returned binding
 * always has a non-null image.
 */
package cool.dingstock.shoes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.shoes.R;

public final class SeriesDetailsVpItemLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView image;

    public SeriesDetailsVpItemLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeriesDetailsVpItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeriesDetailsVpItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching; addView attaches it only when attachToParent is
        // true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.series_details_vp_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeriesDetailsVpItemLayoutBinding bind(@NonNull View rootView) {
        // With only one required child there is no chain of lookups, so the check throws straight
        // away with the resource name of iv.
        int id = R.id.iv;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new SeriesDetailsVpItemLayoutBinding((FrameLayout) rootView, image);
    }
}
