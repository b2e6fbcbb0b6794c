/*
 * Opens the system permission screen by route and taps the 通知 and 位置 rows in turn. Each tap is
 * checked by the action of the next started intent: the app notification settings page for the
 * first and the application details page for the second. nextStartedActivity consumes each intent
 * as it is read, so the two checks never see the same intent.
 */
package cool.dingstock.setting.ui.setting.permission

import android.provider.Settings
import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** System permissions: each row opens the system page for that permission. */
@RunWith(RobolectricTestRunner::class)
class SettingActivitySysPermissionTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
    }

    @Test
    fun rowsOpenTheSystemPermissionPages() {
        val screen = MonitorTestSupport.open("/setting/permission")
        assertTrue(screen is SettingActivitySysPermission)
        MonitorTestSupport.clickText(MonitorTestSupport.contentOf(screen), "通知")
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(screen).nextStartedActivity.action)
        MonitorTestSupport.clickText(MonitorTestSupport.contentOf(screen), "位置")
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screen).nextStartedActivity.action)
    }
}
