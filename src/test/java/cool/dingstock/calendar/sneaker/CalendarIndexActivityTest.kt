package cool.dingstock.calendar.sneaker

import cool.dingstock.calendar.CalendarTestSupport
import cool.dingstock.calendar.sneaker.index.RaffleSneakerFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The stand-alone calendar screen: it shows the release calendar of the home data's sneakers category. */
@RunWith(RobolectricTestRunner::class)
class CalendarIndexActivityTest {

    @Before
    fun setUp() {
        CalendarTestSupport.freshServer()
    }

    @Test
    fun theSneakersCategoryGetsItsReleaseCalendar() {
        val screen = Robolectric.buildActivity(CalendarIndexActivity::class.java).setup().get()
        CalendarTestSupport.waitUntil { screen.supportFragmentManager.fragments.any { it is RaffleSneakerFragment } }
        // One sneakers category in the seed: one calendar.
        assertEquals(1, screen.supportFragmentManager.fragments.filterIsInstance<RaffleSneakerFragment>().size)
    }
}
