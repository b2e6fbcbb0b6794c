package cool.dingstock.box.ui.activity.index

import cool.dingstock.box.BoxTestSupport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The box home: the boxes on sale, as the start command's route /box/homeIndex opens it. */
@RunWith(RobolectricTestRunner::class)
class BoxHomeIndexActivityTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    @Test
    fun showsTheBoxesOnSale() {
        val screen = BoxTestSupport.open("/box/homeIndex")
        assertTrue(screen is BoxHomeIndexActivity)
        BoxTestSupport.awaitShows(screen, "潮玩盲盒")
    }

    @Test
    fun theBagCountIsTheUsersOwnAndABoxNotInTheBagOffersItsPrice() {
        val screen = BoxTestSupport.open("/box/homeIndex") as BoxHomeIndexActivity
        BoxTestSupport.awaitShows(screen, "潮玩盲盒")
        // u1000's bag holds one 潮玩盲盒 (box1) and no 球鞋盲盒 (box2)
        BoxTestSupport.awaitShows(screen, "背包剩余1个")
        screen.viewBinding.centerVp.currentItem = 1
        BoxTestSupport.awaitShows(screen, "¥299")
        assertFalse(BoxTestSupport.shows(screen, "背包剩余"))
    }

    @Test
    fun freeTryUsesOneOfTheUsersTries() {
        val screen = BoxTestSupport.open("/box/homeIndex") as BoxHomeIndexActivity
        BoxTestSupport.awaitShows(screen, "潮玩盲盒")
        val before = BoxTestSupport.get("/xserver/fashionplay/xserver/box/list").getAsJsonObject("res").get("leftTryTimes").asInt
        screen.viewModel.openBox("box1", 1, isTry = true, reOpen = false, preRecordId = "", showToast = false)
        BoxTestSupport.waitUntil { screen.viewModel.openBoxEvent.value != null }
        val after = BoxTestSupport.get("/xserver/fashionplay/xserver/box/list").getAsJsonObject("res").get("leftTryTimes").asInt
        assertTrue("tries $before -> $after", after == before - 1)
    }
}
