/*
 * Binds PriceIndexFragment's refresh layout, list and search view from the inflated layout by id,
 * and clears them again on unbind. Each lookup is required and typed, so ButterKnife throws if a
 * view is missing or has the wrong class. unbind nulls the stored target first, so a second call
 * fails with IllegalStateException instead of running twice.
 */
package cool.dingstock.price.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.price.R;
import cool.dingstock.price.SearchView;

public class PriceIndexFragment_ViewBinding implements Unbinder {
  private PriceIndexFragment target;

  public PriceIndexFragment_ViewBinding(PriceIndexFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.price_fragment_index_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.price_fragment_index_rv, "field 'rv'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.price_fragment_index_search, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    PriceIndexFragment target = this.target;
    // Guards against double unbinding; the target reference is cleared before its fields so this
    // check trips on any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv = null;
    target.searchView = null;
  }
}
