/*
 * Prepares the applet window once the service starts. It initializes appConfig from initData, then
 * applies screenshot protection and the watermark from that config, checks for a theme-mode change
 * and tells the JS bridge the window is ready. onCreate then creates the IAppJsonHandler class
 * named in finAppConfig, if one is named, and gives it initData. Any exception from creating the
 * handler or the watermark is caught and only its stack trace is printed.
 */
package com.syvonix.lib.applet.main.launch

import android.view.WindowManager
import android.widget.RelativeLayout
import com.syvonix.lib.applet.interfaces.IFinWatermarkFactory
import com.syvonix.lib.applet.jsbridge.JsBridge
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.sdk.api.IAppJsonHandler
import com.syvonix.lib.applet.utils.ThemeModeUtil

internal class WindowDecorStage(
    host: Host,
    private val jsEventListener: JsBridge,
    private val initData: String?
) : AppletStage(host) {

    override fun onCreate() {
        super.onCreate()
        initWindow()
        try {
            val classp = finAppConfig.appJsonHandlerClass
            if (classp != null) {
                // The named class needs a public no-argument constructor and must implement
                // IAppJsonHandler. It is created even when initData is empty, but it is called
                // only when initData is non-empty.
                val handler = Class.forName(classp).newInstance() as IAppJsonHandler
                if (!initData.isNullOrEmpty()) {
                    handler.onAppJsonInit(finAppInfo, initData)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initWindow() {
        hostComponents.onFinAppletEvent("on_service_start", isEnd = false)

        // appConfig must be initialized before the steps below, which read enableScreenShot,
        // enableWatermark and watermarkExtra from it.
        appConfig.initConfig(activity, host, initData)
        applyScreenshotFlag()
        applyWatermark()
        ThemeModeUtil.checkSystemThemeModeChange(activity, serviceManager, appConfig)
        jsEventListener.onWindowInitialized()
    }

    private fun applyScreenshotFlag() {
        // Without screenshots enabled, Android's FLAG_SECURE blocks screenshots of the window and
        // stops it from showing on non-secure displays.
        if (appConfig.enableScreenShot) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    private fun applyWatermark() {
        try {
            if (appConfig.enableWatermark) {
                val classp = finAppConfig.watermarkFactoryClass
                if (classp != null) {
                    val factory = Class.forName(classp)
                        .newInstance() as IFinWatermarkFactory
                    val lp = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                    )
                    // The factory's view is stored on the host and then read back. A view with no
                    // layout params is added with the full-size lp; otherwise its own params are
                    // kept.
                    host.setWatermarkView(
                        factory.createWatermarkView(
                            activity,
                            lp,
                            finAppInfo,
                            appConfig.watermarkExtra
                        )
                    )
                    host.getWatermarkView()?.let {
                        if (it.layoutParams == null) {
                            host.getRootContainer().addView(it, lp)
                        } else {
                            host.getRootContainer().addView(it)
                        }
                    }
                }
            } else {
                // When watermarks are disabled, a previously set view is removed from the
                // container, but the host's stored reference is not cleared here.
                host.getWatermarkView()?.let {
                    host.getRootContainer().removeView(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
