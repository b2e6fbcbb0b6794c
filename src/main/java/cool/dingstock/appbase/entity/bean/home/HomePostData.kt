/*
 * One page of posts of the home feed.
 */
package cool.dingstock.appbase.entity.bean.home

import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean

data class HomePostData(
    var posts: ArrayList<CircleDynamicBean>? = null,
    var nextKey: Long? = null,
    var type: String? = null,
)
