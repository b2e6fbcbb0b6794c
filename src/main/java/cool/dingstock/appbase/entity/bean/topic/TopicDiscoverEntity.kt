/*
 * The talks to discover.
 */
package cool.dingstock.appbase.entity.bean.topic

data class TopicDiscoverEntity(
    var list: ArrayList<TalkTopicEntity>? = null,
)
