/*
 * One page of the user's coin records.
 */
package cool.dingstock.appbase.entity.bean.box

data class CoinRecordPageEntity(
    var list: ArrayList<CoinRecordEntity>? = null,
    var nextKey: String = "",
)
