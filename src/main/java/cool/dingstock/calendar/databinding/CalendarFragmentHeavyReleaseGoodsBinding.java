/*
 * Holds typed references to the views of the calendar_fragment_heavy_release_goods layout, so
 * callers reach them as fields instead of looking them up again and again. Both inflate overloads
 * inflate the layout without attaching it, optionally add it to the given parent, and pass the
 * root to bind. bind finds each required child by id and wraps the three included sub-layouts in
 * their own binding classes. Only then does it call the constructor. A missing id stops binding
 * with a NullPointerException naming that resource, so removing or renaming an id in the layout
 * fails here rather than at some later use.
 */
package cool.dingstock.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.widget.RecyclerviewAtViewPager2;
import cool.dingstock.calendar.R;
import cool.dalrora.lib_base.widget.tv.font.RobotoBoldTv;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every field is final and set once by the constructor; when the instance is built through bind,
 * each one refers to a view found under the root, so none is null.
 */
public final class CalendarFragmentHeavyReleaseGoodsBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView closeIcon;

    /**
     * Like layerGoodExtras and productVideo, this is a nested binding rather than a view: its root
     * is the view with id layer_bottom, and the inner views of that included layout are reached
     * through it.
     */
    @NonNull
    public final SneakerLayoutHeavyReleaseBottomBinding layerBottom;

    @NonNull
    public final LayoutHeavyRaffleGoodInfoBinding layerGoodExtras;

    @NonNull
    public final ConstraintLayout layerToolBar;

    @NonNull
    public final ConstraintLayout layerTop;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final HomeLayerProductVideoBinding productVideo;

    @NonNull
    public final RecyclerviewAtViewPager2 rvRaffle;

    @NonNull
    public final LinearLayoutCompat storeCountLayer;

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final RobotoBoldTv tvGoodTitle;

    @NonNull
    public final TextView tvRaffleCounts;

    /**
     * No checks run here; bind is what guarantees non-null arguments, so code calling this
     * constructor directly takes on that duty.
     */
    public CalendarFragmentHeavyReleaseGoodsBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView closeIcon,
            @NonNull SneakerLayoutHeavyReleaseBottomBinding layerBottom,
            @NonNull LayoutHeavyRaffleGoodInfoBinding layerGoodExtras,
            @NonNull ConstraintLayout layerToolBar, @NonNull ConstraintLayout layerTop,
            @NonNull MagicIndicator magicIndicator,
            @NonNull HomeLayerProductVideoBinding productVideo,
            @NonNull RecyclerviewAtViewPager2 rvRaffle, @NonNull LinearLayoutCompat storeCountLayer,
            @NonNull Toolbar toolBar, @NonNull RobotoBoldTv tvGoodTitle,
            @NonNull TextView tvRaffleCounts) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.layerBottom = layerBottom;
        this.layerGoodExtras = layerGoodExtras;
        this.layerToolBar = layerToolBar;
        this.layerTop = layerTop;
        this.magicIndicator = magicIndicator;
        this.productVideo = productVideo;
        this.rvRaffle = rvRaffle;
        this.storeCountLayer = storeCountLayer;
        this.toolBar = toolBar;
        this.tvGoodTitle = tvGoodTitle;
        this.tvRaffleCounts = tvRaffleCounts;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarFragmentHeavyReleaseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarFragmentHeavyReleaseGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to create matching LayoutParams; attaching is left to the next
        // step, so the view is added at most once.
        View root = inflater.inflate(R.layout.calendar_fragment_heavy_release_goods, parent, false);
        // Attaching requires a non-null parent; with attachToParent true and a null parent this
        // call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarFragmentHeavyReleaseGoodsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The lookup order decides which id is reported: if both iv_close and tv_raffle_counts are
        // missing, the message names iv_close, and only once that is present does tv_raffle_counts
        // get reported.
        missingId: {
            id = R.id.iv_close;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.layer_bottom;
            View layerBottom = ViewBindings.findChildViewById(rootView, id);
            if (layerBottom == null) {
                break missingId;
            }
            // The nested bind checks the included layout's own required children and throws its
            // own missing-view error before the remaining ids here are examined.
            SneakerLayoutHeavyReleaseBottomBinding binding_layerBottom = SneakerLayoutHeavyReleaseBottomBinding.bind(layerBottom);

            id = R.id.layer_good_extras;
            View layerGoodExtras = ViewBindings.findChildViewById(rootView, id);
            if (layerGoodExtras == null) {
                break missingId;
            }
            LayoutHeavyRaffleGoodInfoBinding binding_layerGoodExtras = LayoutHeavyRaffleGoodInfoBinding.bind(layerGoodExtras);

            id = R.id.layer_tool_bar;
            ConstraintLayout layerToolBar = ViewBindings.findChildViewById(rootView, id);
            if (layerToolBar == null) {
                break missingId;
            }

            id = R.id.layer_top;
            ConstraintLayout layerTop = ViewBindings.findChildViewById(rootView, id);
            if (layerTop == null) {
                break missingId;
            }

            id = R.id.magicIndicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.product_video;
            View productVideo = ViewBindings.findChildViewById(rootView, id);
            if (productVideo == null) {
                break missingId;
            }
            HomeLayerProductVideoBinding binding_productVideo = HomeLayerProductVideoBinding.bind(productVideo);

            id = R.id.rv_raffle;
            RecyclerviewAtViewPager2 rvRaffle = ViewBindings.findChildViewById(rootView, id);
            if (rvRaffle == null) {
                break missingId;
            }

            id = R.id.store_count_layer;
            LinearLayoutCompat storeCountLayer = ViewBindings.findChildViewById(rootView, id);
            if (storeCountLayer == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_good_title;
            RobotoBoldTv tvGoodTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodTitle == null) {
                break missingId;
            }

            id = R.id.tv_raffle_counts;
            TextView tvRaffleCounts = ViewBindings.findChildViewById(rootView, id);
            if (tvRaffleCounts == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type fails this cast with
            // ClassCastException instead of the missing-view error.
            return new CalendarFragmentHeavyReleaseGoodsBinding((RelativeLayout) rootView, closeIcon,
                    binding_layerBottom, binding_layerGoodExtras, layerToolBar, layerTop,
                    magicIndicator, binding_productVideo, rvRaffle, storeCountLayer, toolBar,
                    tvGoodTitle, tvRaffleCounts);
        }
        // Only reached through a break, so id still holds the failing lookup's id; getResourceName
        // gives the package:type/entry form, for example ending in id/rv_raffle when rv_raffle was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
