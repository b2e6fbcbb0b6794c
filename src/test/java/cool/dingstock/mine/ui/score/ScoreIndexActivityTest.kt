/*
 * Opens the points home as a signed-in user and checks that the seed balance, tasks and products
 * show. It then claims the first novice task and checks the new balance on the server and on the
 * screen.
 */
package cool.dingstock.mine.ui.score

import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.mine.MineTestSupport
import cool.dingstock.mine.SignedInMineTest
import cool.dingstock.mine.R
import cool.dingstock.mine.ui.score.index.ScoreIndexActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The points home through its route: the user's points, tasks and products; a task row claims its points. */
@RunWith(RobolectricTestRunner::class)
class ScoreIndexActivityTest : SignedInMineTest() {

    @Test
    fun showsPointsTasksAndProductsAndClaimsATask() {
        val screen = MineTestSupport.open("https://app.shop.example/score/index")
        assertTrue(screen is ScoreIndexActivity)
        MineTestSupport.awaitShows(screen, "关注一位用户")
        assertTrue(MineTestSupport.shows(screen, "120"))
        assertTrue(MineTestSupport.shows(screen, "发布一条动态"))
        assertTrue(MineTestSupport.shows(screen, "球鞋清洁套装"))

        // The once-only task "关注一位用户" (5 points) is the first novice row.
        val rv = screen.findViewById<RecyclerView>(R.id.novice_task_rv)
        // Layout binds the list's rows; without it the view holder at position 0 would be null and
        // the !! would throw.
        MineTestSupport.layout(MineTestSupport.contentOf(screen))
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.task_action).performClick()
        // The seed balance of 120 plus the task's 5 points gives 125, read from the server before
        // the screen is checked.
        MineTestSupport.waitUntil {
            MineTestSupport.get("/xserver/user/credit/retrieve").getAsJsonObject("res").get("credits").asInt == 125
        }
        MineTestSupport.awaitShows(screen, "125")
        assertTrue(MineTestSupport.shows(screen, "已完成"))
    }
}
