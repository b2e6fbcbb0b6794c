/*
 * Binds the monitor screen layout, whose root is a RelativeLayout, holding a fake status bar, a
 * toolbar, a top container and a ViewPager. The inflate overloads inflate the layout and pass its
 * root to bind. Two children are included layouts: bind finds each as a plain view and wraps it in
 * its own binding, ViewFakeStatusBarBinding or ToolbarMonitorCenterBinding. The constructor stores
 * those nested bindings, not the views, so the included views' children are reached through them.
 */
package cool.dingstock.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cool.dingstock.appbase.databinding.ViewFakeStatusBarBinding;
import cool.dalrora.monitor.databinding.ToolbarMonitorCenterBinding;
import cool.dingstock.monitor.R;

public final class MonitorFragmentLayoutBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    /**
     * Nested binding built from the fake_layout view; access that layout's children through this
     * object.
     */
    @NonNull
    public final ViewFakeStatusBarBinding fakeLayout;

    @NonNull
    public final LinearLayout layoutTopMonitor;

    /**
     * Nested binding built from the toolbar_layout view; its children are reached through it, not
     * through this class.
     */
    @NonNull
    public final ToolbarMonitorCenterBinding toolbarLayout;

    @NonNull
    public final ViewPager viewpager;

    public MonitorFragmentLayoutBinding(@NonNull RelativeLayout rootView,
        @NonNull ViewFakeStatusBarBinding fakeLayout,
        @NonNull LinearLayout layoutTopMonitor,
        @NonNull ToolbarMonitorCenterBinding toolbarLayout, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.fakeLayout = fakeLayout;
        this.layoutTopMonitor = layoutTopMonitor;
        this.toolbarLayout = toolbarLayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonitorFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonitorFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the layout root; a caller that asks
        // to attach must give a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.monitor_fragment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonitorFragmentLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one ends up in the exception.
        int id;
        missingId: {
            id = R.id.fake_layout;
            // Looked up as a plain View; it becomes a typed binding only after the null check
            // below.
            View fakeLayout = ViewBindings.findChildViewById(rootView, id);
            if (fakeLayout == null) {
                break missingId;
            }
            // Wrapping follows the presence check, so the nested bind always receives a view; any
            // missing view inside the included layout is reported by that binding.
            ViewFakeStatusBarBinding binding_fakeLayout = ViewFakeStatusBarBinding.bind(fakeLayout);

            id = R.id.layout_top_monitor;
            LinearLayout layoutTopMonitor = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopMonitor == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // The same pattern applies to the toolbar: the nested binding's bind runs only after
            // toolbar_layout was found.
            ToolbarMonitorCenterBinding binding_toolbarLayout = ToolbarMonitorCenterBinding.bind(toolbarLayout);

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the root cast is the last step, so a
            // root of another type throws ClassCastException here.
            return new MonitorFragmentLayoutBinding((RelativeLayout) rootView, binding_fakeLayout,
                layoutTopMonitor, binding_toolbarLayout, viewpager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
