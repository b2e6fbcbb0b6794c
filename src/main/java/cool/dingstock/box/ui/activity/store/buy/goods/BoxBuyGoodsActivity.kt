/*
 * Shows a confirmation page for getting one goods item, either by exchanging coins, by composing
 * from debris, or by paying with WeChat or Alipay. initViewAndEvent reads the entity from the
 * "buyBoxEntity" intent extra and closes with a toast if it is absent. Otherwise it calls
 * bindGoodsView to set up the layers and amounts for the buy type, picks the starting pay method
 * from config, and starts observing the result. Click listeners hand the entity's type, skuId and
 * count to the view model. A success on buySuccessLiveData closes the page and routes to the order
 * page. The fields payMethod and cancelPageName are state that the setup code writes and the click
 * handlers read.
 */
package cool.dingstock.box.ui.activity.store.buy.goods

import cool.dingstock.appbase.router.DcRouter
import android.annotation.SuppressLint
import android.os.Bundle
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.constant.BoxConstant
import cool.dingstock.appbase.ext.formatNumber
import cool.dingstock.appbase.ext.loadImage
import cool.dingstock.appbase.ext.setVisible
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.net.mobile.MobileHelper
import cool.dingstock.appbase.ut.UTHelper
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.box.databinding.ActivityBoxBuyGoodsBinding
import cool.dalrora.box.ui.activity.cashier.entity.BoxBuyGoodsEntity
import cool.dingstock.lib_base.util.ToastUtil

/**
 *  确认兑换或支付
 */
@RouterUri(scheme = "https", host = "app.dalrora.net", path = ["/box/buyGoods"])
class BoxBuyGoodsActivity : VMBindingActivity<BoxBuyGoodsVM, ActivityBoxBuyGoodsBinding>() {

    /**
     * This is the pay method string passed to purchaseGoods. It is only changed through
     * selectPayMethod, which keeps it in step with the two selection icons.
     */
    private var payMethod = "wechatPay"

    /**
     * This is the label sent with the Fashionplay_Cancel event. It stays empty unless
     * bindGoodsView matched one of the three known buy types.
     */
    private var cancelPageName = ""

    override fun moduleTag(): String {
        return "box"
    }

    /**
     * It is assigned in initViewAndEvent, so any read before that throws because the field is
     * lateinit.
     */
    lateinit var buyBoxEntity: BoxBuyGoodsEntity

    private fun selectPayMethod(payType: String) {
        payMethod = payType
        // Each icon is selected only when payType matches its exact string. An unknown string
        // clears both icons but is still stored in payMethod.
        viewBinding.wechatPaySelIv.isSelected = payType == "wechatPay"
        viewBinding.aliPaySelIv.isSelected = payType == "alipay"
    }

    private fun observeResult() {
        // On success the page closes itself first, then opens the order page with this page's own
        // backTagUrl query value and the buy type.
        viewModel.buySuccessLiveData.observe(this) {
            finish()
            DcRouter(BoxConstant.Uri.orderFDFS)
                .appendQueryParam(
                    "backTagUrl", uri.getQueryParameter("backTagUrl")
                )
                .putExtra(
                    "buyThings", "goods"
                )
                .putExtra("buyType", buyBoxEntity.buyType)
                .start()
        }
    }

