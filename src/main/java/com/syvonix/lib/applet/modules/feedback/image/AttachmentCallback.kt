/*
 * Receives the result of picking images for a feedback report (the chooseImage result JSON:
 * tempFiles with "finfile://" or "file:" paths, isOverChoose) and hands the picked files on as
 * Attachments; tooMuch tells that more than maxCount were picked (only maxCount are kept).
 */
package com.syvonix.lib.applet.modules.feedback.image

import android.app.Activity
import android.content.Intent
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.model.Event
import org.json.JSONObject
import java.io.File

abstract class AttachmentCallback(private val activity: Activity, private val maxCount: Int) : ICallback {

    abstract fun onFiles(files: List<Attachment>, tooMuch: Boolean)

    /** The raw result, before it is turned into attachments. */
    open fun onResult(result: JSONObject) = Unit

    override fun onSuccess(res: JSONObject?) {
        val result = res ?: return
        onResult(result)
        val tempFiles = result.optJSONArray("tempFiles")
        val files = ArrayList<Attachment>()
        if (tempFiles != null) {
            for (i in 0 until tempFiles.length()) {
                val path = tempFiles.optJSONObject(i)?.optString("path").orEmpty()
                val file = resolve(path) ?: continue
                files.add(Attachment(file, file.length()))
            }
        }
        val tooMuch = result.optBoolean("isOverChoose") || (maxCount > 0 && files.size > maxCount)
        onFiles(if (maxCount > 0) files.take(maxCount) else files, tooMuch)
    }

    private fun resolve(path: String): File? {
        if (path.isBlank()) return null
        val absolute = when {
            path.startsWith("finfile://") -> FinAppEnv.getFinContext()?.appConfig?.getLocalFileAbsolutePath(activity, path)
            path.startsWith("file://") -> path.removePrefix("file://")
            path.startsWith("file:") -> path.removePrefix("file:")
            else -> path
        } ?: return null
        return File(absolute).takeIf { it.isFile }
    }

    override fun onFail(res: JSONObject?) = Unit

    override fun onFail() = Unit

    override fun onCancel() = Unit

    override fun onCancel(res: JSONObject?) = Unit

    override fun getEvent(): Event? = null

    @Suppress("DEPRECATION")
    override fun startActivityForResult(intent: Intent, requestCode: Int) = activity.startActivityForResult(intent, requestCode)

    override fun startActivity(intent: Intent) = activity.startActivity(intent)
}
