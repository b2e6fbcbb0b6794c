/*
 * Wraps the series-details gallery layout so callers get typed references to its ConstraintLayout
 * root and five children: two LinearLayoutCompat containers, a RecyclerView, a ViewPager and a
 * TextView. Either inflate overload builds the view tree and hands it to bind, which looks up
 * every child by ID and stops at the first one that is absent. bind can also be called directly on
 * a tree inflated elsewhere. The fields are final, so an instance stays tied to the tree it was
 * built from.
 */
package cool.dingstock.shoes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cool.dingstock.shoes.R;

public final class SeriesDetailsGalleryLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat allProduct;

    @NonNull
    public final RecyclerView imageRv;

    @NonNull
    public final ViewPager imageVp;

    @NonNull
    public final LinearLayoutCompat shoeCertification;

    @NonNull
    public final TextView picDesc;

    public SeriesDetailsGalleryLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat allProduct, @NonNull RecyclerView imageRv,
            @NonNull ViewPager imageVp, @NonNull LinearLayoutCompat shoeCertification,
            @NonNull TextView picDesc) {
        this.rootView = rootView;
        this.allProduct = allProduct;
        this.imageRv = imageRv;
        this.imageVp = imageVp;
        this.shoeCertification = shoeCertification;
        this.picDesc = picDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SeriesDetailsGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeriesDetailsGalleryLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can work out layout params for the root;
        // attaching stays false here and is done by addView below, so attachToParent true with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.series_details_gallery_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeriesDetailsGalleryLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out and is reported by its resource name.
        int id;
        // IDs are tried in a fixed order and id keeps the last one tried, so when several children
        // are absent the error names the first in this order; a missing image_rv is reported even
        // if tv_pic_desc is also missing.
        missingId: {
            id = R.id.all_product;
            LinearLayoutCompat allProduct = ViewBindings.findChildViewById(rootView, id);
            if (allProduct == null) {
                break missingId;
            }

            id = R.id.image_rv;
            RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
            if (imageRv == null) {
                break missingId;
            }

            id = R.id.image_vp;
            ViewPager imageVp = ViewBindings.findChildViewById(rootView, id);
            if (imageVp == null) {
                break missingId;
            }

            // Field names differ from IDs here: ll_shoe_certification feeds shoeCertification and
            // tv_pic_desc feeds picDesc, so renaming an ID in the layout means changing this
            // lookup, not the field.
            id = R.id.ll_shoe_certification;
            LinearLayoutCompat shoeCertification = ViewBindings.findChildViewById(rootView, id);
            if (shoeCertification == null) {
                break missingId;
            }

            id = R.id.tv_pic_desc;
            TextView picDesc = ViewBindings.findChildViewById(rootView, id);
            if (picDesc == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; a root of another type
            // throws ClassCastException even after every child was found.
            return new SeriesDetailsGalleryLayoutBinding((ConstraintLayout) rootView, allProduct,
                    imageRv, imageVp, shoeCertification, picDesc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
