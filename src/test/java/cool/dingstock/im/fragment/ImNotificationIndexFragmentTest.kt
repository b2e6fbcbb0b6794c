package cool.dingstock.im.fragment

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import cool.dingstock.monitor.MonitorTestSupport
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notice index: its tabs and the signed-in user's notices from the server. */
@RunWith(RobolectricTestRunner::class)
class ImNotificationIndexFragmentTest {

    @Before
    fun setUp() {
        MonitorTestSupport.freshServer()
        MonitorTestSupport.signIn()
    }

    @Test
    fun showsTheTabsAndTheNotices() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its views exist before the main looper
        // is drained.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ImNotificationIndexFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val root = host.window.decorView
        MonitorTestSupport.awaitShows(root, "评论回复")
        MonitorTestSupport.assertTextsApart(root)
        // The server is read directly to get the expected value: the first element of res.data,
        // compared by title below.
        val first = MonitorTestSupport.get("/xserver/community/user/message").getAsJsonObject("res")
            .getAsJsonArray("data").first().asJsonObject
        // the "全部" tab's list holds the server's notices, newest first
        val all = host.supportFragmentManager.fragments.first().childFragmentManager.fragments
            .filterIsInstance<ImNotificationListFragment>().first { it.arguments?.getString("type") == "" }
        // firstPage fills in asynchronously from the network, so the comparison waits until it is
        // non-null.
        MonitorTestSupport.waitUntil { all.viewModel.firstPage.value != null }
        assertEquals(first.get("title").asString, all.viewModel.firstPage.value!!.first().title)
        // the 评论回复 tab lists the replies to the user's comments
        MonitorTestSupport.clickText(root, "评论回复")
        val replies = host.supportFragmentManager.fragments.first().childFragmentManager.fragments
            .filterIsInstance<ImNotificationListFragment>().first { it.arguments?.getString("type") == "interaction" }
        MonitorTestSupport.awaitShows(replies.requireView(), "回复了你的评论")
    }
}
