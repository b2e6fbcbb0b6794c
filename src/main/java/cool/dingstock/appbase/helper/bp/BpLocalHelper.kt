/*
 * Turns a WebView's JavaScript engine and Rx-based network calls into suspend functions that parse
 * product links. resolverJD builds a script call, suspends on suspendCoroutine, and is resumed by
 * ResolverJDCallback once evaluateJavascript returns. parseTb starts parseTbRequest in the current
 * coroutine scope and hands it the continuation, which the Rx success and error branches later
 * resume. webView is lateinit, so it must be assigned before resolverJD runs, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package cool.dingstock.appbase.helper.bp

import android.content.Context
import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.home.bp.GoodDetailEntity
import cool.dingstock.appbase.exception.DcException
import json.JsonUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import okhttp3.Response
import cool.dingstock.appbase.net.api.common.CommonApi
import cool.dalrora.appbase.helper.bp.BpHttpClientManager
import app.resolver.model.JDResolverResult
import app.resolver.model.PlatBean

/**
 * 长得像 WebView，实际只使用它的 JS 解析能力实现的东西
 */
class BpLocalHelper(
    private val context: Context,
    private val readyState: MutableLiveData<Boolean>
) {

    // 只用来执行本地解析脚本
    lateinit var webView: WebView

    // Set when a Dagger component injects this helper (BpLocalHelper_MembersInjector)
    @JvmField
    var commonApi: CommonApi? = null

    /**
     * Returns only when the callback resumes the continuation; if evaluateJavascript never calls
     * back, the caller stays suspended.
     */
    private suspend fun resolverJD(
        parseStr: String,
        originalUrl: String
    ) = suspendCoroutine<BaseResult<JDResolverResult>> { continuation ->
        Log.e("resolverJD", "开始")
        // 链接拼进 JS 模板字符串前先转义，避免其内容被当作脚本执行
        val safeUrl = originalUrl.replace("\\", "\\\\").replace("`", "\\`").replace("\$", "\\\$")
        // Both arguments become JavaScript template literals, so backticks and dollar signs are
        // the characters that could end the literal or start an interpolation.
        val s = "resolverJD(`${safeUrl}`,`${escapeForJs(parseStr)}`)"
        webView.apply {
            clearCache(true)
            // WebView methods must run on the thread that created the WebView, so resolverJD has
            // to be called from that thread.
            evaluateJavascript(
                s,
                ResolverJDCallback(this@BpLocalHelper, continuation)
            )
        }
    }

    /**
     * Runs the blocking execute on the IO dispatcher; a null headers map adds no headers, and the
     * caller owns the returned Response and must close it.
     */
    private suspend fun reqGet(url: String, headers: Map<String, String>?): Response =
        withContext(Dispatchers.IO) {
            val client = BpHttpClientManager.getHttpClient()
            val builder = Request.Builder().url(url).get()
            headers?.keys?.forEach { key ->
                headers[key]?.let { value -> builder.addHeader(key, value) }
            }
            client.newCall(builder.build()).execute()
        }

    /**
     * coroutineScope waits for the launched child as well, so parseTb returns only after
     * parseTbRequest finishes and the continuation is resumed.
     */
    private suspend fun parseTb(platBean: PlatBean, url: String) = coroutineScope {
        suspendCoroutine<BaseResult<GoodDetailEntity>> { cont ->
            launch {
                parseTbRequest(platBean, url, cont)
            }
        }
    }

    /**
     * 淘宝解析
     */
    private suspend fun parseTbRequest(
        platBean: PlatBean,
        url: String,
        continuation: Continuation<BaseResult<GoodDetailEntity>>
    ) {
        //调用详情接口
        requestGoodDetail(platBean, url)
            .subscribe({
                // The result is delivered first; the two logging calls run after the caller has
                // been resumed.
                continuation.safeResume(it)
                userRequestDetailLog(url, BaseStatusVal.SUCCESS)
                bpLog(it, url)
            }, {
                parseTaoBaoErrorCall(it, url, continuation)
            })
    }

    /**
     *解析淘宝件错误
     */
    private fun parseTaoBaoErrorCall(
        it: Throwable,
        url: String,
        continuation: Continuation<BaseResult<GoodDetailEntity>>
    ) {
        // Only DcException gets a second attempt through retryWithMessage; a failed retry goes to
        // safeCancel and does not rethrow the retry error.
        if (it is DcException) {
            //请求详情接口网络错误，本地解析一次再请求
            retryWithMessage(url, it.msg)
                .subscribe({
                    continuation.safeResume(it)
                }, {
                    continuation.safeCancel()
                })
        } else {
            // Any other failure makes parseTb throw the original throwable to its caller.
            continuation.resumeWithException(it)
        }
    }

    class ResolverJDCallback(
        private val helper: BpLocalHelper,
        private val cont: Continuation<BaseResult<JDResolverResult>>
    ) : ValueCallback<String> {
        /**
         * An anonymous TypeToken subclass keeps the full generic type, which Gson needs because
         * type arguments are erased at runtime.
         */
        class ResolverResultTypeToken : TypeToken<BaseResult<JDResolverResult>>()

        override fun onReceiveValue(value: String?) {
            Log.e("resolverJD1", value)
            val fixedResult = helper.unwrapJsResult(value!!)
            Log.e("resolverJD2", fixedResult)
            val result = JsonUtils.fromJson(
                fixedResult,
                ResolverResultTypeToken().type
            ) as BaseResult<JDResolverResult>?
            if (result == null || result.err || result.res == null) {
                cont.resume(
                    BaseResult(
                        true,
                        null,
                        helper.errorCode,
                        "resolverJD 失败"
                    )
                )
            } else {
                cont.resume(result)
            }
        }
    }
}
