/*
 * The VIP centre (route /vip/center, signed-in users): the user's VIP state, the privileges, the
 * VIP prices to choose from (a KOL or discount code reloads them through VipCenterVm), the way to
 * pay and the buy button. Buying asks the server for an order of the chosen price and hands it to
 * the payment stand-in (BoxPayHelper); an unpaid answer is shown as its message, a paid one reads
 * the user's VIP state again.
 */
package cool.dingstock.mine.ui.vip

import android.os.Bundle
import android.view.View
import app.network.resumeOnNetworkError
import com.google.gson.Gson
import cool.dingstock.appbase.entity.bean.vip.VipPriceEntity
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import cool.dingstock.mine.databinding.ActivityVipCenterBinding
import cool.dingstock.mine.ui.vip.view.PayProductView
import cool.dingstock.mobile.BoxPayHelper

class VipCenterActivity : VMBindingActivity<VipCenterVm, ActivityVipCenterBinding>() {

    /**
     * The last list shown, kept so card taps and the auto-renew switch can redraw the cards
     * without asking the server again.
     */
    private var prices: List<VipPriceEntity> = emptyList()
    /**
     * Compared by id, so a reloaded list that still has the same id keeps the choice.
     */
    private var selected: VipPriceEntity? = null
    /**
     * Starts as WeChat, the same way initViewAndEvent marks as chosen.
     */
    private var payWay = PayWay.Wx
    /**
     * Passed to every card's setupProduct when the cards are drawn.
     */
    private var autoRenew = false

    override fun moduleTag(): String = "MINE"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.titleBar.setTitle("会员中心")
        viewBinding.titleBar.setLeftOnClickListener { finish() }
        viewBinding.vipCenterRuleDecLayer.ruleTitle.text = "会员说明"
        viewBinding.vipCenterRuleDecLayer.ruleDetail.text = "会员在有效期内享有全部会员特权，到期后可续费。"
        showUser()
        selectPayWay(PayWay.Wx)
        viewModel.pricesLiveData.observe(this) { showPrices(it) }
        viewModel.privilegesLiveData.observe(this) { viewBinding.userPrivilegeView.setupData(it) }
        viewModel.vipChangedEvent.observe(this) {
            showUser()
            showToastShort("开通成功")
        }
        viewModel.loadVip(false)
    }

    override fun initListeners() {
        viewBinding.vipCenterPayTypeLayer.wechatPayLayer.setOnClickListener { selectPayWay(PayWay.Wx) }
        viewBinding.vipCenterPayTypeLayer.aliPayLayer.setOnClickListener { selectPayWay(PayWay.AliPay) }
        viewBinding.vipCenterPromotionLayer.codeCheck.setOnClickListener {
            val code = viewBinding.vipCenterPromotionLayer.kolEdit.text.toString().trim()
            // A blank code calls loadPrices, and any other code calls loadPricesByCode with that
            // code.
            if (code.isEmpty()) viewModel.loadPrices() else viewModel.loadPricesByCode(code)
        }
        viewBinding.autoReinstatement.setOnClickListener {
            // Flips the switch and redraws the current list, so each card is set up again with the
            // new value.
            autoRenew = !autoRenew
            viewBinding.autoReinstatement.isSelected = autoRenew
            showPrices(prices)
        }
        viewBinding.vipCenterBuyBtn.setOnClickListener { buy() }
    }

    private fun showUser() {
        DcAccountManager.getCurrentUser()?.let { viewBinding.userCardView.updateVipInfo(it) }
    }

    private fun selectPayWay(way: PayWay) {
        payWay = way
        viewBinding.vipCenterPayTypeLayer.wechatPayIcon.isSelected = way == PayWay.Wx
        viewBinding.vipCenterPayTypeLayer.aliPayIcon.isSelected = way == PayWay.AliPay
        // The chosen way is drawn at full opacity and the other at half.
        viewBinding.vipCenterPayTypeLayer.wechatPayLayer.alpha = if (way == PayWay.Wx) 1f else 0.5f
        viewBinding.vipCenterPayTypeLayer.aliPayLayer.alpha = if (way == PayWay.AliPay) 1f else 0.5f
    }

    /** One card a price; the first is chosen unless the chosen one is still offered. */
    private fun showPrices(list: List<VipPriceEntity>) {
        prices = list
        // Keeps the choice while its id is still offered, else takes the first price: with 2
        // chosen and a new list of ids 3 and 4, the choice becomes 3; an empty list leaves nothing
        // chosen.
        if (selected == null || list.none { it.id == selected?.id }) selected = list.firstOrNull()
        val box = viewBinding.vipCenterChoicerLayer.goodsBox
        // All cards are removed first, so each redraw builds the row again instead of adding to
        // it.
        box.removeAllViews()
        list.forEach { price ->
            val card = PayProductView(this)
            card.setupProduct(price, autoRenew)
            card.isSelected = price.id == selected?.id
            card.alpha = if (card.isSelected) 1f else 0.6f
            // A tap only moves the choice and redraws from the stored list.
            card.setOnClickListener {
                selected = price
                showPrices(prices)
            }
            box.addView(card)
        }
        // With nothing chosen, the button shows only its label.
        viewBinding.vipCenterBuyBtn.text = selected?.let { "立即开通 ¥${it.price?.toInt()}" } ?: "立即开通"
    }

    private fun buy() {
        val goodsId = selected?.id
        // With nothing chosen, as after an empty price list, buy stops here before any request.
        if (goodsId == null) {
            showToastShort("请选择会员套餐")
            return
        }
        showLoadingDialog()
        val service = viewModel.commonApi.service
        // WeChat passes the order answer's res to the payment as JSON written by Gson; Alipay
        // passes res unchanged.
        val pay = if (payWay == PayWay.Wx) {
            service.requestWeChatPay(goodsId, PayWay.Wx.code)
                .compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()
                .flatMap {
                    // An error answer or a missing order throws inside flatMap, which ends the
                    // chain in the error callback below: it hides the dialog and shows the thrown
                    // message.
                    if (it.err || it.res == null) throw IllegalStateException(it.msg)
                    BoxPayHelper.weChatPay(this, Gson().toJson(it.res))
                }
        } else {
            service.requestVipPay(goodsId, payWay.code)
                .compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()
                .flatMap {
                    if (it.err || it.res == null) throw IllegalStateException(it.msg)
                    BoxPayHelper.aliPay(this, it.res)
                }
        }
        viewModel.addDisposable(pay.subscribe({
            hideLoadingDialog()
            // Only res equal to true counts as paid and reloads the user's VIP state; false or
            // null shows the payment's message.
            if (it.res == true) viewModel.refreshUserVip() else showToastShort(it.msg)
        }, {
            hideLoadingDialog()
            showToastShort(it.message)
        }))
    }
}
