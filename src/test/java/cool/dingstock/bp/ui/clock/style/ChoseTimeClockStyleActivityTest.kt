package cool.dingstock.bp.ui.clock.style

import android.view.View
import cool.dingstock.box.BoxTestSupport
import cool.dingstock.bp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The clock style picker: each row shows its style's name; the tapped one is marked and handed back. */
@RunWith(RobolectricTestRunner::class)
class ChoseTimeClockStyleActivityTest {

    @Test
    fun tappedStyleIsMarkedAndHandedBack() {
        val screen = BoxTestSupport.open("/lab/choseClockStyle?clockStyleIndex=1")
        val content = BoxTestSupport.contentOf(screen)
        BoxTestSupport.awaitShows(screen, "默认样式")
        BoxTestSupport.clickText(content, "样式三")
        assertTrue(screen.findViewById<View>(R.id.style_3_layer).isSelected)
        BoxTestSupport.clickText(content, "确定")
        assertEquals(3, shadowOf(screen).resultIntent.getIntExtra("clockStyleIndex", -1))
    }
}
