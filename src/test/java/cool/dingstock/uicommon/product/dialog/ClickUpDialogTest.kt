/*
 * Shows the like dialog in a plain activity, fills in a name and a count, checks both texts, and
 * checks that a tap on the count closes the dialog.
 */
package cool.dingstock.uicommon.product.dialog

import android.app.Activity
import android.widget.TextView
import cool.dingstock.uicommon.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClickUpDialogTest {

    @Test
    fun showsTheNameAndTheLikeCountAndClosesOnATap() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = ClickUpDialog(activity)
        dialog.show()
        // The count 5 ends up inside a longer sentence, as the next assertions spell out, not on
        // its own.
        dialog.showClickUpInfo("测试用户", 5)
        assertEquals("测试用户", dialog.findViewById<TextView>(R.id.tv_user_name).text.toString())
        assertEquals("总共获得5个赞", dialog.findViewById<TextView>(R.id.tv_click_up_count).text.toString())
        assertTrue(dialog.isShowing)
        // A tap on the count text by itself must dismiss the dialog.
        dialog.findViewById<TextView>(R.id.tv_click_up_count).performClick()
        assertFalse(dialog.isShowing)
    }
}
