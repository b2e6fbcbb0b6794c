package com.dalrora.feature.purchase.ui.publish

import com.dalrora.feature.purchase.PurchaseTestSupport
import com.dalrora.feature.purchase.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Publishing a purchase: the page opens by its route for a signed-in user with the sneaker and its
 * sizes from the server stand-in, and tapping publish stores the offer on the server; without a
 * user the route's login check keeps the page shut.
 */
@RunWith(RobolectricTestRunner::class)
class PurchasePublishActivityTest {

    @Before
    fun setUp() {
        PurchaseTestSupport.freshServer()
    }

    @Test
    fun publishStoresTheOfferOnTheServer() {
        val user = PurchaseTestSupport.signIn()
        val activity = PurchaseTestSupport.open("/purchase/publish?spuId=spu-dunk&isDialog=false")
        assertEquals(PurchasePublishActivity::class.java, activity.javaClass)
        PurchaseTestSupport.awaitShows(activity, "Dunk Low Panda")
        // the market types and the sneaker's sizes as labels
        PurchaseTestSupport.awaitShows(activity, "求购")
        PurchaseTestSupport.awaitShows(activity, "42")

        activity.findViewById<android.view.View>(R.id.tv_publish).performClick()
        PurchaseTestSupport.waitUntil { activity.isFinishing }

        val mine = PurchaseTestSupport.get("/xserver/calendar/market/list").getAsJsonObject("res")
        val list = mine.getAsJsonArray("list")
        assertEquals(list.toString(), 1, list.size())
        val offer = list[0].asJsonObject
        assertEquals("spu-dunk", offer.get("spuId").asString)
        // the default market type is the first one, demand
        assertEquals(1, offer.get("demand").asInt)
        assertTrue(user.id != null)
    }

    @Test
    fun aRefusedPublishSaysSoAndKeepsThePage() {
        PurchaseTestSupport.signIn()
        val activity = PurchaseTestSupport.open("/purchase/publish?spuId=spu-dunk&isDialog=false")
        PurchaseTestSupport.awaitShows(activity, "42")
        // the session has ended on the server, so it refuses the offer
        PurchaseTestSupport.post("/xserver/user/logout", "{}")
        activity.findViewById<android.view.View>(R.id.tv_publish).performClick()
        PurchaseTestSupport.waitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "发布失败" }
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun asADialogThePageStandsOnTheScreen() {
        PurchaseTestSupport.signIn()
        val activity = PurchaseTestSupport.open("/purchase/publish?spuId=spu-dunk&isDialog=true")
        PurchaseTestSupport.awaitShows(activity, "求购")
        val publish = activity.findViewById<android.view.View>(R.id.tv_publish)
        val content = activity.findViewById<android.view.View>(android.R.id.content)
        val at = IntArray(2).also { publish.getLocationInWindow(it) }
        val top = IntArray(2).also { content.getLocationInWindow(it) }
        assertTrue("发布 at ${at[1]}, ${publish.height} px, page to ${top[1] + content.height}",
            publish.height > 0 && at[1] + publish.height <= top[1] + content.height)
    }

    @Test
    fun signedOutTheLoginCheckKeepsThePageShut() {
        val host = PurchaseTestSupport.host()
        cool.dingstock.appbase.router.DcUriRequest(host, PurchaseTestSupport.HOST + "/purchase/publish?spuId=spu-dunk&isDialog=false").start()
        val next = PurchaseTestSupport.nextStarted(host)
        assertTrue(
            "opened ${next?.component?.className}",
            next?.component?.className != PurchasePublishActivity::class.java.name
        )
    }
}
