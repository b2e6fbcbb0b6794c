/*
 * Opens the strategies screen on a fresh server while signed in. It waits for an online strategy
 * title to appear inside the pager, then checks that no two texts overlap.
 */
package cool.dingstock.bp.ui.buyStrategy

import android.view.View
import cool.dingstock.box.BoxTestSupport
import cool.dingstock.bp.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The strategies screen's first (online) tab lists the server's online strategies. */
@RunWith(RobolectricTestRunner::class)
class BuyStrategyActivityTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    @Test
    fun listsTheServersStrategies() {
        val screen = BoxTestSupport.open("/bp/strategy")
        assertTrue(screen is BuyStrategyActivity)
        // The search is limited to the pager vp, so the title must come from its pages rather than
        // from anywhere else on screen.
        BoxTestSupport.awaitShows(screen.findViewById<View>(R.id.vp), "淘宝秒杀攻略")
        BoxTestSupport.assertTextsApart(BoxTestSupport.contentOf(screen))
    }
}
