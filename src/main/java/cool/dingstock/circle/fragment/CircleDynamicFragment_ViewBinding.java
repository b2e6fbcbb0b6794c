/*
 * Finds the fragment's refresh layout, list and publish button by id in the inflated view and
 * writes them into its fields. unbind nulls the same fields and can run only once per binding.
 */
package cool.dingstock.circle.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.circle.R;

public class CircleDynamicFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private CircleDynamicFragment target;

    public CircleDynamicFragment_ViewBinding(CircleDynamicFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.circle_fragment_dynamic_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.circle_fragment_dynamic_rv, "field 'rv'", RecyclerView.class);
        target.mainBtnIv = Utils.findRequiredViewAsType(source, R.id.circle_fragment_dynamic_publish_main, "field 'mainBtnIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        CircleDynamicFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rv = null;
        target.mainBtnIv = null;
    }
}
