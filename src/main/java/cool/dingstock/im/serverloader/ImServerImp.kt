/*
 * The IM service other modules reach through the router's ServiceLoader ("im_service_key"): SDK
 * set-up and connection, opening conversations, adding a friend (following the user) and event
 * reports, over the IM client.
 */
package cool.dingstock.im.serverloader

import android.app.Application
import android.content.Context
import android.util.Log
import analytics.AnalyticsTracker
import com.sankuai.waimai.router.annotation.RouterService
import cool.dalrora.appbase.serviceloader.IIMServer
import cool.dingstock.appbase.helper.IMHelper
import cool.dingstock.appbase.net.api.mine.MineHelper
import cool.dingstock.appbase.net.parse.ParseCallback
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

@RouterService(interfaces = [IIMServer::class], key = ["im_service_key"], singleton = true)
class ImServerImp : IIMServer {

    /** The token connect signs in with, from the last updateUserInfo. */
    private var token: String? = null

    override fun initialize() {
        Log.d(TAG, "initialize")
    }

    override fun initSdk(application: Application, sdkKey: String, appId: String) {
        RongIMClient.init(application, sdkKey)
    }

    override fun connect() {
        RongIMClient.connect(token, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userId: String) {
                Log.d(TAG, "connected $userId")
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {
                Log.d(TAG, "connect failed ${errorCode.message}")
            }
        })
    }

    override fun updateUserInfo(token: String, json: String?) {
        this.token = token
    }

    override fun disconnect2() {
        RongIMClient.getInstance().disconnect()
    }

    override fun logout() {
        token = null
        RongIMClient.getInstance().logout()
    }

    override fun setConnectionStateListener(listener: (status: Int) -> Unit) {
        RongIMClient.setConnectionStatusListener { listener(it.value) }
    }

    /** Each text message received is passed on as its text. */
    override fun setMessageListener(listener: (message: String) -> Unit) {
        RongIMClient.setOnReceiveMessageListener { message: Message, _: Int ->
            (message.content as? TextMessage)?.let { listener(it.content) }
            false
        }
    }

    override fun startChat(context: Context, appId: Int, otherId: String) {
        IMHelper.navigationChatDetail(context, 1, otherId)
    }

    override fun openConversation(context: Context, targetId: String) {
        IMHelper.navigationChatDetail(context, 1, targetId)
    }

    /** The call carries no text, so there is nothing to send: onError says so. */
    override fun sendTextMessage(targetId: String, onSuccess: (String) -> Unit, onError: (String) -> Unit, onProgress: (String) -> Unit) {
        onError("no text to send to $targetId")
    }

    /** onSuccess runs only for a group the IM client knows. */
    override fun queryGroupInfo(groupId: Int, currentUserId: String, onSuccess: (Int) -> Unit) {
        RongUserInfoManager.getInstance().getGroupInfo(groupId.toString())?.let { onSuccess(groupId) }
    }

    override fun setUserTag(name: String, tag: Int) {
        Log.d(TAG, "user tag $name $tag")
    }

    /** Adding a friend is following the user. */
    override fun addFriend(applyData: String, uid: String, success: () -> Unit, fail: () -> Unit) {
        MineHelper.getInstance().updateRelationship(true, uid, object : ParseCallback<Int?> {
            override fun onSucceed(data: Int?) = success()
            override fun onFailed(errorCode: String?, errorMsg: String?) = fail()
        })
    }

    override fun reportEvent(sourceName: String, eventName: String, json: String?) {
        AnalyticsTracker.track(eventName, "source", sourceName)
    }

    companion object {
        private const val TAG = "ImServerImp"
    }
}
