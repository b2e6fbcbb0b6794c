/*
 * Exercises the do-not-disturb dialog: its three pickers and its two buttons. The start and end
 * pickers list hours 0 to 23, with a fixed separator between them. Confirm saves the enabled flag,
 * start and end under AccountAwareHelper's keys, reports them to the action listener and closes.
 * Cancel closes without saving or reporting. setUp removes all three keys, so a range saved by one
 * case cannot show up in the next.
 */
package cool.dingstock.uicommon.setting.dialog

import android.app.Activity
import cool.dingstock.appbase.helper.AccountAwareHelper
import cool.dingstock.lib_base.stroage.ConfigSPHelper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DisturbDialogTest {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sp = ConfigSPHelper.getInstance()
        sp.remove(AccountAwareHelper.KEY_DISTURB_ENABLED)
        sp.remove(AccountAwareHelper.KEY_DISTURB_START)
        sp.remove(AccountAwareHelper.KEY_DISTURB_END)
    }

    @Test
    fun theHourPickersListTheHoursOfADay() {
        val dialog = DisturbDialog(activity)
        // maxValue 23 with labels from index 0 means each value is the hour itself, so value 22
        // reads 22点.
        assertEquals(23, dialog.startPicker.maxValue)
        assertEquals("0点", dialog.startPicker.displayedValues[0])
        assertEquals("23点", dialog.endPicker.displayedValues[23])
        // The centre picker holds only the separator word.
        assertArrayEquals(arrayOf("至"), dialog.centerPicker.displayedValues)
    }

    @Test
    fun confirmSavesTheRangeAndReportsIt() {
        val dialog = DisturbDialog(activity)
        var reported: Triple<Boolean, Int, Int>? = null
        dialog.setActionListener { open, start, end -> reported = Triple(open, start, end) }
        // A range across midnight, 22 to 7, is kept as given, not reordered.
        dialog.setStartHour(22)
        dialog.setEndHour(7)
        dialog.show()
        dialog.confirmText.performClick()
        // The first value, true, means confirming turns the quiet hours on.
        assertEquals(Triple(true, 22, 7), reported)
        val sp = ConfigSPHelper.getInstance()
        assertTrue(sp.getBoolean(AccountAwareHelper.KEY_DISTURB_ENABLED))
        assertEquals(22, sp.getInt(AccountAwareHelper.KEY_DISTURB_START))
        assertEquals(7, sp.getInt(AccountAwareHelper.KEY_DISTURB_END))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cancelClosesWithoutSavingOrReporting() {
        val dialog = DisturbDialog(activity)
        var reported: Triple<Boolean, Int, Int>? = null
        dialog.setActionListener { open, start, end -> reported = Triple(open, start, end) }
        dialog.show()
        // The start hour is changed while the dialog shows, yet cancel must drop it.
        dialog.setStartHour(9)
        dialog.cancelText.performClick()
        assertNull(reported)
        // The enabled flag, cleared in setUp, must still read false after cancel.
        assertFalse(ConfigSPHelper.getInstance().getBoolean(AccountAwareHelper.KEY_DISTURB_ENABLED))
        assertFalse(dialog.isShowing)
    }
}
