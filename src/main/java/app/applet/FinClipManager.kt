/*
 * Connects the FinClip applet SDK to the app and provides entry points to start and close applets.
 * The store, UI and app configurations are built once, when the object is first used. appConfig
 * takes uiConfig and storeConfig at that moment, so changes made to them afterwards do not reach
 * it. initialize passes appConfig to FinAppClient.init, then registers the extension API and the
 * handlers. registerProcessCallback is separate and acts only inside the applet process. The start
 * methods build a request from an applet id or a QR code and hand it to the applet API manager.
 */
package app.applet

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import applet.handlers.CapsuleEventHandler
import applet.handlers.ShareAppletHandler
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppProcessClient
import com.syvonix.lib.applet.client.FinStoreConfig
import com.syvonix.lib.applet.interfaces.FinCallback
import com.syvonix.lib.applet.interfaces.IApi
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest
import com.syvonix.lib.applet.sdk.api.request.RemoteFinAppletRequest
import cool.dingstock.finclip.api.FinClipApi
import cool.dingstock.finclip.api.FinClipSyncApi
import cool.dingstock.finclip.handler.AppletHandler
import cool.dingstock.finclip.ui.AppletLoadingPage

/**
 * Manager class for handling FinClip applet integration
 * This class provides a simplified interface for FinClip operations
 * used throughout the application.
 */
object FinClipManager {
    const val TAG = "FinClip"

    /** The setting (system property) that names the applet store's address. */
    const val KEY_STORE_URL = "dc.appletstore.url"
    /** The loopback address the applet store's stand-in listens on by default. */
    const val DEFAULT_STORE_URL = "http://127.0.0.1:18081"

    /**
     * The applet store's address: the system property [KEY_STORE_URL] if set, else
     * [DEFAULT_STORE_URL].
     */
    fun storeServer(): String = System.getProperty(KEY_STORE_URL) ?: DEFAULT_STORE_URL

    /**
     * Set by registerFinClipApi and null until then; each call to that method replaces it with a
     * new instance.
     */
    var finClipApi: FinClipApi? = null
    /**
     * Read only once, when appConfig is built during object initialization; reassigning this
     * property later leaves appConfig unchanged.
     */
    var storeConfig: FinStoreConfig = FinStoreConfig(
        "YOUR_SDK_KEY",
        "YOUR_SDK_SECRET",
        storeServer(),
        storeServer(),
        "/api/v1/mop/",
        "",
        "MD5",
        false
    )
    /**
     * Sets the loading screen class and hides most menu entries except applet sharing. Dark mode
     * is not followed automatically, and the capsule gets rounded corners.
     */
    val uiConfig: FinAppConfig.UIConfig = FinAppConfig.UIConfig().apply {
        this.loadingLayoutCls = AppletLoadingPage::class.java
        this.hideForwardMenu = true
        this.hideSettingMenu = true
        this.hideFeedbackAndComplaints = true
        this.autoAdaptDarkMode = false
        this.hideShareAppletMenu = false
        this.hideDebugMenu = true
        this.capsuleConfig.capsuleCornerRadius = 30f
    }
    /**
     * initialize reads this property when it is called, so any reassignment must happen before
     * initialize runs to take effect.
     */
    var appConfig: FinAppConfig = FinAppConfig.Builder()
        .setUiConfig(uiConfig)
        .setShareAppletHandler(ShareAppletHandler::class.java)
        .setFinStoreConfigs(listOf(storeConfig))
        .build()

    fun initialize(application: Application) {
        // The callback only logs the outcome; the registration steps below do not wait for
        // onSuccess.
        FinAppClient.init(application, appConfig, object : FinCallback<Any> {
            override fun onSuccess(result: Any?) {
                Log.d(TAG, "Init Success")
            }

            override fun onError(code: Int, message: String?) {
                Log.d(TAG, "Init onError $code $message")
            }

            override fun onProgress(progress: Int, message: String?) {
                Log.d(TAG, "Init onProgress $progress $message")
            }
        })
        // Runs after FinAppClient.init so that the extension and applet API managers come from a
        // client that init has already been handed.
        registerFinClipApi(application as Context)
        FinClipManager.setupAppletHandlers(application)
    }

