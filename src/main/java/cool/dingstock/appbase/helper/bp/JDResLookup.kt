/*
 * Calls the page's getJDRes script with a serialized goods entity and the converted parse string.
 * It suspends until JDResCallback resumes with the decoded result.
 */
package cool.dingstock.appbase.helper.bp

import android.util.Log

import com.google.gson.Gson

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.home.bp.GoodDetailEntity

import app.resolver.model.JDResolverResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import kotlin.coroutines.suspendCoroutine

suspend fun BpLocalHelper.getJDRes(
    entity: GoodDetailEntity,
    parseStr: String
) = coroutineScope {
    return@coroutineScope async(Dispatchers.Main) {
        return@async suspendCoroutine<BaseResult<JDResolverResult>> {
            Log.e("getJDRes", "开始")
            // The entity is serialized twice, so the script receives its JSON as a string literal.
            // parseStr goes through convertParseStr and is placed inside backticks.
            val jsCode = "getJDRes(${Gson().toJson(Gson().toJson(entity))},`${convertParseStr(parseStr)}`)"
            webView.clearCache(true)
            webView.evaluateJavascript(jsCode, JDResCallback(this@getJDRes, it))
        }
    }.await()
}
