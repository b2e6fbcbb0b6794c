/*
 * Three tests of the link parsing screen at /bp/parse, each run on a fresh server while signed in.
 * The first types a link, taps query, and checks that the started intent targets the goods detail
 * route with the parsed goods. The second puts a plain-text clip on the clipboard and checks that
 * the copy bar shows it. The third lays out the page and checks where the field and its clear
 * control sit.
 */
package cool.dingstock.bp.ui.goodLink

import android.os.Looper
import android.widget.EditText
import cool.dingstock.appbase.entity.bean.home.bp.GoodDetailEntity
import cool.dingstock.box.BoxTestSupport
import cool.dingstock.bp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Parsing a pasted goods link: the server's goods for that link go on to the goods detail route. */
@RunWith(RobolectricTestRunner::class)
class GoodsLinkActivityTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    @Test
    fun aPastedLinkOpensItsGoods() {
        val screen = BoxTestSupport.open("/bp/parse")
        assertTrue(screen is GoodsLinkActivity)
        screen.findViewById<EditText>(R.id.tv_paste_link_hint).setText("【淘宝】限量联名卫衣 TB-TEST-001")
        screen.findViewById<android.view.View>(R.id.tv_query).performClick()
        var next: android.content.Intent? = null
        // Each pass idles the main looper so posted work runs before the check.
        // nextStartedActivity removes the intent it returns from Robolectric's queue, so the
        // intent is kept in next for the assertions that follow.
        BoxTestSupport.waitUntil {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(screen).nextStartedActivity
            next != null
        }
        assertTrue(next!!.dataString!!.contains("/home/sneaker/good"))
        // The goods arrive as a Serializable extra; the cast throws if the extra holds another
        // type.
        val goods = next!!.getSerializableExtra("GOOD_DETAIL") as GoodDetailEntity
        assertEquals("限量联名卫衣", goods.name)
    }

    @Test
    fun aCopiedLinkShowsInTheCopyBar() {
        val screen = BoxTestSupport.open("/bp/parse")
        val clipboard = screen.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("", "TB-TEST-001"))
        // The copy bar is checked only after onWindowFocusChanged(true) is called and the looper
        // is idled, so the screen's focus handling has run with the clip already in place.
        screen.onWindowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(android.view.View.VISIBLE, screen.findViewById<android.view.View>(R.id.layout_copy).visibility)
        assertTrue(BoxTestSupport.shows(screen.findViewById<android.view.View>(R.id.layout_copy), "TB-TEST-001"))
    }

    @Test
    fun theLinkFieldSpansThePageUnderTheTitleBarWithItsClearControlInside() {
        val screen = BoxTestSupport.open("/bp/parse")
        val root = BoxTestSupport.contentOf(screen)
        val field = screen.findViewById<EditText>(R.id.tv_paste_link_hint)
        field.setText("TB-TEST-001")
        // The text is set first and layout is forced, so the clear control is measured against a
        // non-empty field and its width can be checked against zero.
        BoxTestSupport.layout(root)
        fun box(id: Int) = android.graphics.Rect().also { r -> screen.findViewById<android.view.View>(id).let { it.getDrawingRect(r); (root as android.view.ViewGroup).offsetDescendantRectToMyCoords(it, r) } }
        val bar = box(R.id.title_bar)
        val clear = box(R.id.iv_clear_link)
        assertTrue("clear $clear under bar $bar", clear.top >= bar.bottom && clear.width() > 0)
        // the field takes most of the width and the clear control lies within the field's row
        assertTrue(field.width > root.width / 2)
        // The clear control's box must lie wholly inside layout_link's box, with both boxes in
        // root coordinates.
        assertTrue(box(R.id.layout_link).contains(clear))
        BoxTestSupport.assertTextsApart(root)
    }
}
