/*
 * A category tab of the Moutai page.
 */
package cool.dalrora.appbase.entity.bean.home.bp

data class Category(
    var id: String? = null,
    var category: String? = null,
    var name: String? = null,
)
