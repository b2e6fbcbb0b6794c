/*
 * Each test builds WebKitWebView with a default FinAppConfig and, after the main looper has run,
 * reads the last script its inner Android WebView evaluated through Robolectric's shadow. The
 * expected scripts call subscribeHandler on the target bridge with the event name, the JSON data
 * and the number passed in.
 */
package com.syvonix.lib.applet.webview

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.syvonix.lib.applet.client.FinAppConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The system web view wrapper: its bridge events become scripts of the page's bridge objects. */
@RunWith(RobolectricTestRunner::class)
class WebKitWebViewTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun lastScript(web: WebKitWebView): String? {
        // Idles the main looper first, so scripts queued for the main thread have been evaluated
        // before the read.
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(web.webView as android.webkit.WebView).lastEvaluatedJavascript
    }

    @Test
    fun pageAndServiceEventsGoToTheirBridges() {
        val web = WebKitWebView(context, FinAppConfig())
        web.sendToPageJSBridge("onPageShow", """{"a":1}""", 3, null)
        assertEquals("""javascript:PageJSBridge.subscribeHandler("onPageShow",{"a":1},3)""", lastScript(web))
        // Null data is expected to appear as an empty object {}.
        web.sendToServiceJSBridge("onAppRoute", null, 5, null)
        assertEquals("""javascript:ServiceJSBridge.subscribeHandler("onAppRoute",{},5)""", lastScript(web))
    }

    @Test
    fun eachWrapperHasItsOwnId() {
        val a = WebKitWebView(context, FinAppConfig())
        val b = WebKitWebView(context, FinAppConfig())
        assertNotEquals(a.getViewId(), b.getViewId())
    }

    @Test
    fun aDestroyedWrapperRunsNoScript() {
        val web = WebKitWebView(context, FinAppConfig())
        web.isDestroyed = true
        web.sendToWebJSBridge("onMessage", "{}", null, null)
        // With isDestroyed set, nothing is evaluated, so the last script stays null.
        assertNull(lastScript(web))
    }
}
