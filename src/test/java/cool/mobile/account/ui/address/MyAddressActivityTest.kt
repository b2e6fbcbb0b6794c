package cool.mobile.account.ui.address

import android.graphics.BitmapFactory
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cool.dingstock.mine.MineTestSupport
import cool.mobile.account.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RobolectricTestRunner

/** The delivery addresses: the list the server holds for the user, adding, and the confirm page. */
@RunWith(RobolectricTestRunner::class)
class MyAddressActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            MineTestSupport.server
        }
    }

    @Before
    fun setUp() {
        MineTestSupport.freshServer()
        MineTestSupport.signIn()
    }

    private fun serverAddresses() = MineTestSupport.get("/xserver/user/address/find").getAsJsonArray("res")

    @Test
    fun listsTheAddressesOfTheSignedInUser() {
        val screen = MineTestSupport.open("https://app.shop.example/account/myAddress")
        assertTrue(screen is MyAddressActivity)
        MineTestSupport.waitUntil { MineTestSupport.shows(screen, "世纪大道 100 号") }
        assertTrue(MineTestSupport.shows(screen, "上海市上海市浦东新区"))
        assertTrue(MineTestSupport.shows(screen, "张三"))
    }

    @Test
    fun addingAnAddressStoresItOnTheServer() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MyAddAddressActivity::class.java)
        val screen = MineTestSupport.launch(intent)
        screen.findViewById<EditText>(R.id.ed_name).setText("李四")
        screen.findViewById<EditText>(R.id.ed_number).setText("13900000000")
        screen.findViewById<EditText>(R.id.ed_province).setText("北京市 北京市 朝阳区")
        screen.findViewById<EditText>(R.id.ed_address).setText("建国路 1 号")
        screen.findViewById<TextView>(R.id.tv_save).performClick()
        MineTestSupport.waitUntil { screen.isFinishing }
        val stored = serverAddresses().map { it.asJsonObject }
        assertEquals(2, stored.size)
        val added = stored.first { it.get("name").asString == "李四" }
        assertEquals("朝阳区", added.get("district").asString)
        assertEquals("建国路 1 号", added.get("address").asString)
    }

    @Test
    fun anIncompleteAddressIsNotSent() {
        val screen = MineTestSupport.launch(Intent(ApplicationProvider.getApplicationContext(), MyAddAddressActivity::class.java))
        screen.findViewById<EditText>(R.id.ed_name).setText("李四")
        screen.findViewById<TextView>(R.id.tv_save).performClick()
        MineTestSupport.waitUntil { true }
        assertFalse(screen.isFinishing)
        assertFalse(MineTestSupport.server.requests().any { it.contains("/xserver/user/address/create") })
        assertEquals(1, serverAddresses().size())
    }

    @Test
    fun theConfirmPageOffersTheDefaultAddress() {
        // the good comes as the bag's 领取商品 sends it: title and icon as text, count as a number
        val screen = MineTestSupport.open("https://app.shop.example/account/confirmAddress") {
            it.putStringExtra("id", "b1").putIntExtra("count", 2).putStringExtra("icon", "").putStringExtra("title", "专属头像挂件")
        }
        assertTrue(screen is ConFirmAddressActivity)
        MineTestSupport.waitUntil { MineTestSupport.shows(screen, "世纪大道 100 号") }
        assertTrue(MineTestSupport.shows(screen, "专属头像挂件") && MineTestSupport.shows(screen, "x2"))
        screen.findViewById<TextView>(R.id.tv_get_good).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDefaultAndOtherMarksDifferInColour() {
        val res = ApplicationProvider.getApplicationContext<android.content.Context>().resources
        val opts = BitmapFactory.Options().apply { inScaled = false }
        val (on, off) = listOf(R.drawable.icon_choose, R.drawable.icon_unchoose).map { BitmapFactory.decodeResource(res, it, opts) }
        // inside the mark, clear of its tick and ring: far apart in colour
        val (a, b) = listOf(on, off).map { it.getPixel(it.width / 2, it.height / 4) }
        assertTrue((0..24 step 8).sumOf { Math.abs((a shr it and 255) - (b shr it and 255)) } > 150)
    }
}
