/*
 * Runs the page's getJDLocation script in the helper's WebView, clearing its cache first. It
 * suspends until JDLocationCallback resumes it with the parsed result.
 */
package cool.dingstock.appbase.helper.bp

import android.util.Log

import com.google.gson.Gson

import cool.dingstock.appbase.entity.bean.base.BaseResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import kotlin.coroutines.suspendCoroutine

suspend fun BpLocalHelper.getJDLocation(parseStr: String) = coroutineScope {
    return@coroutineScope async(Dispatchers.Main) {
        return@async suspendCoroutine<BaseResult<String>> {
            Log.e("getJDLocation", "开始")
            // Gson encodes parseStr as a quoted, escaped JSON string, so it becomes a valid
            // JavaScript string argument.
            val jsCode = "getJDLocation(${Gson().toJson(parseStr)})"
            webView.clearCache(true)
            webView.evaluateJavascript(jsCode, JDLocationCallback(this@getJDLocation, it))
        }
    }.await()
}
