/*
 * Click handler for the "all shoes" entry: it logs its own analytics event and then opens the
 * goods-series screen.
 */
package cool.dingstock.shoes.ui.widget

import android.content.Context
import android.view.View

import cool.dingstock.appbase.constant.ShoesConstant

import router.RouteBuilder

import analytics.AnalyticsTracker

internal class ShoesAllClickListener(
    private val context: Context,
    val header: SeriesDetailsHeader,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        AnalyticsTracker.onEvent("ShoeseStoreP_click_ShoseAll")
        // The series id is looked up at click time; with no entity or series info loaded, the
        // seriesId parameter is null.
        RouteBuilder(context, ShoesConstant.Uri.GOODS_SERIES).withParam("seriesId", header.entity?.seriesInfo?.id)
            .start()
    }
}
