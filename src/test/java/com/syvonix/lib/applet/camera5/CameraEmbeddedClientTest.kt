package com.syvonix.lib.applet.camera5

import android.Manifest
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.Looper
import android.view.Surface
import android.view.ViewGroup
import android.webkit.WebView
import app.applet.AppletTestSupport
import com.syvonix.lib.applet.camera.FinCameraManager
import com.syvonix.lib.applet.jsbridge.JsBridgeInterface
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.page.AppletPageView
import com.syvonix.lib.applet.service.AbsJSEngine
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A camera embedded in an applet page, as the page inserts it and later removes it. */
@RunWith(RobolectricTestRunner::class)
class CameraEmbeddedClientTest {

    @Before
    fun setUp() {
        AppletTestSupport.freshServer()
        AppletTestSupport.freshStore()
    }

    /** Runs the main looper (and its clock) until cond holds, at most about 8 s. */
    private fun runUntil(cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 8000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return cond()
    }

    private fun serviceOf(view: android.view.View): WebView? = when {
        view is WebView && shadowOf(view).getJavascriptInterface("FinChatJSCore") != null -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { serviceOf(view.getChildAt(it)) }
        else -> null
    }

    /** Opens the sample applet and its first page. */
    private fun openPage(): AppletPageView {
        val screen = AppletTestSupport.open("https://app.shopdemo.example/applet/open?id=sample-applet") as FinAppHomeActivity
        val service = { serviceOf(screen.getHost().appletHost.getServiceManager()) }
        assertTrue("the service was not loaded", runUntil { service()?.let { shadowOf(it).lastLoadDataWithBaseURL } != null })
        val bridge = shadowOf(service()!!).getJavascriptInterface("FinChatJSCore") as JsBridgeInterface
        bridge.publishHandler(AbsJSEngine.SERVICE_READY_EVENT, """{"pages":["pages/index/index"]}""", "[]")
        assertTrue(runUntil { screen.getHost().appletHost.stateManager.state.name == "FinAppletPageLoadState" })
        bridge.invokeHandler("appLaunch", """{"url":"pages/index/index"}""", 1)
        assertTrue("the first page was not opened", runUntil { screen.getHost().getPageHandler() is AppletPageView })
        return screen.getHost().getPageHandler() as AppletPageView
    }

    @Test
    fun aRemovedCameraNoLongerStaysTheScreensCurrentCamera() {
        val pageCore = openPage().pageCore
        shadowOf(pageCore.activity.application).grantPermissions(Manifest.permission.CAMERA)
        AppletScopeManager(pageCore.context, pageCore.host.appId).authResultCallback("scope.camera", true)
        val cameras = FinCameraManager.getHost(pageCore.host)
        val client = CameraEmbeddedClient(pageCore, emptyMap(), object : IEmbeddedWidget {})

        client.onSurfaceCreated(Surface(SurfaceTexture(0)))
        client.onRectChanged(Rect(0, 0, 300, 400))
        assertTrue("the camera did not start", runUntil { cameras.hasCameras() })

        client.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(cameras.hasCameras())
    }
}
