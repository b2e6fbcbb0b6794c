/*
 * Binds the activity_vip_center layout into final fields, including four nested layout bindings
 * and one for the fake status bar. inflate builds the tree and passes it to bind, which finds each
 * child by id in a fixed order, wraps included roots with their own binding's bind, and hands
 * everything to the constructor. The first missing id stops the process and throws a
 * NullPointerException that names it, so a returned binding has no null fields. rootView and
 * rootContainer refer to the same RelativeLayout.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.appbase.databinding.ViewFakeStatusBarBinding;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.mine.R;
import cool.dingstock.mine.ui.vip.view.VipPrivilegeView;
import cool.dingstock.mine.ui.vip.view.VipUserView;

public final class ActivityVipCenterBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Holds a nested binding rather than a View, so the views of the status bar include are
     * reached through that binding's own fields.
     */
    @NonNull
    public final ViewFakeStatusBarBinding fakeStatusBar;

    /**
     * Found under R.id.iv_automatic_reinstatement; the field name is shorter than the id, so
     * search for the id when tracing it in the XML.
     */
    @NonNull
    public final AppCompatImageView autoReinstatement;

    @NonNull
    public final ConstraintLayout automaticLayer;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Same object as rootView: bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final LinearLayout toolBar;

    @NonNull
    public final TextView tvAutoDesc;

    @NonNull
    public final TextView tvAutoTitle;

    @NonNull
    public final VipUserView userCardView;

    @NonNull
    public final VipPrivilegeView userPrivilegeView;

    @NonNull
    public final TextView vipCenterBuyBtn;

    /**
     * Nested binding for the include at R.id.vip_center_choicer_layer; the three fields that
     * follow hold the other includes in the same way.
     */
    @NonNull
    public final VipCenterChoicerLayoutBinding vipCenterChoicerLayer;

    @NonNull
    public final VipCenterPayTypeLayoutBinding vipCenterPayTypeLayer;

    @NonNull
    public final VipCenterPromotionLayoutBinding vipCenterPromotionLayer;

    @NonNull
    public final VipCenterRuleDecLayoutBinding vipCenterRuleDecLayer;

    /**
     * Stores the references as given, with no checks. The argument order must match the call in
     * bind, and tvAutoDesc, tvAutoTitle and vipCenterBuyBtn are all TextView, so swapping them
     * would compile and bind the wrong view.
     */
    public ActivityVipCenterBinding(@NonNull RelativeLayout rootView,
            @NonNull ViewFakeStatusBarBinding fakeStatusBar,
            @NonNull AppCompatImageView autoReinstatement,
            @NonNull ConstraintLayout automaticLayer, @NonNull LinearLayout contentLayout,
            @NonNull RelativeLayout rootContainer, @NonNull NestedScrollView scrollView,
            @NonNull TitleBar titleBar, @NonNull LinearLayout toolBar,
            @NonNull TextView tvAutoDesc, @NonNull TextView tvAutoTitle,
            @NonNull VipUserView userCardView, @NonNull VipPrivilegeView userPrivilegeView,
            @NonNull TextView vipCenterBuyBtn,
            @NonNull VipCenterChoicerLayoutBinding vipCenterChoicerLayer,
            @NonNull VipCenterPayTypeLayoutBinding vipCenterPayTypeLayer,
            @NonNull VipCenterPromotionLayoutBinding vipCenterPromotionLayer,
            @NonNull VipCenterRuleDecLayoutBinding vipCenterRuleDecLayer) {
        this.rootView = rootView;
        this.fakeStatusBar = fakeStatusBar;
        this.autoReinstatement = autoReinstatement;
        this.automaticLayer = automaticLayer;
        this.contentLayout = contentLayout;
        this.rootContainer = rootContainer;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.toolBar = toolBar;
        this.tvAutoDesc = tvAutoDesc;
        this.tvAutoTitle = tvAutoTitle;
        this.userCardView = userCardView;
        this.userPrivilegeView = userPrivilegeView;
        this.vipCenterBuyBtn = vipCenterBuyBtn;
        this.vipCenterChoicerLayer = vipCenterChoicerLayer;
        this.vipCenterPayTypeLayer = vipCenterPayTypeLayer;
        this.vipCenterPromotionLayer = vipCenterPromotionLayer;
        this.vipCenterRuleDecLayer = vipCenterRuleDecLayer;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the parent only supplies LayoutParams and root remains the
        // layout's own top view; attaching happens by hand below.
        View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
        // When this is true, parent must be non-null, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipCenterBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks to the code after this block with id naming that lookup; success
        // returns from inside the block.
        missingId: {
            id = R.id.fake_status_bar;
            View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (fakeStatusBar == null) {
                break missingId;
            }
            // Wrapped right after the null check, so the constructor receives the nested binding
            // and never the raw include View.
            ViewFakeStatusBarBinding binding_fakeStatusBar = ViewFakeStatusBarBinding.bind(fakeStatusBar);

            id = R.id.iv_automatic_reinstatement;
            AppCompatImageView autoReinstatement = ViewBindings.findChildViewById(rootView, id);
            if (autoReinstatement == null) {
                break missingId;
            }

            id = R.id.layer_automatic;
            ConstraintLayout automaticLayer = ViewBindings.findChildViewById(rootView, id);
            if (automaticLayer == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // Taken by casting the root, not by a lookup, so id keeps R.id.layout_content until
            // the next assignment. The cast throws a ClassCastException if the top element is not
            // a RelativeLayout.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // The typed assignment casts the found view, so an element under title_bar that is not
            // a TitleBar throws a ClassCastException rather than a missing-id error.
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tv_auto_desc;
            TextView tvAutoDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoDesc == null) {
                break missingId;
            }

            id = R.id.tv_auto_title;
            TextView tvAutoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoTitle == null) {
                break missingId;
            }

            id = R.id.view_user_card;
            // VipUserView and VipPrivilegeView are custom view classes; the same cast rule applies
            // to them.
            VipUserView userCardView = ViewBindings.findChildViewById(rootView, id);
            if (userCardView == null) {
                break missingId;
            }

            id = R.id.view_user_privilege;
            VipPrivilegeView userPrivilegeView = ViewBindings.findChildViewById(rootView, id);
            if (userPrivilegeView == null) {
                break missingId;
            }

            id = R.id.vip_center_buy_btn;
            TextView vipCenterBuyBtn = ViewBindings.findChildViewById(rootView, id);
            if (vipCenterBuyBtn == null) {
                break missingId;
            }

            id = R.id.vip_center_choicer_layer;
            // Include roots are fetched as plain View and only then handed to the nested binding's
            // bind.
            View vipCenterChoicerLayer = ViewBindings.findChildViewById(rootView, id);
            if (vipCenterChoicerLayer == null) {
                break missingId;
            }
            VipCenterChoicerLayoutBinding binding_vipCenterChoicerLayer = VipCenterChoicerLayoutBinding.bind(vipCenterChoicerLayer);

            id = R.id.vip_center_pay_type_layer;
            View vipCenterPayTypeLayer = ViewBindings.findChildViewById(rootView, id);
            if (vipCenterPayTypeLayer == null) {
                break missingId;
            }
            VipCenterPayTypeLayoutBinding binding_vipCenterPayTypeLayer = VipCenterPayTypeLayoutBinding.bind(vipCenterPayTypeLayer);

            id = R.id.vip_center_promotion_layer;
            View vipCenterPromotionLayer = ViewBindings.findChildViewById(rootView, id);
            if (vipCenterPromotionLayer == null) {
                break missingId;
            }
            VipCenterPromotionLayoutBinding binding_vipCenterPromotionLayer = VipCenterPromotionLayoutBinding.bind(vipCenterPromotionLayer);

            id = R.id.vip_center_rule_dec_layer;
            View vipCenterRuleDecLayer = ViewBindings.findChildViewById(rootView, id);
            if (vipCenterRuleDecLayer == null) {
                break missingId;
            }
            VipCenterRuleDecLayoutBinding binding_vipCenterRuleDecLayer = VipCenterRuleDecLayoutBinding.bind(vipCenterRuleDecLayer);

            // Reached only when all 16 id lookups succeed. The raw View locals for the includes
            // are dropped here, and only their binding wrappers are stored.
            return new ActivityVipCenterBinding((RelativeLayout) rootView, binding_fakeStatusBar,
                    autoReinstatement, automaticLayer, contentLayout, rootContainer, scrollView,
                    titleBar, toolBar, tvAutoDesc, tvAutoTitle, userCardView, userPrivilegeView,
                    vipCenterBuyBtn, binding_vipCenterChoicerLayer, binding_vipCenterPayTypeLayer,
                    binding_vipCenterPromotionLayer, binding_vipCenterRuleDecLayer);
        }
        // Example: every view up to vip_center_buy_btn exists but vip_center_choicer_layer does
        // not, so id equals R.id.vip_center_choicer_layer and the message ends in
        // id/vip_center_choicer_layer. The later includes are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
