/*
 * Opens the box detail route with BoxId=box1 after the before-each fresh server and sign-in, waits
 * until both the box title and one of its prizes show, then runs assertTextsApart over the
 * screen's content view.
 */
package cool.dingstock.box.ui.activity.boxDetail

import cool.dingstock.box.BoxTestSupport
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A box's detail: its title and the prizes it holds. */
@RunWith(RobolectricTestRunner::class)
class BoxDetailActivityTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    @Test
    fun showsTheBoxAndItsPrizes() {
        val screen = BoxTestSupport.open("/box/boxDetail?BoxId=box1")
        assertTrue(screen is BoxDetailActivity)
        BoxTestSupport.awaitShows(screen, "潮玩盲盒")
        BoxTestSupport.awaitShows(screen, "SKULLPANDA 常规款")
        BoxTestSupport.assertTextsApart(BoxTestSupport.contentOf(screen))
    }
}
