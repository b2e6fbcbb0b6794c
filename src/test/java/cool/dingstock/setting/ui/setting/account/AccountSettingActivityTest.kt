/*
 * Opens account settings by route after a sign-in, waits for the signed-in mobile number and the
 * 未绑定 label, then taps the 手机号 row and expects CheckPhoneActivity to start. The waits come before
 * the click, so the row is tapped only once the account data has loaded.
 */
package cool.dingstock.setting.ui.setting.account

import cool.dingstock.monitor.MonitorTestSupport
import cool.dingstock.setting.ui.setting.updatePhone.CheckPhoneActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Account and security: the server's phone number and WeChat binding, and the phone change. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    @Test
    fun showsTheAccountAndThePhoneRowOpensThePhoneCheck() {
        val screen = MonitorTestSupport.open("/setting/accountSetting")
        assertTrue(screen is AccountSettingActivity)
        MonitorTestSupport.awaitShows(screen, MonitorTestSupport.MOBILE)
        MonitorTestSupport.awaitShows(screen, "未绑定")
        MonitorTestSupport.clickText(MonitorTestSupport.contentOf(screen), "手机号")
        assertTrue(MonitorTestSupport.startedFrom(screen) is CheckPhoneActivity)
    }
}
