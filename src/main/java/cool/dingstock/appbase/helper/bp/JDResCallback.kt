/*
 * Turns the string a WebView script returns into BaseResult<JDResolverResult>. The helper decodes
 * the string, Gson parses it with JDResInfoToken's type, and then the suspended getJDRes caller is
 * resumed.
 */
package cool.dingstock.appbase.helper.bp

import android.util.Log
import android.webkit.ValueCallback

import cool.dingstock.appbase.entity.bean.base.BaseResult

import app.resolver.model.JDResolverResult

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import json.JsonUtils

class JDResCallback(private val helper: BpLocalHelper, private val continuation: Continuation<BaseResult<JDResolverResult>>) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        value!!.onResult()
    }

    private fun String.onResult() {
        Log.e("getJDRes1", this)
        val temp = helper.decodeJsResult(this)
        Log.e("getJDRes2", temp)
        val result = JsonUtils.fromJson<BaseResult<JDResolverResult>>(temp, JDResInfoToken().type)
        // A result passes through only if it parsed, err is false and res is non-null. Otherwise
        // the caller gets err true, no res, the helper's errString and a fixed message.
        if (result != null && !result.err && null != result.res) {
            continuation.resume(result)
        } else {
            continuation.resume(
                BaseResult(
                    true,
                    null,
                    helper.errorCode,
                    "getJDRes 失败"
                )
            )
        }
    }
}
