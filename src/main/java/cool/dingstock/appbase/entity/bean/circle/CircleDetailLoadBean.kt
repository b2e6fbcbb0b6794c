/*
 * One page of a post's comment sections.
 */
package cool.dingstock.appbase.entity.bean.circle

data class CircleDetailLoadBean(
    var nextKey: Long? = null,
    var sections: ArrayList<CircleDynamicSectionBean>? = null,
)
