/*
 * Sends the like or unlike of one post to the server and turns the reply into callback calls.
 * getInstance builds one shared object on first use, and circleApi() then builds the API client on
 * the first favorDynamic call and reuses it. A null post id fails at once with code "-1" and sends
 * no request, a reply flagged as an error passes on the server's code and message, and a request
 * that errors gives "-100" with the exception message.
 */
package cool.dingstock.lib_base.manager;

import api.NetworkModule;
import api.RetrofitFactory;
import cool.dingstock.appbase.net.api.circle.CircleApi;
import cool.dingstock.lib_base.callback.ApiCallback;

/**
 * The circle feed's like action: likes or unlikes a post on the server and answers the callback
 * (on the main thread) with the server's reply or its failure.
 */
public final class AppConfigManager {

    /**
     * Volatile, so a thread that sees it non-null also sees a fully built object under
     * double-checked locking.
     */
    private static volatile AppConfigManager instance;

    private CircleApi circleApi;

    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized, so two threads calling at once still build only one client.
     */
    private synchronized CircleApi circleApi() {
        if (circleApi == null) {
            circleApi = new CircleApi(RetrofitFactory.provideRetrofit(new NetworkModule()));
        }
        return circleApi;
    }

    public void favorDynamic(String dynamicId, boolean favor, ApiCallback<String> callback) {
        // Checked before any network work; the fixed message goes out with code "-1".
        if (dynamicId == null) {
            callback.onFailed("-1", "帖子不存在");
            return;
        }
        circleApi().favorPost(dynamicId, favor).subscribe(result -> {
            // An error flag in the reply counts as a failure even though the request itself went
            // through.
            if (result.getErr()) {
                callback.onFailed(String.valueOf(result.getCode()), result.getMsg());
            } else {
                callback.onSucceed(result.getRes());
            }
        }, e -> callback.onFailed("-100", e.getMessage()));
    }
}
