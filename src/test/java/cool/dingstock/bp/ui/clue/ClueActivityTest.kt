package cool.dingstock.bp.ui.clue

import cool.dingstock.box.BoxTestSupport
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The clues screen lists the server's clues. */
@RunWith(RobolectricTestRunner::class)
class ClueActivityTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    @Test
    fun showsTheServersClues() {
        val screen = BoxTestSupport.open("/bp/clue")
        assertTrue(screen is ClueActivity)
        BoxTestSupport.awaitShows(screen, "茅台 1499 预约线索")
        BoxTestSupport.assertTextsApart(BoxTestSupport.contentOf(screen))
    }
}