    private fun bindGoodsView() {
        // A buy type other than the three handled here sets no layers, title or cancel label.
        when (buyBoxEntity.buyType) {
            BoxConstant.BuyType.exchange -> {
                cancelPageName = "盯币页面取消"
                viewBinding.amountLayer.setVisible(true)
                viewBinding.exchangeLayer.setVisible(false)
                viewBinding.dingCoinTitleLayer.setVisible(false)
                viewBinding.debrisTitleLayer.setVisible(true)
                // The coin total is the unit price times the count, so a price of 150 and a count
                // of 3 shows 450.
                viewBinding.dingCoinAmountTv.text =
                    (buyBoxEntity.dingCoinPrice * buyBoxEntity.count).toString()
                viewBinding.titleBar.setTitle("确认兑换")
            }
            BoxConstant.BuyType.compose -> {
                cancelPageName = "碎片页面取消"
                viewBinding.amountLayer.setVisible(true)
                viewBinding.exchangeLayer.setVisible(false)
                viewBinding.dingCoinTitleLayer.setVisible(true)
                viewBinding.debrisTitleLayer.setVisible(false)
                viewBinding.debrisAmountTv.text = buyBoxEntity.debris.toString()
                viewBinding.debrisNameTv.text = buyBoxEntity.debrisName
                viewBinding.titleBar.setTitle("确认兑换")
            }
            BoxConstant.BuyType.purchase -> {
                cancelPageName = "付款页面取消"
                viewBinding.amountLayer.setVisible(false)
                viewBinding.exchangeLayer.setVisible(true)
                // The total is price times count passed to formatNumber after a yuan sign, so a
                // price of 19.9 and a count of 2 formats 39.8.
                viewBinding.amountTv.text = "¥${formatNumber(buyBoxEntity.price * buyBoxEntity.count)}"
                viewBinding.titleBar.setTitle("收银台")
                // This selection can be replaced straight away, because initViewAndEvent applies
                // the configured default after bindGoodsView returns.
                selectPayMethod("wechatPay")
            }
            else -> {}
        }
        viewBinding.goodsNameTv.text = buyBoxEntity.goodsName
        viewBinding.goodsIv.loadImage(buyBoxEntity.goodsImageUrl)
        // It builds one "key:value|" part per spec entry and then the quantity, so {颜色=红} with a
        // count of 2 gives "颜色:红|数量:2".
        val titleBuilder = StringBuilder()
        buyBoxEntity.selTitleMap.forEach {
            titleBuilder.append(it.key)
                .append(":")
                .append(it.value)
                .append("|")
        }
        titleBuilder.append("数量").append(":").append(buyBoxEntity.count)
        viewBinding.goodsChoseInfoTv.text = titleBuilder.toString()
    }

    override fun initListeners() {
        viewBinding.titleBar.setLeftOnClickListener {
            UTHelper.commonEvent("Fashionplay_Cancel", cancelPageName)
            finish()
        }
        viewBinding.cancelTv.setOnShakeProofClickListener {
            UTHelper.commonEvent("Fashionplay_Cancel", cancelPageName)
            finish()
        }
        //确认兑换
        viewBinding.confirmTv.setOnShakeProofClickListener {
            // A purchase type does nothing here; payment goes only through payBtn.
            when (buyBoxEntity.buyType) {
                BoxConstant.BuyType.exchange -> {
                    viewModel.exchangeGoods(
                        buyBoxEntity.buyType,
                        buyBoxEntity.skuId,
                        buyBoxEntity.count
                    )
                }
                BoxConstant.BuyType.compose -> {//碎片兑换商品
                    viewModel.composeGoods(
                        buyBoxEntity.buyType,
                        buyBoxEntity.skuId,
                        buyBoxEntity.count
                    )
                }
                else -> {
                }
            }
        }
        //支付
        viewBinding.payBtn.setOnShakeProofClickListener {
            // It sends whichever method the user last selected through selectPayMethod.
            viewModel.purchaseGoods(
                context,
                buyBoxEntity.buyType,
                buyBoxEntity.skuId,
                buyBoxEntity.count,
                payMethod
            )
        }
        //选择微信支付
        viewBinding.wechatPaySelIv.setOnShakeProofClickListener {
            selectPayMethod("wechatPay")
        }
        //选择支付宝支付
        viewBinding.aliPaySelIv.setOnShakeProofClickListener {
            selectPayMethod("alipay")
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        val buyHypeEntity = intent.getParcelableExtra<BoxBuyGoodsEntity>("buyBoxEntity")
        // Without the extra there is nothing to bind, so the page shows a toast and finishes
        // before touching buyBoxEntity.
        if (buyHypeEntity == null) {
            ToastUtil.getInstance().showShortToast(this, "数据错误")
            finish()
            return
        }
        buyBoxEntity = buyHypeEntity
        bindGoodsView()
        // The config value may be null, and in that case both pay layers are hidden and WeChat is
        // selected.
        val payMethodEntity =
            MobileHelper.getInstance().getConfigData().fpSupportPayMethod
        payMethodEntity?.let {
            viewBinding.aliPayLayer.setVisible(!it.aliPay.available)
            viewBinding.wechatLayer.setVisible(!it.wechatPay.available)
            // When Alipay is not the default, WeChat is chosen no matter what its own flags say.
            if (it.aliPay.default) {
                selectPayMethod("alipay")
            } else {
                selectPayMethod("wechatPay")
            }
        } ?: run {
            viewBinding.aliPayLayer.setVisible(false)
            viewBinding.wechatLayer.setVisible(false)
            selectPayMethod("wechatPay")
        }
        // The observer is registered only after buyBoxEntity is set, so a success callback can
        // read it.
        observeResult()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The cancel event is logged after the default back handling has run.
        UTHelper.commonEvent("Fashionplay_Cancel", cancelPageName)
    }
}
