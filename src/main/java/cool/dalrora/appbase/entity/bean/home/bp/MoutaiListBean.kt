/*
 * Pairs a non-null list of MoutaiBean items with a nullable Long nextKey.
 */
package cool.dalrora.appbase.entity.bean.home.bp

import cool.dingstock.appbase.entity.bean.home.bp.MoutaiBean

data class MoutaiListBean(
    val list: List<MoutaiBean>,
    val nextKey: Long?
)
