/*
 * A "got'em" record of the home page.
 */
package cool.dingstock.appbase.entity.bean.home

data class HomeGotemBean(
    var id: String? = null,
    var imageUrl: String? = null,
)
