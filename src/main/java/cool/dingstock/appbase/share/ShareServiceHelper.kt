/*
 * Shares straight to one platform through the app's share service (IShareServer, found by its
 * service key), as the box open-result share sheet does.
 */
package cool.dingstock.appbase.share

import android.content.Context
import com.sankuai.waimai.router.Router
import cool.dalrora.appbase.serviceloader.FinClipService
import cool.dalrora.appbase.serviceloader.IShareServer
import cool.dalrora.appbase.share.SharePlatform
import cool.dalrora.appbase.share.ShareType

object ShareServiceHelper {

    @JvmStatic
    fun shareAs(context: Context?, type: ShareType, platform: SharePlatform) {
        if (context == null) return
        Router.getService(IShareServer::class.java, FinClipService.SHARE_SERVICE_KEY)
            ?.shareToPlatform(context, type, platform)
    }
}
