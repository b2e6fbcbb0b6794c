package cool.dingstock.appbase.router.handler

import android.content.Intent
import android.net.Uri
import com.sankuai.waimai.router.core.UriCallback
import com.sankuai.waimai.router.core.UriHandler
import com.sankuai.waimai.router.core.UriRequest
import com.sankuai.waimai.router.core.UriResult

/**
 * Links of other apps (any scheme but http, https and the app's own): handed to the system to
 * open; when no app takes them the request ends as not found.
 */
class ExternalUriHandler : UriHandler() {

    override fun shouldHandle(request: UriRequest): Boolean {
        val scheme = request.uri.scheme?.lowercase() ?: return false
        return scheme != "http" && scheme != "https"
    }

    override fun handleInternal(request: UriRequest, callback: UriCallback) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request.uri.toString()))
            if (request.context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            request.context.startActivity(intent)
            callback.onComplete(UriResult.CODE_SUCCESS)
        } catch (e: Exception) {
            callback.onComplete(UriResult.CODE_NOT_FOUND)
        }
    }
}
