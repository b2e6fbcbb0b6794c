/*
 * The top (pinned) talks.
 */
package cool.dingstock.appbase.entity.bean.topic

data class TopListEntity(
    var result: ArrayList<TalkTopicEntity>? = null,
    var nextKey: Long? = null,
)
