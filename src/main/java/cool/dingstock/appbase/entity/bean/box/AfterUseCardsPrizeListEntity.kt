/*
 * The prizes to pick from after a card was used, and the seconds left to pick.
 */
package cool.dingstock.appbase.entity.bean.box

data class AfterUseCardsPrizeListEntity(
    var list: ArrayList<AfterUseCardPrizeEntity> = arrayListOf(),
    var timeLimit: Long = 0L,
)
