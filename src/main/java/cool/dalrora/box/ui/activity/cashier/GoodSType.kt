package cool.dalrora.box.ui.activity.cashier

/**
 * CashParam.goodsType needs one of these and has no default value.
 */
enum class GoodSType {
    BOX,//潮盒
    CLOTH,//潮牌
}
