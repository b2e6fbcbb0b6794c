package cool.dingstock.bp.ui.sign

import android.view.View
import cool.dingstock.box.BoxTestSupport
import cool.dingstock.bp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sign goods screen opens on the underway tab and lists the server's underway draws. */
@RunWith(RobolectricTestRunner::class)
class SignGoodsActivityTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    /** Closes the screen once its answers are in: its pages go and stop their countdown timer, which would tick into later tests. */
    @After
    fun tearDown() = BoxTestSupport.close()

    @Test
    fun listsTheServersDraws() {
        val screen = BoxTestSupport.open("/bp/signGoods")
        assertTrue(screen is SignGoodsActivity)
        BoxTestSupport.awaitShows(screen.findViewById<View>(R.id.vp), "AJ1 芝加哥 抽签")
        BoxTestSupport.awaitShows(screen.findViewById<View>(R.id.vp), "去参与")
        BoxTestSupport.assertTextsApart(BoxTestSupport.contentOf(screen))
    }

    @Test
    fun anUnderwayDrawCountsDownToItsAnnouncement() {
        val screen = BoxTestSupport.open("/bp/signGoods")
        BoxTestSupport.awaitShows(screen.findViewById<View>(R.id.vp), "秒后公布")
        assertFalse(BoxTestSupport.shows(screen.findViewById<View>(R.id.vp), "00天00时00分00秒"))
    }

    @Test
    fun theSearchResultsLinkSitsInTheTitleBar() {
        val screen = BoxTestSupport.open("/bp/signGoods")
        BoxTestSupport.awaitShows(screen, "搜索结果")
        // no row of its own between the title bar and the tabs
        assertEquals(screen.findViewById<View>(R.id.title_bar).bottom, screen.findViewById<View>(R.id.tab_layout).top)
    }
}
