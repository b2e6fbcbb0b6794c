/*
 * On a fresh server while signed in, one test waits for a goods name from the first category and
 * checks that texts do not overlap and that the app bar ends above the refresh layout. The other
 * checks that a row's reward appears as one whole text.
 */
package cool.dingstock.bp.ui.index

import android.view.View
import cool.dingstock.box.BoxTestSupport
import cool.dingstock.bp.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lab index: the first category's goods, with the user's reminder count. */
@RunWith(RobolectricTestRunner::class)
class LabIndexActivityTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    @Test
    fun showsTheFirstCategorysGoods() {
        val screen = BoxTestSupport.open("/lab")
        assertTrue(screen is LabIndexActivity)
        BoxTestSupport.awaitShows(screen, "SKULLPANDA 手办")
        BoxTestSupport.assertTextsApart(BoxTestSupport.contentOf(screen))
        // The refresh layout's top is relative to its parent, so the parent's top is added to
        // bring it into the app bar's frame.
        assertTrue(screen.findViewById<View>(R.id.home_fragment_appBarLayout).bottom <= screen.findViewById<View>(R.id.bp_index_refresh).let { it.top + (it.parent as View).top })
    }

    @Test
    fun aRowsRewardReadsItsAmountOnce() {
        val screen = BoxTestSupport.open("/lab")
        BoxTestSupport.awaitShows(screen, "飞天茅台 53度 500ml")
        assertTrue(BoxTestSupport.texts(BoxTestSupport.contentOf(screen)).contains("返5元"))
    }
}
