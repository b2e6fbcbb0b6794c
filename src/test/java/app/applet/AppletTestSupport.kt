package app.applet

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import appletstore.AppletStoreServer
import com.syvonix.lib.applet.ipc.FinAppAIDLService
import com.syvonix.lib.applet.jsbridge.JsBridgeInterface
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.page.AppletPageView
import com.syvonix.lib.applet.service.AbsJSEngine
import cool.dingstock.post.PartTestSupport
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the applet tests share: the post tests' helpers (server stand-in, sign-in, opening links), one
 * applet store stand-in for this JVM, made the app's store, and the app's IPC service for the
 * applet screen to bind (Robolectric starts no bound service by itself).
 */
object AppletTestSupport : PartTestSupport() {

    val store: AppletStoreServer by lazy { AppletStoreServer().start(0) }

    /** Points the store setting at the stand-in (and the store config the app read at its start). */
    fun freshStore(): AppletStoreServer = store.also {
        System.setProperty(FinClipManager.KEY_STORE_URL, it.url())
        FinClipManager.storeConfig.apiServer = it.url()
        FinClipManager.storeConfig.apmServer = it.url()
        val app: Application = ApplicationProvider.getApplicationContext()
        val service = Robolectric.buildService(FinAppAIDLService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FinAppAIDLService::class.java), service.onBind(Intent(app, FinAppAIDLService::class.java))
        )
    }

    /** Runs the main looper (and its clock) until cond holds, at most about 8 s. */
    fun runUntil(cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 8000
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return cond()
    }

    /** The WebView that runs the applet's service script, found in view's tree. */
    fun serviceOf(view: View): WebView? = when {
        view is WebView && shadowOf(view).getJavascriptInterface("FinChatJSCore") != null -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { serviceOf(view.getChildAt(it)) }
        else -> null
    }

    /** Opens sample-applet, lets its service report ready and launch the first page, and returns that page. */
    fun openFirstPage(): AppletPageView {
        val screen = open("https://app.shopdemo.example/applet/open?id=sample-applet") as FinAppHomeActivity
        val service = { serviceOf(screen.getHost().appletHost.getServiceManager()) }
        assertTrue("the service was not loaded", runUntil { service()?.let { shadowOf(it).lastLoadDataWithBaseURL } != null })
        val bridge = shadowOf(service()!!).getJavascriptInterface("FinChatJSCore") as JsBridgeInterface
        bridge.publishHandler(AbsJSEngine.SERVICE_READY_EVENT, """{"pages":["pages/index/index"]}""", "[]")
        assertTrue("the first page was not launched", runUntil { screen.getHost().appletHost.stateManager.state.name == "FinAppletPageLoadState" })
        bridge.invokeHandler("appLaunch", """{"url":"pages/index/index"}""", 1)
        assertTrue("the first page was not opened", runUntil { (screen.getHost().getPageHandler() as? AppletPageView)?.pagePath == "pages/index/index" })
        return screen.getHost().getPageHandler() as AppletPageView
    }
}
