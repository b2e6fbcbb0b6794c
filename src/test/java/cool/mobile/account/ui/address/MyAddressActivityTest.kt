/*
 * Runs the address screens against a server that is reset and signed in before each case; it holds
 * one seed address. Screens are opened by route or by intent through MineTestSupport. Results are
 * checked by reading the server's lists back: addresses, the bag and the shipping list. Server
 * calls finish after the taps that start them, so most cases wait for the screen to finish or for
 * a text to show before they assert.
 */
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
import org.robolectric.shadows.ShadowToast

/** The delivery addresses: the list the server holds for the user, adding, and the confirm page. */
@RunWith(RobolectricTestRunner::class)
class MyAddressActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Touching MineTestSupport.server once before any case makes the server run before the
            // first test starts.
            MineTestSupport.server
        }
    }

    @Before
    fun setUp() {
        // freshServer comes before signIn, so the sign-in lands on the reset server.
        MineTestSupport.freshServer()
        MineTestSupport.signIn()
    }

    /**
     * Reads the res array of the server's address list, which is where stored addresses are
     * checked.
     */
    private fun serverAddresses() = MineTestSupport.get("/xserver/user/address/find").getAsJsonArray("res")

    @Test
    fun listsTheAddressesOfTheSignedInUser() {
        val screen = MineTestSupport.open("https://app.shop.example/account/myAddress")
        // The myAddress route must open MyAddressActivity.
        assertTrue(screen is MyAddressActivity)
        MineTestSupport.waitUntil { MineTestSupport.shows(screen, "世纪大道 100 号") }
        // Province, city and district show joined without spaces.
        assertTrue(MineTestSupport.shows(screen, "上海市上海市浦东新区"))
        assertTrue(MineTestSupport.shows(screen, "张三"))
    }

    @Test
    fun addingAnAddressStoresItOnTheServer() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MyAddAddressActivity::class.java)
        val screen = MineTestSupport.launch(intent)
        screen.findViewById<EditText>(R.id.ed_name).setText("李四")
        screen.findViewById<EditText>(R.id.ed_number).setText("13900000000")
        // The province field takes province, city and district separated by spaces.
        screen.findViewById<EditText>(R.id.ed_province).setText("北京市 北京市 朝阳区")
        screen.findViewById<EditText>(R.id.ed_address).setText("建国路 1 号")
        screen.findViewById<TextView>(R.id.tv_save).performClick()
        MineTestSupport.waitUntil { screen.isFinishing }
        val stored = serverAddresses().map { it.asJsonObject }
        // Two addresses: the seed one and the one just added; this count relies on nothing being
        // left over from other cases.
        assertEquals(2, stored.size)
        val added = stored.first { it.get("name").asString == "李四" }
        // The district is taken from the third part of the province field.
        assertEquals("朝阳区", added.get("district").asString)
        assertEquals("建国路 1 号", added.get("address").asString)
    }

    @Test
    fun anAddressEditedAndSavedAsItIsKeepsItsCityAndDistrict() {
        // the seed address: province and city both 上海市, district 浦东新区
        val list = MineTestSupport.open("https://app.shop.example/account/myAddress")
        MineTestSupport.waitUntil { MineTestSupport.shows(list, "世纪大道 100 号") }
        // Laying out the content makes the list's rows exist, so the first row's edit icon can be
        // found and clicked.
        MineTestSupport.layout(MineTestSupport.contentOf(list))
        list.findViewById<android.view.View>(R.id.iv_edit_address).performClick()
        val screen = MineTestSupport.startedFrom(list)
        // Saving without changing any field must send the city and district the address already
        // had.
        screen.findViewById<TextView>(R.id.tv_save).performClick()
        MineTestSupport.waitUntil { screen.isFinishing }
        val stored = serverAddresses().single().asJsonObject
        assertEquals("上海市", stored.get("city").asString)
        assertEquals("浦东新区", stored.get("district").asString)
    }

    @Test
    fun anIncompleteAddressIsNotSent() {
        val screen = MineTestSupport.launch(Intent(ApplicationProvider.getApplicationContext(), MyAddAddressActivity::class.java))
        // Only the name is filled in, so the form is incomplete.
        screen.findViewById<EditText>(R.id.ed_name).setText("李四")
        screen.findViewById<TextView>(R.id.tv_save).performClick()
        MineTestSupport.waitUntil { true }
        assertFalse(screen.isFinishing)
        // No create call may have been sent, and the count stays at the seed's 1.
        assertFalse(MineTestSupport.server.requests().any { it.contains("/xserver/user/address/create") })
        assertEquals(1, serverAddresses().size())
    }

    /**
     * Reads the list of goods in the bag from the server.
     */
    private fun bag() = MineTestSupport.get("/xserver/fashionplay/xserver/bag/list").getAsJsonObject("res").getAsJsonArray("list").map { it.asJsonObject }

    @Test
    fun theConfirmPageShipsTheGoodToTheDefaultAddress() {
        // a good in the bag, sent as the bag's 领取商品 sends it: id, title, icon and spec as text, count as a number
        MineTestSupport.post("/xserver/fashionplay/xserver/order/create", """{"type":"coin","count":1,"skuId":"sku1"}""")
        val good = bag().first { it.get("type").asString == "sku" }
        val screen = MineTestSupport.open("https://app.shop.example/account/confirmAddress") {
            // The extras carry id, title, icon and spec as strings and count as an Int, the types
            // the bag sends, with an empty icon.
            it.putStringExtra("id", good.get("id").asString).putIntExtra("count", good.get("count").asInt).putStringExtra("icon", "")
                .putStringExtra("title", good.get("name").asString).putStringExtra("msg", good.get("property").asString)
        }
        assertTrue(screen is ConFirmAddressActivity)
        MineTestSupport.waitUntil { MineTestSupport.shows(screen, "世纪大道 100 号") }
        // The good's name, its count as x1 and its spec after the style label must all show.
        assertTrue(MineTestSupport.shows(screen, "SKULLPANDA 单盒") && MineTestSupport.shows(screen, "x1") && MineTestSupport.shows(screen, "款式:单盒"))
        screen.findViewById<TextView>(R.id.tv_get_good).performClick()
        MineTestSupport.waitUntil { screen.isFinishing }
        // the good left the bag for the shipping list (领取记录)
        assertTrue(bag().none { it.get("id") == good.get("id") })
        val shipped = MineTestSupport.get("/xserver/fashionplay/xserver/express_order/list").getAsJsonObject("res").getAsJsonArray("list")
        assertEquals(listOf("SKULLPANDA 单盒"), shipped.map { it.asJsonObject.get("name").asString })
    }

    @Test
    fun withoutAnAddressTheConfirmPageAsksForOne() {
        // Deletes every address the user has, so the confirm page has none to pick.
        serverAddresses().forEach { MineTestSupport.get("/xserver/user/address/delete?id=" + it.asJsonObject.get("id").asString) }
        val screen = MineTestSupport.open("https://app.shop.example/account/confirmAddress") { it.putStringExtra("id", "b1") }
        MineTestSupport.waitUntil { MineTestSupport.shows(screen, "还没有收货地址") }
        screen.findViewById<TextView>(R.id.tv_get_good).performClick()
        // With no address chosen, a tap shows a toast and the screen stays open.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDefaultAndOtherMarksDifferInColour() {
        val res = ApplicationProvider.getApplicationContext<android.content.Context>().resources
        // inScaled false keeps each bitmap at its stored size, so the sampled point sits in the
        // same place in both.
        val opts = BitmapFactory.Options().apply { inScaled = false }
        val (on, off) = listOf(R.drawable.icon_choose, R.drawable.icon_unchoose).map { BitmapFactory.decodeResource(res, it, opts) }
        // inside the mark, clear of its tick and ring: far apart in colour
        val (a, b) = listOf(on, off).map { it.getPixel(it.width / 2, it.height / 4) }
        // The shifts 0, 8, 16 and 24 pick the four bytes of each colour, and their differences are
        // summed. For example, one channel differing by 160 gives 160, which passes the limit of
        // 150.
        assertTrue((0..24 step 8).sumOf { Math.abs((a shr it and 255) - (b shr it and 255)) } > 150)
    }
}
