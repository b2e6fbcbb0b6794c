/*
 * Opens the about screen by route, taps 隐私政策, and checks that the started activity's data URI
 * carries a url query parameter ending in /pages/privacy. The test waits for a started activity
 * before reading it, because the start need not happen during the click itself.
 */
package cool.dingstock.setting.ui.about_dc

import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** About: a document row opens the document the server links. */
@RunWith(RobolectricTestRunner::class)
class AboutDcActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
    }

    @Test
    fun privacyRowOpensTheServersPrivacyPage() {
        val screen = MonitorTestSupport.open("/setting/aboutDc")
        assertTrue(screen is AboutDcActivity)
        MonitorTestSupport.clickText(MonitorTestSupport.contentOf(screen), "隐私政策")
        MonitorTestSupport.waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val link = shadowOf(screen).nextStartedActivity.data?.getQueryParameter("url") ?: ""
        assertTrue(link, link.endsWith("/pages/privacy"))
    }
}
