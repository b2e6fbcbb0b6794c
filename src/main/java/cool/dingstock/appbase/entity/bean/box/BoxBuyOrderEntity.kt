/*
 * The order created for buying boxes.
 */
package cool.dingstock.appbase.entity.bean.box

data class BoxBuyOrderEntity(
    var orderId: String? = null,
)
