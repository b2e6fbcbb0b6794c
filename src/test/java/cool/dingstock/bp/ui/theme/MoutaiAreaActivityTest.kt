/*
 * Opens the area screen on a fresh server while signed in and waits for a product name inside the
 * pager moutai_vp. It then checks the platform title, that the date is not empty, and that no
 * texts overlap.
 */
package cool.dingstock.bp.ui.theme

import android.view.View
import cool.dingstock.box.BoxTestSupport
import cool.dingstock.bp.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Moutai area lists the server's Moutai products. */
@RunWith(RobolectricTestRunner::class)
class MoutaiAreaActivityTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    @Test
    fun listsTheServersProducts() {
        val screen = BoxTestSupport.open("/bp/moutaiArea")
        assertTrue(screen is MoutaiAreaActivity)
        BoxTestSupport.awaitShows(screen.findViewById<View>(R.id.moutai_vp), "飞天茅台 53度")
        // TextView text is a CharSequence, and == with a String holds only when that text equals
        // the String, so spanned text would fail this check.
        assertTrue(screen.findViewById<android.widget.TextView>(R.id.platform_title_tv).text == "京东" && screen.findViewById<android.widget.TextView>(R.id.date_tv).text.isNotEmpty())
        BoxTestSupport.assertTextsApart(BoxTestSupport.contentOf(screen))
    }
}
