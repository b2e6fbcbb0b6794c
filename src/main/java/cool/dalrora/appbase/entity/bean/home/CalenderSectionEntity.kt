/*
 * A calendar section with a header, its brands and products, which default to empty.
 */
package cool.dalrora.appbase.entity.bean.home

import cool.dingstock.lib_base.entity.bean.home.HomeProduct

data class CalenderSectionEntity(
    val header: String,
    val brands: List<CalenderBrandEntity>,
    val products: List<HomeProduct> = arrayListOf()
)
