package cool.dingstock.bp.ui.sign

import android.view.View
import cool.dingstock.box.BoxTestSupport
import cool.dingstock.bp.R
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

    @Test
    fun listsTheServersDraws() {
        val screen = BoxTestSupport.open("/bp/signGoods")
        assertTrue(screen is SignGoodsActivity)
        BoxTestSupport.awaitShows(screen.findViewById<View>(R.id.vp), "AJ1 芝加哥 抽签")
    }
}
