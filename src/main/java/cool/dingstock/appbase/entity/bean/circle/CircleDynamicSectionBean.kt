/*
 * A titled section of comments, with the cursor of its next page.
 */
package cool.dingstock.appbase.entity.bean.circle

data class CircleDynamicSectionBean(
    var header: String? = null,
    var comments: ArrayList<CircleDynamicDetailCommentsBean>? = null,
    var nextKey: Long = 0L,
)
