/*
 * One option of a post's vote with its count.
 */
package cool.dingstock.appbase.entity.bean.circle

data class VoteOptionEntity(
    var id: String? = null,
    var content: String? = null,
    var count: Int = 0,
    var voted: Boolean = false,
)
