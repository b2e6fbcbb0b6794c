package cool.dingstock.price.activity

import cool.dingstock.price.PriceTestSupport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The price search screen, opened by the search bar's link: the brands, and the first brand's categories. */
@RunWith(RobolectricTestRunner::class)
class PriceSearchIndexActivityTest {

    @Test
    fun showsTheBrandsAndTheFirstBrandsCategories() {
        PriceTestSupport.freshServer()
        val screen = PriceTestSupport.open("https://app.example/price/search")
        assertTrue(screen is PriceSearchIndexActivity)
        PriceTestSupport.waitUntil { PriceTestSupport.shows(screen, "AJ4") }
        assertTrue(PriceTestSupport.shows(screen, "Air Jordan"))
        assertTrue(PriceTestSupport.shows(screen, "adidas"))
        assertTrue(PriceTestSupport.shows(screen, "AJ1"))
        // the second brand's categories show only once it is picked
        assertFalse(PriceTestSupport.shows(screen, "Yeezy"))
        (screen as PriceSearchIndexActivity).selectedCategory(1)
        PriceTestSupport.waitUntil { PriceTestSupport.shows(screen, "Yeezy") }
        assertFalse(PriceTestSupport.shows(screen, "AJ4"))
    }
}
