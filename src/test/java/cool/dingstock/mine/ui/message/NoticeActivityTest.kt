/*
 * Opens the notice list through its /home/message route and checks that a seeded notice's title
 * and text appear.
 */
package cool.dingstock.mine.ui.message

import cool.dingstock.mine.MineTestSupport
import cool.dingstock.mine.SignedInMineTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notice list through its route, from the server's notices. */
@RunWith(RobolectricTestRunner::class)
class NoticeActivityTest : SignedInMineTest() {

    @Test
    fun showsTheUsersNotices() {
        val screen = MineTestSupport.open("https://app.shop.example/home/message")
        assertTrue(screen is NoticeActivity)
        MineTestSupport.awaitShows(screen, "抽签结果")
        assertTrue(MineTestSupport.shows(screen, "将在 2 天后公布结果"))
    }
}
