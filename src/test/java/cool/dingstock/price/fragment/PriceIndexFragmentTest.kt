package cool.dingstock.price.fragment

import cool.dingstock.price.PriceTestSupport
import cool.dingstock.price.activity.PriceDetailActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The price home list. No screen of the app hosts it, so it is shown in a plain screen: the
 * server's search hint, hot list and first page of ranked products; a ranked row opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
class PriceIndexFragmentTest {

    private fun open(): Pair<PriceIndexFragment, android.app.Activity> {
        PriceTestSupport.freshServer()
        val fragment = PriceIndexFragment()
        val host = PriceTestSupport.show(fragment)
        // the third ranked product is only in the ranked rows (the hot list holds the first two)
        PriceTestSupport.waitUntil { PriceTestSupport.shows(host, "Air Jordan 4 Retro Bred") }
        return fragment to host
    }

    @Test
    fun showsTheServersHintHotListAndFirstRankedPage() {
        val (_, host) = open()
        assertTrue(PriceTestSupport.shows(host, "搜索球鞋、潮流单品"))
        assertTrue(PriceTestSupport.shows(host, "热门查价"))
        assertTrue(PriceTestSupport.shows(host, "Yeezy Boost 350 V2 Zebra"))
        assertTrue(PriceTestSupport.shows(host, "¥1799"))
        assertTrue(PriceTestSupport.shows(host, "得物"))
        // a page holds three ranked products: the fourth is not asked for
        assertFalse(PriceTestSupport.shows(host, "Travis Scott Mocha"))
    }

    @Test
    fun aRankedRowOpensItsProductsPriceDetail() {
        val (fragment, host) = open()
        // the product shows only in its ranked row; the row takes the tap
        PriceTestSupport.clickText(fragment.requireView(), "Air Jordan 4 Retro Bred")
        val detail = PriceTestSupport.startedFrom(host)
        assertTrue(detail is PriceDetailActivity)
        PriceTestSupport.waitUntil { PriceTestSupport.shows(detail, "Air Jordan 4 Retro Bred") }
    }
}
