/*
 * Binds a list item whose ConstraintLayout root holds a RecyclerView and a TextView, and hands
 * both out as final fields. inflate builds series_all_picture_rv_item_layout, optionally adds it
 * to a parent, then delegates to bind; bind can also wrap a view that is already inflated. The
 * binding keeps only view references, and it never sets the RecyclerView's adapter or layout
 * manager.
 */
package cool.dingstock.shoes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.shoes.R;

public final class SeriesAllPictureRvItemLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView text;

    public SeriesAllPictureRvItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView text) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeriesAllPictureRvItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeriesAllPictureRvItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false but a real parent gives the root layout params that match
        // the parent's type; addView below then reuses those params.
        View root = inflater.inflate(R.layout.series_all_picture_rv_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeriesAllPictureRvItemLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its id.
        int id;
        missingId: {
            // rv is checked before tv, so when both are absent the exception names rv.
            id = R.id.rv;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; a root that is not a ConstraintLayout fails
            // here with ClassCastException.
            return new SeriesAllPictureRvItemLayoutBinding((ConstraintLayout) rootView,
                    recyclerView, text);
        }
        // After a break, id is either R.id.rv or R.id.tv, and getResourceName turns it into the
        // readable name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
