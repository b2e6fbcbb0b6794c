/*
 * A city of the offline monitor.
 */
package cool.dingstock.appbase.entity.bean.monitor

data class MonitorCityEntity(
    var name: String? = null,
    var isSelect: Boolean = false,
)
