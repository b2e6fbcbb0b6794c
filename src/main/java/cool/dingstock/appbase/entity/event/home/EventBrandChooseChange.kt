/*
 * Posted when the brand (and type) filter of the sneaker calendar changed.
 */
package cool.dingstock.appbase.entity.event.home

import cool.dingstock.lib_base.entity.bean.home.HomeBrandBean
import cool.dingstock.appbase.entity.bean.home.HomeTypeBean

data class EventBrandChooseChange @JvmOverloads constructor(
    val changeList: List<HomeBrandBean>?,
    val typeList: List<HomeTypeBean>? = null,
)
