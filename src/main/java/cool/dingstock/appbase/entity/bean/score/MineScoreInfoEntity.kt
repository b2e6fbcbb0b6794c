/*
 * The user's points.
 */
package cool.dingstock.appbase.entity.bean.score

/**
 * The user's credit total, 0 until set, and a nullable unReceive flag.
 */
data class MineScoreInfoEntity(
    var credits: Int = 0,
    var unReceive: Boolean? = null,
)
