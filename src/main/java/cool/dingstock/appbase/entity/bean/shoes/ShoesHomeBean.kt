/*
 * The sneaker home page.
 */
package cool.dingstock.appbase.entity.bean.shoes

data class ShoesHomeBean(
    var series: ArrayList<ShoesSeriesEntity>? = null,
)
