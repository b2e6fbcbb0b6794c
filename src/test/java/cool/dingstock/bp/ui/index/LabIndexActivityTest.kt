package cool.dingstock.bp.ui.index

import cool.dingstock.box.BoxTestSupport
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
    }
}
