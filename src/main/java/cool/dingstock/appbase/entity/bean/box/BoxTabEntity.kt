/*
 * A tab of the box store.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxTabEntity(
    var title: String? = null,
    var key: String = "",
)
