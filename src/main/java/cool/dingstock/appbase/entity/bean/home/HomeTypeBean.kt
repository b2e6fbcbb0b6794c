/*
 * A product type of the sneaker calendar filter.
 */
package cool.dingstock.appbase.entity.bean.home

data class HomeTypeBean(
    var name: String? = null,
)
