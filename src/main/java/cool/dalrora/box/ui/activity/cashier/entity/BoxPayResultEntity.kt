/*
 * Carries a payment result as an error code and its message text.
 */
package cool.dalrora.box.ui.activity.cashier.entity

data class BoxPayResultEntity (
    var errCode:String,
    var errStr:String
)
