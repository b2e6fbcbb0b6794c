/*
 * Binds the tide-player layout: a LinearLayoutCompat root holding an ImageView and a TextView.
 * bind finds the two children by ID and exposes the root twice, as rootView and as container, so
 * those two fields always refer to the same object.
 */
package cool.dingstock.shoes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.shoes.R;

public final class SeriesDetailsTidePlayerLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView icon;

    /**
     * This is the same instance as rootView, so setting a property through either field changes
     * the same view.
     */
    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final TextView text;

    public SeriesDetailsTidePlayerLayoutBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ImageView icon, @NonNull LinearLayoutCompat container,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.container = container;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static SeriesDetailsTidePlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeriesDetailsTidePlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.series_details_tide_player_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeriesDetailsTidePlayerLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out and is reported by its resource name.
        int id;
        missingId: {
            // The ID iv is also used by the small image item layout, but findChildViewById
            // searches only under rootView, so the match is local to this tree.
            id = R.id.iv;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // container is taken from the root by cast rather than looked up, so id is not updated
            // and no missing-view error can name it; a root that is not a LinearLayoutCompat
            // throws ClassCastException at this line instead.
            LinearLayoutCompat container = (LinearLayoutCompat) rootView;

            id = R.id.tv;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new SeriesDetailsTidePlayerLayoutBinding((LinearLayoutCompat) rootView, icon,
                    container, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
