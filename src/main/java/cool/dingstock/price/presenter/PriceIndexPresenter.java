/*
 * Drives the price home fragment through two loads of the same home call. m() asks for the first
 * page and builds the whole list from the banner, the brands, the hot list and the ranked
 * products. n() asks for later pages and only appends ranked products. nextKey is the state they
 * share: every answer replaces it, and while it is null n() shows the end without sending a
 * request. Each callback returns early when the fragment is no longer active, so a late answer
 * never touches a closed screen.
 */
package cool.dingstock.price.presenter;

import java.util.ArrayList;
import java.util.List;

import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.lib_base.api.PriceApi;
import cool.dingstock.lib_base.callback.ApiCallback;
import cool.dingstock.lib_base.entity.bean.price.PriceProductBean;
import cool.dingstock.price.adapter.item.AdsComponent;
import cool.dingstock.price.adapter.item.CategoryComponent;
import cool.dingstock.price.adapter.item.RankItem;
import cool.dingstock.price.adapter.item.RecommendComponent;
import cool.dingstock.price.fragment.PriceIndexFragment;

/**
 * Loads the price home into its fragment: the search hint, then the banner, the brands with their
 * categories, the hot list and the first page of ranked products (m, also on pull-to-refresh and
 * search), and further pages of ranked products (n).
 */
public class PriceIndexPresenter extends BasePresenter2<PriceIndexFragment> {

    /** Key of the next page of ranked products; null once the last page is in. */
    private Long nextKey;

    public PriceIndexPresenter(PriceIndexFragment fragment) {
        super(fragment);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The first page loads as soon as the presenter is created, so the fragment needs no
        // separate call to fill itself.
        m();
    }

    /** Loads the first page. */
    public void m() {
        // A null key asks for the first page, and storing the answer's key restarts paging, so a
        // pull-to-refresh also resets where n() continues.
        PriceApi.getInstance().loadHome(null, new ApiCallback<PriceApi.HomeData>() {
            @Override
            public void onSucceed(PriceApi.HomeData data) {
                if (!isViewActive()) return;
                PriceIndexFragment view = getView();
                // Both indicators stop before the null check, so an empty answer doesn't leave a
                // spinner running.
                view.stopRefreshing();
                view.hideLoadingView();
                if (data == null) {
                    view.showEmptyView();
                    return;
                }
                nextKey = data.nextKey;
                view.setSearchHint(data.searchHint);
                List<RecyclerItem> items = new ArrayList<>();
                if (data.ads != null) items.add(new AdsComponent(data.ads));
                // A section is added only when it has content. For example, a category whose brand
                // list is empty adds no CategoryComponent, and the list starts with the hot list
                // or the ranks.
                if (data.category != null && data.category.getBrands() != null && !data.category.getBrands().isEmpty()) {
                    items.add(new CategoryComponent(data.category));
                }
                if (data.hotRecommend != null && data.hotRecommend.getProducts() != null && !data.hotRecommend.getProducts().isEmpty()) {
                    items.add(new RecommendComponent(data.hotRecommend));
                }
                items.addAll(rankItems(data.products));
                view.showItems(items);
                // When the first page is also the last one, the end state shows at once instead of
                // waiting for a scroll.
                if (nextKey == null) view.showEmpty();
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                if (!isViewActive()) return;
                getView().stopRefreshing();
                getView().showErrorView(errorMsg);
            }
        });
    }

    /** Loads the next page of ranked products. */
    public void n() {
        // A null key means the last page is already in, so the end state is shown again without a
        // request.
        if (nextKey == null) {
            if (isViewActive()) getView().showEmpty();
            return;
        }
        PriceApi.getInstance().loadHome(nextKey, new ApiCallback<PriceApi.HomeData>() {
            @Override
            public void onSucceed(PriceApi.HomeData data) {
                if (!isViewActive()) return;
                // A null answer counts as the last page: nextKey becomes null, nothing is
                // appended, and the end state shows.
                nextKey = data == null ? null : data.nextKey;
                getView().appendItems(rankItems(data == null ? null : data.products));
                if (nextKey == null) {
                    getView().showEmpty();
                } else {
                    getView().hideLoading();
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                if (!isViewActive()) return;
                // A failure only hides the footer and leaves nextKey as it was, so the next n()
                // asks for the same page again.
                getView().hideLoading();
            }
        });
    }

    /**
     * Maps each product to one RankItem. Null gives an empty list, so both callers can add or
     * append the result without a check.
     */
    private static List<RecyclerItem> rankItems(List<PriceProductBean> products) {
        List<RecyclerItem> items = new ArrayList<>();
        if (products == null) return items;
        for (PriceProductBean product : products) {
            items.add(new RankItem(product));
        }
        return items;
    }
}
