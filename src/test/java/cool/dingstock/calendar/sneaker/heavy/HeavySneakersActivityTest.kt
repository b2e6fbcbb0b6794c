/*
 * Opens the featured sneakers screen, signed in, and checks what it shows and how it looks. The
 * like test taps the seed's one-like counter and waits for the label to read two. It then polls
 * pr3's raffle detail until the server reports the product liked. The other test reads the app
 * bar's fill colour.
 */
package cool.dingstock.calendar.sneaker.heavy

import cool.dingstock.calendar.CalendarTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Today's featured sneakers (/calendar/featured). Seed: the Travis Scott low is the featured one,
 * with two raffles and one like (another user's).
 */
@RunWith(RobolectricTestRunner::class)
class HeavySneakersActivityTest {

    @Before
    fun setUp() {
        CalendarTestSupport.freshServer()
        CalendarTestSupport.signIn()
    }

    @Test
    fun showsTheFeaturedSneakerWithItsRafflesAndTakesALike() {
        val screen = CalendarTestSupport.open("/calendar/featured")
        // Waiting for the raffle-count text first means the screen's data has arrived before
        // anything else is read.
        CalendarTestSupport.awaitShows(screen, "2 个发售渠道")
        assertTrue(CalendarTestSupport.shows(screen, "Air Jordan 1 Low Travis Scott"))
        CalendarTestSupport.clickText(CalendarTestSupport.contentOf(screen), "赞 1")
        CalendarTestSupport.awaitShows(screen, "赞 2")
        // The server is polled, not read once, so the test does not depend on the like request
        // finishing before the label changes.
        CalendarTestSupport.waitUntil {
            CalendarTestSupport.get("/xserver/calendar/raffle/detail?productId=pr3")
                .getAsJsonObject("res").getAsJsonObject("product").get("liked").asBoolean
        }
    }

    @Test
    fun theRegionTabsAndCountLieOnWhite() {
        val screen = CalendarTestSupport.open("/calendar/featured") as HeavySneakersActivity
        CalendarTestSupport.awaitShows(screen, "2 个发售渠道")
        val background = screen.viewBinding.appBar.background
        // The background may be a plain ColorDrawable or a material shape drawable. The elvis
        // falls back to the shape's fill colour, and any other drawable fails the cast.
        val color = (background as? android.graphics.drawable.ColorDrawable)?.color
            ?: (background as com.google.android.material.shape.MaterialShapeDrawable).fillColor!!.defaultColor
        assertEquals(android.graphics.Color.WHITE, color)
    }
}
