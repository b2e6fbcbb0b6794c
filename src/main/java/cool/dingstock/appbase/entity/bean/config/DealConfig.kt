/*
 * The trade-post settings of the app config: the goods types a trade post or the trading filter
 * offers.
 */
package cool.dingstock.appbase.entity.bean.config

data class DealConfig(
    var typeList: ArrayList<Type>? = null,
)
