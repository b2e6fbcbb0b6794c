/*
 * A province with its cities for the offline monitor.
 */
package cool.dingstock.appbase.entity.bean.monitor

data class MonitorCitiesEntity(
    var province: String? = null,
    var cities: ArrayList<MonitorCityEntity>? = null,
    var isSelected: Boolean = false,
)
