/*
 * A common config entry: its link.
 */
package cool.dingstock.appbase.entity.bean.common

data class CommonConfigEntity(
    var url: String? = null,
)
