/*
 * Checks the dark mode screen, which opens with follow-system on and the manual switch hidden.
 * Tapping follow_system_btn reveals dark_mode_btn, and tapping that must set the default night
 * mode to MODE_NIGHT_YES.
 */
package cool.dingstock.setting.ui.setting.darkMode

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import cool.dingstock.monitor.MonitorTestSupport
import cool.dingstock.uicommon.setting.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Dark mode: leaving "follow the system" shows the manual switch, which sets the app's night mode. */
@RunWith(RobolectricTestRunner::class)
class DarkModeSettingActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        // The default night mode is process-wide, so it is set to follow the system before each
        // test and reset after. This keeps one test's choice from leaking into the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @After
    fun tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun turningFollowSystemOffLetsTheManualSwitchSetNightMode() {
        val screen = MonitorTestSupport.open("/setting/darkMode")
        assertTrue(screen is DarkModeSettingActivity)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.dark_mode_btn).visibility)
        screen.findViewById<View>(R.id.follow_system_btn).performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.dark_mode_btn).visibility)
        screen.findViewById<View>(R.id.dark_mode_btn).performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
