package cool.dingstock.price.presenter;

import java.util.ArrayList;
import java.util.List;

import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.lib_base.api.PriceApi;
import cool.dingstock.lib_base.callback.ApiCallback;
import cool.dingstock.lib_base.entity.bean.price.PlatformBean;
import cool.dingstock.lib_base.entity.bean.price.PriceDetailItemBean;
import cool.dingstock.price.activity.PriceDetailActivity;

/**
 * Loads a product's prices for the detail screen: the product, its platforms, one price row per
 * size of the chosen size system, the trend intervals and the share link. The rows are also kept
 * in detailItemList, where the reminder screen reads the current prices.
 */
public class PriceDetailPresenter extends BasePresenter<PriceDetailActivity> {

    /** The price rows last shown on a detail screen. */
    public static List<PriceDetailItemBean> detailItemList;

    private List<PlatformBean> platforms = new ArrayList<>();
    private List<PriceApi.SizeType> sizeTypes = new ArrayList<>();
    private String sizeTypeId;
    private List<Integer> graphIntervals = new ArrayList<>();
    private String shareUrl;
    private boolean productShown;

    public PriceDetailPresenter(PriceDetailActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadData();
    }

    public void loadData() {
        if (!isViewActive() || getView().getProductId() == null) return;
        PriceApi.getInstance().loadDetail(getView().getProductId(), sizeTypeId, new ApiCallback<PriceApi.DetailData>() {
            @Override
            public void onSucceed(PriceApi.DetailData data) {
                if (!isViewActive()) return;
                if (data == null) {
                    getView().showEmptyView();
                    return;
                }
                if (data.platforms != null) platforms = data.platforms;
                if (data.sizeTypes != null) sizeTypes = data.sizeTypes;
                if (data.graphIntervals != null) graphIntervals = data.graphIntervals;
                sizeTypeId = data.sizeTypeId;
                shareUrl = data.shareUrl;
                List<PriceDetailItemBean> items = data.items == null ? new ArrayList<>() : data.items;
                for (PriceDetailItemBean item : items) {
                    // every row has a price per platform, in the platforms' order
                    item.setPlatforms(platforms);
                    item.setPlatformSize(platforms.size());
                }
                detailItemList = items;
                getView().hideLoadingView();
                if (!productShown) {
                    // product, platform columns and banner once; a size system switch only changes the rows
                    productShown = true;
                    getView().setProductData(data.product);
                    getView().setPlatFormData(platforms);
                    getView().setAdsData(data.ads);
                }
                getView().setPriceData(items);
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                if (!isViewActive()) return;
                getView().showErrorView(errorMsg);
            }
        });
    }

    /** Names of the product's size systems, for the size switch. */
    public List<String> getSizes() {
        List<String> names = new ArrayList<>();
        for (PriceApi.SizeType type : sizeTypes) {
            names.add(type.name);
        }
        return names;
    }

    /** Shows the rows of the size system picked in the size switch. */
    public void onSizeSelected(int index) {
        if (index < 0 || index >= sizeTypes.size()) return;
        sizeTypeId = sizeTypes.get(index).objectId;
        loadData();
    }

    public String getSizeTypeId() {
        return sizeTypeId;
    }

    public List<Integer> getGraphIntervals() {
        return graphIntervals;
    }

    public List<PlatformBean> getPlatforms() {
        return platforms;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
