/*
 * What the host app sets up for the applet screens: the capsule handler, the extension APIs each
 * applet activity registers, and the callbacks told about loading and opening.
 */
package com.syvonix.lib.applet.client

import android.app.Activity
import android.content.Context
import com.syvonix.lib.applet.interfaces.IApi
import com.syvonix.lib.applet.main.FinAppEnv
import com.syvonix.lib.applet.sdk.api.CapsuleHandler

object FinAppProcessClient {

    /** Supplies the extension APIs an applet activity registers. */
    interface Callback {
        fun getRegisterExtensionApis(activity: Activity): MutableList<IApi?>?

        fun getRegisterExtensionWebApis(activity: Activity): MutableList<IApi?>?
    }

    /** Lets the host app show its own content while an applet loads. */
    interface AppletLoadingCallback {
        fun shouldShowCustomContent(finAppInfo: FinAppInfo): Boolean

        fun showCustomContent(finAppInfo: FinAppInfo, activity: Activity, handler: AppletCustomContentHandler)
    }

    /** Told when an applet has opened. */
    interface AppletOpenCallback {
        fun onAppletOpen(context: Context, appId: String, finAppInfo: FinAppInfo)
    }

    /** Given to the host app's custom loading content: it says when that content is done. */
    class AppletCustomContentHandler {
        @Volatile
        var isFinished = false
            private set

        fun finish() {
            isFinished = true
        }
    }

    @get:JvmName("capsuleHandlerValue")
    @set:JvmName("capsuleHandlerValue")
    var capsuleHandler: CapsuleHandler? = null

    fun getCapsuleHandler(): CapsuleHandler? = capsuleHandler

    fun setCapsuleHandler(handler: CapsuleHandler?) {
        capsuleHandler = handler
    }

    @get:JvmName("callbackValue")
    @set:JvmName("callbackValue")
    var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    @get:JvmName("appletLoadingCallbackValue")
    @set:JvmName("appletLoadingCallbackValue")
    var appletLoadingCallback: AppletLoadingCallback? = null

    fun getAppletLoadingCallback(): AppletLoadingCallback? = appletLoadingCallback

    var appletOpenCallback: AppletOpenCallback? = null

    /** The API manager as seen from inside the applet screens. */
    val appletProcessApiManager: AppletApiManager
        @JvmName("appletProcessApiManagerValue") get() = FinAppClient.getAppletApiManager()

    fun getAppletProcessApiManager(): AppletApiManager = appletProcessApiManager

    /** The applet activity shown last in this process, if any. */
    fun getAppletProcessActivity(): Activity? = FinAppEnv.getAppletActivity()
}
