package cool.dingstock.lib_base.api;

import java.util.List;

import cool.dalrora.appbase.entity.bean.price.SearchBrandBean;
import cool.dingstock.appbase.entity.bean.base.BaseResult;
import cool.dingstock.appbase.net.retrofit.manager.RxRetrofitServiceManager;
import cool.dingstock.lib_base.callback.ApiCallback;
import cool.dingstock.lib_base.entity.bean.home.HomeProduct;
import cool.dingstock.lib_base.entity.bean.price.AdsData;
import cool.dingstock.lib_base.entity.bean.price.CategoryData;
import cool.dingstock.lib_base.entity.bean.price.HotRecommendData;
import cool.dingstock.lib_base.entity.bean.price.PlatformBean;
import cool.dingstock.lib_base.entity.bean.price.PlatformTrendBean;
import cool.dingstock.lib_base.entity.bean.price.PriceCategoryBean;
import cool.dingstock.lib_base.entity.bean.price.PriceDetailItemBean;
import cool.dingstock.lib_base.entity.bean.price.PriceProductBean;
import cool.dingstock.lib_base.entity.bean.price.PriceRemindIndexBean;
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.google.gson.Gson;
import java.util.HashMap;
import java.util.Map;

/**
 * The price module's server calls (home feed, search, a product's prices by size and platform,
 * price trends, price reminders) in the older callback style, over the app's Retrofit client; the
 * callbacks run on the main thread.
 */
public class PriceApi {

    /** The price endpoints of the app's server. */
    interface PriceServer {
        @GET("/xserver/price/home")
        Flowable<BaseResult<HomeData>> home(@Query("nextKey") Long nextKey);

        @GET("/xserver/price/brand/categories")
        Flowable<BaseResult<List<PriceCategoryBean>>> categories(@Query("brandId") String brandId);

        @GET("/xserver/price/product/detail")
        Flowable<BaseResult<DetailData>> detail(@Query("productId") String productId, @Query("sizeTypeId") String sizeTypeId);

        @GET("/xserver/price/product/trend")
        Flowable<BaseResult<List<PlatformTrendBean>>> trend(@Query("productId") String productId, @Query("interval") Integer interval,
                                                           @Query("sizeTypeId") String sizeTypeId, @Query("size") String size);

        @GET("/xserver/price/search/index")
        Flowable<BaseResult<List<SearchBrandBean>>> searchIndex();

        @GET("/xserver/price/search")
        Flowable<BaseResult<List<HomeProduct>>> search(@Query("keyword") String keyword, @Query("categoryId") String categoryId);

        @GET("/xserver/price/remind/list")
        Flowable<BaseResult<RemindPage>> remindList(@Query("nextKey") Long nextKey);

        @POST("/xserver/price/remind/save")
        Flowable<BaseResult<String>> saveRemind(@Body RequestBody body);

        @POST("/xserver/price/remind/delete")
        Flowable<BaseResult<String>> deleteRemind(@Body RequestBody body);
    }

    /** A page of the price home: the search hint, banner, brands and hot list on the first page only. */
    public static class HomeData {
        public String searchHint;
        public AdsData ads;
        public CategoryData category;
        public HotRecommendData hotRecommend;
        public List<PriceProductBean> products;
        public Long nextKey;
    }

    /** Size system of a product's sizes (US, EU...). */
    public static class SizeType {
        public String objectId;
        public String name;
    }

    /** A product's prices: one row per size of the size system asked for, one column per platform. */
    public static class DetailData {
        public HomeProduct product;
        public List<PlatformBean> platforms;
        public List<SizeType> sizeTypes;
        public String sizeTypeId;
        public List<Integer> graphIntervals;
        public String shareUrl;
        public AdsData ads;
        public List<PriceDetailItemBean> items;
    }

    public static class RemindPage {
        public List<PriceRemindIndexBean> list;
        public Long nextKey;
    }

    private static volatile PriceApi instance;

    public static PriceApi getInstance() {
        if (instance == null) {
            synchronized (PriceApi.class) {
                if (instance == null) {
                    instance = new PriceApi();
                }
            }
        }
        return instance;
    }

    private PriceServer server() {
        return RxRetrofitServiceManager.INSTANCE.getRetrofit().create(PriceServer.class);
    }

    private static <T> void call(Flowable<BaseResult<T>> flowable, ApiCallback callback) {
        flowable.compose(RxSchedulers.netToMainTransformer())
                .subscribe(result -> {
                    if (callback == null) return;
                    if (result.getErr()) {
                        callback.onFailed(String.valueOf(result.getCode()), result.getMsg());
                    } else {
                        callback.onSucceed(result.getRes());
                    }
                }, throwable -> {
                    if (callback != null) callback.onFailed("-1", throwable.getMessage());
                });
    }

    private static RequestBody json(Map<String, Object> params) {
        return RequestBody.create(new Gson().toJson(params), MediaType.parse("application/json"));
    }

    /** A page of the price home; nextKey null for the first page. */
    public void loadHome(Long nextKey, ApiCallback<HomeData> callback) {
        call(server().home(nextKey), callback);
    }

    /** The categories of a brand (List of PriceCategoryBean). */
    public void loadCategories(String brandId, ApiCallback callback) {
        call(server().categories(brandId), callback);
    }

    public void loadDetail(String productId, String sizeTypeId, ApiCallback<DetailData> callback) {
        call(server().detail(productId, sizeTypeId), callback);
    }

    /** A product's price trend per platform over the last interval days (List of PlatformTrendBean). */
    public void getPriceGraphData(String productId, Integer interval, String sizeTypeId, String size, ApiCallback callback) {
        call(server().trend(productId, interval, sizeTypeId, size), callback);
    }

    /** The brands with their categories, for the search screen. */
    public void loadSearchIndex(ApiCallback<List<SearchBrandBean>> callback) {
        call(server().searchIndex(), callback);
    }

    /** Products whose name or sku has the keyword, or of the category. */
    public void search(String keyword, String categoryId, ApiCallback<List<HomeProduct>> callback) {
        call(server().search(keyword, categoryId), callback);
    }

    /** A page of the user's price reminders; nextKey null for the first page. */
    public void loadRemindList(Long nextKey, ApiCallback<RemindPage> callback) {
        call(server().remindList(nextKey), callback);
    }

    public void saveRemind(String productId, String type, String size, String sizeTypeId, List<String> platformIds,
                           String price, ApiCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        params.put("type", type);
        params.put("size", size);
        params.put("sizeTypeId", sizeTypeId);
        params.put("platformIds", platformIds);
        params.put("price", price);
        call(server().saveRemind(json(params)), callback);
    }

    public void deleteRemind(String remindId, ApiCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", remindId);
        call(server().deleteRemind(json(params)), callback);
    }
}
