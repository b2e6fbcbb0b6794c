/*
 * Drives the profile page through its route with a user id, waits for the server's profile to fill
 * the header, and then checks the screen against the shared test server. Each test opens the
 * screen by URI and waits on visible text. It then acts on a view and polls the server through
 * MineTestSupport.get until the change lands. The refresh test reaches the MineFragment inside the
 * activity so it can read its view model's status while the server is down.
 */
package cool.dingstock.mine.dynamic

import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import cool.dingstock.appbase.constant.MineConstant
import cool.dingstock.appbase.mvvm.status.ViewStatus
import cool.dingstock.mine.MineTestSupport
import cool.dingstock.mine.SignedInMineTest
import cool.dingstock.mine.R
import cool.dingstock.mine.ui.index.MineFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A user's profile page (MineFragment in UserDynamicActivity, route /mine/dynamic): the header the
 * server's profile fills, following from it, and the digital-collection tab.
 */
@RunWith(RobolectricTestRunner::class)
class UserDynamicActivityTest : SignedInMineTest() {

    @Test
    fun showsTheProfileAndUnfollowingChangesTheFanCount() {
        // The id query parameter picks whose profile shows; u1001 is the seed user the signed-in
        // user already follows.
        val screen = MineTestSupport.open(MineConstant.Uri.DYNAMIC + "?id=u1001")
        assertTrue(screen is UserDynamicActivity)
        MineTestSupport.waitUntil { MineTestSupport.shows(screen, "只收 AJ1") }
        val texts = MineTestSupport.texts(MineTestSupport.contentOf(screen))
        assertTrue(texts.toString(), texts.contains("球鞋收藏家"))
        // u1000, u1003 and u1004 follow u1001 in the seed data.
        assertTrue(texts.toString(), texts.contains("3"))

        // The seed user already follows u1001: the button unfollows, and the server's count drops.
        screen.findViewById<android.view.View>(R.id.follow_view).performClick()
        MineTestSupport.waitUntil {
            // The server's own fan count for u1001 must go from 3 to 2 once the unfollow reaches
            // it.
            MineTestSupport.get("/xserver/community/userdetail?userId=u1001").getAsJsonObject("res")
                .get("fansCount").asInt == 2
        }
        MineTestSupport.waitUntil {
            // The header's fan count must then match the server, reading 2.
            val header = screen.findViewById<android.widget.TextView>(R.id.tv_fans_count)
            header.text.toString() == "2"
        }
    }

    @Test
    fun theDigitalCollectionTabListsTheUsersCollections() {
        val screen = MineTestSupport.open(MineConstant.Uri.DYNAMIC + "?id=u1000")
        MineTestSupport.waitUntil { MineTestSupport.shows(screen, "测试用户") }
        // Item 1 of the pager is the digital-collection tab; setting it directly skips tapping the
        // tab strip.
        screen.findViewById<ViewPager>(R.id.vp).currentItem = 1
        MineTestSupport.waitUntil { MineTestSupport.shows(screen, "像素球鞋 #001 001/500") }
    }

    @Test
    fun aPullToRefreshThatFailsStopsTheSpinner() {
        val screen = MineTestSupport.open(MineConstant.Uri.DYNAMIC + "?id=u1001")
        MineTestSupport.waitUntil { MineTestSupport.shows(screen, "只收 AJ1") }
        // The fragment is found by type; single() fails the test if the activity holds no
        // MineFragment or more than one.
        val page = (screen as UserDynamicActivity).supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        val refresh = screen.findViewById<SmartRefreshLayout>(R.id.mine_swipe_refresh)
        // Requests fail inside whileServerDown, so the refresh has to end in an error state.
        MineTestSupport.whileServerDown {
            refresh.autoRefresh()
            MineTestSupport.waitUntil {
                // Advances the main looper 100 ms on each poll, so posted work and animations run
                // while the test waits.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                page.viewModel.viewStatus.value is ViewStatus.Error
            }
            // Two more seconds of main-looper time let the refresh layout close its header before
            // isRefreshing is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertFalse(refresh.isRefreshing)
        }
    }
}
