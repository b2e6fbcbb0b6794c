/*
 * Handles the "dsTinyBridge" JavaScript bridge action from the H5 container and answers each call
 * with a JSON reply built by MpaasBridgeEvent. onPrepare registers the action, and handleEvent
 * reads the "event" parameter to pick an operation: login, album or location permission, user
 * info, or a default. Synchronous operations store their reply in a shared Ref holder, and one
 * sendBridgeResult call at the end sends it. The two permission operations send their reply later,
 * from the PermissionX callback, and return early so that final send is skipped.
 */
package cool.dingstock.tinyapp.bridge

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.alipay.mobile.h5container.api.H5EventFilter
import com.alipay.mobile.h5container.api.H5SimplePlugin
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.sankuai.waimai.router.Router
import cool.dingstock.appbase.constant.AccountConstant
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.webview.entity.BridgeUserInfo
import cool.dingstock.lib_base.util.Logger
import cool.dingstock.lib_base.util.ToastUtil
import kotlin.jvm.internal.Ref

class DcJsApiPlugin : H5SimplePlugin() {

    companion object {

    }

    /**
     * Returns null when no user is logged in, which getUserInfo turns into an error reply.
     * vipStatus is true whenever vipValidity is non-null, whatever its value.
     */
    private fun buildUserInfo(): BridgeUserInfo? {
        val user = DcAccountManager.getCurrentUser() ?: return null
        val userInfo = BridgeUserInfo()
        userInfo.apply {
            nickName = user.nickName
            userId = user.id
            avatarUrl = user.avatarUrl
            vipStatus = user.vipValidity != null
            vipValidity = user.vipStr
            sessionToken = user.sessionToken
            inviteCode = user.inviteCode
        }
        Logger.d("DcJsApiPlugin", userInfo.toString())
        return userInfo
    }

    /**
     * Used as PermissionX's explain-reason callback. It only shows a fixed short toast and ignores
     * scope and deniedList, so the request is not asked again from here.
     */
    private fun showPermissionDeniedToast(context: H5BridgeContext, scope: ExplainScope, deniedList: List<String>) {
        ToastUtil.getInstance()
            .showShortToast(context.activity, "该功能需授予相册读取权限,多次拒绝后需自行是否前往开启")
    }

    /**
     * Both outcomes use a success reply with err false. Only res differs ("granted" or the string
     * "false"), so the page must check res, not err. grantedList and deniedList are not read.
     */
    private fun setAlbumPermissionResult(
        result: Ref.ObjectRef<JSONObject>,
        granted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (granted) {
            result.element = MpaasBridgeEvent().buildSuccessResult("granted")
        } else {
            result.element = MpaasBridgeEvent().buildSuccessResult("false")
        }
    }

    /**
     * Follows the same reply rule as setAlbumPermissionResult: err is always false and res carries
     * "granted" or "false".
     */
    private fun setLocationPermissionResult(
        result: Ref.ObjectRef<JSONObject>,
        granted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (granted) {
            result.element = MpaasBridgeEvent().buildSuccessResult("granted")
        } else {
            result.element = MpaasBridgeEvent().buildSuccessResult("false")
        }
    }

    /**
     * Starts the login page through the router and returns at once, so the bridge reply does not
     * wait for the login result.
     */
    private fun openLoginPage(context: H5BridgeContext) {
        Router.startUri(context.activity, AccountConstant.Uri.LOGIN)
    }

    /**
     * Returns false for any action other than "dsTinyBridge" (matched ignoring case), leaving that
     * event unhandled by this plugin.
     */
    override fun handleEvent(event: H5Event, context: H5BridgeContext): Boolean {
        val action: String = event.action
        if ("dsTinyBridge".equals(action, ignoreCase = true)) {
            // getString gives null when "event" is absent, and a null opName falls through to the
            // else branch.
            val opName = event.param.getString("event")
            // A mutable holder that each branch and the permission callbacks write into before the
            // reply is sent.
            val result = Ref.ObjectRef<JSONObject>()
            when(opName) {
                "loginAction" -> {
                    openLoginPage(context)
                    result.element = MpaasBridgeEvent().buildSuccessResult(null)
                }
                "permissionAlbum" -> {
                    // READ_EXTERNAL_STORAGE is always requested. On API 33 (TIRAMISU) and above,
                    // READ_MEDIA_IMAGES is added, giving two permissions.
                    var permissionList = mutableListOf<String>(Manifest.permission.READ_EXTERNAL_STORAGE)
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
                    }
                    // The cast needs the container activity to be a FragmentActivity.
                    PermissionX.init(context.activity as FragmentActivity).permissions(permissionList)
                        .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
                            showPermissionDeniedToast(context, scope, deniedList)
                        }.request { granted: Boolean, grantedList:List<String> , deniedList:List<String>  ->
                            setAlbumPermissionResult(result, granted,  grantedList, deniedList)
                            // The reply is sent asynchronously, once PermissionX reports the
                            // result.
                            context.sendBridgeResult(result.element)
                        }
                    // Returning here skips the sendBridgeResult at the end, so the page gets
                    // exactly one reply, from the callback.
                    return true
                }
                "permissionLocation" -> {
                    // Requests only fine location and registers no explain-reason callback.
                    var permissionList = mutableListOf<String>(Manifest.permission.ACCESS_FINE_LOCATION)
                    PermissionX.init(context.activity as FragmentActivity)
                        .permissions(permissionList)
                        .request { granted: Boolean, grantedList:List<String> , deniedList:List<String>  ->
                            setLocationPermissionResult(result, granted, grantedList, deniedList)
                            context.sendBridgeResult(result.element)
                        }
                    return true
                }
                "getUserInfo" -> {
                    val userInfo = buildUserInfo()
                    if (null == userInfo) {
                        result.element = MpaasBridgeEvent().buildErrorResult("用户未登录")
                    } else {
                        result.element = MpaasBridgeEvent().buildSuccessResult(userInfo)
                    }
                }
                else -> {
                    // Unknown or missing event names still get a success reply with a null res.
                    result.element = MpaasBridgeEvent().buildSuccessResult(null)
                }
            }
            // The result of sendBridgeResult becomes this method's handled flag.
            return context.sendBridgeResult(result.element);
        }
        return false
    }

    override fun onPrepare(filter: H5EventFilter) {
        super.onPrepare(filter)
        // Without this registration, the container would not route "dsTinyBridge" events to
        // handleEvent.
        filter.addAction("dsTinyBridge")
    }

}
