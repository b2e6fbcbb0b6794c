/*
 * A group (initial letter) of cities of the city picker.
 */
package cool.dingstock.appbase.entity.bean.circle

data class GroupCityBean(
    var title: String? = null,
    var citys: ArrayList<City> = arrayListOf(),
)
