/*
 * An avatar pendant the user can wear.
 */
package cool.dingstock.appbase.entity.bean.mine

data class PendantDetail(
    var id: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var cornerIcon: String? = null,
    var selected: Boolean = false,
)
