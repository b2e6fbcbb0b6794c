/*
 * An icon entry of the shopping-assistant lab.
 */
package cool.dingstock.appbase.entity.bean.home.bp

data class BpIconEntity(
    var title: String? = null,
    var desc: String? = null,
    var icon: String? = null,
    var link: String? = null,
    var tip: String? = null,
    var showTip: Boolean = false,
)
