package cool.dingstock.lib_base.request;

import cool.dingstock.appbase.net.api.calendar.CalendarApi;
import cool.dingstock.appbase.net.retrofit.manager.RxRetrofitServiceManager;
import cool.dingstock.lib_base.callback.ApiCallback;

/**
 * The older callback-style entry to the app's server calls, over the Retrofit API wrappers; the
 * callbacks run on the main thread.
 */
public class RequestManager {

    private static volatile RequestManager instance;

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * Sends a product action ("like", "retrieveLike", "dislike", "retrieveDislike") for the
     * product; the callback gets the server's answer or its error.
     */
    public void productAction(String action, String productId, ApiCallback<String> callback) {
        cool.dingstock.lib_base.net.RequestManager.deliver(
                new CalendarApi(RxRetrofitServiceManager.INSTANCE.getRetrofit()).requestString(action, productId),
                callback);
    }
}
