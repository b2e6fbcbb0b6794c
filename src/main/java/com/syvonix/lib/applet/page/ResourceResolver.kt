package com.syvonix.lib.applet.page

import android.content.Context
import android.webkit.URLUtil
import com.syvonix.lib.applet.appletdir.AbsAppletDirProvider
import com.syvonix.lib.applet.cache.checker.AppletCacheChecker
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.modules.ext.fileToBase64
import com.syvonix.lib.applet.modules.ext.getFileExt
import com.syvonix.lib.applet.modules.imageloader.FileCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.utils.FileUtils
import java.io.File
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class ResourceResolver(
    private val appConfig: AppConfig,
    private val pageCore: PageCore
) {
    /**
     * The context is taken from pageCore on first use rather than at construction.
     */
    private val context: Context by lazy {
        pageCore.context
    }


    fun loadImage(callbackId: String?, jsonStr: String?) {
        val sendResult = ResourceResultSender(this, callbackId)
        if (jsonStr.isNullOrBlank()) {
            sendResult(null, null, null)
            return
        }
        try {
            val params = JSONObject(jsonStr)
            val filepath = params.optString("src")
            if (filepath.isNullOrBlank()) {
                sendResult(filepath, null, null)
                return
            }
            val fileExt = getFileExt(filepath)
            if (URLUtil.isNetworkUrl(filepath)) {
                ImageLoader.get(context)
                    .load(filepath, ImageFileCallback(sendResult, filepath, fileExt))
            } else if (filepath.startsWith("finfile://")) {
                val realFilepath =
                    AbsAppletDirProvider.convertFinFilePath(context, appConfig, filepath)
                sendResult(filepath, fileExt, fileToBase64(File(realFilepath)))
            } else {
                if (AppletCacheChecker.shouldCheck(appConfig.appId)) {
                    FileUtils.checkCachedFile(pageCore.host, filepath)
                }
                val sourceDir = appConfig.getMiniAppSourcePath(context)
                // The source path is concatenated as it is, so it must end with a separator; for
                // example, /app/src/ plus img/a.png gives /app/src/img/a.png.
                val realFile = File(sourceDir + filepath.removePrefix("/"))
                // A path that climbs out with .. gets no data; for example, /img/../../x.png
                // resolves above the source directory and fails this check.
                if (!isInsideDir(sourceDir, realFile)) {
                    sendResult(filepath, fileExt, null)
                    return
                }
                sendResult(filepath, fileExt, fileToBase64(realFile))
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            // Malformed JSON still answers the callback, with every field null.
            sendResult(null, null, null)
        }

    }

    private fun isInsideDir(baseDir: String, file: File): Boolean {
        return try {
            val basePath = File(baseDir).canonicalPath
            val filePath = file.canonicalPath
            // The separator suffix rejects sibling folders that share a prefix: /app/src2/a.png
            // starts with /app/src but not with /app/src/.
            filePath == basePath || filePath.startsWith(basePath + File.separator)
        } catch (e: IOException) {
            // A path whose canonical form cannot be resolved counts as outside the directory.
            false
        }
    }

    class ResourceResultSender(private val resolver: ResourceResolver, private val callbackId: String?) :
        (String?, String?, String?) -> Unit {

        override fun invoke(src: String?, fileExt: String?, base64Data: String?) {
            val jsonObject = JSONObject()
                .put("src", src)
                .put("data", if (base64Data != null) "data:image/$fileExt;base64,$base64Data" else null)
            resolver.pageCore.sendToPageJsBridge(callbackId, jsonObject.toString())
        }

    }

    class ImageFileCallback(private val resultSender: ResourceResultSender,
        private val src: String?,
        private val fileExt: String?
    ) : FileCallback {

        override fun onLoadSuccess(r: File) {
            resultSender(src, fileExt, fileToBase64(r))
        }

        override fun onLoadFailure() {
            resultSender(src, fileExt, null)
        }
    }
}
