/*
 * Gives typed access to a small image item layout: a FrameLayout root holding a plain background
 * View and an ImageView. inflate creates the tree and passes it to bind, which requires both
 * children before it builds the object. The fields are final and refer to the tree passed to bind.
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

public final class SeriesDetailsSmallImgItemLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View background;

    @NonNull
    public final ImageView image;

    public SeriesDetailsSmallImgItemLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull View background, @NonNull ImageView image) {
        this.rootView = rootView;
        this.background = background;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeriesDetailsSmallImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeriesDetailsSmallImgItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, with parent only supplying layout params; attaching is
        // done by addView, so attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.series_details_small_img_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeriesDetailsSmallImgItemLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out and is reported by its resource name.
        int id;
        missingId: {
            // bg feeds background and iv feeds image. The background is typed as a plain View, so
            // any view class works under bg, while the view under iv must be an ImageView.
            id = R.id.bg;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            return new SeriesDetailsSmallImgItemLayoutBinding((FrameLayout) rootView, background,
                    image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
