/*
 * Immutable message settings with nullable fields defaulting to empty text, false or zero.
 */
package cool.dalrora.appbase.entity.bean.monitor

data class MsgConfigEntity(
    val title: String? = "",
    val enable: Boolean? = false,
    val rewardStr: String? = "",
    val remain: Int? = 0
)
