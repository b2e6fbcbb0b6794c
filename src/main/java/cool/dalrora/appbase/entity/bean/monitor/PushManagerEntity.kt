/*
 * Holds one push channel's display data, group links, feed count and flags such as restriction,
 * free or trial push, silence and subscription.
 */
package cool.dalrora.appbase.entity.bean.monitor

import java.util.ArrayList

/**
 * Only subscribed is a var, so it is the only field that can change after construction; every
 * field can still be null despite its default.
 */
data class PushManagerEntity(
    val id: String? = "",
    val groupId: String? = "",
    val groupIds: ArrayList<String>? = ArrayList(),
    val name: String? = "",
    val iconUrl: String? = "",
    val restricted: Boolean? = false, // 是否受限
    val isFreePush: Boolean? = false, // 免费推送
    val customRuleEffective: Boolean? = false, //是否也自定义规则
    val feedCount: Int? = 0,  //新的推送数
    val desc: String? = "",   //提示
    var subscribed: Boolean? = false, //是否订阅了
    val isSilent: Boolean? = false,   //是否静默
    val isTrial: Boolean? = false,   //true => 免费
    val blocked: Boolean? = false,
    val group: GroupModel? = null
)
