package cool.dingstock.appbase.widget.dialog

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import cool.dingstock.appbase.entity.bean.config.UpdateVerEntity
import cool.dingstock.post.PostTestSupport
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The new-version dialog: its text and both answers are on the screen, and "later" closes it. */
@RunWith(RobolectricTestRunner::class)
class UpdateVerDialogActivityTest {

    @Test
    fun theUserCanPutTheUpdateOff() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), UpdateVerDialogActivity::class.java)
            .putExtra("updateVerEntity", UpdateVerEntity("2.0", "修复了已知问题", "https://example.com/app.apk", false))
        val screen = Robolectric.buildActivity(UpdateVerDialogActivity::class.java, intent).setup().get()
        val content = PostTestSupport.contentOf(screen)
        assertTrue(PostTestSupport.shows(content, "修复了已知问题") && PostTestSupport.shows(content, "立即更新"))
        PostTestSupport.assertTextsApart(content)
        PostTestSupport.clickText(content, "以后再说")
        assertTrue(screen.isFinishing)
    }
}
