/*
 * A selectable parameter (e.g. size) of a box-store goods, with its options.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxGoodsAttributesEntity(
    var key: String = "",
    var title: String? = null,
    var tip: String? = null,
    var tipLink: String? = null,
    var options: ArrayList<Option> = arrayListOf(),
) {
    data class Option(var value: String = "", var selected: Boolean = false, var available: Boolean = true)
}
