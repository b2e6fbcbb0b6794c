/*
 * Binds the loading view layout, a RelativeLayout root holding an avatar frame, a rounded image, a
 * tech-support image, a Lottie animation, an inner loading layout and a title. inflate produces
 * the tree, and bind resolves the six children by id one after another. The binding is built only
 * after all six resolve. All fields are final, so a binding keeps pointing at the views found at
 * bind time.
 */
package cool.dingstock.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

import cool.dingstock.appbase.R;

public final class LayoutLoadingViewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flAvatar;

    /**
     * Typed as the RoundedImageView from the applet library package. If the view with this id in
     * the layout is another class, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RoundedImageView ivAvatar;

    @NonNull
    public final ImageView ivTechSupport;

    /**
     * Nothing in this class starts or stops the animation; it only holds the view.
     */
    @NonNull
    public final LottieAnimationView lottieLoading;

    @NonNull
    public final RelativeLayout rlLoading;

    @NonNull
    public final TextView tvTitle;

    public LayoutLoadingViewBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout flAvatar, @NonNull RoundedImageView ivAvatar,
            @NonNull ImageView ivTechSupport, @NonNull LottieAnimationView lottieLoading,
            @NonNull RelativeLayout rlLoading, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flAvatar = flAvatar;
        this.ivAvatar = ivAvatar;
        this.ivTechSupport = ivTechSupport;
        this.lottieLoading = lottieLoading;
        this.rlLoading = rlLoading;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only gives layout params. The root is added below when attachToParent is set, and
        // that case needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_loading_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            // Lookups go in field order: flAvatar, ivAvatar, ivTechSupport, lottie_loading,
            // rlLoading, tvTitle. The first absent id is the one reported.
            id = R.id.flAvatar;
            FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
            if (flAvatar == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivTechSupport;
            ImageView ivTechSupport = ViewBindings.findChildViewById(rootView, id);
            if (ivTechSupport == null) {
                break missingId;
            }

            // This id is written in snake case, unlike its neighbours, while the field uses the
            // camel-case name lottieLoading.
            id = R.id.lottie_loading;
            LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoading == null) {
                break missingId;
            }

            id = R.id.rlLoading;
            RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
            if (rlLoading == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all six views were found; the RelativeLayout cast on the root is
            // the last requirement.
            return new LayoutLoadingViewBinding((RelativeLayout) rootView, flAvatar, ivAvatar,
                    ivTechSupport, lottieLoading, rlLoading, tvTitle);
        }
        // id still holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
