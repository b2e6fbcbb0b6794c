/*
 * One page of a paged list: the items and the cursor (nextKey or nextStr) for the next page.
 */
package cool.dingstock.appbase.entity.bean.base

data class BasePageResp<T>(
    val list: ArrayList<T>? = null,
    val nextKey: Long? = null,
    val nextStr: String? = null,
)
