/*
 * One page of a user's posts.
 */
package cool.dingstock.appbase.entity.bean.circle

data class UserPostsEntity(
    var list: ArrayList<CircleDynamicBean>? = null,
    var nextKey: Long? = null,
)
