/*
 * A quality (condition) choice of a trade post.
 */
package cool.dingstock.appbase.entity.bean.sku

data class Condition(
    var selected: Boolean = false,
    var condition: String = "",
)
