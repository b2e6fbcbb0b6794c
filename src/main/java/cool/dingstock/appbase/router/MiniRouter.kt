package cool.dingstock.appbase.router

import android.net.Uri
import cool.dingstock.appbase.mvp.ActivityStack
import cool.dingstock.appbase.router.handler.WXMiniProgramType
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Opens a WeChat mini program from a mini-program link: the query names the program ("userName"),
 * the page ("path"), the version ("type": 0 release, 1 test, 2 preview) and the WeChat app id
 * ("appId"). Nothing happens without a program name or a top activity.
 */
object MiniRouter {

    @JvmStatic
    fun route(uri: Uri) {
        val userName = uri.getQueryParameter("userName")
        val activity = ActivityStack.getInstance().getTopActivity()
        if (userName.isNullOrEmpty() || activity == null) return
        val api = WXAPIFactory.createWXAPI(activity, uri.getQueryParameter("appId"))
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName
        req.path = uri.getQueryParameter("path")
        req.miniprogramType = uri.getQueryParameter("type")?.toIntOrNull() ?: WXMiniProgramType.Release.value
        api.sendReq(req)
    }

    @JvmStatic
    fun open(uri: Uri) = route(uri)
}
