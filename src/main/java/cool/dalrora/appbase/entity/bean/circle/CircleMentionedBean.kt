/*
 * Pairs an optional circle user with an optional mention id; both may be null.
 */
package cool.dalrora.appbase.entity.bean.circle

import cool.dingstock.lib_base.entity.bean.circle.CircleUserBean

data class CircleMentionedBean(
    var user: CircleUserBean?,
    var mentionedId: String? = null
)
