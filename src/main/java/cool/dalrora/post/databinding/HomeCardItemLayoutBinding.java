/*
 * Holds typed references to the home_card_item_layout views: a CardView root with two ImageViews
 * and a mask view. The inflate overloads inflate the layout and defer to bind. bind finds the
 * three children by id in order and builds the holder. If any child is absent, it throws with that
 * child's resource name.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dalrora.post.R;

/**
 * A view binding class for the layout home_card_item_layout.xml. To get an instance of this class,
 * call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)};
 * or call {@link #bind(View)} if you already have a reference to the root view.
 */
public final class HomeCardItemLayoutBinding implements ViewBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final ImageView bgIv;

    /**
     * Typed as a plain View, so callers get only generic View operations on it without casting.
     */
    @NonNull
    public final View maskIv;

    @NonNull
    public final ImageView sneakersIv;

    public HomeCardItemLayoutBinding(@NonNull CardView root, @NonNull ImageView bgIv,
            @NonNull View maskIv, @NonNull ImageView sneakersIv) {
        this.root = root;
        this.bgIv = bgIv;
        this.maskIv = maskIv;
        this.sneakersIv = sneakersIv;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static HomeCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeCardItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. The root is attached afterwards only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.home_card_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeCardItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup makes a break leave the id of the missing child in place.
        // Example: if bg_iv is found and mask_iv is not, id is R.id.mask_iv, and sneakers_iv is
        // never searched.
        missingId: {
            id = R.id.bg_iv;
            ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
            if (bgIv == null) {
                break missingId;
            }

            id = R.id.mask_iv;
            View maskIv = ViewBindings.findChildViewById(rootView, id);
            if (maskIv == null) {
                break missingId;
            }

            id = R.id.sneakers_iv;
            ImageView sneakersIv = ViewBindings.findChildViewById(rootView, id);
            if (sneakersIv == null) {
                break missingId;
            }

            // All three children were found. The root must be a CardView for this cast to succeed.
            return new HomeCardItemLayoutBinding((CardView) rootView, bgIv, maskIv, sneakersIv);
        }
        // Converts the saved id into its resource name so the exception names the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
