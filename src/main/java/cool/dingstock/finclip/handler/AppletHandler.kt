/*
 * Answers the FinClip applet SDK's callbacks on behalf of the host app. It registers one extra
 * "more" menu item for customer service. When that item is clicked, the applet info, or the page
 * path if the info is null, is wrapped in JSON and handed to the host through FinClipManager's
 * API. Sharing is turned into a custom event sent to the applet process. The remaining hooks
 * return fixed values.
 */
package cool.dingstock.finclip.handler

import android.graphics.Bitmap
import android.os.Bundle

import androidx.annotation.Keep

import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.page.view.moremenu.MoreMenuItem
import com.syvonix.lib.applet.page.view.moremenu.MoreMenuType
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig
import com.syvonix.lib.applet.sdk.api.IAppletHandler

import cool.dingstock.appbase.R

import app.applet.FinClipManager

import org.json.JSONObject

/**
* [IAppletHandler]
* App 通过实现此接口，监听小程序内特定行为，响应内置事件以及跨程序数据的交换
 */
@Keep
class AppletHandler: IAppletHandler {

    /**
     * 注册自定义更多菜单，有更多菜单打开事件时触发该回调，
     */
    override fun getRegisteredMoreMenuItems(appId: String): List<MoreMenuItem> {
        // The menuItemId registered here is the key that onRegisteredMoreMenuItemClicked compares
        // against, so the two strings must change together.
        return listOf(
            MoreMenuItem(
                menuItemId = "customService",
                title = "客服",
                route = "",
                iconRes = R.drawable.icon_svg_customer,
                menuType = MoreMenuType.COMMON,
                requiresCheckVisibility = true
            )
        )
    }

    /**
     * 当用户通过点击某个注册的更多菜单时回调返回
     */
    override fun onRegisteredMoreMenuItemClicked(
        appId: String,
        path: String,
        menuItemId: String,
        appInfo: String?,
        bitmap: Bitmap?,
        callback: IAppletHandler.IAppletCallback,
    ) {
        if(menuItemId == "customService"){
            // 客服菜单：把小程序信息转发给宿主处理
            val params = JSONObject().apply {
                // The payload looks like {"customService":{"appInfo":"pages/index"}} when appInfo
                // is null and path is "pages/index".
                put("customService", JSONObject().apply {
                    put("appInfo", appInfo?: path)
                })
            }
            // The safe call skips nativeAction when getFinClipApi() returns null, but success is
            // still reported on the next line.
            FinClipManager.finClipApi?.nativeAction(params.toString(), null)
            callback.onSuccess()
        }else{
            // Unknown menu ids also report success, so the applet side gets no error for them.
            callback.onSuccess()
        }
    }

    /**
     * 触发分享回调
     */
    override fun shareAppMessage(appInfo: String, bitmap: Bitmap?, callback: IAppletHandler.IAppletCallback) {
        // The "call" value is itself a JSON string holding {"share":{}}, so a receiver has to
        // parse the event twice.
        FinAppProcessClient.getAppletProcessApiManager().sendCustomEvent(
            """{"call":"{\"share\":{}}"}"""
        )
        callback.onSuccess()
    }

    /**
     * 选择头像
     */
    override fun chooseAvatar(callback: IAppletHandler.IAppletCallback) {

    }

    /**
     * 获取用户信息
     */
    override fun getUserInfo(): MutableMap<String, String>? {
        return null
    }

    override fun getWebViewCookie(appId: String): MutableMap<String, String>? {
        return null
    }

    override fun launchApp(appParameter: String?): Boolean {
        return false
    }

    override fun getJSSDKConfig(json: JSONObject, callback: IAppletHandler.IAppletCallback) {

    }

    override fun contact(json: JSONObject): Boolean {
        return true
    }


    override fun feedback(bundle: Bundle): Boolean {
        return false
    }

    override fun getPhoneNumber(callback: IAppletHandler.IAppletCallback) {
        // This reports success without passing any phone data back.
        callback.onSuccess()
    }

    override fun onNavigationBarCloseButtonClicked(appId: String) {

    }

    override fun getGrayAppletVersionConfigs(appId: String): MutableList<GrayAppletVersionConfig>? {
        return null
    }

}
