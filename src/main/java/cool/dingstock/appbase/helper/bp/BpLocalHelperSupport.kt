package cool.dingstock.appbase.helper.bp

import android.util.Log
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.home.bp.GoodDetailEntity
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dingstock.appbase.net.retrofit.manager.RxRetrofitServiceManager
import app.resolver.model.PlatBean
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.json.JSONTokener

/**
 * The pieces BpLocalHelper and its JD lookups share: text escaping for the parse scripts, reading
 * what evaluateJavascript hands back, the server lookups of goods details, logging, and resuming a
 * continuation at most once.
 */

/** How a goods-detail request ended, for the request log. */
enum class BaseStatusVal { SUCCESS, FAIL }

private const val TAG = "BpLocalHelper"

/** The code a failed local parse reports. */
val BpLocalHelper.errorCode: Int
    get() = -1

/** Escapes text for a JavaScript template literal (backslash, backtick and dollar sign). */
fun BpLocalHelper.escapeForJs(text: String): String =
    text.replace("\\", "\\\\").replace("`", "\\`").replace("\$", "\\\$")

fun BpLocalHelper.convertParseStr(text: String): String = escapeForJs(text)

/**
 * evaluateJavascript hands back the script's value as JSON: a string result arrives quoted and
 * escaped. Gives the string itself, or the text unchanged when it is not a JSON string.
 */
fun BpLocalHelper.unwrapJsResult(value: String): String =
    try {
        (JSONTokener(value).nextValue() as? String) ?: value
    } catch (e: Exception) {
        value
    }

fun BpLocalHelper.decodeJsResult(value: String): String = unwrapJsResult(value)

private val defaultCommonApi: CommonApi by lazy { CommonApi(RxRetrofitServiceManager.getRetrofit()) }

/** The goods detail of the link, as the server resolves it. */
fun BpLocalHelper.requestGoodDetail(platBean: PlatBean, url: String): Flowable<BaseResult<GoodDetailEntity>> =
    (commonApi ?: defaultCommonApi).goodDetail(platBean.url ?: url)

/** Asks the server once more after a failed request; message is the first failure's. */
fun BpLocalHelper.retryWithMessage(url: String, message: String): Flowable<BaseResult<GoodDetailEntity>> {
    Log.d(TAG, "retry $url after: $message")
    return (commonApi ?: defaultCommonApi).goodDetail(url)
}

fun BpLocalHelper.userRequestDetailLog(url: String, status: BaseStatusVal) {
    Log.d(TAG, "detail $status $url")
}

fun BpLocalHelper.bpLog(result: BaseResult<GoodDetailEntity>, url: String) {
    Log.d(TAG, "detail of $url: err=${result.err} code=${result.code}")
}

/** Resumes with value unless the continuation was resumed already. */
fun <T> Continuation<T>.safeResume(value: T) {
    try {
        resume(value)
    } catch (e: IllegalStateException) {
        Log.d(TAG, "already resumed")
    }
}

/** Ends the continuation as cancelled unless it was resumed already. */
fun <T> Continuation<T>.safeCancel() {
    try {
        resumeWithException(CancellationException())
    } catch (e: IllegalStateException) {
        Log.d(TAG, "already resumed")
    }
}

/**
 * The goods a pasted product link stands for (the bp screens' link parsing), as the server's
 * resolver answers it; a failed request is an err result with its message. [bp]
 */
suspend fun BpLocalHelper.parseLink(url: String): BaseResult<GoodDetailEntity> =
    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        try {
            (commonApi ?: defaultCommonApi).goodDetail(url).blockingFirst()
        } catch (e: Exception) {
            BaseResult(err = true, msg = e.message ?: "")
        }
    }
