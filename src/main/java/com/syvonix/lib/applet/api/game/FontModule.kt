/*
 * Provides two synchronous font APIs to a game mini-app. loadFontSync resolves a font path against
 * the mini-app sources, or against the cached copy when caching is enabled for the app. It passes
 * an existing file to GameManager.loadFont and returns the family name it gets back.
 * getTextLineHeight builds a Paint from the font family, style, weight and size, and returns the
 * line height in whole pixels as a string.
 */
package com.syvonix.lib.applet.api.game

import android.graphics.Paint
import android.graphics.Typeface
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.interfaces.invoke.ApiHandler
import com.syvonix.lib.applet.interfaces.invoke.JsonObjectApi
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.cache.checker.AppletCacheChecker
import com.syvonix.lib.applet.utils.FileUtils
import org.json.JSONObject

/**
 * The cast requires the host's activity to be a FinAppHomeActivity. With any other activity type,
 * construction throws a ClassCastException.
 */
internal class FontModule(private val host: Host) : GameApiBase(host.activity as FinAppHomeActivity) {
    private val handlers: Map<String, ApiHandler> = mapOf(
        "loadFontSync" to createLoadFontHandler(),
        "getTextLineHeight" to createTextLineHeightHandler()
    )

    override fun getApis(): Map<String, ApiHandler> {
        return handlers
    }

    private fun createTextLineHeightHandler() = TextLineHeightHandler()

    class TextLineHeightHandler : JsonObjectApi() {
        private val paint = Paint()

        override fun invokeSyncParsed(event: String, data: JSONObject): String {
            val fontStyle = data.optString("fontStyle", "normal")
            val fontWeight = data.optString("fontWeight", "normal")
            val fontSize = data.optDouble("fontSize", 16.0)
            val fontFamily = data.optString("fontFamily")
            val text = data.optString("text")
            // One Paint is shared across calls, so reset clears the typeface and size left over
            // from the previous request.
            paint.reset()
            // Only the exact strings italic and bold count. A weight such as 700 gives NORMAL, and
            // italic together with bold gives BOLD_ITALIC.
            val itailc = fontStyle == "italic"
            val bold = fontWeight == "bold"
            val style = if (itailc && bold) {
                Typeface.BOLD_ITALIC
            } else if (itailc) {
                Typeface.ITALIC
            } else if (bold) {
                Typeface.BOLD
            } else {
                Typeface.NORMAL
            }
            paint.typeface = Typeface.create(fontFamily, style)
            paint.measureText(text)
            paint.textSize = fontSize.toFloat()
            // The height is bottom minus top of the integer font metrics at the requested size.
            // For example, top -19 and bottom 5 give "24".
            return apiOk(event).put("data", (paint.fontMetricsInt.bottom - paint.fontMetricsInt.top).toString()).toString()

        }
    }

    private fun createLoadFontHandler(): JsonObjectApi {
        return object : JsonObjectApi() {
            override fun invokeSyncParsed(event: String, data: JSONObject): String {
                val path = data.optString("path")
                if (!path.isNullOrEmpty()) {
                    var localPath = host.appConfig.getMiniAppSourcePendingFile(activity, path)
                    // When caching is enabled for this appId, the cached source file replaces the
                    // path inside the mini-app package.
                    if (AppletCacheChecker.isEnableCache(host.appId)) {
                        localPath = FileUtils.getCachedSourceFile(host, path)
                    }
                    return if (localPath.exists()) {
                        val fontFamily = gameManager.loadFont(localPath)
                        apiOk(event).put("data", fontFamily).toString()
                    } else {
                        apiFailString(event, "Font file not exists")
                    }
                }
                return apiFailString(event, "path not found")
            }
        }
    }
}
