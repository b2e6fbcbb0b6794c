/*
 * Opens an applet from an applet/open link. The id query parameter names the applet, and
 * apiService picks its server, falling back to FinClipManager.storeServer() when absent. Every
 * other query parameter is forwarded to FinClipManager.startApplet. The callback gets 200 after
 * the launch, and 500 when id is missing or empty or when any step throws, including a null
 * request context.
 */
package cool.dingstock.appbase.router.handler

import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import app.applet.FinClipManager
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

class AppletOpenHandler : UriHandler() {


    @Throws(UnsupportedEncodingException::class)
    fun parseQueryParams(url: String): Map<String, String> {
        val paramMap = mutableMapOf<String, String>()

        if (url.contains("?")) {
            val queryPart = url.substring(url.indexOf('?') + 1)
            val queryPairs = queryPart.split("&")

            for (pair in queryPairs) {
                val keyValue = pair.split("=", limit = 2)
                if (keyValue.size > 1) {
                    val key = URLDecoder.decode(keyValue[0], "UTF-8")
                    val value = URLDecoder.decode(keyValue[1], "UTF-8")
                    paramMap[key] = value
                } else {
                    val key = URLDecoder.decode(keyValue[0], "UTF-8")
                    paramMap[key] = ""
                }
            }
        }

        return paramMap
    }

    //构建查询参数字符串
    @Throws(UnsupportedEncodingException::class)
    fun buildQueryString(paramMap: Map<String, String>): String {
        val queryStringBuilder = StringBuilder()

        for ((key, value) in paramMap) {
            if (queryStringBuilder.isNotEmpty()) {
                queryStringBuilder.append("&")
            }
            val encodedKey = URLEncoder.encode(key, "UTF-8")
            val encodedValue = URLEncoder.encode(value, "UTF-8")
            queryStringBuilder.append("$encodedKey=$encodedValue")
        }

        return queryStringBuilder.toString()
    }

    override fun handleInternal(request: UriRequest, callback: UriCallback) {
        try {
            // 获取请求中的appId Query参数
            val appId = request.uri.getQueryParameter("id")
            var server = request.uri.getQueryParameter("apiService")

            if (server == null) {
                server = FinClipManager.storeServer()
            }

            val fullUrl = request.uri.toString()
            // The full URI text is parsed again so that all parameters, not just id and
            // apiService, can be passed on; those two are removed before the call.
            val paramsResult = parseQueryParams(fullUrl)


            if (appId == null || appId.isEmpty()) {
                callback.onComplete(500)
            } else {
                FinClipManager.startApplet(
                    request.context!!, appId, (paramsResult - "id" - "apiService").toMutableMap(), server
                )
                callback.onComplete(200)
            }
        } catch (e: Exception) {
            callback.onComplete(500)
        }
    }

    override fun shouldHandle(request: UriRequest): Boolean {
        val url = request.uri.toString()
        //根据小程序打开链接来控制
        return url.startsWith("https://app.shopdemo.example/applet/open")
    }

}
