/*
 * Wraps a ShopWeChatPayPrePayResult in one non-null prepayParams property.
 */
package cool.dalrora.appbase.entity.bean.shop

data class ShopWeChatResultOutEntity(
    val prepayParams: ShopWeChatPayPrePayResult
)
