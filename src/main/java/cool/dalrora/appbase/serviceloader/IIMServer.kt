/*
 * Declares the instant-messaging contract, so callers never depend on the implementation class.
 * Results come back through lambdas rather than return values. This lets an implementation deliver
 * them asynchronously. Connection and message events reach callers through the listeners they
 * register.
 */
package cool.dalrora.appbase.serviceloader

import android.app.Application
import android.content.Context

interface IIMServer {
    fun initialize()
    /**
     * The SDK key and app id are passed as plain strings, alongside the Application.
     */
    fun initSdk(application: Application,sdkKey:String,appId:String)
    fun connect()
    fun updateUserInfo(token:String,json:String?)
    fun disconnect2()
    fun logout()
    /**
     * Status arrives as a raw Int, and the implementation defines what each value means.
     */
    fun setConnectionStateListener(listener: (status: Int) -> Unit)
    fun setMessageListener(listener: (message: String) -> Unit)
    fun startChat(context: Context, appId: Int, otherId: String)
    fun openConversation(context: Context, targetId: String)

    // 聊天会话
    fun sendTextMessage(targetId: String, onSuccess: (String) -> Unit, onError: (String) -> Unit, onProgress: (String) -> Unit)

    // 聊天会话,获取群组信息
    fun queryGroupInfo(groupId: Int, currentUserId: String, onSuccess: (Int) -> Unit)

    fun setUserTag(name: String, tag: Int)

    fun addFriend(applyData: String, uid: String, success: () -> Unit, fail: () -> Unit)

    //上报sdk事件
    fun reportEvent(sourceName:String, eventName:String, json:String?)
}
