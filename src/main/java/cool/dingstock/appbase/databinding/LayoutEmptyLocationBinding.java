/*
 * Binds the empty-location layout, a ConstraintLayout root with an image and a text. Inflation
 * goes through bind, which checks that both children exist before building the instance. The root
 * is exposed twice, as rootView and as root. Both fields hold the same object, so a change made
 * through one is seen through the other.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.R;

public final class LayoutEmptyLocationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView emptyIv;

    @NonNull
    public final TextView emptyTv;

    /**
     * Holds the same ConstraintLayout as rootView, taken in bind from the root itself. It has no
     * lookup of its own, so it can never be the missing view.
     */
    @NonNull
    public final ConstraintLayout root;

    public LayoutEmptyLocationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView emptyIv, @NonNull TextView emptyTv,
            @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.emptyIv = emptyIv;
        this.emptyTv = emptyTv;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutEmptyLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below, and only when asked.
        View root = inflater.inflate(R.layout.layout_empty_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyLocationBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.empty_iv;
            ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
            if (emptyIv == null) {
                break missingId;
            }

            id = R.id.empty_tv;
            TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
            if (emptyTv == null) {
                break missingId;
            }

            // The root needs no search because it is the inflated view itself. A root that is not
            // a ConstraintLayout fails with ClassCastException at this cast.
            ConstraintLayout root = (ConstraintLayout) rootView;

            return new LayoutEmptyLocationBinding((ConstraintLayout) rootView, emptyIv, emptyTv,
                    root);
        }
        // getResourceName turns the int id of the failed lookup into its resource name for the
        // message. For example, if empty_tv is missing, id still holds R.id.empty_tv at this
        // point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
