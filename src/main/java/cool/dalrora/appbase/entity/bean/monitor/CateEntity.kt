/*
 * Mutable category entry; defaults give an empty, unselected name.
 */
package cool.dalrora.appbase.entity.bean.monitor

data class CateEntity(
    var name: String = "",
    var isSelect: Boolean = false,
    var isAll: Boolean = false//是否选中全部分类
)
