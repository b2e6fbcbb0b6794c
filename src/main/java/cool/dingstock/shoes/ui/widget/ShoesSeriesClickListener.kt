/*
 * Click handler that logs an analytics event and then opens the goods-series screen for the series
 * the header currently holds.
 */
package cool.dingstock.shoes.ui.widget

import android.content.Context
import android.view.View

import cool.dingstock.appbase.constant.ShoesConstant

import router.RouteBuilder

import analytics.AnalyticsTracker

internal class ShoesSeriesClickListener(
    private val context: Context,
    val header: SeriesDetailsHeader,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        AnalyticsTracker.onEvent("ShoeseStoreP_click_SeriesShose")
        // The series id is read at click time, so it reflects the header's latest entity; if the
        // entity or its series info is null, a null seriesId is passed.
        RouteBuilder(context, ShoesConstant.Uri.GOODS_SERIES).withParam("seriesId", header.entity?.seriesInfo?.id).start()
    }
}
