/*
 * Shows one "streetwear" home category as a two-column staggered grid. setComponents rebuilds the
 * list from server components: brand rows, group cards, and a recommend section with an optional
 * header followed by recommend items. appendRecommends adds later pages of recommends.
 * HomeFashionPresenter supplies the data and is called back for refresh, retry after an error and
 * load-more. The adapter is created in initViews, and initListeners attaches listeners to it, so
 * the views must be set up before the listeners.
 */
package cool.dingstock.home.fragment;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.appbase.mvp.DCFragment;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.home.presenter.HomeFashionPresenter;
import cool.dingstock.home.adapter.decoration.FashionItemDecoration;
import cool.dingstock.home.adapter.item.HomeFashionCategoryItem;
import cool.dingstock.home.adapter.item.HomeFashionRecommendGroupItem;
import cool.dingstock.home.adapter.item.HomeFashionRecommendHead;
import cool.dingstock.home.adapter.item.HomeFashionRowItem;
import cool.dingstock.home.adapter.item.HomeProductGridItem;
import json.JsonUtils;
import cool.dingstock.appbase.entity.bean.home.HomeCategoryBean;
import cool.dingstock.lib_base.entity.bean.home.HomeProduct;
import cool.dalrora.lib_base.entity.bean.home.HomeStreetWearComponent;
import cool.dingstock.lib_base.entity.bean.home.HomeStreetWearGroup;
import cool.dingstock.lib_base.entity.bean.home.HomeStreetWearRecommend;
import cool.dingstock.lib_base.util.ListUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * App首页 街头时尚分类
 */
public class HomeFashionFragment extends DCFragment {
    @BindView(R2.id.home_fragment_fashion_rv)
    RecyclerView rv;

    @BindView(R2.id.home_fragment_fashion_refresh)
    SwipeRefreshLayout refreshLayout;

    private RecyclerAdapter<RecyclerItem> adapter;

    @Override
    protected BasePresenter2 createPresenter() {
        return newPresenter();
    }

    /**
     * A null category gives a null fragment, which HomeFragment skips; otherwise the category is
     * stored as a Parcelable under the "category" key.
     */
    public static HomeFashionFragment newInstance(HomeCategoryBean category) {
        if (category == null) {
            return null;
        }
        HomeFashionFragment fragment = new HomeFashionFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("category", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_fashion_layout;
    }

    @Override
    protected void initViews(View view, ViewGroup container, Bundle savedInstanceState) {
        initRecyclerView();
        // The loading view stays up until the presenter delivers components or an error.
        showLoadingView();
    }

    private void initRecyclerView() {
        adapter = new RecyclerAdapter<>();
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv.setAdapter(adapter);
        rv.addItemDecoration(new FashionItemDecoration());
        Set<Integer> supportItems = new HashSet<>();
        supportItems.add(100);
        supportItems.add(101);
        supportItems.add(102);
        adapter.setSupportTypes(supportItems);
        // Load-more is on from the start; its listener is attached later in initListeners.
        adapter.enableLoadMore();
    }

    @Override
    protected void initListeners() {
        // Tapping the error view shows loading again and repeats the first request.
        setOnErrorViewClick(v -> {
            showLoadingView();
            ((HomeFashionPresenter) getPresenter()).refresh();
        });
        refreshLayout.setOnRefreshListener(() -> ((HomeFashionPresenter) getPresenter()).refresh());
        adapter.setOnLoadMoreListener(() -> ((HomeFashionPresenter) getPresenter()).loadMore());
    }

    protected HomeFashionPresenter newPresenter() {
        return new HomeFashionPresenter(this);
    }

    @Override
    public void showErrorView() {
        adapter.showErrorView();
    }

    /**
     * components must be non-null because it is iterated directly. Component types other than
     * "brands", "groups" and "recommend" add nothing.
     */
    public void setComponents(List<HomeStreetWearComponent> components) {
        List<RecyclerItem> items = new ArrayList<>();
        for (HomeStreetWearComponent component : components) {
            // A switch on a String throws NullPointerException for a null value, so every
            // component needs a type.
            switch (component.getType()) {
                case "brands":
                    items.add(new HomeFashionRowItem(component.getBrandList()));
                    break;
                case "groups":
                    items.add(new HomeFashionCategoryItem(component));
                    break;
                case "recommend":
                    String header = component.getHeader();
                    if (!TextUtils.isEmpty(header)) {
                        items.add(new HomeFashionRecommendHead(header));
                    }
                    List<RecyclerItem> itemList = convertRecommends(component.getRecommendList());
                    if (ListUtils.isNotEmpty(itemList)) {
                        items.addAll(itemList);
                    }
                    break;
            }
        }
        // The adapter's state is reset before its items are replaced, so that a refresh starts
        // over.
        adapter.resetState();
        adapter.setItems(items);
    }

    public void appendRecommends(List<HomeStreetWearRecommend> recommends) {
        List<RecyclerItem> items = convertRecommends(recommends);
        // convertRecommends returns null for empty input and may return an empty list after
        // filtering, so both cases add nothing here.
        if (ListUtils.isEmpty(items)) {
            return;
        }
        adapter.addItems(items);
    }

    private List<RecyclerItem> convertRecommends(List<HomeStreetWearRecommend> recommends) {
        if (ListUtils.isEmpty(recommends)) {
            return null;
        }
        List<RecyclerItem> items = new ArrayList<>();
        for (HomeStreetWearRecommend recommend : recommends) {
            // Entries that are null, have no type or have no data are dropped instead of failing
            // the whole page.
            if (recommend == null) {
                continue;
            }
            String type = recommend.getType();
            Object data = recommend.getData();
            if (TextUtils.isEmpty(type) || data == null) {
                continue;
            }
            // data arrives untyped; serializing it and parsing it back yields the bean class
            // chosen by type. Example: type "product" is parsed as HomeProduct and becomes a
            // HomeProductGridItem.
            String json = JsonUtils.toJson(data);
            if (TextUtils.isEmpty(json)) {
                continue;
            }
            // Recommend types other than "group" and "product" are skipped.
            switch (type) {
                case "group":
                    HomeStreetWearGroup group = JsonUtils.fromJson(json, HomeStreetWearGroup.class);
                    if (group != null) {
                        items.add(new HomeFashionRecommendGroupItem(group));
                    }
                    break;
                case "product":
                    HomeProduct product = JsonUtils.fromJson(json, HomeProduct.class);
                    if (product != null) {
                        items.add(new HomeProductGridItem(product));
                    }
                    break;
            }
        }
        return items;
    }

    public void stopRefresh() {
        // Runs on the UI thread. The null check covers refreshLayout being cleared when the view
        // binding is unbound.
        runOnUiThread(() -> {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    public void showLoading() {
        // Posted to the UI thread, where the adapter's loadMoreComplete is called.
        runOnUiThread(() -> adapter.loadMoreComplete());
    }

    public void clearAdapter() {
        // Only ends load-more; the items already shown stay.
        adapter.loadMoreEnd();
    }
}
