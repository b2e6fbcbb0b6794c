package cool.dingstock.box.ui.activity.record

import cool.dingstock.box.BoxTestSupport
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Gold-coin and receiving records: what the server booked for the user. */
@RunWith(RobolectricTestRunner::class)
class BoxRecordsTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    @Test
    fun coinRecordsShowACoinExchange() {
        // paying goods with coins books a coin bill
        val reply = BoxTestSupport.post("/xserver/fashionplay/xserver/order/create", """{"type":"coin","count":1,"skuId":"sku1"}""")
        assertTrue(reply.toString(), !reply.get("err").asBoolean)
        val screen = BoxTestSupport.open("/box/goldCoinRecord")
        assertTrue(screen is GoldCoinRecordActivity)
        BoxTestSupport.awaitShows(screen, "SKULLPANDA 单盒")
        assertTrue(BoxTestSupport.shows(screen, "盯币记录"))
    }

    @Test
    fun receivingRecordsShowTheirTitleAndEmptyView() {
        val screen = BoxTestSupport.open("/box/receivingRecord")
        assertTrue(screen is ReceivingRecordActivity)
        BoxTestSupport.awaitShows(screen, "空空如也")
        assertTrue(BoxTestSupport.shows(screen, "领取记录"))
    }
}
