/*
 * Nullable MoutaiBean list with a nullable nextKey; MoutaiHomeBean holds it as products.
 */
package cool.dalrora.appbase.entity.bean.home.bp

data class Products(
    val list: List<MoutaiBean>?,
    val nextKey: Long?
)
