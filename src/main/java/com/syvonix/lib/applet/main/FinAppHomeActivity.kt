/*
 * The screen an applet runs in. It reads the host app's configuration ("finAppConfig") and the
 * applet to run ("finAppInfo", both JSON) from its intent, prepares its content view and loading
 * page, creates the applet's AppHost and starts it with a cold start. Activity events (results,
 * new intents, back) are handed to the host.
 */
package com.syvonix.lib.applet.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.main.host.AppHost
import com.syvonix.lib.applet.modules.appletloadinglayout.FinAppletDefaultLoadingPage
import com.syvonix.lib.applet.modules.appletloadinglayout.IFinAppletLoadingPage
import com.syvonix.lib.applet.modules.common.gSon
import com.syvonix.lib.applet.modules.log.FLog

open class FinAppHomeActivity : AppCompatActivity() {

    private var appHost: AppHost? = null
    private var preloadedContentView: View? = null
    private var preloadedLoadingPage: IFinAppletLoadingPage? = null
    private var loadingPagePreloadFailed = false

    fun getAppHost(): AppHost? = appHost

    fun host(): AppHost? = appHost

    /** The running applet's host; only valid once onCreate has created it. */
    fun getHost(): AppHost = appHost ?: throw IllegalStateException("FinAppHomeActivity has no applet host yet")

    /** The running applet (its host), as the runtime's reporters and game modules reach it. */
    fun getAppletContainer(): AppHost = getHost()

    /** The running applet's context (FinContext). */
    val appletContext: FinContext
        get() = getHost().finContext

    fun getAppContext(): FinContext = getHost().finContext

    fun getFinAppContext(): FinContext = getHost().finContext

    /** The applet's lifecycle (create, resume, pause, destroy of the applet on this screen). */
    val lifecycleRegistry: com.syvonix.lib.applet.lifecycle.LifecycleRegistry
        get() = getHost().lifecycleRegistry

    fun getPreloadedContentView(): View? = preloadedContentView

    fun getPreloadedLoadingPage(): IFinAppletLoadingPage? = preloadedLoadingPage

    fun setPreloadedLoadingPage(page: IFinAppletLoadingPage?) {
        preloadedLoadingPage = page
    }

    fun isLoadingPagePreloadFailed(): Boolean = loadingPagePreloadFailed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        val config = parse(intent.getStringExtra("finAppConfig"), FinAppConfig::class.java)
            ?: FinAppClient.finAppConfig ?: FinAppConfig()
        FinAppEnv.setup(config, savedInstanceState == null)
        val finAppInfo = parse(intent.getStringExtra("finAppInfo"), FinAppInfo::class.java)
        if (finAppInfo == null || finAppInfo.appId.isNullOrEmpty()) {
            FLog.e(TAG, "no applet to run")
            finish()
            return
        }
        if (finAppInfo.finStoreConfig == null) {
            finAppInfo.finStoreConfig = config.finStoreConfigs?.firstOrNull()
                ?: com.syvonix.lib.applet.client.FinStoreConfig()
        }
        preloadedContentView = LayoutInflater.from(this).inflate(R.layout.fin_applet_layout_container, null)
        preloadLoadingPage(config)

        val host = AppHost(
            this,
            finAppInfo,
            intent.getBooleanExtra("isSingleTask", false),
            intent.getBooleanExtra("isSingleProcess", false),
            intent.getStringArrayListExtra("extensionApiWhiteList"),
            null
        )
        appHost = host
        host.startBinding()
        host.appletHost.stateManager.enterColdStart(null)
    }

    private fun preloadLoadingPage(config: FinAppConfig) {
        val cls = config.uiConfig?.loadingLayoutCls ?: FinAppletDefaultLoadingPage::class.java
        preloadedLoadingPage = try {
            cls.getConstructor(android.content.Context::class.java).newInstance(this) as IFinAppletLoadingPage
        } catch (e: Exception) {
            FLog.e(TAG, "loading page ${cls.name} could not be created", e)
            loadingPagePreloadFailed = true
            null
        }
    }

    /**
     * With a null view, the prepared content view becomes the screen, holding the host's view
     * below the capsule layout.
     */
    override fun setContentView(view: View?) {
        if (view != null) {
            super.setContentView(view)
            return
        }
        val content = preloadedContentView as? ViewGroup ?: FrameLayout(this).also { preloadedContentView = it }
        appHost?.hostView?.let { hostView ->
            (hostView.parent as? ViewGroup)?.removeView(hostView)
            content.addView(hostView, 0, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        super.setContentView(content)
    }

    /** In float mode the applet takes the configured place and size instead of the whole screen. */
    fun configFloatWindow(container: ViewGroup) {
        val floatConfig = FinAppEnv.finAppConfig.uiConfig?.floatWindowConfig ?: return
        if (!floatConfig.floatMode) return
        val lp = (container.layoutParams as? ViewGroup.MarginLayoutParams)
            ?: ViewGroup.MarginLayoutParams(floatConfig.width, floatConfig.height)
        lp.width = floatConfig.width
        lp.height = floatConfig.height
        lp.leftMargin = floatConfig.x
        lp.topMargin = floatConfig.y
        container.layoutParams = lp
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            setIntent(intent)
            appHost?.handleNewIntent(intent, false)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        appHost?.appletHost?.onActivityResult(requestCode, resultCode, data, null)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val host = appHost
        if (host != null && host.canNavigateBack()) {
            host.navigateBack()
        } else if (host != null) {
            host.closeApplet(false)
        } else {
            super.onBackPressed()
        }
    }

    private fun <T> parse(json: String?, cls: Class<T>): T? {
        if (json.isNullOrBlank()) return null
        return try {
            gSon.fromJson(json, cls)
        } catch (e: Exception) {
            FLog.e(TAG, "bad ${cls.simpleName} extra", e)
            null
        }
    }

    companion object {
        private const val TAG = "FinAppHomeActivity"
    }
}
