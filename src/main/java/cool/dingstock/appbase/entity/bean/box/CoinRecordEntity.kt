/*
 * One line of the user's coin records.
 */
package cool.dingstock.appbase.entity.bean.box

data class CoinRecordEntity(
    var icon: String? = null,
    var title: String? = null,
    var date: String? = null,
    var coinDelta: Int = 0,
)
