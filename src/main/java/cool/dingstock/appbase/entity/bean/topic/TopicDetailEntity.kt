/*
 * The detail of a talk.
 */
package cool.dingstock.appbase.entity.bean.topic

data class TopicDetailEntity(
    var talk: TalkTopicEntity? = null,
)
