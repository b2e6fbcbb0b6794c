/*
 * Holds typed references to the home_head_item views: a ConstraintLayout root with four required
 * children, namely a Banner, a CardView, a RecyclerView and a HomeTopComponentView. Both inflate
 * overloads inflate the layout and always end in bind. bind looks each child up by id in a fixed
 * order and creates the holder only when all four exist. The first missing child aborts the
 * search, and its resource name is thrown in a NullPointerException.
 */
package cool.dalrora.post.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import cool.dalrora.post.R;
import cool.dingstock.post.view.HomeTopComponentView;

/**
 * A view binding class for the layout home_head_item.xml. To get an instance of this class,
 * call {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)};
 * or call {@link #bind(View)} if you already have a reference to the root view.
 */
public final class HomeHeadItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Banner homeAdvBanner;

    @NonNull
    public final CardView homeAdvCard;

    @NonNull
    public final RecyclerView rvEntries;

    @NonNull
    public final HomeTopComponentView transverseCardView;

    public HomeHeadItemBinding(@NonNull ConstraintLayout root, @NonNull Banner homeAdvBanner,
            @NonNull CardView homeAdvCard, @NonNull RecyclerView rvEntries,
            @NonNull HomeTopComponentView transverseCardView) {
        this.root = root;
        this.homeAdvBanner = homeAdvBanner;
        this.homeAdvCard = homeAdvCard;
        this.rvEntries = rvEntries;
        this.transverseCardView = transverseCardView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so no parent-derived layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeHeadItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. If attachToParent is true, parent must be
        // non-null, because the root is then added with addView.
        View root = inflater.inflate(R.layout.home_head_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeHeadItemBinding bind(@NonNull View rootView) {
        int id;
        // id is stored before every lookup, so breaking out leaves id at the first child that was
        // not found. Example: if home_adv_banner and home_adv_card resolve but rv_entries does
        // not, the exception names rv_entries and transverseCardView is never searched.
        missingId: {
            id = R.id.home_adv_banner;
            Banner homeAdvBanner = ViewBindings.findChildViewById(rootView, id);
            if (homeAdvBanner == null) {
                break missingId;
            }

            id = R.id.home_adv_card;
            CardView homeAdvCard = ViewBindings.findChildViewById(rootView, id);
            if (homeAdvCard == null) {
                break missingId;
            }

            id = R.id.rv_entries;
            RecyclerView rvEntries = ViewBindings.findChildViewById(rootView, id);
            if (rvEntries == null) {
                break missingId;
            }

            id = R.id.transverseCardView;
            // The lookup result is taken as a HomeTopComponentView. A view with this id of another
            // type fails with ClassCastException rather than the missing-id exception.
            HomeTopComponentView transverseCardView = ViewBindings.findChildViewById(rootView, id);
            if (transverseCardView == null) {
                break missingId;
            }

            // All four children are present. The root must be a ConstraintLayout for this cast to
            // succeed.
            return new HomeHeadItemBinding((ConstraintLayout) rootView, homeAdvBanner, homeAdvCard,
                    rvEntries, transverseCardView);
        }
        // Reached only through a break. getResourceName turns the saved id into its name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
