/*
 * One option of a vote in a new post.
 */
package cool.dingstock.appbase.entity.bean.circle

data class CircleDynamicVoteEntity(
    var voteContent: String? = null,
)
