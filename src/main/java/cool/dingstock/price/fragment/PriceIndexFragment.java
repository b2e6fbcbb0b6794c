/*
 * Shows a price list with pull-to-refresh, load-more paging and a search box, driven by a
 * PriceIndexPresenter that calls back into the public display methods. setupList builds the
 * adapter during initViews. initListeners dereferences that adapter, so it relies on setupList
 * having run first. Retry, pull-to-refresh and the search action all call the presenter's m(), and
 * load-more calls its n(). A full load replaces section 0 and clears section 1, and later pages
 * are appended to section 1.
 */
package cool.dingstock.price.fragment;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.appbase.mvp.DCFragment;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.appbase.widget.recyclerview.item.HeaderItem;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.lib_base.analytics.Tracker;
import cool.dingstock.lib_base.entity.bean.price.PriceProductBean;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.price.R;
import cool.dingstock.price.R2;
import cool.dingstock.price.SearchView;
import cool.dingstock.price.presenter.PriceIndexPresenter;
import cool.dingstock.price.adapter.item.RankItem;

import java.util.List;

public class PriceIndexFragment extends DCFragment {

    @BindView(R2.id.price_fragment_index_refresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(R2.id.price_fragment_index_rv)
    RecyclerView rv;

    @BindView(R2.id.price_fragment_index_search)
    SearchView searchView;

    /**
     * Created in setupList; the listeners and every display method below use it without a null
     * check.
     */
    private RecyclerAdapter<RecyclerItem> adapter;

    @Override
    protected BasePresenter2 createPresenter() {
       return createIndexPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.price_fragment_index;
    }

    protected PriceIndexPresenter createIndexPresenter() {
        return new PriceIndexPresenter(this);
    }

    @Override
    protected void initViews(View view, ViewGroup root, Bundle savedInstanceState) {
        // The fragment-level loading view is shown here, and setupList also puts the adapter into
        // its own loading state.
        showLoadingView();
        setupList();
    }

    @Override
    protected void initListeners() {
        // Retry shows the loading view again before calling m(), the same call used by
        // pull-to-refresh and the search action.
        setOnRetryClickListener(view -> {
            showLoadingView();
            ((PriceIndexPresenter) getPresenter()).m();
        });

        refreshLayout.setOnRefreshListener(() -> ((PriceIndexPresenter) getPresenter()).m());

        adapter.setOnLoadMoreListener(() -> ((PriceIndexPresenter) getPresenter()).n());

        adapter.setOnItemClickListener((item, position, id) -> {
            // View type 106 marks a RankItem, and the cast below depends on this check; clicks on
            // other item types do nothing.
            if (item.getViewType() == 106) {
                PriceProductBean product = ((RankItem) item).getData();
                // Opens the detail route with the product's object id, then tracks the click;
                // percentage and price are sent as "" when the product has no price overview.
                router("https://app.host.example/price/detail").putUriParameter("productId", product.getObjectId()).start();
                // 埋点
                Tracker.trackPriceProductClick(product.getObjectId(),product.getName(),
                        product.getPriceOverview() == null ? "" : product.getPriceOverview().getPercentage(),
                        product.getPriceOverview() == null ? "" : product.getPriceOverview().getPrice());
            }
        });

        searchView.setActionListener(text -> ((PriceIndexPresenter) getPresenter()).m());
    }

    private void setupList() {
        adapter = new RecyclerAdapter<>();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        adapter.showLoadingView();
    }

    public void setSearchHint(String text) {
        searchView.setPlaceholder(text);
    }

    public void showItems(List<RecyclerItem> items) {
        if (ListUtils.isEmpty(items)) {
            adapter.showEmptyView();
        } else {
            adapter.hideStatusView();
            // Removes section 1 (appended pages) and section 0 before putting the new items into
            // section 0, so a fresh load replaces the list instead of stacking on it; an empty
            // list keeps the old sections and shows the empty view instead.
            adapter.removeSection(1); adapter.removeSection(0); adapter.addSectionItems(0, items);
        }
    }

    public void appendItems(List<RecyclerItem> items) {
        if (ListUtils.isEmpty(items)) {
            return;
        }
        // Later pages pile up in section 1 until the next showItems clears it; an empty page
        // leaves the adapter untouched.
        adapter.addSectionItems(1, items);
    }

    public void addHeader(HeaderItem header) {
        // Inserts the header at adapter position 1.
        adapter.addItem(1, header);
    }

    public void showEmpty() {
        // Only ends load-more on the adapter; showEmptyView is the method that swaps in the empty
        // view.
        adapter.loadMoreEnd();
    }

    @Override
    public void showEmptyView() {
        adapter.showEmptyView();
    }

    public void hideLoading() {
        adapter.loadMoreComplete();
    }

    public void stopRefreshing() {
        // The view binding's unbind sets refreshLayout to null, so a presenter callback that
        // arrives after unbinding must skip it.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
