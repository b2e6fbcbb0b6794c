package cool.dingstock.appbase.login.authorize

import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import cool.dingstock.appbase.mvp.ActivityStack

/**
 * Starts a WeChat authorization. Without WeChat on the device (or without a current activity) the
 * callback hears of the failure at once; otherwise the request goes to WeChat, whose answer comes
 * back through the app's WeChat entry activity.
 */
object AuthorizeStart {

    const val WECHAT_APP_ID = "wx_app_id"
    const val SCOPE = "snsapi_userinfo"

    @JvmStatic
    fun authorize(callback: IAuthorizeCallback) {
        val activity = ActivityStack.getInstance().getTopActivity()
        val api = activity?.let { WXAPIFactory.createWXAPI(it, WECHAT_APP_ID) }
        if (api == null || !api.isWXAppInstalled) {
            callback.onAuthorizeFailed(null, null)
            return
        }
        api.sendReq(SendAuth.Req().apply { scope = SCOPE; state = "login" })
    }
}
