/*
 * Shows a box goods detail page: it reads the "sku" query parameter into the view model, lists the
 * product images under a header view, and mirrors three LiveData streams (details, refreshed
 * details, bag count) into the views and the shared bottom dialog. Each buy button records a buy
 * type and opens that one dialog. The dialog's buy click runs goToCashier, which checks login,
 * attribute choices and balances before routing a typed goods object to the cashier. EventBus
 * subscriptions live from onCreate to onDestroy and keep the bag badge and selected-attribute
 * details current after login changes, orders and purchases.
 */
package cool.dingstock.box.ui.activity.store.goods.details

import cool.dingstock.appbase.router.DcRouter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.constant.BoxConstant
import cool.dingstock.appbase.constant.ShopConstant
import cool.dingstock.appbase.entity.bean.box.BoxGoodsImageEntity
import cool.dalrora.appbase.entity.event.account.EventIsAuthorized
import cool.dalrora.appbase.entity.event.box.EventBoxBuyGoodsSuccess
import cool.dalrora.appbase.entity.event.box.EventPackageChange
import cool.dalrora.appbase.entity.event.box.EventPackageCountChange
import cool.dingstock.appbase.ext.formatTrimZeros
import cool.dingstock.appbase.ext.setVisibleIf
import cool.dingstock.appbase.ext.setVisibleWhen
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.ut.UTHelper
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.box.databinding.ActivityBoxGoodsDetailsBinding
import cool.dingstock.box.ui.activity.cashier.BoxGoodInfo
import cool.dalrora.box.ui.activity.cashier.CashParam
import cool.dalrora.box.ui.activity.cashier.CashierType
import cool.dalrora.box.ui.activity.cashier.GoodSType
import cool.dalrora.box.ui.activity.cashier.entity.BoxBuyGoodsEntity
import cool.dingstock.box.ui.activity.store.goods.details.item.BoxImgItemBinder
import cool.dingstock.box.ui.activity.store.goods.details.widget.BoxGoodsDetailsTopView
import cool.dingstock.box.ui.dialog.BoxGoodsDetailsBottomDialog
import cool.dingstock.lib_base.util.Logger
import cool.dingstock.lib_base.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Routes this scheme, host and path to the activity; the query parameters of that uri ("sku",
 * "backTagUrl") are read later through uri.
 */
