/*
 * Wraps an injected CalendarApi in a holder that is created on first use, and passes its calls on
 * to callers. Most methods return the api's Flowable unchanged, so the caller subscribes to it.
 * requestString instead subscribes at once and turns the result into ParseCallback calls through
 * ResultConsumer and ErrorConsumer.
 */
package cool.dingstock.appbase.net.api.calendar

import cool.dingstock.appbase.dagger.AppBaseApiHelper
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dalrora.appbase.entity.bean.circle.CircleProductCommentPage
import cool.dalrora.appbase.entity.bean.circle.ProductCommentEntity
import cool.dingstock.appbase.net.parse.ParseCallback
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject

object CalendarHelper {

    class ApiHolder {
        /**
         * Filled by the inject call in init, so it can be read as soon as the constructor returns.
         */
        @Inject
        lateinit var api: CalendarApi

        init {
            AppBaseApiHelper.appBaseComponent.inject(this)
        }
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build and inject only
     * one holder.
     */
    private val apiLazy = lazy {
        ApiHolder()
    }

    fun getApiHolder(): ApiHolder {
        return apiLazy.value
    }


    class ResultConsumer<T>(private val callback: ParseCallback<T>) : Consumer<BaseResult<T>> {

        override fun accept(res: BaseResult<T>) {
            // A response counts as failed when err is set or res is null, so a success without a
            // payload goes to onFailed, with the numeric code turned into a string.
            if (res.err || res.res == null) {
                callback.onFailed(res.code.toString(), res.msg)
            } else {
                callback.onSucceed(res.res)
            }
        }
    }


    class ErrorConsumer<T>(private val callback: ParseCallback<T>) : Consumer<Throwable> {
        override fun accept(err: Throwable) {
            // Thrown errors always report code "-500", with an empty message when the Throwable
            // has none.
            callback.onFailed("-500", err.message ?: "")
        }

    }

    fun requestString(
        seriesId: String?,
        nextStr: String?,
        callback: ParseCallback<String>
    ) {
        // The only method that subscribes itself: a BaseResult goes through ResultConsumer and a
        // thrown error goes through ErrorConsumer.
        getApiHolder().api.requestString(seriesId, nextStr)
            .subscribe(ResultConsumer(callback), ErrorConsumer(callback))

    }

    fun checkStatus(
        id: String?,
        checked: Boolean
    ): Flowable<BaseResult<String>> {
        return getApiHolder().api.checkStatus(id, checked)
    }

    fun updateStatus(
        id: String?,
        checked: Boolean
    ): Flowable<BaseResult<String>> {
        return getApiHolder().api.updateStatus(id, checked)
    }

    fun loadCommentPage(
        productId: String?,
        nextKey: Long?,
        nextStr: String?
    ): Flowable<BaseResult<CircleProductCommentPage>> {
        return getApiHolder().api.loadCommentPage(productId, nextKey, nextStr)
    }

    fun loadProductDetail(
        id: String?
    ): Flowable<BaseResult<ProductCommentEntity>> {
        return getApiHolder().api.loadProductDetail(id)
    }

    fun loadText(id: String?): Flowable<BaseResult<String>> {
        return getApiHolder().api.loadText(id)
    }

    fun submitFlag(id: String?, flag: Boolean): Flowable<BaseResult<String>> {
        return getApiHolder().api.submitFlag(id, flag)
    }
}
