/*
 * Pairs a HomeProduct with its shoe size strings; either may be null.
 */
package cool.dalrora.appbase.entity.bean.calendar

import cool.dingstock.lib_base.entity.bean.home.HomeProduct

data class DealDetailProductEntity(
    val product: HomeProduct? = null,
    val shoesSize: ArrayList<String>? = null
)
