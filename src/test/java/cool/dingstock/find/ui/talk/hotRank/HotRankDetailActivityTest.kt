/*
 * Opens the hot-discussion page by router link and checks three cases. A given id shows the
 * discussion, one of its joined posts and its question. A signed-in user's join control starts the
 * post editor. A link with no id finishes the page at once. Each test starts from a fresh server
 * and closes its screens afterwards.
 */
package cool.dingstock.find.ui.talk.hotRank

import cool.dingstock.find.FindTestSupport
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A hot discussion (热议) of the discover page's hot ranks, with the posts that joined it. */
@RunWith(RobolectricTestRunner::class)
class HotRankDetailActivityTest {

    @Before
    fun setUp() {
        FindTestSupport.freshServer()
    }

    /** The test's screens close once their answers are in, so none reaches a later test. */
    @After
    fun tearDown() = FindTestSupport.close()

    @Test
    fun theHotRankLinkShowsTheDiscussionAndItsPosts() {
        val screen = FindTestSupport.open("/community/hotRank?id=d1")
        assertTrue(screen is HotRankDetailActivity)
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "年度最佳球鞋") }
        // The title and the posts may come back in separate replies, so each is waited for on its
        // own before the question is checked.
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "这周抽了 6 个签") }
        assertTrue(FindTestSupport.shows(screen, "你心中的年度最佳是哪双？"))
        FindTestSupport.assertTextsApart(FindTestSupport.contentOf(screen))
    }

    @Test
    fun anOpenDiscussionCanBeJoinedWithAPost() {
        // Signing in happens before the page opens, so the join control is checked for a signed-in
        // user.
        FindTestSupport.signIn()
        val screen = FindTestSupport.open("/community/hotRank?id=d1") as HotRankDetailActivity
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "你心中的年度最佳是哪双？") }
        assertEquals("参与热议", screen.viewBinding.addText.text.toString())
        assertTrue(screen.viewBinding.joinLayer.isEnabled)
        screen.viewBinding.joinLayer.performClick()
        // Idling the main looper runs any work the click queued, so the started activity is
        // recorded before it is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        val next = Shadows.shadowOf(screen).nextStartedActivity ?: throw AssertionError("joining opened nothing")
        assertTrue(next.component?.className, next.component!!.className.endsWith("CircleDynamicEditActivity"))
    }

    @Test
    fun aLinkWithoutAnIdClosesThePage() {
        val screen = FindTestSupport.open("/community/hotRank")
        assertTrue(screen.isFinishing)
    }
}
