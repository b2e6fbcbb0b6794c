/*
 * Wraps vote entities in a list that defaults to empty and is never null.
 */
package cool.dalrora.appbase.entity.bean.circle

import cool.dingstock.appbase.entity.bean.circle.CircleDynamicVoteEntity

data class PushVoteEntity(var arrayList: List<CircleDynamicVoteEntity> = mutableListOf())
