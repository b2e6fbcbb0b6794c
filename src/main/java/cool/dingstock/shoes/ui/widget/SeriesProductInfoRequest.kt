/*
 * Suspend request object that fetches product info for one fixed productId through the header's
 * shoes API and returns the raw BaseResult unchanged.
 */
package cool.dingstock.shoes.ui.widget

import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.shoes.SeriesProductInfo

internal class SeriesProductInfoRequest(
    val header: SeriesDetailsHeader,
    private val productId: String,
) : suspend () -> BaseResult<SeriesProductInfo> {
    override suspend fun invoke(): BaseResult<SeriesProductInfo> {
        return header.shoesApi.getSeriesProductInfo(productId)
    }
}
