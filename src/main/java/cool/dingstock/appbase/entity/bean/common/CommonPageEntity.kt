/*
 * One page of a cursor-paged list: the items and the nextKey of the next page.
 */
package cool.dingstock.appbase.entity.bean.common

data class CommonPageEntity<T>(
    val list: ArrayList<T>? = null,
    val nextKey: Long? = null,
)
