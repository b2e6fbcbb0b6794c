/*
 * Drives a checkout screen that receives a CashierType parcel under "cash_param". It shows either
 * a money amount with a WeChat/Alipay choice or a debris/coin exchange summary, then starts the
 * matching view-model purchase. Payment parameters come back through the view model's payParams
 * LiveData and are handed to BoxPayHelper. Results arrive either through paySuccess or as a JSON
 * extra delivered to onNewIntent. The view model's cashierType and payType are the shared state:
 * initViewAndEvent stores cashierType before observers start, and every pay-type change goes
 * through selectPayType.
 */
package cool.dingstock.box.ui.activity.cashier

import cool.dingstock.appbase.router.DcRouter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.sankuai.waimai.router.annotation.RouterUri
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest

import cool.dingstock.appbase.constant.BoxConstant
import cool.dalrora.appbase.entity.event.box.EventBoxBuyBoxSuccess
import cool.dalrora.appbase.entity.event.box.EventBoxBuyGoodsSuccess
import cool.dingstock.appbase.ext.hide
import cool.dingstock.appbase.ext.load
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.net.mobile.MobileHelper
import cool.dingstock.appbase.ut.UTHelper
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.box.databinding.ActivityBoxCashierBinding
import cool.dalrora.box.ui.activity.cashier.entity.BoxPayResultEntity
import cool.dalrora.box.ui.activity.cashier.CashierType
import cool.dingstock.lib_base.json.JSONHelper
import cool.dingstock.lib_base.stroage.ConfigSPHelper
import cool.dingstock.lib_base.util.Logger
import cool.dingstock.lib_base.util.ToastUtil
import cool.dingstock.mobile.BoxPayHelper

import io.reactivex.rxjava3.functions.Consumer

import org.greenrobot.eventbus.EventBus

/**
 * Registers the activity with the router under the buyBox path so DcRouter calls can open it; the
 * extra it expects is read in initViewAndEvent.
 */
@RouterUri(scheme = "https", host = "app.shop.example", path = ["/box/buyBox"])
class BoxCashierActivity: VMBindingActivity<BoxCashierVM, ActivityBoxCashierBinding>() {

    /**
     * Label sent with the cancel tracking event; it is set per goods variant in bindCashierType
     * and left unchanged for the Box variant.
     */
    private var cancelPageName: String = ""

    /**
     * 选中
     */
    private fun selectPayType(payType: String) {
        // Writes the choice to the view model first, because the payParams observer and the pay
        // button both read viewModel.payType rather than the icons. The icons then mirror the same
        // string, so any value other than the two known ones clears both.
        viewModel.payType = payType
        viewBinding.wechatPaySelIv.isSelected = payType == "wechatPay"
        viewBinding.aliPaySelIv.isSelected = payType == "alipay"
    }


    @SuppressLint("SetTextI18n")
    private fun bindCashierType(cashierType: CashierType) {
        // Box and Purchase cost money and show the amount layer. Compose and Exchange are paid
        // with debris or coins, so they show the exchange layer and pick no pay type here.
        if (cashierType is CashierType.Box) {
            viewBinding.amountLayer.hide(false)
            viewBinding.exchangeLayer.hide(true)
            viewBinding.amountTv.text = "¥${cashierType.totalPrice}"
            viewBinding.titleBar.setTitle("收银台")
            selectPayType("wechatPay")
        } else if (cashierType is CashierType.Goods.Purchase) {
            cancelPageName = "付款页面取消"
            viewBinding.amountLayer.hide(false)
            viewBinding.exchangeLayer.hide(true)
            viewBinding.amountTv.text = "¥${cashierType.totalPrice}"
            viewBinding.titleBar.setTitle("收银台")
            selectPayType("wechatPay")
            bindGoodsInfo(cashierType)
        }else if (cashierType is CashierType.Goods.Compose){
            cancelPageName = "碎片页面取消"
            viewBinding.amountLayer.hide(true)
            viewBinding.exchangeLayer.hide(false)
            viewBinding.dingCoinTitleLayer.hide(true)
            viewBinding.debrisTitleLayer.hide(false)
            viewBinding.debrisAmountTv.text = cashierType.goodInfo.debris.toString()
            viewBinding.debrisNameTv.text = cashierType.goodInfo.debrisName
            viewBinding.titleBar.setTitle("确认兑换")
            bindGoodsInfo(cashierType)
        }else if (cashierType is CashierType.Goods.Exchange){
            cancelPageName = "盯币页面取消"
            viewBinding.amountLayer.hide(true)
            viewBinding.exchangeLayer.hide(false)
            viewBinding.dingCoinTitleLayer.hide(false)
            viewBinding.debrisTitleLayer.hide(true)
            // Total coin cost is unit price times count, e.g. dingCoinPrice 30 and count 2 show
            // "60".
            viewBinding.dingCoinAmountTv.text = (cashierType.goodInfo.dingCoinPrice * cashierType.goodInfo.count).toString()
            viewBinding.titleBar.setTitle("确认兑换")
            bindGoodsInfo(cashierType)
        }
    }

