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
        BoxTestSupport.waitUntil {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(screen).nextStartedActivity
            next != null
        }
        assertTrue(next!!.dataString!!.contains("/home/sneaker/good"))
        val goods = next!!.getSerializableExtra("GOOD_DETAIL") as GoodDetailEntity
        assertEquals("限量联名卫衣", goods.name)
    }
}
