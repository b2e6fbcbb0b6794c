/*
 * Sealed hierarchy of what a cashier charges for: one case for a box, and a family of cases for
 * goods. Every case carries the total price as a string. The goods cases also carry the bought
 * item and a back URL.
 */
package cool.dalrora.box.ui.activity.cashier

import android.os.Parcelable
import cool.dalrora.box.ui.activity.cashier.entity.BoxBuyGoodsEntity
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class CashierType(open val totalPrice: String) : Parcelable {

    /**
     * Box case keeps a mutable box record alongside the total.
     */
    class Box(
        override val totalPrice: String, var boxInfo: BoxInfo
    ) : CashierType(totalPrice)


    /**
     * Exchange, Compose and Purchase have identical fields, so code can only tell them apart by
     * checking which subclass it holds.
     */
    @Parcelize
    sealed class Goods(
        override val totalPrice: String,
        open val goodInfo: BoxBuyGoodsEntity,
        open val backUrl: String
    ) : CashierType(totalPrice) {

        class Exchange(
            override val totalPrice: String,
            override val goodInfo: BoxBuyGoodsEntity,
            override var backUrl: String
        ) : Goods(totalPrice, goodInfo, backUrl)


        class Compose(
            override val totalPrice: String,
            override val goodInfo: BoxBuyGoodsEntity,
            override var backUrl: String
        ) : Goods(totalPrice, goodInfo, backUrl)


        class Purchase(
            override val totalPrice: String,
            override val goodInfo: BoxBuyGoodsEntity,
            override var backUrl: String
        ) : Goods(totalPrice, goodInfo, backUrl)
    }
}
