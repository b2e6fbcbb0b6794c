/*
 * Binds the item_size layout, a ConstraintLayout root with two TextViews, to the fields tvSizeDesc
 * and tvSzieAmount. Every inflate path ends in bind, which requires both children to be present
 * and otherwise throws, naming the missing one.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.monitor.R;

public final class ItemSizeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvSizeDesc;

    @NonNull
    public final TextView tvSzieAmount;

    public ItemSizeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSizeDesc,
            @NonNull TextView tvSzieAmount) {
        this.rootView = rootView;
        this.tvSizeDesc = tvSizeDesc;
        this.tvSzieAmount = tvSzieAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSizeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the layout_ attributes on the root from the XML are not applied, and
        // the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSizeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // tv_size_desc is checked first, so if both views are missing, only tv_size_desc appears
        // in the error.
        missingId: {
            id = R.id.tv_size_desc;
            TextView tvSizeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvSizeDesc == null) {
                break missingId;
            }

            id = R.id.tv_szie_amount;
            TextView tvSzieAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSzieAmount == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. The view passed to bind
            // must be that root and not one of its children, because the lookups search below it.
            return new ItemSizeBinding((ConstraintLayout) rootView, tvSizeDesc, tvSzieAmount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
