/*
 * Bundles categories, header info and products; each part may be null.
 */
package cool.dalrora.appbase.entity.bean.home.bp

data class MoutaiHomeBean(
    val categories: List<Category>?,
    val headerInfo: MoutaiHeaderInfo?,
    val products: Products?
)
