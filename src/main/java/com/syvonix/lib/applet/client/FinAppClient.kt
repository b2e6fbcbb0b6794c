/*
 * The host app's entry to the applet runtime: init takes the application and the configuration;
 * the applet API manager starts and closes applets, the extension API manager takes the APIs the
 * host app adds to every applet.
 */
package com.syvonix.lib.applet.client

import android.app.Application
import android.content.Context
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.sdk.api.IAppletHandler
import com.syvonix.lib.applet.utils.AppNameUtils
import com.tencent.smtt.sdk.QbSdk

object FinAppClient {
    private const val TAG = "FinAppClient"

    @get:JvmName("applicationValue")
    var application: Application? = null
        private set

    fun getApplication(): Application? = application

    @get:JvmName("finAppConfigValue")
    var finAppConfig: FinAppConfig? = null
        private set

    fun getFinAppConfig(): FinAppConfig? = finAppConfig

    private val extensionApiManager = ExtensionApiManager()

    @get:JvmName("appletApiManagerValue")
    val appletApiManager: AppletApiManager by lazy { AppletApiManager() }

    fun getAppletApiManager(): AppletApiManager = appletApiManager

    fun getExtensionApiManager(): ExtensionApiManager = extensionApiManager

    /** The handler the host app set for what applets ask of it, or null. */
    val appletHandler: IAppletHandler?
        get() = appletApiManager.appletHandler

    /** Takes the host app's application and configuration; the callback learns the outcome. */
    @JvmStatic
    fun init(application: Application, config: FinAppConfig, callback: FinCallback<Any>?) {
        this.application = application
        this.finAppConfig = config
        if (config.finStoreConfigs.isNullOrEmpty()) {
            FLog.w(TAG, "init without store configs")
            callback?.onError(-1, "no store configured")
            return
        }
        FLog.d(TAG, "init with ${config.finStoreConfigs.size} store(s)")
        callback?.onSuccess(null)
    }

    /** Whether the runtime was given its configuration. */
    @JvmStatic
    fun isInit(): Boolean = application != null && finAppConfig != null

    /** Whether context runs in an applet process (a process name ending in ":FinApp<n>"). */
    @JvmStatic
    fun isFinAppProcess(context: Context): Boolean {
        val name = AppNameUtils.getProcessName(context)
        return name != null && name.startsWith(context.packageName) && name.contains(":FinApp")
    }

    /** Whether the X5 web engine is ready (an installed X5 core has a version above 0). */
    @JvmStatic
    fun isX5InitFinished(context: Context): Boolean = QbSdk.getTbsVersion(context) > 0
}
