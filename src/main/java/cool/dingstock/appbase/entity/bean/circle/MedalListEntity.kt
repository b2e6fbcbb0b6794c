/*
 * The medals of a user; from the medal detail call, also the medal asked for (medal).
 */
package cool.dingstock.appbase.entity.bean.circle

import cool.dingstock.appbase.entity.bean.mine.MedalEntity

data class MedalListEntity(
    var list: ArrayList<String>? = null,
    var medal: MedalEntity? = null,
)
