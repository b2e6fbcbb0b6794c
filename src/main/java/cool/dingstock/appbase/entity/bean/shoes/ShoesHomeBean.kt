/*
 * The sneaker home page: the brands of the series list and the first brand's series (seriesInfo),
 * plus the sneakers by release month.
 */
package cool.dingstock.appbase.entity.bean.shoes

data class ShoesHomeBean(
    var brands: ArrayList<BrandBean> = arrayListOf(),
    var seriesInfo: SeriesBean = SeriesBean(),
    var series: ArrayList<ShoesSeriesEntity>? = null,
)
