/*
 * Featured calendar block: a badge plus a product list that defaults to empty.
 */
package cool.dalrora.appbase.entity.bean.home

import cool.dingstock.appbase.entity.bean.home.CalenderProductEntity

data class CalenderFeaturedEntity(
    val badge: BadgeEntity,
    val products: List<CalenderProductEntity> = arrayListOf()
)