    private fun handlePaySuccess() {
        // Returns silently when no type was stored. Only Box and Purchase post a success event;
        // other variants go straight to the toast and result page.
        val cashierType = viewModel.cashierType ?: return
        if (cashierType is CashierType.Box) {
            EventBus.getDefault().post(EventBoxBuyBoxSuccess())
        } else if (cashierType is CashierType.Goods.Purchase) {
            EventBus.getDefault().post(EventBoxBuyGoodsSuccess())
        }

        showToastShort("购买成功")
        // The result page receives the same cashier parcel, and both the success and error
        // callbacks finish this screen so it does not stay behind the result.
        DcRouter(BoxConstant.Uri.PAY_RESULT)
            .putExtra("cash_param", viewModel.cashierType)
            .onComplete(object :OnCompleteListener {
                override fun onSuccess(request: UriRequest) {
                    finish()
                }

                override fun onError(request: UriRequest, resultCode: Int) {
                    finish()
                }
            })
            .start()
    }

    private fun handlePayResult(payCode: String, payMsg: String) {
        // Only the exact code "0000" goes to the success path; any other code shows the returned
        // message and keeps the screen open for another attempt.
        if (payCode == "0000") {
            handlePaySuccess()
        } else {
            showToastShort(payMsg)
        }
    }


    private fun onBackClick(it: View) {
        UTHelper.trackEvent("Fashionplay_Cancel",
            cancelPageName
        )
        finish()
    }

    private fun observeViewModel() {
        viewModel.payParams.observe(this) {
            // The branch follows the pay type at the moment parameters arrive, not when they were
            // requested. For Alipay, an error from the pay stream cancels the order that was just
            // created.
            when (viewModel.payType) {

                "wechatPay" -> {
                    BoxPayHelper.pay(context, it)
                }
                "alipay" -> {
                    BoxPayHelper.pay(context, it).subscribe({ handle ->
                        //do  nothing.
                    }, object : Consumer<Throwable> {
                        override fun accept(t: Throwable) {
                            //清楚刚刚生成的未支付的订单
                            viewModel.cancelOrder()
                        }
                    })
                }
            }

        }

        // Same navigation as handlePaySuccess but without the success events or toast; it runs
        // whenever the view model posts paySuccess.
        viewModel.paySuccess.observe(this){
            DcRouter(BoxConstant.Uri.PAY_RESULT)
                .putExtra("cash_param", viewModel.cashierType)
                .onComplete(object :OnCompleteListener {
                    override fun onSuccess(request: UriRequest) {
                        finish()
                    }

                    override fun onError(request: UriRequest, resultCode: Int) {
                        finish()
                    }
                })
                .start()
        }

    }


    private fun bindGoodsInfo(goodInfo: CashierType.Goods) {
        goodInfo.goodInfo.apply {
            viewBinding.goodsNameTv.text = goodsName
            viewBinding.goodsIv.load( goodsImageUrl)
            val sb = StringBuilder()
            // Each selected spec becomes "key:value|" and the count is appended last, e.g.
            // {Color=Red} with count 2 gives "Color:Red|数量:2"; with an empty map only the count
            // part shows.
            selTitleMap.entries.forEach { entry ->
                sb.append(entry.key)
                    .append(":")
                    .append(entry.value)
                    .append("|")
            }
            sb.append("数量").append(":").append(count)
            viewBinding.goodsChoseInfoTv.text = sb.toString()
        }
    }


