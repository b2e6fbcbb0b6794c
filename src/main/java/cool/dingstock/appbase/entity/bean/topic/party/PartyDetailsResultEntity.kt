/*
 * The detail of an activity (party).
 */
package cool.dingstock.appbase.entity.bean.topic.party

import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity

import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean

/**
 * Same shape as HotRankDetailEntity, except that the talk sits under talk rather than discuss; all
 * three fields default to null.
 */
data class PartyDetailsResultEntity(
    var talk: TalkTopicEntity? = null,
    var posts: ArrayList<CircleDynamicBean>? = null,
    var nextKey: Long? = null,
)
