/*
 * Opens the search results screen by its route with either a "search" keyword extra or a
 * "productId" category extra, and checks which product names it lists. Each test first waits for a
 * name that must appear, so the checks for absent names run against a loaded list rather than an
 * empty one.
 */
package cool.dingstock.price.activity

import cool.dingstock.price.PriceTestSupport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search results, opened as the search screen opens them: by a typed keyword, or by a category. */
@RunWith(RobolectricTestRunner::class)
class PriceSearchResultActivityTest {

    @Test
    fun showsTheProductsMatchingTheKeyword() {
        PriceTestSupport.freshServer()
        val screen = PriceTestSupport.open("https://app.dalrora.net/price/searchResult") { it.putExtra("search", "yeezy") }
        assertTrue(screen is PriceSearchResultActivity)
        PriceTestSupport.waitUntil { PriceTestSupport.shows(screen, "Yeezy Boost 350 V2 Zebra") }
        assertFalse(PriceTestSupport.shows(screen, "Air Jordan"))
    }

    @Test
    fun showsTheProductsOfTheCategory() {
        PriceTestSupport.freshServer()
        val screen = PriceTestSupport.open("https://app.dalrora.net/price/searchResult") { it.putExtra("productId", "pc-aj1") }
        PriceTestSupport.waitUntil { PriceTestSupport.shows(screen, "Air Jordan 1 Low Travis Scott Mocha") }
        assertTrue(PriceTestSupport.shows(screen, "Air Jordan 1 High OG Chicago"))
        // "Bred" appears elsewhere as an Air Jordan 4 name, so its absence shows the list is held
        // to the category and not just the brand.
        assertFalse(PriceTestSupport.shows(screen, "Bred"))
    }
}
