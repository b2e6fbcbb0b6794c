/*
 * The user's shopping-assistant rewards.
 */
package cool.dingstock.appbase.entity.bean.home.bp

/**
 * Four money totals held as Doubles, each 0.0 until set.
 */
data class MineRewardEntity(
    var balance: Double = 0.0,
    var rewards: Double = 0.0,
    var withdrawal: Double = 0.0,
    var ungiven: Double = 0.0,
)
