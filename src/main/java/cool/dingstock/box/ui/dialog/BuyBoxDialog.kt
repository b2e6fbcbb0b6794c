/*
 * A centered purchase dialog for a box, with a grid of price options and an optional coupon.
 * bindEntity loads the options from an entity. show then applies the stored selectedIndex, so
 * bindEntity must run before show, or the dialog dismisses itself. Choosing an option, or a coupon
 * from BoxSelectCouponDialog, updates the shown price: couponState drives a collector that either
 * requests a discounted price through BoxHelper or restores the list price. The open button needs
 * the agreement box checked, then passes the box id, count, shown price and coupon id to
 * onBuyClick.
 */
package cool.dingstock.box.ui.dialog

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.animation.doOnEnd
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.dialog.BaseCenterDialog
import cool.dingstock.appbase.entity.bean.box.BoxHomeIndexItemEntity
import cool.dingstock.appbase.entity.bean.box.BoxQueryCouponEntity
import cool.dingstock.appbase.entity.bean.box.PriceSaleEntity
import cool.dingstock.appbase.ext.load
import cool.dingstock.appbase.mvvm.activity.ECloudUrl
import cool.dingstock.appbase.net.api.box.BoxHelper
import cool.dalrora.box.ui.dialog.BoxSelectCouponDialog
import cool.dingstock.appbase.net.mobile.MobileHelper
import cool.dingstock.appbase.ut.UTHelper
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.box.R
import cool.dingstock.box.databinding.BuyBoxDialogLayoutBinding
import cool.dingstock.box.itemView.BuyDialogBtnItemBinder
import cool.dingstock.lib_base.stroage.ConfigSPHelper
import cool.dingstock.lib_base.util.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@SuppressLint("NotifyDataSetChanged", "SetTextI18n")
class BuyBoxDialog(private val mContext: Context) : BaseCenterDialog(mContext) {

    /**
     * Bound to the content_layer view inside the rootView of the base dialog, which inflates the
     * layout from getLayoutRes.
     */
    val viewBinding: BuyBoxDialogLayoutBinding

    private val itemBinder by lazy { BuyDialogBtnItemBinder() }

    /**
     * Created with an empty list; updateGridLayout later replaces its data with priceSales, so the
     * adapter and priceSales hold the same PriceSaleEntity objects.
     */
    private val adapter by lazy {
        DcBaseBinderAdapter(arrayListOf()).apply {
            addItemBinder(PriceSaleEntity::class.java, itemBinder)
        }
    }
    /**
     * The options of the bound entity; selectedIndex indexes into this list, and each item's
     * isSelected flag is kept matching that index.
     */
    private val priceSales = arrayListOf<PriceSaleEntity>()

    /**
     * Passed to the coupon dialog and to every discount price request.
     */
    private var boxId = ""

    /**
     * A null value means no coupon is applied; every new value is handled by the collector started
     * in init.
     */
    private val couponState = MutableStateFlow<BoxQueryCouponEntity?>(null)

