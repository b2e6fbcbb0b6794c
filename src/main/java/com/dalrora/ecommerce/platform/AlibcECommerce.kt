/*
 * Opens Taobao or Tmall urls through the Alibc trade SDK and starts that SDK. One AlibcShowParams
 * object is built once and reused for every open, so setClientType changes it for all later opens
 * until it is set again. openApp runs on the main thread and only logs success or failure,
 * returning nothing.
 */
package com.dalrora.ecommerce.platform

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import com.alibaba.alibcprotocol.callback.AlibcTradeCallback
import com.alibaba.alibcprotocol.param.AlibcShowParams
import com.alibaba.alibcprotocol.param.AlibcTaokeParams
import com.alibaba.alibcprotocol.param.OpenType
import com.alibaba.baichuan.trade.common.AlibcBaseTradeCommon
import com.alibaba.baichuan.trade.common.utils.AlibcLogger
import com.baichuan.nb_trade.AlibcTrade
import com.baichuan.nb_trade.core.AlibcTradeBaseBiz
import com.baichuan.nb_trade.core.AlibcTradeSDK
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AlibcECommerce : IECommerce {

    companion object {
        const val TAG = "AlibcECommerce"
    }

    private val showParams = AlibcShowParams().also {
        // 设置商详页标题
        it.setTitle("商品详情")

        // 指定打开方式
        it.setOpenType(OpenType.Native)
        it.setBackUrl("alisdk://")
    }
    private val extraParams: MutableMap<String, String> = HashMap<String, String>()

    override fun openApp(context: Context, url: String) {
        MainScope().launch {
            try {
                // The cast sits inside the try, so a Context that is not an Activity throws
                // ClassCastException, which is caught and logged instead of crashing the
                // coroutine.
                AlibcTrade.openByUrl(context as Activity, url, showParams, buildTaokeParams(), extraParams, object : AlibcTradeCallback {
                    override fun onFailure(code: Int, msg: String?) {
                        AlibcLogger.e(
                            TAG,
                            ("open fail: code = $code, msg = $msg")
                        )
                    }

                    override fun onSuccess(code: Int, data: Any?) {
                        AlibcLogger.i(
                            TAG, "open success: code = $code"
                        )
                    }
                })
            } catch (e: Exception) {
                Log.e(TAG, e.localizedMessage)
            }
        }
    }

    override fun init(application: Application) {
        val map: MutableMap<String, Any> = HashMap()
        // The option map passed to asyncInit holds only this one entry.
        map["open4GDownload"] = true
        AlibcBaseTradeCommon.turnOnDebug()
        AlibcBaseTradeCommon.openErrorLog()
        AlibcTradeBaseBiz.turnOnDebug()

        AlibcBaseTradeCommon.turnOffDebug()
        AlibcBaseTradeCommon.closeErrorLog()
        AlibcTradeBaseBiz.turnOffDebug()
        // Returns at once and the outcome arrives later in InitCallback; nothing in openApp waits
        // for it.
        AlibcTradeSDK.asyncInit(application, map, InitCallback())
    }

    /**
     * Builds a new AlibcTaokeParams on each open, with pid, unionId and a taokeAppkey entry in
     * extParams.
     */
    private fun buildTaokeParams(): AlibcTaokeParams {
        // mm_xxx需要修改成自己的
        val alibcTaokeParams = AlibcTaokeParams("YOUR_TAOKE_PID", "", "")
        alibcTaokeParams.pid = "YOUR_TAOKE_PID"
        alibcTaokeParams.unionId = "YOUR_UNION_ID"
        alibcTaokeParams.extParams = mapOf("taokeAppkey" to "YOUR_TAOKE_APP_KEY")
        return alibcTaokeParams
    }

    fun setClientType(clientType: String) {
        showParams.setClientType(clientType)
    }
}
