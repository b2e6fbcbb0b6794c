package cool.dingstock.im.serverloader

import android.os.Looper
import com.sankuai.waimai.router.Router
import cool.dalrora.appbase.serviceloader.IIMServer
import cool.dingstock.im.activity.ConversationActivity
import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The IM service other modules look up ("im_service_key"). */
@RunWith(RobolectricTestRunner::class)
class ImServerImpTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    private fun server(): IIMServer =
        Router.getService(IIMServer::class.java, "im_service_key") ?: throw AssertionError("no im_service_key service registered")

    @Test
    fun openConversationStartsTheConversationWithTheTarget() {
        val host = MonitorTestSupport.host()
        server().openConversation(host, "u1001")
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(host).nextStartedActivity ?: throw AssertionError("nothing started")
        assertEquals(ConversationActivity::class.java.name, intent.component!!.className)
        assertEquals("u1001", intent.getStringExtra("targetId"))
    }

    @Test
    fun addFriendFollowsTheUserOnTheServer() {
        // Precondition: u1002 is absent from u1000's following list, so finding it afterwards
        // shows addFriend made the change.
        assertTrue(!MonitorTestSupport.get("/xserver/community/relation/me?userId=u1000").toString().contains("u1002"))
        var done = false
        server().addFriend("{}", "u1002", { done = true }, { throw AssertionError("follow failed") })
        // addFriend reports through its success callback asynchronously; the failure callback
        // throws, so a rejected follow fails the test.
        MonitorTestSupport.waitUntil { done }
        val following = MonitorTestSupport.get("/xserver/community/relation/me?userId=u1000").toString()
        assertTrue(following, following.contains("u1002"))
    }

    @Test
    fun connectSignsInWithTheTokenAndReportsConnected() {
        val states = ArrayList<Int>()
        val im = server()
        // Collects every connection state the service reports, in order.
        im.setConnectionStateListener { states.add(it) }
        im.updateUserInfo("u1000", null)
        im.initSdk(androidx.test.core.app.ApplicationProvider.getApplicationContext(), "key", "app")
        im.connect()
        // Called in the order updateUserInfo, initSdk, connect; exactly one state, 0, is expected
        // to be reported by the end of connect.
        assertEquals(listOf(0), states)
    }
}
