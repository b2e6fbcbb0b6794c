package cool.dingstock.home.activity

import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter
import cool.dingstock.home.HomeTestSupport
import cool.dingstock.home.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lab list, opened by its link. */
@RunWith(RobolectricTestRunner::class)
class HomeLabActivityTest {

    @Before
    fun setUp() {
        HomeTestSupport.freshServer()
    }

    @Test
    fun showsTheServersLabEntries() {
        // no link of the app opens this older lab screen (/lab is the bp lab's), so it starts by class
        val screen = HomeTestSupport.launch(android.content.Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), HomeLabActivity::class.java))
        val rv = screen.findViewById<RecyclerView>(R.id.home_activity_lab_rv)
        HomeTestSupport.waitUntil { (rv.adapter as RecyclerAdapter<*>).items.size == 2 }
        val texts = HomeTestSupport.texts(HomeTestSupport.contentOf(screen))
        assertTrue(texts.toString(), texts.containsAll(listOf("中签墙", "看看大家的中签", "抢购时钟")))
    }
}
