package com.dalrora.feature.purchase.ui.publish

import android.view.View
import com.dalrora.feature.purchase.PurchaseTestSupport
import com.dalrora.feature.purchase.R
import com.google.android.flexbox.FlexboxLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.jvm.internal.Ref

/**
 * A tag click forwarded by TagClickListener picks that label as the publish page's own chip tap
 * does: choosing the second market type (出售, supply) makes the published offer a supply.
 */
@RunWith(RobolectricTestRunner::class)
class TagClickListenerTest {

    @Before
    fun setUp() {
        PurchaseTestSupport.freshServer()
    }

    @Test
    fun aForwardedTagClickPicksTheMarketTypeThatIsPublished() {
        PurchaseTestSupport.signIn()
        val activity = PurchaseTestSupport.open("/purchase/publish?spuId=spu-dunk&isDialog=false") as PurchasePublishActivity
        // Once the sizes show, the page's data has arrived; only after that are the type chips
        // read from the flexbox.
        PurchaseTestSupport.awaitShows(activity, "42")
        val types = activity.findViewById<FlexboxLayout>(R.id.flexbox_type)
        val info = activity.viewModel.typeSelection
        val supply = types.getChildAt(1)
        assertFalse(supply.isSelected)

        TagClickListener(false, Ref.ObjectRef<View>(), info, 1, activity, "出售", types).onClick(supply)
        assertTrue(supply.isSelected)
        assertFalse(types.getChildAt(0).isSelected)
        assertEquals(1, info.pos)

        activity.findViewById<View>(R.id.tv_publish).performClick()
        PurchaseTestSupport.waitUntil { activity.isFinishing }
        val offer = PurchaseTestSupport.get("/xserver/calendar/market/list").getAsJsonObject("res").getAsJsonArray("list")[0].asJsonObject
        // Supply 1 with demand 0 shows that the chosen position reached the offer, since an
        // untouched page publishes demand.
        assertEquals(1, offer.get("supply").asInt)
        assertEquals(0, offer.get("demand").asInt)
    }
}
