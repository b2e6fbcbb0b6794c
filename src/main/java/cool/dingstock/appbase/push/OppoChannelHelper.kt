/*
 * Reads the third-party push token through XGPushConfig on OPPO devices and passes it to the
 * callbacks last given to setTokenCallbacks. Those callbacks must be set before either read method
 * runs, or the token is fetched and then dropped.
 */
package cool.dingstock.appbase.push

import com.tencent.android.tpush.XGPushConfig
import cool.dingstock.appbase.util.PlatUtils
import cool.dingstock.lib_base.BaseLibrary

/**
 * OPPO 通道 Token 获取工具类
 */
object OppoChannelHelper {

    private var successCallback: ((token: String) -> Unit)? = null
    private var errorCallback: ((message: String, code: String) -> Unit)? = null

    fun refreshOtherPushToken() {
        if (PlatUtils.isOppo()) {
            val token: String = XGPushConfig.getOtherPushToken(BaseLibrary.getInstance().getContext())
            // An empty token goes to the error callback with two empty strings. Non-OPPO devices
            // get no callback at all.
            if (token.isNotEmpty()) {
                successCallback?.invoke(token)
            } else {
                errorCallback?.invoke("", "")
            }
        }
    }

    fun dispatchOtherPushToken() {
        if (PlatUtils.isOppo()) {
            val token: String = XGPushConfig.getOtherPushToken(BaseLibrary.getInstance().getContext())
            if (token.isNotEmpty()) {
                successCallback?.invoke(token)
            } else {
                errorCallback?.invoke("", "")
            }

        }
    }

    fun setTokenCallbacks(success: (String) -> Unit, error: (String, String) -> Unit) {
        successCallback = success
        errorCallback = error
    }
}
