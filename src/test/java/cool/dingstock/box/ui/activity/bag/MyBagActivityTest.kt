package cool.dingstock.box.ui.activity.bag

import cool.dingstock.box.BoxTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bag: what the user holds, and an exchange code putting more in it. */
@RunWith(RobolectricTestRunner::class)
class MyBagActivityTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    private fun bagSize(): Int =
        BoxTestSupport.get("/xserver/fashionplay/xserver/bag/list").getAsJsonObject("res").getAsJsonArray("list").size()

    @Test
    fun showsWhatTheUserHolds() {
        val screen = BoxTestSupport.open("/box/myBag")
        assertTrue(screen is MyBagActivity)
        BoxTestSupport.awaitShows(screen, "潮玩盲盒")
    }

    @Test
    fun anExchangeCodeFillsTheBagOnce() {
        val screen = BoxTestSupport.open("/box/myBag") as MyBagActivity
        BoxTestSupport.awaitShows(screen, "潮玩盲盒")
        val before = bagSize()
        screen.viewModel.submitCode("BOX-TEST-0001")
        BoxTestSupport.waitUntil { screen.viewModel.exchangeSuccess.value == true }
        assertTrue(bagSize() > before)
        val after = bagSize()
        screen.viewModel.exchangeSuccess.value = null
        screen.viewModel.submitCode("BOX-TEST-0001")
        BoxTestSupport.waitUntil { BoxTestSupport.post("/xserver/fashionplay/xserver/exchange_code/use", """{"code":"BOX-TEST-0001"}""").get("err").asBoolean }
        assertEquals(after, bagSize())
    }
}
