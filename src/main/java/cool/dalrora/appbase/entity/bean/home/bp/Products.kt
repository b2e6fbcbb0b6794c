/*
 * Nullable MoutaiBean list with a nullable nextKey; MoutaiHomeBean holds it as products.
 */
package cool.dalrora.appbase.entity.bean.home.bp

import cool.dingstock.appbase.entity.bean.home.bp.MoutaiBean

data class Products(
    val list: List<MoutaiBean>?,
    val nextKey: Long?
)
