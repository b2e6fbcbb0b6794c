/*
 * Binds the children of the fake stock layout, whose root is a LinearLayoutCompat, to typed final
 * fields, among them a size list, name and date texts, a QR code block and a guideline. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds each required child
 * by id and stops at the first one that is absent. One child is an included layout that is wrapped
 * in its own LayoutMonitorShareDescBinding rather than kept as a plain view, so its contents are
 * reached through that nested binding.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;
import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;
import cool.dingstock.monitor.R;

public final class MonitorFakeStockBinding implements ViewBinding {

    /**
     * Root of the inflated layout and the value getRoot returns; bind casts the passed view to
     * LinearLayoutCompat, so any other root type fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView fakeRvSizeList;

    @NonNull
    public final RobotoBoldTv fakeTvName;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatImageView ivAppLogo;

    @NonNull
    public final RoundImageView ivQrCode;

    @NonNull
    public final LinearLayout layerQrCode;

    /**
     * Nested binding for an included layout: it is built from the view found under
     * layout_monitor_share_desc_layer, so its own children are reached through this field rather
     * than directly.
     */
    @NonNull
    public final LayoutMonitorShareDescBinding layoutMonitorShareDescLayer;

    @NonNull
    public final FrameLayout layoutQrCode;

    @NonNull
    public final RelativeLayout layoutRightDesc;

    @NonNull
    public final ConstraintLayout layoutSizeTitle;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTotalAmount;

    /**
     * Takes the views and the nested binding as given and validates nothing; bind is the only path
     * shown that checks they exist.
     */
    public MonitorFakeStockBinding(@NonNull LinearLayoutCompat rootView,
        @NonNull RecyclerView fakeRvSizeList, @NonNull RobotoBoldTv fakeTvName,
        @NonNull Guideline guideline, @NonNull ImageView image,
        @NonNull AppCompatImageView ivAppLogo, @NonNull RoundImageView ivQrCode,
        @NonNull LinearLayout layerQrCode,
        @NonNull LayoutMonitorShareDescBinding layoutMonitorShareDescLayer,
        @NonNull FrameLayout layoutQrCode, @NonNull RelativeLayout layoutRightDesc,
        @NonNull ConstraintLayout layoutSizeTitle, @NonNull TextView tvDate,
        @NonNull TextView tvTotalAmount) {
        this.rootView = rootView;
        this.fakeRvSizeList = fakeRvSizeList;
        this.fakeTvName = fakeTvName;
        this.guideline = guideline;
        this.image = image;
        this.ivAppLogo = ivAppLogo;
        this.ivQrCode = ivQrCode;
        this.layerQrCode = layerQrCode;
        this.layoutMonitorShareDescLayer = layoutMonitorShareDescLayer;
        this.layoutQrCode = layoutQrCode;
        this.layoutRightDesc = layoutRightDesc;
        this.layoutSizeTitle = layoutSizeTitle;
        this.tvDate = tvDate;
        this.tvTotalAmount = tvTotalAmount;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the returned root has no layout params
     * from any container.
     */
    @NonNull
    public static MonitorFakeStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonitorFakeStockBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the call returns the layout root and not the parent; the
        // parent, when given, only shapes the layout params.
        View root = inflater.inflate(R.layout.monitor_fake_stock, parent, false);
        // Passing true needs a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonitorFakeStockBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one ends up in the exception.
        int id;
        missingId: {
            id = R.id.fake_rv_size_list;
            RecyclerView fakeRvSizeList = ViewBindings.findChildViewById(rootView, id);
            if (fakeRvSizeList == null) {
                break missingId;
            }

            id = R.id.fake_tv_name;
            RobotoBoldTv fakeTvName = ViewBindings.findChildViewById(rootView, id);
            if (fakeTvName == null) {
                break missingId;
            }

            // The field is named guideline, but the id looked up is guideline2; renaming either
            // the field or the id in the layout changes what is bound here.
            id = R.id.guideline2;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // The field image is bound from the id iv, not from an id named image.
            id = R.id.iv;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_app_logo;
            AppCompatImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivAppLogo == null) {
                break missingId;
            }

            id = R.id.iv_qr_code;
            RoundImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }

            id = R.id.layer_qr_code;
            LinearLayout layerQrCode = ViewBindings.findChildViewById(rootView, id);
            if (layerQrCode == null) {
                break missingId;
            }

            id = R.id.layout_monitor_share_desc_layer;
            // Found as a plain View because only its id matters here; the typed wrapping happens
            // in the next step once presence is confirmed.
            View layoutMonitorShareDescLayer = ViewBindings.findChildViewById(rootView, id);
            if (layoutMonitorShareDescLayer == null) {
                break missingId;
            }
            // Wrapping happens only after the null check, so bind on the nested binding always
            // receives a view; any failure it raises for its own children comes from that binding,
            // not from the labeled block here.
            LayoutMonitorShareDescBinding binding_layoutMonitorShareDescLayer = LayoutMonitorShareDescBinding.bind(layoutMonitorShareDescLayer);

            id = R.id.layout_qr_code;
            FrameLayout layoutQrCode = ViewBindings.findChildViewById(rootView, id);
            if (layoutQrCode == null) {
                break missingId;
            }

            id = R.id.layout_right_desc;
            RelativeLayout layoutRightDesc = ViewBindings.findChildViewById(rootView, id);
            if (layoutRightDesc == null) {
                break missingId;
            }

            id = R.id.layout_size_title;
            ConstraintLayout layoutSizeTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutSizeTitle == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_total_amount;
            TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded; the root cast happens last, after
            // every child has been found.
            return new MonitorFakeStockBinding((LinearLayoutCompat) rootView, fakeRvSizeList,
                fakeTvName, guideline, image, ivAppLogo, ivQrCode, layerQrCode,
                binding_layoutMonitorShareDescLayer, layoutQrCode, layoutRightDesc,
                layoutSizeTitle, tvDate, tvTotalAmount);
        }
        // Example: if iv_qr_code is missing, the first five lookups pass, id holds
        // R.id.iv_qr_code at the break, and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
