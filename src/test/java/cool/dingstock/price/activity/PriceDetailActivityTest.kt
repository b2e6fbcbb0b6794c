/*
 * Opens the price detail of product pp-aj1-chicago through a full link, resetting the server in
 * each test. It checks the product's name and code, that the on-screen texts keep apart, and the
 * per-size price rows. It also checks that each remind button starts PriceRemindActivity with the
 * matching type extra, and that an unknown product shows text carrying its id instead of product
 * data.
 */
package cool.dingstock.price.activity

import cool.dingstock.price.PriceTestSupport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A product's price detail, opened by the link the search results use: the product and a price row per size and platform. */
@RunWith(RobolectricTestRunner::class)
class PriceDetailActivityTest {

    @Test
    fun showsTheProductAndItsPricesBySize() {
        PriceTestSupport.freshServer()
        val screen = PriceTestSupport.open("https://app.dalrora.net/price/detail?productId=pp-aj1-chicago")
        assertTrue(screen is PriceDetailActivity)
        PriceTestSupport.waitUntil { PriceTestSupport.shows(screen, "Air Jordan 1 High OG Chicago") }
        assertTrue(PriceTestSupport.shows(screen, "DZ5485-612"))
        PriceTestSupport.assertTextsApart(PriceTestSupport.contentOf(screen))
        // US sizes, a price per platform; no price shows a dash
        val rows = screen.findViewById<android.view.View>(cool.dingstock.price.R.id.price_activity_detail_rv)
        // texts collects every text in the rows, and the first check prints them if it fails.
        val texts = PriceTestSupport.texts(rows)
        assertTrue(texts.toString(), texts.contains("1899"))
        assertTrue(texts.contains("2480"))
        assertTrue(texts.contains("\u2014"))
        assertFalse(texts.contains("42.5"))
    }

    @Test
    fun theDropAndRiseRemindButtonsOpenTheirReminders() {
        PriceTestSupport.freshServer()
        PriceTestSupport.signIn()
        val screen = PriceTestSupport.open("https://app.dalrora.net/price/detail?productId=pp-aj1-chicago")
        PriceTestSupport.waitUntil { PriceTestSupport.shows(screen, "Air Jordan 1 High OG Chicago") }
        // Each word is tapped in turn on the same detail; startedFrom gives the screen that tap
        // started, so each check sees its own reminder.
        for ((word, type) in listOf("降价提醒" to "down", "涨价提醒" to "rise")) {
            PriceTestSupport.clickText(PriceTestSupport.contentOf(screen), word)
            val remind = PriceTestSupport.startedFrom(screen)
            assertTrue(remind is PriceRemindActivity && remind.intent.getStringExtra("type") == type)
        }
    }

    @Test
    fun anUnknownProductShowsTheServersError() {
        PriceTestSupport.freshServer()
        val screen = PriceTestSupport.open("https://app.dalrora.net/price/detail?productId=nope")
        // The server's error for the unknown id is expected to contain nope itself.
        PriceTestSupport.waitUntil { PriceTestSupport.shows(screen, "nope") }
        assertFalse(PriceTestSupport.shows(screen, "Air Jordan"))
    }
}
