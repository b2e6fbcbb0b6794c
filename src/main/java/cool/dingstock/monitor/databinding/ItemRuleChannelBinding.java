/*
 * Binds the item_rule_channel layout, whose root is a ConstraintLayout, to seven typed fields: a
 * RoundImageView, an ImageView and five TextViews. inflate inflates the layout and delegates to
 * bind, and bind may also be called on a view inflated elsewhere. bind looks the children up one
 * at a time, stops at the first id it cannot find and reports it, and builds the instance only
 * when all seven are found.
 */
package cool.dingstock.monitor.databinding;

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

import cool.dingstock.imagepicker.views.roundImageView.RoundImageView;
import cool.dingstock.monitor.R;

public final class ItemRuleChannelBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting the view it was given, so the layout's root
     * must stay a ConstraintLayout for binding to succeed.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView channelIv;

    @NonNull
    public final TextView channelNameTv;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final TextView keywordRule;

    @NonNull
    public final TextView keywordRuleState;

    @NonNull
    public final TextView sizeRule;

    @NonNull
    public final TextView sizeRuleState;

    /**
     * Plain field assignment with no checks. All seven child views are required, so bind never
     * passes null for any of them.
     */
    public ItemRuleChannelBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView channelIv,
            @NonNull TextView channelNameTv, @NonNull ImageView ivArrow, @NonNull TextView keywordRule,
            @NonNull TextView keywordRuleState, @NonNull TextView sizeRule, @NonNull TextView sizeRuleState) {
        this.rootView = rootView;
        this.channelIv = channelIv;
        this.channelNameTv = channelNameTv;
        this.ivArrow = ivArrow;
        this.keywordRule = keywordRule;
        this.keywordRuleState = keywordRuleState;
        this.sizeRule = sizeRule;
        this.sizeRuleState = sizeRuleState;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRuleChannelBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a parentless, unattached inflation. Without a parent the inflater cannot
        // build layout params for the root, so the caller sets them when adding the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRuleChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so that the returned view is the layout root, which is
        // what bind expects. When attachToParent is true the root is added at the end of parent,
        // which must then be non-null.
        View root = inflater.inflate(R.layout.item_rule_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRuleChannelBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in a fixed order, and the first failure breaks out with id set to that
        // view's id. So with channel_iv and channel_name_tv present but iv_arrow absent, the error
        // names iv_arrow and the four keyword and size lookups never run.
        missingId: {
            id = R.id.channel_iv;
            RoundImageView channelIv = ViewBindings.findChildViewById(rootView, id);
            if (channelIv == null) {
                break missingId;
            }

            id = R.id.channel_name_tv;
            TextView channelNameTv = ViewBindings.findChildViewById(rootView, id);
            if (channelNameTv == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.keyword_rule;
            TextView keywordRule = ViewBindings.findChildViewById(rootView, id);
            if (keywordRule == null) {
                break missingId;
            }

            id = R.id.keyword_rule_state;
            TextView keywordRuleState = ViewBindings.findChildViewById(rootView, id);
            if (keywordRuleState == null) {
                break missingId;
            }

            id = R.id.size_rule;
            TextView sizeRule = ViewBindings.findChildViewById(rootView, id);
            if (sizeRule == null) {
                break missingId;
            }

            id = R.id.size_rule_state;
            TextView sizeRuleState = ViewBindings.findChildViewById(rootView, id);
            if (sizeRuleState == null) {
                break missingId;
            }

            return new ItemRuleChannelBinding((ConstraintLayout) rootView, channelIv, channelNameTv, ivArrow,
                    keywordRule, keywordRuleState, sizeRule, sizeRuleState);
        }
        // The error is thrown as a NullPointerException carrying the full resource name, not the
        // raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
