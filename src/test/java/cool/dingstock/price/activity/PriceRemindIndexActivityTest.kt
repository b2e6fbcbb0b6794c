package cool.dingstock.price.activity

import cool.dingstock.price.PriceTestSupport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's price reminders, opened by the mine tab's link; deleting one removes it on the server. */
@RunWith(RobolectricTestRunner::class)
class PriceRemindIndexActivityTest {

    @Test
    fun showsTheRemindersAndDeletesOne() {
        PriceTestSupport.freshServer()
        PriceTestSupport.signIn()
        val screen = PriceTestSupport.open("https://app.mobile.example/price/remindIndex")
        assertTrue(screen is PriceRemindIndexActivity)
        PriceTestSupport.waitUntil { PriceTestSupport.shows(screen, "Yeezy Boost 350 V2 Zebra") }
        assertTrue(PriceTestSupport.shows(screen, "1500"))
        PriceTestSupport.assertTextsApart(PriceTestSupport.contentOf(screen))

        // the row's delete action, as the row hands it to the screen
        val presenter = (screen as PriceRemindIndexActivity).presenter as cool.dingstock.price.presenter.RemindIndexPresenter
        presenter.deleteRemind("pr-1", 0, null)
        PriceTestSupport.waitUntil { !PriceTestSupport.shows(screen, "Yeezy Boost 350 V2 Zebra") }
        assertTrue(PriceTestSupport.get("/xserver/price/remind/list").toString().contains("\"list\":[]"))
    }
}
