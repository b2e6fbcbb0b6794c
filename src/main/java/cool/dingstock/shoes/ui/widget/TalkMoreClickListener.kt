/*
 * Click handler that logs an analytics event and opens the shoes comment screen for the header's
 * current series.
 */
package cool.dingstock.shoes.ui.widget

import android.content.Context
import android.view.View

import cool.dingstock.appbase.constant.ShoesConstant

import router.RouteBuilder

import analytics.AnalyticsTracker

internal class TalkMoreClickListener(
    private val context: Context,
    val header: SeriesDetailsHeader,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        AnalyticsTracker.onEvent("ShoeseStoreP_click_TalkMore")
        // The series id goes under the key "id", unlike the seriesId key that the goods-series
        // routes use. If no entity or series info is loaded, it is null.
        RouteBuilder(context, ShoesConstant.Uri.SHOES_COMMENT).prepare()
            .withParam("id", header.entity?.seriesInfo?.id).start()
    }
}
