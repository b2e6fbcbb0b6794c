/*
 * The detail of a hot rank talk.
 */
package cool.dingstock.appbase.entity.bean.topic.party

import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity

import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean

/**
 * Pairs the talk in discuss with a list of posts and a nextKey; every field defaults to null, so
 * each must be checked.
 */
data class HotRankDetailEntity(
    var discuss: TalkTopicEntity? = null,
    var posts: ArrayList<CircleDynamicBean>? = null,
    var nextKey: Long? = null,
)
