/*
 * Opens the default browser, the help browser and the push prompt by their routes on a fresh
 * server. The browser routes carry the page as a Uri-encoded url parameter. Each browser test
 * reads the URL last loaded into the screen's WebView through its Robolectric shadow. For the help
 * screen, that WebView is reached through the DCWebView's view property. The prompt test taps its
 * button and expects a notification-settings intent and the prompt finishing.
 */
package cool.dingstock.appbase.webview

import android.webkit.WebView
import cool.dingstock.appbase.R
import cool.dingstock.appbase.widget.dialog.OpenPushDialog
import cool.dingstock.post.PostTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The plain and the help browsers load the link's page; the push prompt opens the notification settings. */
@RunWith(RobolectricTestRunner::class)
class WebScreensTest {

    private val support = PostTestSupport
    private val page = "https://h5.shop.example/help?id=6"

    @Test
    fun theDefaultBrowserLoadsTheLinksPage() {
        support.freshServer()
        // Encoding keeps the page's own '?' and '=' inside the url parameter instead of merging
        // them into the route's query.
        val screen = support.open("/browser/default?url=" + android.net.Uri.encode(page)) as DcDefaultWebViewActivity
        assertEquals(page, shadowOf(screen.findViewById<WebView>(R.id.webView_wv)).lastLoadedUrl)
    }

    @Test
    fun theHelpBrowserLoadsTheLinksPage() {
        support.freshServer()
        val screen = support.open("/browser/helper?url=" + android.net.Uri.encode(page)) as HelperWebActivity
        val web = screen.findViewById<DCWebView>(R.id.webView_wv).view as WebView
        assertEquals(page, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun thePushPromptOpensTheNotificationSettings() {
        support.freshServer()
        val dialog = support.open("/common/checkpush") as OpenPushDialog
        support.clickText(support.contentOf(dialog), "去开启")
        val next = shadowOf(dialog).nextStartedActivity
        // The intent the prompt started must carry the app-notification-settings action.
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.action)
        assertTrue(dialog.isFinishing)
    }
}
