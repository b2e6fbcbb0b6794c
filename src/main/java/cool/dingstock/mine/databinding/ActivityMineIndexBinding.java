/*
 * Binds the mine index layout, whose ConstraintLayout root holds a Button and a FrameLayout with
 * id root_view. bind finds the two children and throws NullPointerException naming the first
 * absent id. Otherwise it casts the root and builds the binding.
 */
package cool.dingstock.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cool.dingstock.mine.R;

/**
 * <p>
 * 我的首页
 * </p>
 */
public final class ActivityMineIndexBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button loginBtn;

    /**
     * Separate from rootView: this is the FrameLayout child with id root_view, while rootView is
     * the top-level ConstraintLayout returned by getRoot. The two are different views, and picking
     * the wrong one targets the wrong container.
     */
    @NonNull
    public final FrameLayout rootView1;

    public ActivityMineIndexBinding(@NonNull ConstraintLayout rootView, @NonNull Button loginBtn,
            @NonNull FrameLayout rootView1) {
        this.rootView = rootView;
        this.loginBtn = loginBtn;
        this.rootView1 = rootView1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent. Inflating with false first keeps the returned
     * view as the layout root.
     */
    @NonNull
    public static ActivityMineIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mine_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineIndexBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.login_btn;
            Button loginBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginBtn == null) {
                break missingId;
            }

            // Checked after login_btn, so when both are absent the error names login_btn.
            id = R.id.root_view;
            FrameLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
            if (rootView1 == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the given root is a ConstraintLayout.
            return new ActivityMineIndexBinding((ConstraintLayout) rootView, loginBtn, rootView1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
