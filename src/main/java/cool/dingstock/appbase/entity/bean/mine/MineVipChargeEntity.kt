/*
 * The page where the user buys VIP.
 */
package cool.dingstock.appbase.entity.bean.mine

data class MineVipChargeEntity(
    var url: String? = null,
)
