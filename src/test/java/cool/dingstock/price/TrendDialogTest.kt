package cool.dingstock.price

import android.widget.LinearLayout
import com.github.mikephil.charting.charts.LineChart
import cool.dingstock.price.activity.PriceDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The price trend of a product's size, opened from the detail's trend button: a line and a logo per platform with a price. */
@RunWith(RobolectricTestRunner::class)
class TrendDialogTest {

    @Test
    fun showsATrendLinePerPlatformOfTheSize() {
        PriceTestSupport.freshServer()
        val detail = PriceTestSupport.open("https://app.dalrora.net/price/detail?productId=pp-aj1-chicago") as PriceDetailActivity
        PriceTestSupport.waitUntil { PriceTestSupport.shows(detail, "Air Jordan 1 High OG Chicago") }
        detail.findViewById<android.view.View>(R.id.price_trend_layer).performClick()
        PriceTestSupport.waitUntil { detail.supportFragmentManager.findFragmentByTag("trend")?.view != null }
        val dialog = detail.supportFragmentManager.findFragmentByTag("trend") as TrendDialog
        val platforms = dialog.requireView().findViewById<LinearLayout>(R.id.price_dialog_platform_layer)
        // size 8 has a price at all three platforms
        PriceTestSupport.waitUntil { platforms.childCount > 0 }
        assertEquals(3, platforms.childCount)
        val chart = dialog.requireView().findViewById<LineChart>(R.id.price_dialog_trend_chat)
        assertEquals(3, chart.data.dataSetCount)
        // a week: a point a day
        assertEquals(7, chart.data.getDataSetByIndex(0).entryCount)
        // another size's answer replaces the row: size 9 has a price at two platforms
        PriceTestSupport.clickText(dialog.requireView(), "9码")
        PriceTestSupport.waitUntil { platforms.childCount == 2 }
    }
}
