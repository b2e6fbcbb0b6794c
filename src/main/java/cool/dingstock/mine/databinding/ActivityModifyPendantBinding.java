/*
 * Binds the pendant-editing layout: a DcAvatarView, a MagicIndicator, a plain View with id line, a
 * ViewPager, a TitleBar and a TextView with id wear_btn, all under a ConstraintLayout root.
 * inflate builds the tree from R.layout.activity_modify_pendant and hands the root to bind. bind
 * looks up the six required ids in order and either constructs the binding or throws on the first
 * missing one. Nothing here links categoryTab to pendantVp; that wiring is left to callers.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.mine.R;
import cool.dingstock.widget.DcAvatarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityModifyPendantBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DcAvatarView avatarIv;

    @NonNull
    public final MagicIndicator categoryTab;

    /**
     * Typed as a plain View, so any view class with id line satisfies bind.
     */
    @NonNull
    public final View line;

    @NonNull
    public final ViewPager pendantVp;

    @NonNull
    public final TitleBar titleBar;

    /**
     * wearBtn is a TextView, not a Button, so any TextView subclass with id wear_btn binds, Button
     * included.
     */
    @NonNull
    public final TextView wearBtn;

    public ActivityModifyPendantBinding(@NonNull ConstraintLayout rootView,
            @NonNull DcAvatarView avatarIv, @NonNull MagicIndicator categoryTab,
            @NonNull View line, @NonNull ViewPager pendantVp, @NonNull TitleBar titleBar,
            @NonNull TextView wearBtn) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.categoryTab = categoryTab;
        this.line = line;
        this.pendantVp = pendantVp;
        this.titleBar = titleBar;
        this.wearBtn = wearBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityModifyPendantBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView is called on it.
     */
    @NonNull
    public static ActivityModifyPendantBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_modify_pendant, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityModifyPendantBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar_iv;
            DcAvatarView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }

            id = R.id.category_tab;
            MagicIndicator categoryTab = ViewBindings.findChildViewById(rootView, id);
            if (categoryTab == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.pendant_vp;
            ViewPager pendantVp = ViewBindings.findChildViewById(rootView, id);
            if (pendantVp == null) {
                break missingId;
            }

            // Uses the same id name, title_bar, as the exchange-goods layout. R.id values are
            // shared by name across layouts, and bind only searches under the view it receives.
            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.wear_btn;
            TextView wearBtn = ViewBindings.findChildViewById(rootView, id);
            if (wearBtn == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a ConstraintLayout.
            return new ActivityModifyPendantBinding((ConstraintLayout) rootView, avatarIv,
                    categoryTab, line, pendantVp, titleBar, wearBtn);
        }
        // For example, a layout that lacks only wear_btn passes the first five checks and fails
        // with a message ending in ":id/wear_btn".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