    init {
        viewBinding = BuyBoxDialogLayoutBinding.bind(rootView.findViewById(R.id.content_layer))
        // The default window animation and dim are replaced by a semi-transparent background, and
        // onStart and dismiss run their own scale animation.
        window?.setWindowAnimations(0)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#80000000")))
        viewBinding.recyclerView.adapter = adapter
        // Toggling the icon only changes the view, not the stored flag, and show reads the flag
        // again each time it runs.
        viewBinding.agreementSelIcon.isSelected = ConfigSPHelper.getInstance().getBoolean("boxBuyAgreeVersion2_6_5")
        viewBinding.agreementSelIcon.setOnShakeProofClickListener {
            viewBinding.agreementSelIcon.isSelected = !viewBinding.agreementSelIcon.isSelected
        }
        viewBinding.closeIcon.setOnShakeProofClickListener { dismiss() }
        viewBinding.agreementText.setOnShakeProofClickListener {
            UTHelper.trackEvent("Tidalbox_click_Rule")
            MobileHelper.getInstance().openUrl(mContext, ECloudUrl.FashionPlayRule)
        }
        viewBinding.openLayer.setOnShakeProofClickListener {
            if (!viewBinding.agreementSelIcon.isSelected) {
                ToastUtil.getInstance().showShortToast(mContext, "请阅读并勾选协议")
                return@setOnShakeProofClickListener
            }
            UTHelper.trackEventWithParam("Tidalbox_click_Openinbox", "title", "购买")
            // With no bound entity the click does nothing. Marking the purchase first stops the
            // dismiss listener from tracking a cancel. The amount is read from the price text on
            // screen, so it is the discounted price whenever loadDiscountPrice has written one.
            entity?.let {
                setPurchased(true)
                // The shown price carries a currency sign that has to be stripped before parsing.
                onBuyClick?.invoke(
                    it.id,
                    priceSales[selectedIndex].count,
                    viewBinding.openPriceText.text.toString().replace("¥", "").replace("￥", "").toFloat(),
                    couponState.value?.itemId
                )
            }
        }
        viewBinding.couponButton.setOnShakeProofClickListener {
            // The chosen coupon is pushed into couponState. The dialog gets the current box, the
            // selected count and the coupon now applied.
            val dialog = BoxSelectCouponDialog {
                couponState.value = it
            }
            dialog.configure(boxId, priceSales[selectedIndex].count, couponState.value)
            // This cast throws ClassCastException unless the dialog was built with an
            // AppCompatActivity context, and the collector below casts the same way.
            dialog.show((mContext as AppCompatActivity).supportFragmentManager, "BoxSelectCouponDialog")
        }
        // Sends a cancel event when the dialog closes without the open button having been used.
        this.setOnDismissListener { dialog ->
            if (!purchased) {
                UTHelper.trackEventWithParam("Tidalbox_click_Openinbox", "title", "取消")
            }
        }
        // Clicking the option that is already selected does nothing. Otherwise the flags are
        // updated on the adapter's data and selectPriceSale handles the price, index and coupon
        // button.
        itemBinder.setOnItemClick { adapter, _, position ->
            if (position != selectedIndex) {
                (adapter.data[position] as? PriceSaleEntity)?.let {
                    adapter.data.forEach { item ->
                        (item as? PriceSaleEntity)?.apply {
                            isSelected = item == it
                        }
                    }
                }
                selectPriceSale(position, false)
            }
        }
        (mContext as AppCompatActivity).lifecycleScope.launch {
            // collectLatest cancels an unfinished discount load when the coupon changes again.
            // With a coupon, the discount is loaded for the option flagged as selected, or skipped
            // if none is. Without one, the list price of selectedIndex is shown again.
            couponState.collectLatest { coupon ->
                coupon?.run {
                    viewBinding.couponInfoText.text = "-${discountInfoPrefix}${discountInfo}"
                    val priceSale = priceSales.firstOrNull { it.isSelected } ?: return@collectLatest
                    loadDiscountPrice(this@launch, priceSale, itemId)
                } ?: run {
                    viewBinding.couponInfoText.text = "有可用优惠券"
                    if (priceSales.isNotEmpty()) {
                        viewBinding.openPriceText.text = priceSales[selectedIndex].price.replace("￥", "¥")
                        viewBinding.discountPriceText.text = priceSales[selectedIndex].discountInfo
                    }
                }
            }
        }
        // Closing puts the selection back to the first option and clears the coupon, so the next
        // show starts from the first option.
        this.setOnDismissListener { dialog ->
            selectedIndex = 0
            couponState.value = null
        }
    }

    private fun updateGridLayout() {
        // For example, 2 options give 2 columns and 3 give 3. Four or more fall back to 2 columns,
        // so 4 options form two rows of two, and 0 or 1 give a single column.
        val spanCount = when (priceSales.size) {
            0 -> 1
            1 -> 1
            2 -> 2
            3 -> 3
            else -> 2
        }
        viewBinding.recyclerView.layoutManager = GridLayoutManager(mContext, spanCount)
        adapter.setList(priceSales)
    }

    /**
     * The arguments are the entity id, the selected option's count, the price parsed from the
     * screen and the applied coupon's itemId, which is null without a coupon.
     */
    private var onBuyClick: ((id: String, count: Int, payAmount: Float, couponId: String?) -> Unit)? = null
    fun getOnBuyClick(): ((id: String, count: Int, payAmount: Float, couponId: String?) -> Unit)? {
        return onBuyClick
    }

    fun setOnBuyClick(onBuyClick: (id: String, count: Int, payAmount: Float, couponId: String?) -> Unit) {
        this.onBuyClick = onBuyClick
    }



    override fun getLayoutRes(): Int = R.layout.buy_box_dialog_layout

    /**
     * Runs for 200 ms from start to end, applying each frame to the root's scale on both axes, and
     * calls onEnd once the animation finishes.
     */
    private fun animateScale(start: Float, end: Float, onEnd: (() -> Unit)? = null) {
        ValueAnimator.ofFloat(start, end).apply {
            duration = 200L
            addUpdateListener { applyAnimatedScale(it) }
            doOnEnd { onEnd?.invoke() }
            start()
        }
    }

