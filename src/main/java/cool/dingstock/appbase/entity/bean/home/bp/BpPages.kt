/*
 * Pages of the bp lists the lab, clue, strategy, sign, withdrawal and sign-search screens load:
 * the rows and the key of the next page (null at the end).
 */
package cool.dingstock.appbase.entity.bean.home.bp

/** A page of lab goods (a category's goods, or the lab index's first page). */
data class BpGoodsPage(
    var list: ArrayList<GoodsItemEntity> = arrayListOf(),
    var nextKey: Long? = null,
)

/** A page of clues, with the channels they come from. */
data class CluePage(
    var list: List<ClueProductBean> = emptyList(),
    var nextKey: Long? = null,
    var channels: List<BpChannelEntity> = emptyList(),
)

/** A page of buy strategies; nextStr is the next page's cursor. */
data class BuyStrategyPage(
    var list: ArrayList<BuyStrategyEntity> = arrayListOf(),
    var nextStr: String? = null,
)

/** A page of sign (raffle) goods, with how many are under way and waiting. */
data class SignGoodsPage(
    var list: ArrayList<SignGoodEntity> = arrayListOf(),
    var nextKey: Long = 0,
    var countForUnderway: String? = null,
    var countForWaiting: String? = null,
    /** The platforms whose results can be searched. */
    var plats: ArrayList<SignResultSearchEntity>? = null,
)

/** A page of the user's withdrawals. */
data class WithdrawalRecordPage(
    var list: ArrayList<WithdrawalRecordEntity> = arrayListOf(),
    var nextKey: Long? = null,
)
