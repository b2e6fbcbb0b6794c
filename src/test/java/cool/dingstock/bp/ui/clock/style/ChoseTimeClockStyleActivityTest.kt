/*
 * The first test reaches the picker through the clock screen's style entry, marks the third style,
 * confirms, and reads the result intent. The second opens the picker directly with
 * clockStyleIndex=3 and no sign-in, then checks the preview image for styles one and two.
 */
package cool.dingstock.bp.ui.clock.style

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cool.dingstock.box.BoxTestSupport
import cool.dingstock.bp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The clock style picker, opened from the clock's style entry: each row shows its style's name; the
 * tapped one is marked and handed back.
 */
@RunWith(RobolectricTestRunner::class)
class ChoseTimeClockStyleActivityTest {

    @Test
    fun tappedStyleIsMarkedAndHandedBack() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
        val clock = BoxTestSupport.open("/lab/clock")
        // clickText finds views by their text, so the entry's current label is read first and then
        // tapped by that text.
        val entry = clock.findViewById<TextView>(R.id.time_clock_style_tv).text.toString()
        BoxTestSupport.clickText(BoxTestSupport.contentOf(clock), entry)
        val screen = BoxTestSupport.startedFrom(clock)
        assertTrue(screen is ChoseTimeClockStyleActivity)
        val content = BoxTestSupport.contentOf(screen)
        BoxTestSupport.awaitShows(screen, "默认样式")
        BoxTestSupport.clickText(content, "样式三")
        assertTrue(screen.findViewById<View>(R.id.style_3_layer).isSelected)
        BoxTestSupport.clickText(content, "确定")
        // The chosen style comes back in clockStyleIndex; -1 is returned only when the extra is
        // missing, so a missing result fails the check.
        assertEquals(3, shadowOf(screen).resultIntent.getIntExtra("clockStyleIndex", -1))
    }

    @Test
    fun styleOneAndStyleTwoShowTheirOwnPreviews() {
        BoxTestSupport.freshServer()
        val screen = BoxTestSupport.open("/lab/choseClockStyle?clockStyleIndex=3")
        val content = BoxTestSupport.contentOf(screen)
        BoxTestSupport.awaitShows(screen, "样式一")
        val preview = screen.findViewById<ImageView>(R.id.clock_style_iv)
        BoxTestSupport.clickText(content, "样式一")
        // createdFromResId on the drawable's shadow names the resource the preview was set from,
        // so each tap must swap in that style's own image.
        assertEquals(R.drawable.style_1_img, shadowOf(preview.drawable).createdFromResId)
        BoxTestSupport.clickText(content, "样式二")
        assertEquals(R.drawable.style_2_img, shadowOf(preview.drawable).createdFromResId)
    }
}
