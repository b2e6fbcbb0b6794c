/*
 * One dated, headed group whose product, brand and type lists default to empty.
 */
package cool.dalrora.appbase.entity.bean.home

data class HomeProductGroup(
    var header: String?, val date: Long?,
    var products: List<HomeProduct> = ArrayList(),
    var brands: List<HomeBrandBean> = ArrayList(),
    var types: List<String> = ArrayList()
)
