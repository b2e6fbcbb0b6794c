/*
 * Opens product pages in the Taobao or Tmall apps through the Baichuan trade SDK, and in the JD
 * app through the Kepler SDK. The Baichuan paths share one AlibcShowParams and one extra-params
 * map held by the singleton. Each call sets the client type on the shared show params, then
 * launches a main-thread coroutine. That coroutine builds a fresh WebView and passes it, with
 * commission params from getTaokeParams, to AlibcTrade.openByUrl. The JD path turns failure
 * statuses into toasts, while setJD starts Kepler's asynchronous initialisation and only logs its
 * result.
 */
package cool.dalrora.appbase.eshop

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alibaba.baichuan.android.trade.AlibcTrade
import com.alibaba.baichuan.android.trade.model.AlibcShowParams
import com.alibaba.baichuan.android.trade.model.OpenType
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams
import com.alibaba.baichuan.trade.common.utils.AlibcLogger
import com.kepler.jd.Listener.AsyncInitListener
import com.kepler.jd.login.KeplerApiManager
import com.kepler.jd.sdk.bean.KeplerAttachParameter

import cool.dingstock.lib_base.util.Logger
import cool.dingstock.lib_base.util.ToastUtil

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object EShopHelper {

    /**
     * Built once in init with native open type, title and back URL; only the client type changes
     * per call.
     */
    private val showParams: AlibcShowParams

    private val extraParams: MutableMap<String, String>

    init {
        // 百川 show 参数，用来控制展示商品详情页面时的属性
        showParams = AlibcShowParams()
        //设置页面打开的方式，以 native 的方式打开
        showParams.setOpenType(OpenType.Native)
        showParams.setTitle("商品详情")
        showParams.setBackUrl("alisdk://")
        // Stays empty and is passed as the extra-params argument of both openByUrl calls.
        extraParams = HashMap()
    }

    /**
     * Requires an Activity context; a non-Activity fails the cast inside the coroutine, and the
     * catch below only logs the message.
     */
    fun openTaobao(context: Context, url: String) {
        EShopHelper.showParams.setClientType("taobao")
        // MainScope dispatches on the main thread, so the WebView is constructed on the UI thread.
        MainScope().launch {
            try {
                AlibcTrade.openByUrl(
                    context as Activity,
                    "",
                    url,
                    WebView(context),
                    WebViewClient(),
                    WebChromeClient(),
                    EShopHelper.showParams,
                    getTaokeParams(),
                    EShopHelper.extraParams,
                    object : AlibcTradeCallback {
                        // Outcomes are only logged; the caller is not notified, since this method
                        // returns once the coroutine is launched.
                        override fun onFailure(code: Int, msg: String?) {
                            AlibcLogger.e(
                                "eshop",
                                "open fail: code = " + code + ", msg = " + msg
                            )
                        }

                        override fun onTradeSuccess(result: AlibcTradeResult?) {
                            AlibcLogger.i(
                                "eshop",
                                "open success: code = $result"
                            )
                        }

                    }
                )
            } catch (e: Exception) {
                Logger.e(e.localizedMessage)
            }
        }
    }

    /**
     * Mirrors openTaobao with the tmall client type; no try/catch wraps this block, so exceptions,
     * including from the Activity cast, are not caught here.
     */
    fun openTmall(context: Context, url: String) {
        EShopHelper.showParams.setClientType("tmall")
        MainScope().launch {
            AlibcTrade.openByUrl(
                context as Activity,
                "",
                url, WebView(context),
                WebViewClient(),
                WebChromeClient(),
                EShopHelper.showParams,
                getTaokeParams(),
                EShopHelper.extraParams,
                object : AlibcTradeCallback {
                    override fun onFailure(code: Int, msg: String?) {
                        AlibcLogger.e(
                            "eshop",
                            "open fail: code = " + code + ", msg = " + msg
                        )
                    }

                    override fun onTradeSuccess(result: AlibcTradeResult?) {
                        AlibcLogger.i("eshop", "open success: code = $result")

                    }

                })
        }

    }

    /**
     * The callback status picks a toast, e.g. status 3 shows the download-JD prompt; any status
     * other than -1100, 2, 3 or 4 shows nothing.
     */
    fun openJd(context: Context, url: String) {
        val param =
            KeplerAttachParameter()

        KeplerApiManager.getWebViewService()
            .openAppWebViewPage(
                context,
                url,
                param
            ) { status, _ ->
                // Kepler open-app status codes
                when (status) {
                    -1100 -> ToastUtil.getInstance()
                        .showShortToast(context, "请求错误")

                    2 -> ToastUtil.getInstance()
                        .showShortToast(context, "请求错误")

                    3 -> ToastUtil.getInstance()
                        .showShortToast(context, "请下载京东App")

                    4 -> ToastUtil.getInstance()
                        .showShortToast(context, "京东App未在白名单")
                }
            }
    }

    /**
     * Builds a new params object on every call, setting pid through both the constructor and the
     * property; taokeAppkey travels in its extra map.
     */
    fun getTaokeParams(): AlibcTaokeParams {
        val taokeParams = AlibcTaokeParams("YOUR_ALIMAMA_PID", "", "")
        taokeParams.pid = "YOUR_ALIMAMA_PID"
        taokeParams.unionId = "YOUR_UNION_ID"
        taokeParams.extraParams = mapOf("taokeAppkey" to "YOUR_TAOKE_APP_KEY")
        return taokeParams
    }

    /**
     * Initialisation runs asynchronously and its outcome is only logged under the eshop tag, so
     * this method returns without knowing whether it succeeded.
     */
    fun setJD(application: Application) {
        KeplerApiManager.asyncInitSdk(
            application,
            "YOUR_KEPLER_APP_KEY",
            "YOUR_KEPLER_APP_SECRET",
            object : AsyncInitListener {
                override fun onFailure() {
                    Log.d("eshop", "onFailure: 初始化京东失败")
                }

                override fun onSuccess() {
                    Log.d("eshop", "onSuccess: 初始化京东成功")
                }

            })
    }
}
