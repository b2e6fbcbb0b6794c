/*
 * Opens the settings home by route after a sign-in. One test taps the 账号与安全 row and expects
 * AccountSettingActivity; the other taps 退出登录 and checks that the session ends both in the app and
 * on the server.
 */
package cool.dingstock.setting.ui.setting.index

import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.monitor.MonitorTestSupport
import cool.dingstock.setting.ui.setting.account.AccountSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The settings home: its rows open their screens, and the footer signs out. */
@RunWith(RobolectricTestRunner::class)
class SettingIndexActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    @Test
    fun opensByItsRouteAndARowOpensItsScreen() {
        val screen = MonitorTestSupport.open("/setting/index")
        assertTrue(screen is SettingIndexActivity)
        // Waiting for 关于 makes sure the rows exist before one is clicked.
        MonitorTestSupport.awaitShows(screen, "关于")
        MonitorTestSupport.clickText(MonitorTestSupport.contentOf(screen), "账号与安全")
        assertTrue(MonitorTestSupport.startedFrom(screen) is AccountSettingActivity)
    }

    @Test
    fun signOutEndsTheSessionOnTheServerAndInTheApp() {
        val screen = MonitorTestSupport.open("/setting/index")
        MonitorTestSupport.clickText(MonitorTestSupport.contentOf(screen), "退出登录")
        MonitorTestSupport.waitUntil { screen.isFinishing }
        // Sign-out is checked on both sides: DcAccountManager must report logged out, and the
        // server's verify endpoint must answer false.
        assertEquals(false, DcAccountManager.isLoggedIn())
        assertEquals(false, MonitorTestSupport.get("/xserver/user/account/verify").get("res").asBoolean)
    }
}
