/*
 * A raffle the user noted, with its result.
 */
package cool.dingstock.appbase.entity.bean.mine

data class LotteryNoteBean(
    var id: String? = null,
    var name: String? = null,
)
