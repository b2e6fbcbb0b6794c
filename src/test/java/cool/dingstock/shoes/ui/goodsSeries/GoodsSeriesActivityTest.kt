/*
 * Opens the goods-series screen by link for series s2 and waits for a known sneaker name. It then
 * checks the screen texts: the series name, another s2 sneaker and an article number are present,
 * s1's Dunk Low Panda is absent, and no two texts overlap.
 */
package cool.dingstock.shoes.ui.goodsSeries

import cool.dingstock.find.FindTestSupport
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A series' sneakers by release month, opened from the series page's "全部". */
@RunWith(RobolectricTestRunner::class)
class GoodsSeriesActivityTest {

    @Before
    fun setUp() {
        FindTestSupport.freshServer()
    }

    @Test
    fun theSeriesLinkShowsItsNameAndOnlyItsSneakers() {
        val screen = FindTestSupport.open("/shoes/goodsSeries?seriesId=s2")
        assertTrue(screen is GoodsSeriesActivity)
        // Waiting on a sneaker name makes sure the list has loaded before the texts are read,
        // which happens only once.
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "Air Jordan 1 High OG Chicago") }
        val texts = FindTestSupport.texts(FindTestSupport.contentOf(screen))
        assertTrue(texts.toString(), texts.contains("Air Jordan 1"))
        assertTrue(texts.toString(), texts.any { it.contains("Air Jordan 1 Low Travis Scott") })
        assertTrue(texts.toString(), texts.none { it.contains("Dunk Low Panda") })
        // The article numbers are shown under the names.
        assertTrue(texts.toString(), texts.any { it.contains("555088-101") })
        FindTestSupport.assertTextsApart(FindTestSupport.contentOf(screen))
    }
}
