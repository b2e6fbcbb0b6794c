package cool.dingstock.im.activity

import cool.dingstock.monitor.MonitorTestSupport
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
        val res = MonitorTestSupport.get("/xserver/community/relation/mutual").getAsJsonObject("res")
        val users = res.getAsJsonArray("users")
        if (users != null && users.size() > 0) {
            MonitorTestSupport.awaitShows(screen, users[0].asJsonObject.get("nickName").asString)
        }
    }
}
