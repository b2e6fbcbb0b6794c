/*
 * The user's box account (coins, pieces).
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxUserInfoEntity(
    var coin: Int = 0,
    var piece: String? = null,
)
