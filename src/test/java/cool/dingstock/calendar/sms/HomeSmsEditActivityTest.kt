/*
 * Opens the raffle SMS screen for the seed's Shanghai raffle r2 and checks that it lists that
 * raffle's fields and stores a typed name. The raffle JSON is taken from the server's detail reply
 * for pr3 and passed as the screen's raffle extra.
 */
package cool.dingstock.calendar.sms

import android.widget.EditText
import cool.dingstock.calendar.CalendarTestSupport
import cool.dingstock.calendar.R
import cool.dingstock.lib_base.stroage.ConfigSPHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The SMS fields of a raffle (/product/raffle/sms, the raffle as the detail passes it). Seed: the
 * Shanghai raffle r2 of pr3 asks for 姓名 and 尺码 under 登记信息.
 */
@RunWith(RobolectricTestRunner::class)
class HomeSmsEditActivityTest {

    @Before
    fun setUp() {
        CalendarTestSupport.freshServer()
    }

    @Test
    fun showsTheRafflesFieldsAndKeepsWhatIsTyped() {
        // The detail reply groups raffles by region: each element of res.raffles holds its own
        // raffles array, and these are flattened before r2 is picked by objectId.
        val raffle = CalendarTestSupport.get("/xserver/calendar/raffle/detail?productId=pr3").getAsJsonObject("res")
            .getAsJsonArray("raffles").map { it.asJsonObject.getAsJsonArray("raffles") }.flatten()
            .first { it.asJsonObject.get("objectId").asString == "r2" }
        val screen = CalendarTestSupport.open("/product/raffle/sms?raffleId=r2") {
            it.putStringExtra("raffle", raffle.toString())
        }
        CalendarTestSupport.awaitShows(screen, "尺码")
        val texts = CalendarTestSupport.texts(CalendarTestSupport.contentOf(screen))
        assertTrue(texts.toString(), texts.containsAll(listOf("登记信息", "姓名")))
        val edit = screen.findViewById<EditText>(R.id.home_item_sms_field_edit)
        edit.setText("张三")
        // The typed text reaches ConfigSPHelper under the key name with no save step between
        // setText and the read.
        assertEquals("张三", ConfigSPHelper.getInstance().getString("name"))
    }
}
