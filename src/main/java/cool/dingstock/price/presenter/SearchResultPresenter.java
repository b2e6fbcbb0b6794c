/*
 * Runs every search with the keyword and category held in two fields. onCreate fills them from the
 * intent extras, search() replaces both, and loadData sends whatever they hold. Either one may be
 * null.
 */
package cool.dingstock.price.presenter;

import java.util.List;

import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.lib_base.api.PriceApi;
import cool.dingstock.lib_base.callback.ApiCallback;
import cool.dingstock.lib_base.entity.bean.home.HomeProduct;
import cool.dingstock.price.activity.PriceSearchResultActivity;

/**
 * Searches products for the result screen: by the keyword it was opened with ("search") or by
 * the category picked on the search screen ("productId"), then by each keyword typed there.
 */
public class SearchResultPresenter extends BasePresenter<PriceSearchResultActivity> {

    private String keyword;
    private String categoryId;

    public SearchResultPresenter(PriceSearchResultActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        keyword = getView().getIntent().getStringExtra("search");
        // A missing extra leaves its field null, and that null is sent as it is.
        categoryId = getView().getIntent().getStringExtra("productId");
        loadData();
    }

    /**
     * Both fields are replaced together, so a search with a null category drops the category the
     * screen was opened with.
     */
    public void search(String keyword, String categoryId) {
        this.keyword = keyword;
        this.categoryId = categoryId;
        loadData();
    }

    public void loadData() {
        if (!isViewActive()) return;
        // The loading view is shown before each request, including every search started from
        // search().
        getView().showLoadingView();
        PriceApi.getInstance().search(keyword, categoryId, new ApiCallback<List<HomeProduct>>() {
            @Override
            public void onSucceed(List<HomeProduct> data) {
                if (!isViewActive()) return;
                getView().hideLoadingView();
                // The list is set even when it is empty or null, so old results are replaced
                // before the empty view shows.
                getView().setDataItemList(data);
                if (data == null || data.isEmpty()) {
                    getView().showEmptyView();
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                if (!isViewActive()) return;
                getView().showErrorView(errorMsg);
            }
        });
    }
}