    fun registerFinClipApi(context: Context) {
        finClipApi = FinClipApi(context)
        val extensionApiManager = FinAppClient.getExtensionApiManager()
        // The non-null assertion holds because finClipApi was assigned on the line above.
        extensionApiManager.registerApi(finClipApi!!)
        Log.d(TAG, "registerApi $finClipApi")
    }

    fun setupAppletHandlers(application: Application) {
        // The capsule handler is set only in the applet process, while the lifecycle observer and
        // applet handler are set in every process.
        if (FinAppClient.isFinAppProcess(application)) {
            FinAppProcessClient.setCapsuleHandler(CapsuleEventHandler())
        }
        FinAppClient.getAppletApiManager().setAppletLifecycleObserver(NoopAppletLifecycleObserver())
        FinAppClient.getAppletApiManager().setAppletHandler(AppletHandler())

    }

    /**
     * initialize does not call this method, so callers must invoke it themselves; outside the
     * applet process it does nothing.
     */
    fun registerProcessCallback(application: Application) {
        if (FinAppClient.isFinAppProcess(application)) {
            FinAppProcessClient.setCallback(object : FinAppProcessClient.Callback {
                // Returns a new list for each activity, holding one FinClipSyncApi bound to that
                // activity.
                override fun getRegisterExtensionApis(activity: Activity): MutableList<IApi?>?  {
                    val apis: MutableList<IApi?> = ArrayList<IApi?>()
                    // 设置同步接口
                    apis.add(FinClipSyncApi(activity))
                    return apis
                }

                // No web extension APIs are registered, so this always returns an empty list.
                override fun getRegisterExtensionWebApis(activity: Activity): MutableList<IApi?>? {
                    val apis: MutableList<IApi?> = ArrayList<IApi?>()
                    return apis
                }
            })
        }
    }
    /**
     * Builds a request for applet xcxId served from apiService. Start params are applied only when
     * params is non-null, and an empty map is still applied. Errors are logged, while success and
     * progress are ignored.
     */
    fun startApplet(context: Context,xcxId:String,params: MutableMap<String, String>?=null,apiService:String=storeServer()){
        val app: RemoteFinAppletRequest = IFinAppletRequest.fromAppId(apiService, xcxId)
        params?.let {
            app.startParams=it
        }
        FinAppClient.getAppletApiManager().startApplet(
            context,
            app,
            object : FinCallback<String?> {
                override fun onSuccess(startMsg: String?) {

                }
                override fun onError(code: Int, message: String?) {
                    Log.e("error", "code " + code + " message " + message)
                }
                override fun onProgress(progress: Int, message: String?) {

                }

            })
    }
    /**
     * Starts the applet that the QR code content refers to; every callback result, including
     * errors, is discarded.
     */
    fun startAppletByQrCode(context: Context,qrCode:String) {

        FinAppClient.getAppletApiManager().startApplet(
            context,
            IFinAppletRequest.fromQrCode(
                qrCode),
            object : FinCallback<String?> {
                override fun onSuccess(startMsg: String?) {
                }
                override fun onError(code: Int, message: String?) {
                }
                override fun onProgress(progress: Int, message: String?) {
                }
            })
    }
    /**
     * Closes only the applet with this id.
     */
    fun closeApplet(xcxId: String){
        //关闭小程序
        FinAppClient.getAppletApiManager().closeApplet(xcxId)
    }
    /**
     * Closes every open applet through the SDK's closeApplets call.
     */
    fun closeAllApplets(){
        //关闭小程序
        FinAppClient.getAppletApiManager().closeApplets()
    }

}
