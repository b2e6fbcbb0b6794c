package cool.dingstock.lib_base.net;

import app.network.BaseApiService;
import cool.dingstock.appbase.entity.bean.base.BaseResult;
import cool.dingstock.appbase.net.api.calendar.CalendarApi;
import cool.dingstock.appbase.net.retrofit.manager.RxRetrofitServiceManager;
import cool.dingstock.lib_base.callback.ApiCallback;
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers;
import io.reactivex.rxjava3.core.Flowable;

/**
 * The older callback-style entry to the raffle calls, over the Retrofit API; the callbacks run on
 * the main thread.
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
     * Joins (joined true) or leaves the raffle; the callback gets the server's answer or its error.
     */
    public void joinRaffle(String raffleId, boolean joined, ApiCallback<String> callback) {
        deliver(new CalendarApi(RxRetrofitServiceManager.INSTANCE.getRetrofit()).getService()
                .joinRaffle(new BaseApiService.RequestParams().put("raffleId", raffleId).put("joined", joined)
                        .toRequestBody())
                .compose(RxSchedulers.<BaseResult<String>>netToMainTransformer()), callback);
    }

    /**
     * Hands the answer of a call to the callback (when there is one): the result on success, the
     * server's code and message when it flags an error, "-1" and the message when the call fails.
     */
    public static void deliver(Flowable<BaseResult<String>> call, ApiCallback<String> callback) {
        call.subscribe(result -> {
            if (callback == null) {
                return;
            }
            if (result.getErr()) {
                callback.onFailed(String.valueOf(result.getCode()), result.getMsg());
            } else {
                callback.onSucceed(result.getRes());
            }
        }, throwable -> {
            if (callback != null) {
                callback.onFailed("-1", throwable.getMessage());
            }
        });
    }
}
