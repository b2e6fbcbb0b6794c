/*
 * Click handler for the "all" entry of a series: it logs its own analytics event and opens the
 * goods-series screen.
 */
package cool.dingstock.shoes.ui.widget

import android.content.Context
import android.view.View

import cool.dingstock.appbase.constant.ShoesConstant

import router.RouteBuilder

import analytics.AnalyticsTracker

internal class SeriesAllClickListener(
    private val context: Context,
    val header: SeriesDetailsHeader,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        AnalyticsTracker.onEvent("ShoeseStoreP_click_SeriesAll")
        // The id is read when the click happens; with no entity or series info loaded, seriesId is
        // passed as null.
        RouteBuilder(context, ShoesConstant.Uri.GOODS_SERIES).withParam("seriesId", header.entity?.seriesInfo?.id)
            .start()
    }
}
