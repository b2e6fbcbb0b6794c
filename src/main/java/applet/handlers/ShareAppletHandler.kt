/*
 * Answers a share request from an applet by logging it and sending one fixed custom event through
 * the applet-process API manager. The context, app info and page path are not read.
 */
package applet.handlers

import android.content.Context
import android.util.Log
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.sdk.api.IShareAppletHandler

/**
 * 用来处理 主动分享事件的
 */
class ShareAppletHandler : IShareAppletHandler {

    override fun onShareApplet(context: Context, appInfo: FinAppInfo, appletPagePath: String) {
        Log.d("分享", "onShareApplet")
        // The payload is JSON whose call field itself holds a JSON string, which is why the inner
        // quotes are escaped twice.
        FinAppProcessClient.appletProcessApiManager.sendCustomEvent("{\"call\":\"{\\\"share\\\":{}}\"}")
    }

    companion object {
        const val TAG = "ShareHandler"
    }
}
