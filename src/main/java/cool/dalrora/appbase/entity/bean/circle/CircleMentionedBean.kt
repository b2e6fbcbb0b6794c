/*
 * Pairs an optional circle user with an optional mention id; both may be null.
 */
package cool.dalrora.appbase.entity.bean.circle

data class CircleMentionedBean(
    var user: CircleUserBean?,
    var mentionedId: String? = null
)
