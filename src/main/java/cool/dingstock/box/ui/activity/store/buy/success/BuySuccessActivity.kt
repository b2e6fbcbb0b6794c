/*
 * Shows the result page after a box or goods order. initViewAndEvent reads a CashierType from the
 * "cash_param" extra, stores the box id or buy type and sets the headline text. The two click
 * listeners then use that stored state to go to box detail, a backUrl or a module home page, and
 * then close the page. If the extra is missing, setup stops early and the fields keep their
 * defaults.
 */
package cool.dingstock.box.ui.activity.store.buy.success

import cool.dingstock.appbase.router.DcRouter
import android.os.Bundle

import com.sankuai.waimai.router.annotation.RouterUri

import cool.dingstock.appbase.constant.BoxConstant
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.box.databinding.ActivityBuySuccessBinding
import cool.dalrora.box.ui.activity.cashier.CashierType

/**
 * 购买成功页
 */
@RouterUri(path = ["/box/buySuccess"],scheme = "https",host = "app.box.example")
class BuySuccessActivity :
    VMBindingActivity<BuySuccessVM, ActivityBuySuccessBinding>() {

    private var cashierType: CashierType? = null
    private var buyType: BoxConstant.BuyType = BoxConstant.BuyType.compose
    private var fromModule: String = "box"
    /**
     * Stays empty unless the cashier type is Box, and it is sent as-is to box detail.
     */
    private var buyBoxId: String = ""
    override fun initListeners() {
        viewBinding.lookTv.setOnShakeProofClickListener {
            DcRouter(BoxConstant.Uri.BOX_DETAIL).putExtra("buyBoxId",buyBoxId).start()
            finish()
        }
        viewBinding.backHomeTv.setOnShakeProofClickListener {
            // A Goods cashier with a non-empty backUrl wins. It routes there and returns before
            // the module switch, so no home page opens. An empty backUrl falls through.
            if (cashierType is CashierType.Goods){
                (cashierType as CashierType.Goods).backUrl.let {
                    if (it.isNotEmpty()){
                        DcRouter(it).start()
                        finish()
                        return@setOnShakeProofClickListener
                    }
                }
            }
            // fromModule is never reassigned in this class, so this opens BOX_HOME. An unknown
            // value would only finish the page.
            when(fromModule){
                "box" -> {
                    DcRouter(BoxConstant.Uri.BOX_HOME).start()
                }
                "goods" -> {
                    DcRouter(BoxConstant.Uri.GOODS_HOME).start()
                }
            }
            finish()
        }
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        (intent.getParcelableExtra("cash_param") as? CashierType)?.run {
            cashierType = this
        } ?: kotlin.run {
            return
        }
        //titleBar
        viewBinding.titleBar.setTitle("收银台")

        // Compose shows "合成成功". Exchange and Purchase both show "购买成功". Box only stores its id,
        // and any other subtype changes nothing.
        when (cashierType) {
            is CashierType.Box -> {
                buyBoxId = (cashierType as CashierType.Box).boxInfo.boxId
            }
            is CashierType.Goods.Compose -> {
                buyType = (cashierType as CashierType.Goods.Compose).goodInfo.buyType
                viewBinding.tv.text = "合成成功"
            }
            is CashierType.Goods.Exchange -> {
                buyType = (cashierType as CashierType.Goods.Exchange).goodInfo.buyType
                viewBinding.tv.text = "购买成功"
            }
            is CashierType.Goods.Purchase -> {
                buyType = (cashierType as CashierType.Goods.Purchase).goodInfo.buyType
                viewBinding.tv.text = "购买成功"
            }
            else -> {}
        }

    }


    override fun moduleTag(): String {
        return "box"
    }


}
