/*
 * Receives the string returned by a WebView script evaluation, has the helper decode it, parses it
 * as BaseResult<String> and resumes the waiting coroutine. The coroutine gets either the parsed
 * result or a substitute error result.
 */
package cool.dingstock.appbase.helper.bp

import android.util.Log
import android.webkit.ValueCallback

import cool.dingstock.appbase.entity.bean.base.BaseResult

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import json.JsonUtils

class JDLocationCallback(
    private val helper: BpLocalHelper,
    private val continuation: Continuation<BaseResult<String>>
    ) : ValueCallback<String> {

    override fun onReceiveValue(value: String?) {
        //返回 err res
        value!!.onLocationResult()
    }

    fun String.onLocationResult() {
        Log.e("getJDLocation1", this)
        val temp = (helper.decodeJsResult(this))
        Log.e("getJDLocation2", temp)
        val result = JsonUtils.fromJson<BaseResult<String>>(temp, JDLocationStringToken().type)
        // Success needs three things: parsing worked, err is false and res is present. Anything
        // else becomes a failure with err true, no res and the helper's errString.
        if (result != null && !result.err && null != result.res) {
            continuation.resume(result)
        } else {
            continuation.resume(
                BaseResult(
                    true,
                    null,
                    helper.errorCode,
                    "getJDLocation 失败"
                )
            )
        }
    }
}
