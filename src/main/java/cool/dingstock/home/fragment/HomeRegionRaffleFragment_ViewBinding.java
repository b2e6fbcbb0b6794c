/*
 * Looks up the raffle list and its pull-to-refresh wrapper in the fragment's root view and stores
 * both on the fragment. Unbind nulls them so the fragment stops holding views it no longer shows.
 */
package cool.dingstock.home.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.home.R;

public class HomeRegionRaffleFragment_ViewBinding implements Unbinder {
    private HomeRegionRaffleFragment target;

    public HomeRegionRaffleFragment_ViewBinding(HomeRegionRaffleFragment target, View source) {
        this.target = target;

        // If the id is absent or the view has another type, the lookup fails here during
        // construction, so a layout mismatch shows up at once.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.home_fragment_region_raffle_rv, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_region_raffle_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HomeRegionRaffleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
