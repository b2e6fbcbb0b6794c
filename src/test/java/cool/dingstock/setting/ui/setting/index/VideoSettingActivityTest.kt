/*
 * Opens the video settings screen twice. The first time, the cellular auto-play switch is off, a
 * click turns it on, and SettingHelper must report the new value. The second screen must then show
 * the switch already checked.
 */
package cool.dingstock.setting.ui.setting.index

import android.widget.CompoundButton
import cool.dingstock.appbase.helper.SettingHelper
import cool.dingstock.monitor.MonitorTestSupport
import cool.dingstock.uicommon.setting.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Video and GIF playback: a switch keeps its setting, and the screen shows it when opened again. */
@RunWith(RobolectricTestRunner::class)
class VideoSettingActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
    }

    @Test
    fun cellularAutoPlaySwitchKeepsItsSetting() {
        val screen = MonitorTestSupport.open("/setting/setVideo")
        assertTrue(screen is VideoSettingActivity)
        val switch = screen.findViewById<CompoundButton>(R.id.cellular_auto_play)
        assertEquals(false, switch.isChecked)
        switch.performClick()
        assertEquals(true, SettingHelper.getInstance().isCellularAutoPlay)
        // A new screen reads the setting afresh, so its checked state proves the value was kept,
        // not just the first screen's view state.
        val again = MonitorTestSupport.open("/setting/setVideo")
        assertEquals(true, again.findViewById<CompoundButton>(R.id.cellular_auto_play).isChecked)
    }
}
