/*
 * Checks the user lists against a fresh test server with a signed-in user. The screen opened by
 * its route shows its tab labels, and its mutual-follow tab's first entry matches the server's
 * first mutual follow. The view model's following call returns the same ids, in the same order, as
 * the server's relation endpoint.
 */
package cool.dingstock.im.activity

import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user lists (mutual follows, follows, fans). */
@RunWith(RobolectricTestRunner::class)
class UserListActivityTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    @Test
    fun opensByItsRouteAndShowsTheMutualFollows() {
        val screen = MonitorTestSupport.open("/find/userList")
        assertTrue(screen is UserListActivity)
        MonitorTestSupport.awaitShows(screen, "互相关注")
        MonitorTestSupport.awaitShows(screen, "我的粉丝")
        MonitorTestSupport.assertTextsApart(MonitorTestSupport.contentOf(screen))
        val res = MonitorTestSupport.get("/xserver/community/relation/mutual").getAsJsonObject("res")
        val users = res.getAsJsonArray("users")
        // the first tab (mutual follows) lists the server's mutual follows
        val tab = (screen as UserListActivity).supportFragmentManager.fragments
            .filterIsInstance<cool.dingstock.im.fragment.UserListFragment>()
            .first { it.arguments?.getString(cool.dingstock.im.fragment.UserListFragment.KEY_ID) == "FOLLOW_EACH_OTHER" }
        // The tab was picked by its KEY_ID argument, not by its place among the fragments. Its
        // adapter fills asynchronously, so the test waits for data before comparing ids.
        MonitorTestSupport.waitUntil { tab.pageAdapter.data.isNotEmpty() }
        assertEquals(users[0].asJsonObject.get("id").asString,
            (tab.pageAdapter.data.first() as cool.dingstock.appbase.entity.bean.mine.AccountInfoBriefEntity).id)
    }

    @Test
    fun theFollowingListOfAUserListsTheAccountsItFollows() {
        val follows = MonitorTestSupport.get("/xserver/community/relation/me?userId=u1000").getAsJsonObject("res")
            .getAsJsonArray("users").map { it.asJsonObject.get("id").asString }
        var listed: List<String>? = null
        // The call is subscribed to directly. An error is stored as a one-element list, so the
        // equality check fails with the error text rather than leaving listed null.
        cool.dingstock.im.viewmodel.UserListVm().findApi.getFollowing("u1000", null)
            .subscribe({ listed = it.res?.users.orEmpty().map { u -> u.id } }, { listed = listOf("failed: $it") })
        MonitorTestSupport.waitUntil { listed != null }
        // Without this check, an empty server list would match an empty result and pass trivially.
        assertTrue(follows.isNotEmpty())
        assertEquals(follows, listed)
    }
}
