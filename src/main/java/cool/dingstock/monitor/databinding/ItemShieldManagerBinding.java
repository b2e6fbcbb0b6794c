/*
 * Gives typed access to the three child views of the item_shield_manager layout under a
 * LinearLayoutCompat root. The inflate methods inflate that layout and call bind. bind finds iv,
 * tv and tv_btn in that order and throws on the first one that is missing.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.monitor.R;

public final class ItemShieldManagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final ShapeableImageView iv;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvBtn;

    /**
     * Assigns without validation. bind calls this only after all three lookups have returned
     * non-null views.
     */
    public ItemShieldManagerBinding(@NonNull LinearLayoutCompat rootView, @NonNull ShapeableImageView iv,
            @NonNull TextView tv, @NonNull TextView tvBtn) {
        this.rootView = rootView;
        this.iv = iv;
        this.tv = tv;
        this.tvBtn = tvBtn;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShieldManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShieldManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated detached even when a parent is given. This way the parent lends its
        // layout params, and inflate returns the layout root. Attaching is then done explicitly,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_shield_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShieldManagerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break leaves id holding the id of the failing lookup. For instance, if iv and tv exist
        // but tv_btn does not, the message names tv_btn.
        missingId: {
            id = R.id.iv;
            ShapeableImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_btn;
            TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn == null) {
                break missingId;
            }

            return new ItemShieldManagerBinding((LinearLayoutCompat) rootView, iv, tv, tvBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
