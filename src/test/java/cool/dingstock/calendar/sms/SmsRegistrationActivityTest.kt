/*
 * Opens the SMS registration list, signed in against a reset server, and checks that tapping the
 * seed's product row raises an SmsRegistrationDialog.
 */
package cool.dingstock.calendar.sms

import cool.dingstock.calendar.CalendarTestSupport
import cool.dingstock.uicommon.product.dialog.SmsRegistrationDialog
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The raffles that take SMS registration (/home/smsRegistration). Seed: the Shanghai raffle of the Travis Scott low. */
@RunWith(RobolectricTestRunner::class)
class SmsRegistrationActivityTest {

    @Before
    fun setUp() {
        CalendarTestSupport.freshServer()
        CalendarTestSupport.signIn()
    }

    @Test
    fun listsTheRafflesAndARowOpensItsRegistration() {
        val screen = CalendarTestSupport.open("/home/smsRegistration")
        CalendarTestSupport.awaitShows(screen, "Air Jordan 1 Low Travis Scott")
        CalendarTestSupport.clickText(CalendarTestSupport.contentOf(screen), "Air Jordan 1 Low Travis Scott")
        // The dialog check comes right after the click, so the tap must show the registration
        // dialog at once, as the most recent dialog.
        assertTrue(ShadowDialog.getLatestDialog() is SmsRegistrationDialog)
    }
}
