/*
 * The answer to an update of a raffle note.
 */
package cool.dingstock.appbase.entity.bean.mine

data class UpdateLotteryBean(
    var id: String? = null,
)
