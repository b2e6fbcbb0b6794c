/*
 * Fetches the server's lab goods rows, picks the one with id bg2, and converts it with Gson into
 * GoodDetailEntity. It then starts the goods detail route from a host activity with that entity
 * passed under GOOD_DETAIL. Finally it checks that a tapped prop value becomes selected and that a
 * later tap on another value moves the selection.
 */
package cool.dingstock.bp.ui.good

import android.view.View
import com.google.gson.Gson
import cool.dingstock.appbase.entity.bean.home.bp.GoodDetailEntity
import cool.dingstock.appbase.router.DcUriRequest
import cool.dingstock.box.BoxTestSupport
import cool.dingstock.bp.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The goods detail route shows the server's goods and its props; a tapped value becomes the selected one. */
@RunWith(RobolectricTestRunner::class)
class GoodInfoActivityTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    @Test
    fun showsTheGoodsAndSelectsAPropValue() {
        // The rows sit under res.list of the response.
        val rows = BoxTestSupport.get("/xserver/bp/lab/goods?startAt=1700000000000").getAsJsonObject("res").getAsJsonArray("list")
        // first throws if no row has id bg2.
        val row = rows.map { it.asJsonObject }.first { it.get("id").asString == "bg2" }
        val goods = Gson().fromJson(row, GoodDetailEntity::class.java)
        val host = BoxTestSupport.host()
        // The entity travels as the GOOD_DETAIL extra of the route request, and the started screen
        // is then taken with startedFrom(host).
        DcUriRequest(host, BoxTestSupport.HOST + "/home/sneaker/good").put("GOOD_DETAIL", goods).start()
        val screen = BoxTestSupport.startedFrom(host)
        assertTrue(screen is GoodInfoActivity)
        BoxTestSupport.awaitShows(screen, "SKULLPANDA 手办")
        val props = screen.findViewById<View>(R.id.layout_good_desc)
        BoxTestSupport.awaitShows(props, "隐藏款")
        val hidden = BoxTestSupport.viewWithText(props, "隐藏款")!!
        val plain = BoxTestSupport.viewWithText(props, "常规款")!!
        assertFalse(hidden.isSelected)

        BoxTestSupport.clickText(props, "隐藏款")
        assertTrue(hidden.isSelected)

        // Only one value stays selected: selecting the second clears the first, as the last
        // assertion checks.
        BoxTestSupport.clickText(props, "常规款")
        assertTrue(plain.isSelected)
        assertFalse(hidden.isSelected)
    }
}
