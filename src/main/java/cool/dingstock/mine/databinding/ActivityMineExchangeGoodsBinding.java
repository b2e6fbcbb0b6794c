/*
 * Holds typed references to every view with an id in the exchange-goods layout, so callers can
 * reach them without repeated lookups. Both inflate overloads turn
 * R.layout.activity_mine_exchange_goods into a view tree and hand its root to bind. bind looks up
 * each of the thirty required child views in a fixed order, then passes them and the root, cast to
 * RelativeLayout, to the constructor. The resulting instance only holds final references and keeps
 * no other state. It never queries the tree again, so a view replaced after binding is not
 * reflected in these fields.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;
import cool.dingstock.mine.R;

/**
 * <p>
 * 兑换商品页面
 * </p>
 */
public final class ActivityMineExchangeGoodsBinding implements ViewBinding {
    /**
     * Layout root returned by getRoot. bind supplies it by casting the view it was given, so the
     * layout's top element must be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Found under R.id.cl_suit_preview. Like every field below, it is non-null whenever the object
     * comes from bind, because bind throws rather than build an instance with a missing view.
     */
    @NonNull
    public final ConstraintLayout clSuitPreview;

    @NonNull
    public final ImageView iconAddress;

    @NonNull
    public final ImageView ivAddressLogo;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivEmptyIconMore;

    /**
     * Declared as the Material ShapeableImageView, so the element with id iv_exchange_good_cover
     * must be that class or a subclass, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ShapeableImageView ivExchangeGoodCover;

    /**
     * RoundImageView comes from the imagepicker module, and the same type rule applies to the
     * iv_head element.
     */
    @NonNull
    public final RoundImageView ivHead;

    @NonNull
    public final ImageView ivMedalPreview;

    @NonNull
    public final RelativeLayout layoutBottom;

    /**
     * layoutHaveAddress and layoutNoAddress are both required, so both containers must exist in
     * the layout at the same time. This class binds them but does nothing to choose which one is
     * visible.
     */
    @NonNull
    public final ConstraintLayout layoutHaveAddress;

    @NonNull
    public final ConstraintLayout layoutNoAddress;

    @NonNull
    public final AppCompatButton mineBtnExchangeGood;

    @NonNull
    public final LinearLayout mineContentExchangeGoods;

    /**
     * TitleBar is the shared widget from appbase, bound from R.id.title_bar.
     */
    @NonNull
    public final TitleBar titleBar;

    /**
     * Each tv field is bound from the id formed by the same words in snake case; for example,
     * tvContentExpireDate comes from tv_content_expire_date.
     */
    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAddressTitle;

    @NonNull
    public final TextView tvContentExpireDate;

    @NonNull
    public final TextView tvContentGoodDesc;

    @NonNull
    public final TextView tvContentInstructions;

    @NonNull
    public final TextView tvExchangeGoodDesc;

    @NonNull
    public final TextView tvExchangeGoodTitle;

    @NonNull
    public final TextView tvMedalPreview;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNoAddress;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvTitleExpireDate;

    @NonNull
    public final TextView tvTitleGoodDesc;

    @NonNull
    public final TextView tvTitleInstructions;

    @NonNull
    public final TextView tvUserDesc;

    @NonNull
    public final TextView tvUserName;

    public ActivityMineExchangeGoodsBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout clSuitPreview, @NonNull ImageView iconAddress,
            @NonNull ImageView ivAddressLogo, @NonNull ImageView ivArrow,
            @NonNull ImageView ivEmptyIconMore, @NonNull ShapeableImageView ivExchangeGoodCover,
            @NonNull RoundImageView ivHead, @NonNull ImageView ivMedalPreview,
            @NonNull RelativeLayout layoutBottom, @NonNull ConstraintLayout layoutHaveAddress,
            @NonNull ConstraintLayout layoutNoAddress, @NonNull AppCompatButton mineBtnExchangeGood,
            @NonNull LinearLayout mineContentExchangeGoods, @NonNull TitleBar titleBar,
            @NonNull TextView tvAddress, @NonNull TextView tvAddressTitle,
            @NonNull TextView tvContentExpireDate, @NonNull TextView tvContentGoodDesc,
            @NonNull TextView tvContentInstructions, @NonNull TextView tvExchangeGoodDesc,
            @NonNull TextView tvExchangeGoodTitle, @NonNull TextView tvMedalPreview,
            @NonNull TextView tvName, @NonNull TextView tvNoAddress, @NonNull TextView tvNumber,
            @NonNull TextView tvTitleExpireDate, @NonNull TextView tvTitleGoodDesc,
            @NonNull TextView tvTitleInstructions, @NonNull TextView tvUserDesc,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.clSuitPreview = clSuitPreview;
        this.iconAddress = iconAddress;
        this.ivAddressLogo = ivAddressLogo;
        this.ivArrow = ivArrow;
        this.ivEmptyIconMore = ivEmptyIconMore;
        this.ivExchangeGoodCover = ivExchangeGoodCover;
        this.ivHead = ivHead;
        this.ivMedalPreview = ivMedalPreview;
        this.layoutBottom = layoutBottom;
        this.layoutHaveAddress = layoutHaveAddress;
        this.layoutNoAddress = layoutNoAddress;
        this.mineBtnExchangeGood = mineBtnExchangeGood;
        this.mineContentExchangeGoods = mineContentExchangeGoods;
        this.titleBar = titleBar;
        this.tvAddress = tvAddress;
        this.tvAddressTitle = tvAddressTitle;
        this.tvContentExpireDate = tvContentExpireDate;
        this.tvContentGoodDesc = tvContentGoodDesc;
        this.tvContentInstructions = tvContentInstructions;
        this.tvExchangeGoodDesc = tvExchangeGoodDesc;
        this.tvExchangeGoodTitle = tvExchangeGoodTitle;
        this.tvMedalPreview = tvMedalPreview;
        this.tvName = tvName;
        this.tvNoAddress = tvNoAddress;
        this.tvNumber = tvNumber;
        this.tvTitleExpireDate = tvTitleExpireDate;
        this.tvTitleGoodDesc = tvTitleGoodDesc;
        this.tvTitleInstructions = tvTitleInstructions;
        this.tvUserDesc = tvUserDesc;
        this.tvUserName = tvUserName;
    }

    /**
     * Returns the stored root on every call. The RelativeLayout return type narrows the View
     * declared by ViewBinding.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument overload with no parent and attachToParent false. The
     * root therefore gets no parent layout params and is not added anywhere; the caller places it.
     */
    @NonNull
    public static ActivityMineExchangeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static ActivityMineExchangeGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. Otherwise LayoutInflater would
        // return the parent instead of the new root, and bind would look in the wrong tree. The
        // parent still supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_mine_exchange_goods, parent, false);
        // Attaching happens only after inflation, and addView appends the root as the parent's
        // last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds these ids, including one inflated elsewhere. Lookups run
     * in declaration order and the first absent id ends the search, so a layout missing several
     * views reports only the earliest of them.
     */
    @NonNull
    public static ActivityMineExchangeGoodsBinding bind(@NonNull View rootView) {
        // id always holds the last id tried, so after a break it names exactly the view that was
        // not found.
        int id;
        // The labeled block gives every failed lookup one shared exit: break skips the constructor
        // call and falls through to the error path below.
        missingId: {
            id = R.id.cl_suit_preview;
            // findChildViewById yields null when no view with this id exists under rootView. Every
            // later step repeats this same find-then-check pattern.
            ConstraintLayout clSuitPreview = ViewBindings.findChildViewById(rootView, id);
            if (clSuitPreview == null) {
                break missingId;
            }

            id = R.id.icon_address;
            ImageView iconAddress = ViewBindings.findChildViewById(rootView, id);
            if (iconAddress == null) {
                break missingId;
            }

            id = R.id.iv_address_logo;
            ImageView ivAddressLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivAddressLogo == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_empty_icon_more;
            ImageView ivEmptyIconMore = ViewBindings.findChildViewById(rootView, id);
            if (ivEmptyIconMore == null) {
                break missingId;
            }

            id = R.id.iv_exchange_good_cover;
            ShapeableImageView ivExchangeGoodCover = ViewBindings.findChildViewById(rootView, id);
            if (ivExchangeGoodCover == null) {
                break missingId;
            }

            id = R.id.iv_head;
            RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_medal_preview;
            ImageView ivMedalPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivMedalPreview == null) {
                break missingId;
            }

            id = R.id.layout_bottom;
            RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.layout_have_address;
            ConstraintLayout layoutHaveAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutHaveAddress == null) {
                break missingId;
            }

            id = R.id.layout_no_address;
            ConstraintLayout layoutNoAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoAddress == null) {
                break missingId;
            }

            id = R.id.mine_btn_exchange_good;
            AppCompatButton mineBtnExchangeGood = ViewBindings.findChildViewById(rootView, id);
            if (mineBtnExchangeGood == null) {
                break missingId;
            }

            id = R.id.mine_content_exchange_goods;
            LinearLayout mineContentExchangeGoods = ViewBindings.findChildViewById(rootView, id);
            if (mineContentExchangeGoods == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_address_title;
            TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTitle == null) {
                break missingId;
            }

            id = R.id.tv_content_expire_date;
            TextView tvContentExpireDate = ViewBindings.findChildViewById(rootView, id);
            if (tvContentExpireDate == null) {
                break missingId;
            }

            id = R.id.tv_content_good_desc;
            TextView tvContentGoodDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvContentGoodDesc == null) {
                break missingId;
            }

            id = R.id.tv_content_instructions;
            TextView tvContentInstructions = ViewBindings.findChildViewById(rootView, id);
            if (tvContentInstructions == null) {
                break missingId;
            }

            id = R.id.tv_exchange_good_desc;
            TextView tvExchangeGoodDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeGoodDesc == null) {
                break missingId;
            }

            id = R.id.tv_exchange_good_title;
            TextView tvExchangeGoodTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvExchangeGoodTitle == null) {
                break missingId;
            }

            id = R.id.tv_medal_preview;
            TextView tvMedalPreview = ViewBindings.findChildViewById(rootView, id);
            if (tvMedalPreview == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_no_address;
            TextView tvNoAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvNoAddress == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_title_expire_date;
            TextView tvTitleExpireDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleExpireDate == null) {
                break missingId;
            }

            id = R.id.tv_title_good_desc;
            TextView tvTitleGoodDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleGoodDesc == null) {
                break missingId;
            }

            id = R.id.tv_title_instructions;
            TextView tvTitleInstructions = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleInstructions == null) {
                break missingId;
            }

            id = R.id.tv_user_desc;
            TextView tvUserDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvUserDesc == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            // Reached only when all thirty lookups succeeded. The root cast throws
            // ClassCastException if the view passed to bind is not a RelativeLayout, which can
            // happen when bind is called directly on some other view.
            return new ActivityMineExchangeGoodsBinding((RelativeLayout) rootView, clSuitPreview,
                    iconAddress, ivAddressLogo, ivArrow, ivEmptyIconMore, ivExchangeGoodCover,
                    ivHead, ivMedalPreview, layoutBottom, layoutHaveAddress, layoutNoAddress,
                    mineBtnExchangeGood, mineContentExchangeGoods, titleBar, tvAddress,
                    tvAddressTitle, tvContentExpireDate, tvContentGoodDesc, tvContentInstructions,
                    tvExchangeGoodDesc, tvExchangeGoodTitle, tvMedalPreview, tvName, tvNoAddress,
                    tvNumber, tvTitleExpireDate, tvTitleGoodDesc, tvTitleInstructions, tvUserDesc,
                    tvUserName);
        }
        // Turns the numeric id into its full resource name for the message. For example, if only
        // tv_name were absent, every check through tv_medal_preview passes, id is R.id.tv_name at
        // the break, and the message reads "Missing required view with ID: <package>:id/tv_name".
        String missingId = rootView.getResources().getResourceName(id);
        // This is an unchecked NullPointerException, so callers are not forced to catch it. A
        // layout that lacks a required view fails at bind time instead of on later use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
