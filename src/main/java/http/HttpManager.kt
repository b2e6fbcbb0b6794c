/*
 * Keeps one HttpManager for the whole process, built lazily on the first getInstance() call. The
 * init block runs the injection at that point, so circleApi is set before any call can reach it.
 * The Flowable calls hand the API's stream back unsubscribed, for the caller to subscribe to. The
 * callback calls subscribe themselves and pass each reply through deliver.
 */
package http

import cool.dingstock.appbase.dagger.AppBaseApiHelper
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicVideoDetailBean
import cool.dingstock.appbase.entity.bean.circle.CircleLinkBean
import cool.dingstock.appbase.net.api.circle.CircleApi
import cool.dingstock.appbase.net.parse.ParseCallback
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

/**
 * Process-wide access to the post calls of CircleApi; the API is injected from the app-base
 * component when the instance is made. Callback-style calls report a flagged reply with its code
 * and message, and a thrown error with code "-500".
 */
class HttpManager private constructor() {

    @Inject
    lateinit var circleApi: CircleApi

    init {
        AppBaseApiHelper.appBaseComponent.inject(this)
    }

    fun blockPost(postId: String): Flowable<BaseResult<String>> = circleApi.blockPost(postId)

    fun reportPost(postId: String): Flowable<BaseResult<String>> = circleApi.reportPost(postId)

    fun favorComment(commentId: String, favor: Boolean): Flowable<BaseResult<String>> =
        circleApi.favorComment(commentId, favor)

    fun requestCircleDynamicVideoDetail(postId: String, callback: ParseCallback<CircleDynamicVideoDetailBean>) {
        // A thrown error with no message reaches the callback as ("-500", "") rather than with a
        // null message.
        circleApi.loadVideoDetail(postId).subscribe({ deliver(it, callback) }, { callback.onFailed("-500", it.message ?: "") })
    }

    fun resolveLink(link: String?, callback: ParseCallback<CircleLinkBean>) {
        circleApi.loadLinkInfo(link).subscribe({ deliver(it, callback) }, { callback.onFailed("-500", it.message ?: "") })
    }

    private fun <T> deliver(result: BaseResult<T>, callback: ParseCallback<T>) {
        val data = result.res
        // A reply counts as failed when it is flagged or when res is null, so an unflagged reply
        // without data still goes to onFailed, with its numeric code as text.
        if (result.err || data == null) {
            callback.onFailed(result.code.toString(), result.msg ?: "")
        } else {
            callback.onSucceed(data)
        }
    }

    companion object {
        @get:JvmName("instanceLazy")
        private val instance by lazy { HttpManager() }

        @JvmStatic
        fun getInstance(): HttpManager = instance
    }
}
