/*
 * The layered confirmation shown before an action.
 */
package cool.dingstock.appbase.entity.bean.account

data class LayeredConfirmEntity(
    var title: String? = null,
    var content: String? = null,
)
