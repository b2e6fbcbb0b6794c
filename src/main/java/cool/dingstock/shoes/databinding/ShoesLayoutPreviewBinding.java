/*
 * Binds the shoe image preview screen: a ConstraintLayout root holding a progress FrameLayout,
 * close and download ImageViews, indicator and nickname TextViews, and a HackyViewPager. inflate
 * builds the tree and passes it to bind. bind resolves six children by ID and reuses the root
 * itself as contentLayout before constructing the object. The fields are final and refer to the
 * tree given to bind.
 */
package cool.dingstock.shoes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.imagepre.view.HackyViewPager;
import cool.dingstock.shoes.R;

public final class ShoesLayoutPreviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView download;

    /**
     * This is the same instance as rootView; it is never looked up by ID.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView indicator;

    @NonNull
    public final TextView userNickname;

    @NonNull
    public final HackyViewPager viewPager;

    public ShoesLayoutPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout progressContainer, @NonNull ImageView closeButton,
            @NonNull ImageView download, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView indicator, @NonNull TextView userNickname,
            @NonNull HackyViewPager viewPager) {
        this.rootView = rootView;
        this.progressContainer = progressContainer;
        this.closeButton = closeButton;
        this.download = download;
        this.contentLayout = contentLayout;
        this.indicator = indicator;
        this.userNickname = userNickname;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShoesLayoutPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShoesLayoutPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching is done by addView, so a null parent
        // with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.shoes_layout_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShoesLayoutPreviewBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out and is reported by its resource name.
        int id;
        // Lookups follow field order and id holds the ID being tried. Some IDs differ from their
        // fields: fm_center_progress_container feeds progressContainer and imgCloseButton feeds
        // closeButton, so renaming an ID means changing the lookup here.
        missingId: {
            id = R.id.fm_center_progress_container;
            FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
            if (progressContainer == null) {
                break missingId;
            }

            id = R.id.imgCloseButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.img_download;
            ImageView download = ViewBindings.findChildViewById(rootView, id);
            if (download == null) {
                break missingId;
            }

            // Taking the root by cast leaves id untouched, so a root of the wrong type fails here
            // with ClassCastException rather than with the missing-view message.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.tv_indicator;
            TextView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.tv_user_nickname;
            TextView userNickname = ViewBindings.findChildViewById(rootView, id);
            if (userNickname == null) {
                break missingId;
            }

            // The found view is assigned as a HackyViewPager, so a view of another class under
            // viewPager makes bind fail with ClassCastException.
            id = R.id.viewPager;
            HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ShoesLayoutPreviewBinding((ConstraintLayout) rootView, progressContainer,
                    closeButton, download, contentLayout, indicator, userNickname, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
