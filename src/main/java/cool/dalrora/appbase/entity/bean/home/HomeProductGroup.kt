/*
 * One dated, headed group whose product, brand and type lists default to empty.
 */
package cool.dalrora.appbase.entity.bean.home

import cool.dingstock.lib_base.entity.bean.home.HomeBrandBean
import cool.dingstock.lib_base.entity.bean.home.HomeProduct

data class HomeProductGroup(
    var header: String?, val date: Long?,
    var products: MutableList<HomeProduct> = ArrayList(),
    var brands: List<HomeBrandBean> = ArrayList(),
    var types: List<String> = ArrayList()
)