    override fun initListeners() {
        viewBinding.wechatPaySelIv.setOnShakeProofClickListener {
            selectPayType("wechatPay")
        }
        viewBinding.aliPaySelIv.setOnShakeProofClickListener {
            selectPayType("alipay")
        }

        // The back arrow and the cancel text send the same tracking event and finish, so both
        // report the label chosen in bindCashierType.
        viewBinding.titleBar.setLeftOnClickListener(this::onBackClick)

        viewBinding.cancelTv.setOnShakeProofClickListener {
            UTHelper.trackEvent("Fashionplay_Cancel",
                cancelPageName
            )
            finish()
        }


        // Confirm handles only the exchange variants (Compose and Exchange); Box and Purchase are
        // bought through payBtn instead.
        viewBinding.confirmTv.setOnShakeProofClickListener {
            val cashierType = viewModel.cashierType?: return@setOnShakeProofClickListener
            if (cashierType is CashierType.Goods.Compose){
                viewModel.buyCompose(cashierType.goodInfo.buyType, cashierType.goodInfo.skuId, cashierType.goodInfo.count)
            }else if (cashierType is CashierType.Goods.Exchange){
                viewModel.buyExchange(cashierType.goodInfo.buyType, cashierType.goodInfo.skuId, cashierType.goodInfo.count)
            }

        }

        viewBinding.payBtn.setOnShakeProofClickListener {

            // The current choice is saved before the null check, so it is remembered even when no
            // cashier type is set. initViewAndEvent reads this key on the next open.
            ConfigSPHelper.getInstance().save("BOX_LAST_TIME_PAY_WAY", viewModel.payType)

            val cashierType = viewModel.cashierType ?: return@setOnShakeProofClickListener
            //判断是盒子还是商品

            if (cashierType is CashierType.Box) {
                viewModel.buyBox(this@BoxCashierActivity, cashierType.boxInfo)
            } else if (cashierType is CashierType.Goods.Purchase) {
                viewModel.buyGoods(this@BoxCashierActivity, cashierType.goodInfo)
            }
        }
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // Without a parcel the screen cannot render, so it toasts and finishes before any view
        // model state is set or observers are attached.
        val cashierType = intent.getParcelableExtra<CashierType>("cash_param")
        if (cashierType == null) {
            ToastUtil.getInstance().showShortToast(this, "数据错误")
            finish()
            return
        }

        //保存数据
        viewModel.cashierType = cashierType

        //绑定数据
        bindCashierType(cashierType)

        //判断支付方式的显示
        val payMethod = MobileHelper.getInstance().getConfigData().fpSupportPayMethod
        // Selection order matters: bindCashierType already selected WeChat, the remote config may
        // switch to Alipay, and the stored last choice below overrides both.
        if (payMethod != null) {
            //支付宝支付支持
            viewBinding.aliPayLayer.hide(!payMethod.aliPay.available)
            //微信支付支持
            viewBinding.wechatLayer.hide(!payMethod.wechatPay.available)
            if (payMethod.aliPay.default) {
                selectPayType("alipay")
            } else {
                selectPayType("wechatPay")
            }
        } else {
            //无配置时全部显示
            viewBinding.aliPayLayer.hide(false)
            viewBinding.wechatLayer.hide(false)
            selectPayType("wechatPay")
        }

        //持久存储的选择
        val lastTimePayWay = ConfigSPHelper.getInstance().getString("BOX_LAST_TIME_PAY_WAY")
        // The "!= false" check treats a missing config or a missing entry as available. For
        // example, stored "alipay" with no config selects Alipay, but stored "alipay" with
        // aliPay.available false keeps the config default.
        if ((lastTimePayWay == "wechatPay" && payMethod?.wechatPay?.available != false)
            || (lastTimePayWay == "alipay" && payMethod?.aliPay?.available != false)) {
            selectPayType(lastTimePayWay)
        }
        //observe ViewModel
        observeViewModel()
    }

    override fun moduleTag(): String {
        return "box"
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Payment results come back as JSON under "cash_result". An absent extra becomes an empty
        // string and is ignored, so other new intents change nothing here.
        val payResultJson = intent?.extras?.getString("cash_result").orEmpty()
        if (payResultJson.isNotEmpty()) {
            Logger.debug("TestPay", payResultJson)
            val payResultEntity =
                JSONHelper.fromJson(payResultJson, BoxPayResultEntity::class.java)
            //处理支付结果
            handlePayResult(payResultEntity.errCode, payResultEntity.errStr)
        }

    }


}
