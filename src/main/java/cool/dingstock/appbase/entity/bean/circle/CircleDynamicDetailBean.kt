/*
 * The detail of one post with its first comment sections.
 */
package cool.dingstock.appbase.entity.bean.circle

data class CircleDynamicDetailBean(
    var post: CircleDynamicBean? = null,
    var sections: ArrayList<CircleDynamicSectionBean>? = null,
    var nextKey: Long? = null,
)
