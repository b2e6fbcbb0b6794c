/*
 * Opens the reduced pre-consent home screen by its route against a fresh test server, waits until
 * its list holds at least one post, and then checks the shown texts with assertTextsApart.
 */
package cool.dingstock.home.ui.basic

import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.home.HomeTestSupport
import cool.dingstock.home.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reduced home screen shown before consent. */
@RunWith(RobolectricTestRunner::class)
class HomeBasicActivityTest {

    @Before
    fun setUp() {
        HomeTestSupport.freshServer()
    }

    @Test
    fun itsRouteShowsTheHomePosts() {
        val screen = HomeTestSupport.open("https://app.dalrora.net/home/basic")
        assertTrue(screen is HomeBasicActivity)
        val rv = screen.findViewById<RecyclerView>(R.id.rv_list)
        // An adapter not yet set counts as zero items, so the wait keeps polling until posts
        // arrive.
        HomeTestSupport.waitUntil { (rv.adapter?.itemCount ?: 0) > 0 }
        HomeTestSupport.assertTextsApart(HomeTestSupport.contentOf(screen))
    }
}
