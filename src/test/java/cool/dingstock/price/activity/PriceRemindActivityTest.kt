/*
 * Opens the reminder screen the way the detail would. openFromDetail loads the detail first, then
 * copies its productId and its presenter's sizeTypeId and platforms into extras with type down and
 * sizes 8, 9 and 10, and opens the reminder link with them. Each test then picks a platform cell
 * in gridLayout, types a wish price and taps the title bar's right view. A valid price closes the
 * screen and appears in the server's reminder list; a price not below the chosen platform's
 * current price only raises a toast. Every test resets the server and signs in first.
 */
package cool.dingstock.price.activity

import android.os.Bundle
import android.view.KeyEvent
import cool.dingstock.price.PriceTestSupport
import cool.dingstock.price.presenter.PriceDetailPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * A price-drop reminder, opened from a product's detail by the detail's link and extras: the
 * chosen platform's current price bounds the wish price, and a saved reminder is on the server.
 */
@RunWith(RobolectricTestRunner::class)
class PriceRemindActivityTest {

    private fun openFromDetail(): PriceRemindActivity {
        val detail = PriceTestSupport.open("https://app.dalrora.net/price/detail?productId=pp-aj1-chicago")
        PriceTestSupport.waitUntil { PriceTestSupport.shows(detail, "Air Jordan 1 High OG Chicago") }
        // The detail's presenter supplies sizeTypeId and platforms, so the reminder gets the same
        // data the detail loaded.
        val presenter = (detail as PriceDetailActivity).presenter as PriceDetailPresenter
        val extras = Bundle().apply {
            putString("type", "down")
            putStringArrayList("sizes", arrayListOf("8", "9", "10"))
            putString("productId", detail.productId)
            putString("sizeTypeId", presenter.sizeTypeId)
            // The platforms are wrapped in an ArrayList so they can go in as a Serializable extra.
            putSerializable("platform", ArrayList(presenter.platforms))
        }
        // The lambda adds the extras to the intent that the router builds for the link.
        val screen = PriceTestSupport.open("https://app.pricetracker.example/price/remind") { it.putExtras(extras) }
        assertTrue(screen is PriceRemindActivity)
        return screen as PriceRemindActivity
    }

    @Test
    fun savesADropReminderBelowThePlatformsPrice() {
        PriceTestSupport.freshServer()
        PriceTestSupport.signIn()
        val screen = openFromDetail()
        // size 8 at StockX (no prefix) asks 1950
        assertTrue(PriceTestSupport.shows(screen, "1950"))
        // Child 1 is the second platform cell, and its size-8 price becomes the bound.
        screen.gridLayout.getChildAt(1).performClick()
        // The tip text shows the bound once the cell is chosen.
        PriceTestSupport.waitUntil { PriceTestSupport.shows(screen, "期望价格需小于1950") }
        screen.editText.setText("1800")
        // The title bar's right view saves the reminder.
        screen.titleBar.rightView.performClick()
        PriceTestSupport.waitUntil { screen.isFinishing }
        // The saved price is matched as a quoted JSON string field.
        assertTrue(PriceTestSupport.get("/xserver/price/remind/list").toString().contains("\"price\":\"1800\""))
    }

    @Test
    fun theFirstPlatformAloneBoundsTheWishPriceAndSaves() {
        PriceTestSupport.freshServer()
        PriceTestSupport.signIn()
        val screen = openFromDetail()
        // size 8 at GOAT asks 1899
        screen.gridLayout.getChildAt(0).performClick()
        PriceTestSupport.waitUntil { PriceTestSupport.shows(screen, "期望价格需小于1899") }
        screen.editText.setText("1850")
        screen.titleBar.rightView.performClick()
        PriceTestSupport.waitUntil { screen.isFinishing }
        assertTrue(PriceTestSupport.get("/xserver/price/remind/list").toString().contains("\"price\":\"1850\""))
    }

    @Test
    fun aWishPriceAboveThePlatformsPriceIsNotSaved() {
        PriceTestSupport.freshServer()
        PriceTestSupport.signIn()
        val screen = openFromDetail()
        screen.gridLayout.getChildAt(1).performClick()
        screen.editText.setText("2000")
        screen.titleBar.rightView.performClick()
        // 2000 is not below 1950, so the toast repeats the bound, the save is refused and the
        // screen stays open.
        assertEquals("期望价格需小于1950", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        // Nothing with 2000 may reach the server's list.
        assertFalse(PriceTestSupport.get("/xserver/price/remind/list").toString().contains("2000"))
    }

    @Test
    fun aDropReminderOnAPlatformWithoutAPriceSaves() {
        PriceTestSupport.freshServer()
        PriceTestSupport.signIn()
        val screen = openFromDetail()
        // size 9 at StockX asks nothing ("-"), so there is no price to go below
        PriceTestSupport.clickText(PriceTestSupport.contentOf(screen), "9码")
        screen.gridLayout.getChildAt(1).performClick()
        screen.editText.setText("1800")
        screen.titleBar.rightView.performClick()
        PriceTestSupport.waitUntil { screen.isFinishing }
        assertTrue(PriceTestSupport.get("/xserver/price/remind/list").toString().contains("\"price\":\"1800\""))
    }

    @Test
    fun anotherSizeShowsItsOwnPriceAsTheBound() {
        PriceTestSupport.freshServer()
        PriceTestSupport.signIn()
        val screen = openFromDetail()
        screen.gridLayout.getChildAt(1).performClick()
        PriceTestSupport.waitUntil { PriceTestSupport.shows(screen, "期望价格需小于1950") }
        // size 10 at StockX asks 2480
        PriceTestSupport.clickText(PriceTestSupport.contentOf(screen), "10码")
        // The tip updates at once on the size switch and is read without waiting.
        assertEquals("期望价格需小于2480", screen.tipTxt.text.toString())
    }

    @Test
    fun theWishPriceFieldTakesOnlyDigits() {
        PriceTestSupport.freshServer()
        PriceTestSupport.signIn()
        val screen = openFromDetail()
        screen.gridLayout.getChildAt(1).performClick()
        // Keys 1, 8, period and 5 are sent as down/up pairs; the field drops the period, so its
        // text becomes 185.
        for (key in intArrayOf(KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_8, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5)) {
            screen.editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            screen.editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
        }
        // 185 is below the second cell's 1950, so saving is expected to succeed.
        screen.titleBar.rightView.performClick()
        PriceTestSupport.waitUntil { screen.isFinishing }
        assertTrue(PriceTestSupport.get("/xserver/price/remind/list").toString().contains("\"price\":\"185\""))
    }

    @Test
    fun bothPlatformCellsFitTheScreenWithACheckMark() {
        PriceTestSupport.freshServer()
        PriceTestSupport.signIn()
        val screen = openFromDetail()
        // Layout gives the views real sizes before they are measured.
        PriceTestSupport.layout(PriceTestSupport.contentOf(screen))
        val second = screen.gridLayout.getChildAt(1)
        // The cell's right edge is relative to the grid, so the grid's left is added before
        // comparing with 1080.
        assertTrue(screen.gridLayout.left + second.right <= 1080)
        val check = second.findViewById<android.view.View>(cool.dingstock.price.R.id.price_view_remind_platform_check)
        // A non-zero width and height mean the check mark was laid out and not collapsed.
        assertTrue(check.width > 0 && check.height > 0)
    }
}
