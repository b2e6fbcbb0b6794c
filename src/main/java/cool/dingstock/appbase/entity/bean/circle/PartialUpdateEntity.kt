/*
 * A change of part of one list item: its position and the new data.
 */
package cool.dingstock.appbase.entity.bean.circle

data class PartialUpdateEntity<T>(
    var position: Int = 0,
    var data: T? = null,
)
