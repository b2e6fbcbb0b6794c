/*
 * A title/value parameter of a box-store goods.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxPropertiesEntity(
    var title: String? = null,
    var value: String = "",
)
