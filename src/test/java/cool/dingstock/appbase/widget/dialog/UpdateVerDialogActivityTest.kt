/*
 * Starts UpdateVerDialogActivity directly with an UpdateVerEntity extra, makes it visible and
 * drains the main looper. It then checks the positions of the text and both buttons, the shown
 * strings, and that no texts overlap. Last, it taps the later button and expects the activity to
 * finish.
 */
package cool.dingstock.appbase.widget.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import cool.dingstock.appbase.R
import cool.dingstock.appbase.entity.bean.config.UpdateVerEntity
import cool.dingstock.post.PostTestSupport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The new-version dialog: its version, text and both answers (side by side) are on the screen, and "later" closes it. */
@RunWith(RobolectricTestRunner::class)
class UpdateVerDialogActivityTest {

    @Test
    fun theUserCanPutTheUpdateOff() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), UpdateVerDialogActivity::class.java)
            .putExtra("updateVerEntity", UpdateVerEntity("2.0", "修复了已知问题", "https://example.com/app.apk", false))
        val screen = Robolectric.buildActivity(UpdateVerDialogActivity::class.java, intent).setup().visible().get()
        // visible() attaches the window, and idling runs posted layout work so the views have real
        // positions.
        shadowOf(Looper.getMainLooper()).idle()
        // in the dialog's own window: both answers side by side, under the text
        val (text, later, update) = listOf(R.id.tv, R.id.hide_btn, R.id.update_btn).map { screen.findViewById<View>(it) }
        // The message prints the positions so a failure shows them. Both buttons share a top edge,
        // later ends at or before update's left, both start at or below the text's bottom, and
        // update has a width.
        assertTrue("${later.left}+${later.width} ${update.left} ${text.bottom}", later.top == update.top && later.right <= update.left && later.top >= text.bottom && update.width > 0)
        val content = PostTestSupport.contentOf(screen)
        assertTrue(PostTestSupport.shows(content, "2.0") && PostTestSupport.shows(content, "修复了已知问题") && PostTestSupport.shows(content, "立即更新"))
        PostTestSupport.assertTextsApart(content)
        PostTestSupport.clickText(content, "以后再说")
        assertTrue(screen.isFinishing)
    }
}
