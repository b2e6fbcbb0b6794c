/*
 * One page of the user's raffle notes.
 */
package cool.dingstock.appbase.entity.bean.mine

data class LotteryNoteListBean(
    var list: ArrayList<LotteryNoteBean>? = null,
    var nextKey: Long? = null,
)
