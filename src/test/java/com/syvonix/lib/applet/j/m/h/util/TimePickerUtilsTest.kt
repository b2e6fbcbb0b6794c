/*
 * One test builds the time items for 8:30 through 8:45 and expects a single hour back, whose
 * sub-level names are the minutes 30 to 45, each followed by the app's minute label.
 */
package com.syvonix.lib.applet.j.m.h.util

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.syvonix.lib.applet.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hour-and-minute options of the applet's time picker. */
@RunWith(RobolectricTestRunner::class)
class TimePickerUtilsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun aRangeWithinOneHourOffersOnlyTheMinutesBetweenItsBounds() {
        val hours = TimePickerUtils.buildTimeItems(context, 8, 30, 8, 45)
        assertEquals(1, hours.size)
        val minute = context.getString(R.string.fin_time_picker_minute)
        assertEquals((30..45).map { "$it$minute" }, hours[0].subLevelList.map { it.name })
    }
}
