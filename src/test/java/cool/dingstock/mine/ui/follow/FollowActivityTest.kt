/*
 * Opens FollowActivity through its route with follow_type and id query parameters: star lists the
 * users someone follows, and followed lists their fans. Tests wait on names from the seed data,
 * act on a row or on the view model, and then confirm by polling the server or the screen. The
 * last test shows that the route sends a signed-out user elsewhere.
 */
package cool.dingstock.mine.ui.follow

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cool.dingstock.appbase.constant.MineConstant
import cool.dingstock.appbase.mvvm.status.ViewStatus
import cool.dingstock.mine.MineTestSupport
import cool.dingstock.mine.SignedInMineTest
import cool.dingstock.mine.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A user's follow and fan lists, and unfollowing from a row. */
@RunWith(RobolectricTestRunner::class)
class FollowActivityTest : SignedInMineTest() {

    @Test
    fun showsTheUsersTheSeedUserFollowsAndUnfollowsOne() {
        // u1000 is the signed-in seed user, so this is their own follow list.
        val screen = MineTestSupport.open(MineConstant.Uri.FOLLOW + "?follow_type=star&id=u1000")
        assertTrue(screen is FollowActivity)
        MineTestSupport.waitUntil { MineTestSupport.shows(screen, "球鞋收藏家") }
        assertTrue(MineTestSupport.shows(screen, "已关注"))

        val rv = screen.findViewById<RecyclerView>(R.id.mine_follow_rv)
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        // mine_follow_state is the row's follow button; on a followed user a tap unfollows.
        row.findViewById<TextView>(R.id.mine_follow_state).performClick()
        // The server drops the relation, and the row shows the follow button again.
        MineTestSupport.waitUntil {
            // The seed user's relation list must be empty after this single unfollow.
            MineTestSupport.get("/xserver/community/relation/me?userId=u1000")
                .getAsJsonObject("res").getAsJsonArray("users").size() == 0
        }
        MineTestSupport.waitUntil { !MineTestSupport.shows(screen, "已关注") }
        // This runs after 已关注 is gone, so the text matched is the plain follow button's.
        assertTrue(MineTestSupport.texts(MineTestSupport.contentOf(screen)).contains("关注"))
    }

    @Test
    fun fansListShowsWhoFollowsTheUser() {
        val screen = MineTestSupport.open(MineConstant.Uri.FOLLOW + "?follow_type=followed&id=u1000")
        MineTestSupport.waitUntil { MineTestSupport.shows(screen, "潮玩小站") }
        assertTrue(MineTestSupport.shows(screen, "球鞋收藏家"))
        // 抢购达人 is a seed user who does not follow u1000.
        assertFalse(MineTestSupport.shows(screen, "抢购达人"))
    }

    @Test
    fun aPullToRefreshThatFailsStopsTheSpinner() {
        val screen = MineTestSupport.open(MineConstant.Uri.FOLLOW + "?follow_type=star&id=u1000") as FollowActivity
        MineTestSupport.waitUntil { MineTestSupport.shows(screen, "球鞋收藏家") }
        val refresh = screen.findViewById<SwipeRefreshLayout>(R.id.mine_follow_refresh)
        MineTestSupport.whileServerDown {
            // as a pull does: the spinner shows and the list is asked for again
            refresh.isRefreshing = true
            screen.viewModel.refresh()
            // Waits inside the outage, so the error comes from the failed request.
            MineTestSupport.waitUntil { screen.viewModel.viewStatus.value is ViewStatus.Error }
        }
        // Read after the server is back up; the failure must already have turned the spinner off.
        assertFalse(refresh.isRefreshing)
    }

    @Test
    fun theListNeedsASignedInUser() {
        // Signs out the user that the base class signed in.
        login.LoginManager.logout()
        val host = MineTestSupport.host()
        // DcUriRequest goes through the router, so route interceptors run on it.
        cool.dingstock.appbase.router.DcUriRequest(host, MineConstant.Uri.FOLLOW + "?follow_type=star&id=u1000").start()
        val next = MineTestSupport.startedFrom(host)
        // The route's login interceptor opens the login page instead.
        assertEquals("cool.mobile.account.ui.login.index.LoginIndexActivity", next.javaClass.name)
    }
}
