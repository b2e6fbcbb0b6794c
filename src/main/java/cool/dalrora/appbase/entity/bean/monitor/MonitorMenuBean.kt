/*
 * Holds a header, a show-header flag that defaults to true, and a list of menu items.
 */
package cool.dalrora.appbase.entity.bean.monitor

data class MonitorMenuBean(
    val header: String? = "",
    val isShowHeader: Boolean = true,
    val list: List<MonitorMenuItemEntity> = ArrayList()
) {

    //返回第一个选中的项，没有则返回null
    fun selectedSubject(): MonitorMenuItemEntity? {
        return if (list.isNullOrEmpty()) {
            null
        } else {
            val warp = list.filter {
                it.isSelected
            }
            // If several items are selected, the earliest in list order is returned; if none is
            // selected, the result is null.
            if (warp.isNullOrEmpty()) null else warp[0]
        }
    }


}
