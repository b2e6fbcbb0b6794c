/*
 * Fetches the brands with their categories once, when the presenter is created, and passes the
 * list to the activity whole. A failure shows the error view; calling loadData again repeats the
 * request.
 */
package cool.dingstock.price.presenter;

import java.util.List;

import cool.dalrora.appbase.entity.bean.price.SearchBrandBean;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.lib_base.api.PriceApi;
import cool.dingstock.lib_base.callback.ApiCallback;
import cool.dingstock.price.activity.PriceSearchIndexActivity;

/**
 * Loads the brands and their categories for the price search screen.
 */
public class SearchIndexPresenter extends BasePresenter<PriceSearchIndexActivity> {

    public SearchIndexPresenter(PriceSearchIndexActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadData();
    }

    public void loadData() {
        PriceApi.getInstance().loadSearchIndex(new ApiCallback<List<SearchBrandBean>>() {
            @Override
            public void onSucceed(List<SearchBrandBean> data) {
                if (!isViewActive()) return;
                // The loading view is hidden before the items are set, and the list is passed on
                // as received, including null.
                getView().hideLoadingView();
                getView().setCategoryItem(data);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                if (!isViewActive()) return;
                getView().showErrorView(errorMsg);
            }
        });
    }
}