    private fun applyAnimatedScale(animator: ValueAnimator) {
        val scale = animator.animatedValue as Float
        viewBinding.root.scaleX = scale
        viewBinding.root.scaleY = scale
    }

    override fun onStart() {
        super.onStart()

        // The content grows from a tenth of its size to full size each time the dialog starts.
        animateScale(0.1f, 1.0f)
    }

    override fun dismiss() {
        // The real dismissal is put off until the shrink animation ends, about 200 ms after the
        // call.
        animateScale(1.0f, 0.1f) { super.dismiss() }
    }

    var entity: BoxHomeIndexItemEntity? = null
        private set
    private var purchased: Boolean = false
    fun setPurchased(purchased: Boolean) {
        this.purchased = purchased
    }

    /**
     * Clears the coupon, copies the options and clamps selectedIndex to the last option. For
     * example, an index of 3 with only 2 options becomes 1. It then fills the title, price,
     * discount text, image and coupon button before rebuilding the grid.
     */
    fun bindEntity(entity: BoxHomeIndexItemEntity) {
        this.entity = entity
        boxId = entity.id
        couponState.value = null
        priceSales.clear()
        priceSales.addAll(entity.countList)
        if (selectedIndex > entity.countList.size - 1) {
            selectedIndex = entity.countList.size -1
        }
        viewBinding.boxNameText.text = entity.title
        viewBinding.openPriceText.text = priceSales[selectedIndex].price.replace("￥", "¥")
        viewBinding.discountPriceText.text = priceSales[selectedIndex].discountInfo
        viewBinding.boxIcon.load(entity.bigImage)
        viewBinding.couponButton.visibility = if (!priceSales[selectedIndex].hasCouponAvailable) {
            View.GONE
        } else {
            View.VISIBLE
        }
        updateGridLayout()
    }

    /**
     * Can be read from outside but is only changed by selectPriceSale, bindEntity and the dismiss
     * listener.
     */
    var selectedIndex = 0
        private set

    /**
     * isInit is true only when show calls this, which keeps the tracking event for user clicks. A
     * coupon in use triggers a new discount request for the new count; otherwise the option's list
     * price is shown, with "￥" changed to "¥".
     */
    private fun selectPriceSale(position: Int, isInit: Boolean) {
        if (!isInit) {
            UTHelper.trackEventWithParam("Tidalbox_click_Openinbox", "title", "${priceSales[position].count}个")
        }
        priceSales.forEachIndexed { index, priceSaleEntity ->
            priceSaleEntity.isSelected = index == position
        }
        adapter.notifyDataSetChanged()
        selectedIndex = position
        if (couponState.value != null) {
            (mContext as AppCompatActivity).lifecycleScope.launch {
                loadDiscountPrice(this, priceSales[position], couponState.value!!.itemId)
            }
        } else {
            viewBinding.openPriceText.text = priceSales[position].price.replace("￥", "¥")
            viewBinding.discountPriceText.text = priceSales[position].discountInfo
        }
        viewBinding.couponButton.visibility = if (!priceSales[position].hasCouponAvailable) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Null emissions are dropped. A success writes the discounted price and discount text. An
     * error shows its message and clears couponState, which makes the collector restore the list
     * price.
     */
    private suspend fun loadDiscountPrice(coroutineScope: CoroutineScope, priceSale: PriceSaleEntity, couponId: String) {
        BoxHelper.getDiscountPrice(coroutineScope, boxId, priceSale.count, couponId)
            .filter { it != null }
            .collectLatest {
                if (!it!!.err) {
                    it.res?.let { discountPriceSale ->
                        viewBinding.openPriceText.text = discountPriceSale.price?.replace("￥", "¥")
                        viewBinding.discountPriceText.text = discountPriceSale.discountInfo
                    }
                } else {
                    ToastUtil.getInstance().showShortToast(mContext, it.msg)
                    couponState.value = null
                }
            }
    }


    /**
     * Each show resets the purchase flag and rereads the agreement flag. With no options it closes
     * right away; otherwise it applies the current selection without sending a tracking event.
     */
    override fun show() {
        super.show()
        purchased = false
        viewBinding.agreementSelIcon.isSelected = ConfigSPHelper.getInstance().getBoolean("boxBuyAgreeVersion2_6_5")
        if (priceSales.size == 0) {
            dismiss()
            return
        }
        selectPriceSale(selectedIndex, true)
    }

}
