/*
 * Bottom sheet for a box goods item that shows piece, coin and direct prices scaled by the
 * selected count, along with the user's coin and piece balances. An entity passed to setEntity or
 * updateEntity is stored and pushed into the view once isInit reports true; otherwise
 * initDataEvent renders it through updateView. The embedded bottom view owns the count and the
 * parameter selection. Count changes recompute prices, and selections are forwarded to
 * selectListener. All three buy buttons report the current buyType, which also decides which
 * button layer is passed false.
 */
package cool.dingstock.box.ui.dialog

import androidx.fragment.app.BaseBottomFullViewBindingFragment
import cool.dingstock.appbase.constant.BoxConstant.BuyType
import cool.dingstock.appbase.entity.bean.box.BoxGoodsDetailsResultEntity
import cool.dingstock.appbase.ext.formatMoney
import cool.dingstock.appbase.ext.setVisible
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.box.databinding.BoxGoodsDetailsBottomDialogLayoutBinding

class BoxGoodsDetailsBottomDialog : BaseBottomFullViewBindingFragment<BoxGoodsDetailsBottomDialogLayoutBinding>() {
    /**
     * Setter is private; assign it through setOnSelectListener.
     */
    var selectListener: ((selMap: Map<String, String>) -> Unit)? = null
        private set
    var buyClickListener: ((BuyType) -> Unit)? = null
        private set

    private var entity: BoxGoodsDetailsResultEntity? = null

    /**
     * Read only by updateView and updateButtonLayers, so changing it has no visible effect until
     * one of them runs again.
     */
    var buyType: BuyType = BuyType.purchase

    /**
     * Read from the bottom view on each access rather than cached here.
     */
    val count: Int
        get() = viewBinding.bottomView.getCount()

    val selMap: Map<String, String>
        get() = viewBinding.bottomView.getSelMap()

    /**
     * Each total is the unit value times count, with missing sku fields treated as zero. For
     * example, piece 5 with count 3 shows 15, and a missing price shows 0 passed through
     * formatMoney.
     */
    private fun updatePrice() {
        viewBinding.debrisAmountText.text = "${(entity?.sku?.piece ?: 0).times(count)}"
        viewBinding.directAmountText.text = "${(entity?.sku?.price ?: 0f).times(count).formatMoney()}"
        viewBinding.dingCoinAmountText.text = "${(entity?.sku?.coin ?: 0).times(count)}"
    }

    override fun initDataEvent() {
        updateView()
        // Every button invokes the callback with buyType, so the callback cannot tell which button
        // was tapped.
        viewBinding.debrisBuyButton.setOnShakeProofClickListener {
            this@BoxGoodsDetailsBottomDialog.buyClickListener?.invoke(buyType)
        }
        viewBinding.dingCoinBuyButton.setOnShakeProofClickListener {
            this@BoxGoodsDetailsBottomDialog.buyClickListener?.invoke(buyType)
        }
        viewBinding.directBuyButton.setOnShakeProofClickListener {
            this@BoxGoodsDetailsBottomDialog.buyClickListener?.invoke(buyType)
        }
    }

    private fun updateView() {
        viewBinding.bottomView.buyType = buyType
        entity?.also { viewBinding.bottomView.setData(it) }
        // The lambda reads selectListener when a selection happens, so a listener set later still
        // receives it.
        viewBinding.bottomView.setOnParameterSelListener {
            selectListener?.invoke(it)
        }
        viewBinding.bottomView.setOnCountChange {
            updatePrice()
        }

        // Balances fall back to an empty string when no entity is stored.
        viewBinding.mineCoinText.text = entity?.myCoinCount ?: ""
        viewBinding.myDebrisText.text = entity?.myPieceCount ?: ""

        // Refreshes totals and layers immediately, so they match the current count even before any
        // count change.
        updatePrice()
        updateButtonLayers()
    }

    fun updateEntity(entity: BoxGoodsDetailsResultEntity) {
        this@BoxGoodsDetailsBottomDialog.entity = entity
        // viewBinding is only touched after isInit reports true; before that, the stored entity
        // waits for initDataEvent.
        if (isInit.get()) {
            updateView()
        }
    }

    /**
     * Each buy type shows only its own layer: purchase shows direct, exchange shows coin, compose
     * shows debris.
     */
    fun updateButtonLayers() {
        // In each case exactly one layer is passed false and the other two true: direct for
        // purchase, coin for exchange, debris for compose. Any other buy type leaves all layers
        // unchanged.
        when (buyType) {
            BuyType.purchase -> {
                viewBinding.directButtonLayer.setVisible(false)
                viewBinding.dingCoinButtonLayer.setVisible(true)
                viewBinding.debrisButtonLayer.setVisible(true)
            }
            BuyType.exchange -> {
                viewBinding.directButtonLayer.setVisible(true)
                viewBinding.dingCoinButtonLayer.setVisible(false)
                viewBinding.debrisButtonLayer.setVisible(true)
            }
            BuyType.compose -> {
                viewBinding.directButtonLayer.setVisible(true)
                viewBinding.dingCoinButtonLayer.setVisible(true)
                viewBinding.debrisButtonLayer.setVisible(false)
            }
            else -> {}
        }


    }

    /**
     * Behaves the same as updateEntity: it stores the entity and renders it only after
     * initialization.
     */
    fun setEntity(entity: BoxGoodsDetailsResultEntity) {
        this@BoxGoodsDetailsBottomDialog.entity = entity
        if (this@BoxGoodsDetailsBottomDialog.isInit.get()) {
            updateView()
        }
    }

    fun setOnSelectListener(onSelect: (selMap: Map<String, String>) -> Unit) {
        this.selectListener = onSelect
    }

    /**
     * Replaces any earlier buy listener; the button lambdas read it at click time.
     */
    fun setOnBuyClickListener(onBuyClick: (BuyType) -> Unit) {
        this.buyClickListener = onBuyClick
    }
}
