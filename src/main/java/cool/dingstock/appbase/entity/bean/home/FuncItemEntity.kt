/*
 * An entry of the home function grid.
 */
package cool.dingstock.appbase.entity.bean.home

data class FuncItemEntity(
    var id: String? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var imageUrl: String? = null,
    var targetUrl: String? = null,
)
