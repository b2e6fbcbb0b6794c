/*
 * Opens the region raffle link as a signed-in user, waits for a seeded raffle row and taps texts
 * on that row. 分享 must show a ShareDialog, and the alarm icon must insert one calendar event. For
 * the alarm, the reminder is posted to the server before the screen opens. Robolectric's content
 * resolver also gets calendar permissions and a calendar cursor, so the insert can happen and be
 * read back from insertStatements.
 */
package cool.dingstock.home.fragment

import android.Manifest
import android.provider.CalendarContract
import cool.dingstock.home.HomeTestSupport
import cool.dingstock.home.R
import cool.mobile.account.share.ShareDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog

/** A region's raffle rows (/region/raffle): a row's actions reach the app's share, SMS editor and alarm. */
@RunWith(RobolectricTestRunner::class)
class HomeRegionRaffleFragmentTest {

    @Before
    fun setUp() {
        HomeTestSupport.freshServer()
        HomeTestSupport.signIn()
    }

    @After
    fun tearDown() = HomeTestSupport.close()

    @Test
    fun aRowsShareOpensTheShareSheet() {
        val screen = HomeTestSupport.open("https://app.dalrora.net/region/raffle")
        HomeTestSupport.awaitShows(screen, "Air Jordan 1 Low Travis Scott")
        HomeTestSupport.clickText(HomeTestSupport.contentOf(screen), "分享")
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue("sheet $sheet", sheet is ShareDialog && sheet.isShowing)
        sheet.dismiss()
    }

    @Test
    fun aRowsAlarmSetsTheCalendarEventAtTheReminderTime() {
        // the user's reminder (ms) on r1, the Travis Scott's online raffle, a day ahead
        val at = System.currentTimeMillis() / 1000 * 1000 + 86_400_000
        HomeTestSupport.post("/xserver/calendar/raffle/remind", """{"raffleId":"r1","notifyDate":$at}""")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val resolver = shadowOf(app.contentResolver)
        resolver.setCursor(CalendarContract.Calendars.CONTENT_URI, RoboCursor().apply {
            setColumnNames(listOf(CalendarContract.Calendars._ID))
            // One row with _ID 1 gives the app a calendar to write the event into.
            setResults(arrayOf(arrayOf<Any>(1L)))
        })
        val screen = HomeTestSupport.open("https://app.dalrora.net/region/raffle")
        HomeTestSupport.awaitShows(screen, "Air Jordan 1 Low Travis Scott")
        HomeTestSupport.clickText(HomeTestSupport.contentOf(screen), app.getString(R.string.icon_alarm))
        // single throws unless exactly one insert went to the events table.
        val event = resolver.insertStatements.single { it.uri == CalendarContract.Events.CONTENT_URI }.contentValues
        // the helper's alert stands five minutes before the reminder's time
        assertEquals(at - 5 * 60_000, event.getAsLong(CalendarContract.Events.DTSTART))
    }
}
