/*
 * Fills the name field of the SMS person editor, taps save, and checks that SmsPersonHelper lists
 * a person of that name and that the screen is finishing.
 */
package cool.dingstock.calendar.sneaker.sms.edit

import android.widget.EditText
import cool.dingstock.appbase.helper.SmsPersonHelper
import cool.dingstock.calendar.CalendarTestSupport
import cool.dingstock.calendar.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Adding an SMS registration person (/calendar/smsPersonEdit): the saved name is among the persons. */
@RunWith(RobolectricTestRunner::class)
class SmsPersonEditActivityTest {

    @Before
    fun setUp() {
        CalendarTestSupport.freshServer()
    }

    @Test
    fun aSavedNameIsAmongThePersons() {
        val screen = CalendarTestSupport.open("/calendar/smsPersonEdit")
        screen.findViewById<EditText>(R.id.name_edit).setText("李四")
        CalendarTestSupport.clickText(CalendarTestSupport.contentOf(screen), "保存")
        // Both checks follow the click directly, so saving the person and closing the screen must
        // happen within the click.
        assertTrue(SmsPersonHelper.getPersons().any { it.name == "李四" })
        assertTrue(screen.isFinishing)
    }
}