@RouterUri(
    scheme = "https",
    host = "app.shop.example",
    path = ["/box/goods"]
)
class BoxGoodsDetailsActivity :
    VMBindingActivity<BoxGoodsDetailsVM, ActivityBoxGoodsDetailsBinding>() {
    lateinit var ivBack: View
    lateinit var topView: BoxGoodsDetailsTopView
    lateinit var startView: View
    /**
     * One lazily created dialog is reused for every buy mode, so its selMap and count survive
     * between openings and are read back in goToCashier and onShopCarChange.
     */
    private val boxGoodsBottomDialog by lazy { BoxGoodsDetailsBottomDialog() }

    /**
     * Set by each buy button before the dialog opens and read by goToCashier to choose the balance
     * check and cashier variant; purchase until another button is tapped.
     */
    var buyType: BoxConstant.BuyType = BoxConstant.BuyType.purchase

    /**
     * Starts with an empty list; image entities are rendered through the binder registered in
     * initViewAndEvent, and the top view sits in front of them as a header.
     */
    private val adapter = DcBaseBinderAdapter(arrayListOf<Any>())
    private val goodShootImgItemBinder: BoxImgItemBinder by lazy { BoxImgItemBinder() }

    override fun moduleTag(): String {
        return "box"
    }

    override fun setSystemStatusBar() {
        super.setSystemStatusBar()
        StatusBarUtils.setTranslucentStatus(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the unregister in onDestroy; the @Subscribe methods below are delivered on
        // the main thread only while the activity is registered.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChange(event: EventIsAuthorized) {
        // On logout the count is forced to 0 rather than fetched, which makes the bag-count
        // observer hide the badge.
        if (event.login) {
            viewModel.loadBagCount()
        } else {
            viewModel.bagCountLiveData.postValue(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderCreate(event: EventPackageCountChange) {
        viewModel.bagCountLiveData.postValue(event.count)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShopCarChange(event: EventBoxBuyGoodsSuccess) {
        // After a successful purchase the details are reloaded with the attribute selection still
        // held by the dialog, so the page keeps the same variant, and the bag count is refreshed.
        val map = boxGoodsBottomDialog.selMap
        viewModel.refreshDetailsWithAttributes(viewModel.details?.sku?.spuId.orEmpty() , map)
        viewModel.loadBagCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShopCarChange(event: EventPackageChange) {
        viewModel.loadBagCount()
    }

    override fun onStatusViewErrorClick() {
        super.onStatusViewErrorClick()
        viewModel.fetchDetails()
    }

    override fun setOnErrorViewClick(onClickListener: View.OnClickListener) {
        // Besides installing the listener, calling this starts a details fetch and a bag-count
        // load.
        super.setOnErrorViewClick(onClickListener)
        viewModel.fetchDetails()
        viewModel.loadBagCount()
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // A missing parameter leaves spuId as an empty string.
        viewModel.spuId = uri.getQueryParameter("sku") ?: ""
        ivBack = viewBinding.ivBack
        startView = viewBinding.startView
        topView = BoxGoodsDetailsTopView(this)
        // The header is added and headerWithEmptyEnable set before the adapter is attached, so the
        // top view can show while the image list is still empty.
        adapter.addHeaderView(topView)
        adapter.addItemBinder(BoxGoodsImageEntity::class.java, goodShootImgItemBinder)
        adapter.headerWithEmptyEnable = true
        viewBinding.contentRv.adapter = adapter
        viewBinding.contentRv.layoutManager = LinearLayoutManager(this)
        adapter.notifyDataSetChanged()
        // Observers are registered before the first fetch and bag-count load are started.
        initObservers()
        viewModel.fetchDetails()
        viewModel.loadBagCount()
    }


    @RequiresApi(Build.VERSION_CODES.M)
    override fun initListeners() {
        ivBack.setOnShakeProofClickListener {
            finish()
        }
        viewBinding.myBagListTv.setOnShakeProofClickListener {
            // requireLogin returns false when the user is not logged in, and the tap then does
            // nothing more.
            if (!DcAccountManager.requireLogin(this)) {
                return@setOnShakeProofClickListener
            }
            DcRouter(BoxConstant.Uri.MY_BAG)
                .start()
        }
        boxGoodsBottomDialog.setOnSelectListener {
            Logger.log("map$it")
            // Every change of attribute selection in the dialog refetches details for the current
            // spuId with the new selection map.
            viewModel.fetchDetailsWithAttributes(viewModel.details?.sku?.spuId.orEmpty() , it)
        }
        // Five buttons share one pattern: two open purchase mode, one compose and two exchange.
        // The mode is copied into the dialog before show so the dialog and goToCashier see the
        // same buy type.
        viewBinding.directlyBuyTv.setOnShakeProofClickListener {
            UTHelper.trackEvent("Fashionplay_Yourself")
            buyType = BoxConstant.BuyType.purchase
            boxGoodsBottomDialog.buyType = buyType
            boxGoodsBottomDialog.show(supportFragmentManager, "boxGoodsBottomDialog")
        }
        viewBinding.directlyAnotherBuyTv.setOnShakeProofClickListener {
            UTHelper.trackEvent("Fashionplay_Yourself")
            buyType = BoxConstant.BuyType.purchase
            boxGoodsBottomDialog.buyType = buyType
            boxGoodsBottomDialog.show(supportFragmentManager, "boxGoodsBottomDialog")

        }
        viewBinding.syntheticLayer.setOnShakeProofClickListener {
            UTHelper.trackEvent("Fashionplay_Purchase")
            buyType = BoxConstant.BuyType.compose
            boxGoodsBottomDialog.buyType = buyType
            boxGoodsBottomDialog.show(supportFragmentManager, "boxGoodsBottomDialog")
        }
        viewBinding.exchangeAnotherLayer.setOnShakeProofClickListener {
            UTHelper.trackEvent("Fashionplay_Exchange")
            buyType = BoxConstant.BuyType.exchange
            boxGoodsBottomDialog.buyType = buyType
            boxGoodsBottomDialog.show(supportFragmentManager, "boxGoodsBottomDialog")
        }
        viewBinding.exchangeLayer.setOnShakeProofClickListener {
            UTHelper.trackEvent("Fashionplay_Exchange")
            buyType = BoxConstant.BuyType.exchange
            boxGoodsBottomDialog.buyType = buyType
            boxGoodsBottomDialog.show(supportFragmentManager, "boxGoodsBottomDialog")
        }
        topView.delegationRecordListener = View.OnClickListener {
            // hasImages guards get(0), so an empty or null image list sends an empty image url.
            val hasImages = viewModel.details?.sku?.images?.isNotEmpty() ?: false
            var url = ""
            if (hasImages){
                url = viewModel.details?.sku?.images?.get(0)?.url ?: ""
            }
            DcRouter(ShopConstant.Uri.DELEGATION_RECORD)
                .appendQueryParam(
                    "sku",
                    viewModel.details?.sku?.spuId ?: ""
                )
                .appendQueryParam("goodsName", viewModel.details?.sku?.goodsName)
                .appendQueryParam("goodsImaUrl", url)
                .start()
        }
        // Tapping buy inside the dialog is the only path into goToCashier.
        boxGoodsBottomDialog.setOnBuyClickListener {
            goToCashier()
        }
    }

    private fun goToCashier() {

        if (!DcAccountManager.requireLogin(this)) {
            return
        }

        val attributeChoice = hashMapOf<String, String>()

        // Every attribute needs a selected option; the last selected one is used
        viewModel.details?.attributes?.let {
            // Any attribute without a selected option shows a toast naming it and returns from
            // goToCashier, so nothing is routed. Null attributes skip the whole check.
            for (choice in it) {
                var hasChoice = false
                for (parameter in choice.options) {
                    if (parameter.selected) {
                        hasChoice = true
                        attributeChoice[choice.title.orEmpty()] = parameter.value
                    }
                }
                if (!hasChoice) {
                    ToastUtil.getInstance().showShortToast(context, "请选择商品${choice.title}")
                    return
                }
            }
        }

        val spuId = viewModel.details?.sku?.id ?: ""
        val piece = viewModel.details?.sku?.piece ?: 0
        val pieceName = viewModel.details?.sku?.pieceName ?: ""
        val coin = viewModel.details?.sku?.coin ?: 0
        val price = viewModel.details?.sku?.price ?: 0.toFloat()
        val goodsName = viewModel.details?.sku?.goodsName ?: ""
        var goodsImageUrl = ""
        // get(0) on an empty image list throws; the catch leaves the url empty.
        try {
            goodsImageUrl = viewModel.details?.sku?.images?.get(0)?.url ?: ""
        } catch (e: Exception) {
        }
        val map = boxGoodsBottomDialog.selMap
        val count = boxGoodsBottomDialog.count
        when (buyType) {
            BoxConstant.BuyType.purchase -> {
            }
            BoxConstant.BuyType.compose -> {
                // Compose needs count times the per-item piece cost in owned pieces. With count 3
                // and piece 10, 30 are needed, so an owned count of 25 shows the "not enough
                // pieces" toast and returns.
                if (count * piece > (viewModel.details?.myPieceCountInt ?: 0)) {
                    ToastUtil.getInstance().showShortToast(context, "碎片不足")
                    return
                }
            }
            BoxConstant.BuyType.exchange -> {
                // Exchange applies the same check to coins. With count 2 and coin 50, 100 are
                // needed, so an owned count of 80 stops here.
                if (count * coin > (viewModel.details?.myCoinCountInt ?: 0)) {
                    ToastUtil.getInstance().showShortToast(context, "盯币不足")
                    return
                }
            }
            BoxConstant.BuyType.card -> {
            }
        }
        // Arguments are positional, so their order must match the BoxBuyGoodsEntity constructor.
        val buyEntity = BoxBuyGoodsEntity(
            spuId,
            price,
            piece,
            pieceName,
            coin,
            goodsName,
            goodsImageUrl,
            map,
            attributeChoice,
            count,
            buyType
        )
        val cashParam = CashParam(
            totalPrice = (buyEntity.price * buyEntity.count).formatTrimZeros(),
            goodsType = GoodSType.CLOTH,
            boxGoodInfo = BoxGoodInfo(
                buyEntity,
                uri.getQueryParameter("backTagUrl")
            )
        )
        val backUrlStr: String = uri.getQueryParameter("backTagUrl") ?: ""
        // The cashier variant follows buyType, and card is sent as a Purchase. Each variant gets
        // its own total string. For exchange it is dingCoinPrice times count, so 50 and 2 give
        // "100".
        val goods = when (buyType) {
            BoxConstant.BuyType.purchase -> CashierType.Goods.Purchase(
                totalPrice = (buyEntity.price * buyEntity.count).formatTrimZeros(),
                goodInfo = buyEntity,
                backUrl = backUrlStr
            )
            BoxConstant.BuyType.compose -> CashierType.Goods.Compose(
                totalPrice = buyEntity.debris.toString(),
                goodInfo = buyEntity,
                backUrl = backUrlStr
            )
            BoxConstant.BuyType.exchange -> CashierType.Goods.Exchange(
                totalPrice = (buyEntity.dingCoinPrice * buyEntity.count).toString(),
                goodInfo = buyEntity,
                backUrl = backUrlStr
            )
            BoxConstant.BuyType.card -> CashierType.Goods.Purchase(
                totalPrice = (buyEntity.price * buyEntity.count).formatTrimZeros(),
                goodInfo = buyEntity,
                backUrl = backUrlStr
            )
        }
        // Only the goods variant is handed to the cashier, under the "cash_param" extra.
        DcRouter(BoxConstant.Uri.CASHIER)
            .putExtra("cash_param", goods)
            .start()
    }

    private fun initObservers() {
        // Initial and plain reloads go through setData and updateEntity.
        viewModel.detailsLiveData.observe(this) { details ->
            adapter.setList(details.sku.images)
            topView.setData(details)
            // Exactly one of the two bottom layers is set visible, depending on whether the sku's
            // piece cost is zero.
            viewBinding.bottomDialogHideLayer.setVisibleIf(details.sku.piece == 0)
            viewBinding.bottomDialogHideAnotherLayer.setVisibleIf(details.sku.piece != 0)
            // Comparing with false means a null hideInApp also disables both direct-buy buttons;
            // only an explicit false enables them.
            viewBinding.directlyBuyTv.isEnabled = details.hideInApp == false
            viewBinding.directlyAnotherBuyTv.isEnabled = details.hideInApp == false
            boxGoodsBottomDialog.updateEntity(details)
        }
        // Refreshed details use refreshData and setEntity instead, and also copy the link into the
        // top view, defaulting to empty.
        viewModel.refreshedDetailsLiveData.observe(this) { details ->
            adapter.setList(details.sku.images)
            topView.refreshData(details)
            topView.link = details.link.orEmpty()
            viewBinding.bottomDialogHideLayer.setVisibleIf(details.sku.piece == 0)
            viewBinding.bottomDialogHideAnotherLayer.setVisibleIf(details.sku.piece != 0)
            viewBinding.directlyBuyTv.isEnabled = details.hideInApp == false
            viewBinding.directlyAnotherBuyTv.isEnabled = details.hideInApp == false
            boxGoodsBottomDialog.setEntity(details)
        }
        viewModel.bagCountLiveData.observe(this) {
            // Counts up to 98 are shown as digits, 99 and above as "99+", and a count of 0 hides
            // the badge.
            if (it < 99) {
                viewBinding.myBagListCountTv.text = it.toString()
            } else {
                viewBinding.myBagListCountTv.text = "99+"
            }
            viewBinding.myBagListCountTv.setVisibleWhen(it != 0)
        }
    }

}
