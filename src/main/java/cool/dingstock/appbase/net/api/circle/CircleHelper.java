/*
 * Wraps the circle API for link, post, dynamic and video lookups. Most methods return the API's
 * Flowable unchanged, leaving the caller to subscribe and handle errors. loadLinkInfo and
 * loadVideoDetail subscribe here instead and pass each BaseResult to a static handler, which casts
 * res to the expected bean on success or otherwise reports the code and message. Stream errors
 * reach the callback with an empty code. The circleApi field is filled by the Dagger component in
 * the constructor.
 */
package cool.dingstock.appbase.net.api.circle;

import android.text.TextUtils;

import cool.dingstock.appbase.dagger.AppBaseApiHelper;
import cool.dingstock.appbase.entity.bean.base.BaseResult;
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicVideoDetailBean;
import cool.dingstock.appbase.entity.bean.circle.CircleLinkBean;
import cool.dingstock.appbase.exception.DcException;
import cool.dingstock.appbase.net.parse.ParseCallback;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class CircleHelper {

    private static volatile CircleHelper instance;

    @Inject CircleApi circleApi;

    /**
     * The constructor is public, so code can build extra instances beside the getInstance
     * singleton, and each one injects its own circleApi.
     */
    public CircleHelper() {
        AppBaseApiHelper.INSTANCE.getAppBaseComponent().inject(this);
    }

    public static CircleHelper getInstance() {
        if (instance == null) {
            synchronized (CircleHelper.class) {
                if (instance == null) {
                    instance = new CircleHelper();
                }
            }
        }
        return instance;
    }

    public Flowable<BaseResult<String>> requestDynamicLink(String dynamicId, boolean isShare) {
        return circleApi.requestDynamicLink(dynamicId, isShare);
    }

    public Flowable<BaseResult<String>> requestDynamicDetail(String dynamicId, boolean isShare) {
        if (TextUtils.isEmpty(dynamicId)) {
            // A null or empty id fails at once with code -500 and never reaches the API. Note that
            // the API takes isShare first here, the reverse order of requestDynamicLink.
            return Flowable.error(new DcException(-500, "动态Id为空"));
        }
        return circleApi.requestDynamicDetail(isShare, dynamicId);
    }

    public Flowable<BaseResult<String>> requestLinkInfo(@NotNull String link) {
        return circleApi.requestLinkInfo(link);
    }

    public Flowable<BaseResult<String>> requestPostInfo(@NotNull String postId) {
        return circleApi.requestPostInfo(postId);
    }

    public void loadLinkInfo(String linkInfo, ParseCallback<CircleLinkBean> callback) {
        circleApi.loadLinkInfo(linkInfo).subscribe(data ->
                handleLinkResult(callback, data), e ->
                handleLinkError(callback, e));
    }

    private static void handleLinkResult(ParseCallback callback, BaseResult data) throws Throwable {
        if (!data.getErr()) {
            callback.onSucceed((CircleLinkBean) data.getRes());
        } else {
            callback.onFailed("" + data.getCode(), data.getMsg());
        }
    }

    private static void handleLinkError(ParseCallback callback, Throwable e) throws Throwable {
        callback.onFailed("", e.getMessage());
    }

    /**
     * Returns the Disposable so callers can cancel the request, unlike loadLinkInfo, which drops
     * it.
     */
    public Disposable loadVideoDetail(@NotNull String id, ParseCallback<CircleDynamicVideoDetailBean> callback) {
        return circleApi.loadVideoDetail(id).subscribe(data ->
                handleVideoDetailResult(callback, data), e ->
                handleVideoDetailError(callback, e));
    }

    private static void handleVideoDetailResult(ParseCallback callback, BaseResult data) throws Throwable {
        if (!data.getErr()) {
            callback.onSucceed((CircleDynamicVideoDetailBean) data.getRes());
        } else {
            callback.onFailed("" + data.getCode(), data.getMsg());
        }
    }

    private static void handleVideoDetailError(ParseCallback cb, Throwable e) throws Throwable {
        cb.onFailed("", e.getMessage());
    }

}
