/*
 * One page of a cursor-paged list: the items and the cursor (nextKey or nextStr) for the next page.
 */
package cool.dingstock.appbase.entity.bean.base

data class BasePageEntity<T>(
    val list: ArrayList<T>? = null,
    val nextKey: Long? = null,
    val nextStr: String? = null,
)
