/*
 * A product that credits buy (route /exchange/details with "id"): picture, name, description and
 * price, the user's address (or a link to enter where it is sent), and the button that redeems it;
 * the server's answer is shown.
 */
package cool.dingstock.mine.ui.exchange.good

import router.RouterHost
import android.os.Bundle
import app.network.BaseApiService
import app.network.resumeOnNetworkError
import cool.dingstock.appbase.entity.event.account.EventIntegralChange
import cool.dingstock.appbase.ext.loadImage
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import cool.dingstock.mine.databinding.ActivityMineExchangeGoodsBinding
import org.greenrobot.eventbus.EventBus
import router.RouteBuilder

/**
 * The goods request drives the page's loading and error views; the address request only switches
 * between the address and no-address blocks.
 */
class MineExchangeGoodsActivity : VMBindingActivity<MineExchangeGoodsViewModel, ActivityMineExchangeGoodsBinding>() {

    private var goodsId = ""

    override fun moduleTag(): String = "MINE"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // Precedence is intent extra, then the deep-link query parameter; with neither the
        // requests go out with an empty id.
        goodsId = intent.getStringExtra("id") ?: intent.data?.getQueryParameter("id") ?: ""
        viewBinding.titleBar.setTitle("兑换详情")
        viewBinding.titleBar.setLeftOnClickListener { finish() }
        // Only the goods answer hides this loading view; the address load runs alongside it.
        showLoadingView()
        loadGoods()
        loadAddress()
    }

    override fun initListeners() {
        viewBinding.mineBtnExchangeGood.setOnClickListener { redeem() }
        viewBinding.layoutNoAddress.setOnClickListener {
            // Opens the page for entering a delivery address; onRestart reloads addresses on
            // return.
            RouteBuilder(this, RouterHost.BASE_URI + "/score/receiveInformation").start()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Refreshes the address after returning, e.g. after one was added.
        loadAddress()
    }

    private fun loadGoods() {
        viewModel.addDisposable(viewModel.mineApi.service.getExchangeGoodsDetail(goodsId)
            .compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()
            .subscribe({
                hideLoadingView()
                val goods = it.res
                // A server error or a missing product replaces the page with the error view
                // showing the server's message.
                if (it.err || goods == null) {
                    showErrorView(it.msg)
                    return@subscribe
                }
                viewBinding.ivExchangeGoodCover.loadImage(goods.imageUrl)
                viewBinding.tvExchangeGoodTitle.text = goods.name
                // E.g. a cost of 500 reads "500 积分".
                viewBinding.tvExchangeGoodDesc.text = "${goods.cost} 积分"
                viewBinding.tvContentGoodDesc.text = goods.desc
                viewBinding.mineBtnExchangeGood.text = if (goods.soldOut) "补货中" else "立即兑换"
                // A sold-out product gets the restocking text and a disabled button, so redeem
                // cannot be pressed.
                viewBinding.mineBtnExchangeGood.isEnabled = !goods.soldOut
            }, {
                hideLoadingView()
                showErrorView(it.message)
            }))
    }

    private fun loadAddress() {
        viewModel.addDisposable(viewModel.accountApi.addresses().subscribe({
            // The default address wins; without one the first address is used; with none, or a
            // null list, the no-address link shows.
            val address = it.res?.firstOrNull { a -> a.isDefault } ?: it.res?.firstOrNull()
            viewBinding.layoutHaveAddress.setGoneIf(address == null)
            viewBinding.layoutNoAddress.setGoneIf(address != null)
            if (address != null) {
                viewBinding.tvUserName.text = address.name
                viewBinding.tvNumber.text = address.mobile
                // Null parts are dropped before joining, e.g. province, null city, district and
                // street give three words separated by spaces.
                viewBinding.tvAddress.text = listOfNotNull(address.province, address.city, address.district, address.address)
                    .joinToString(" ")
            }
        }, {}))
    }

    private fun redeem() {
        // Redeeming sends only the product id; the address shown on the page is not sent from
        // here.
        val body = BaseApiService.RequestParams().put("id", goodsId).toRequestBody()
        viewModel.addDisposable(viewModel.mineApi.service.redeemScoreProduct(body)
            .compose(RxSchedulers.netToMainTransformer()).resumeOnNetworkError()
            .subscribe({
                if (it.err) {
                    showToastShort(it.msg)
                } else {
                    showToastShort("兑换成功")
                    // Success tells other screens through EventBus that the credit balance
                    // changed, then reloads the product so stock and button state are current.
                    EventBus.getDefault().post(EventIntegralChange())
                    loadGoods()
                }
            }, {
                showToastShort(it.message)
            }))
    }
}
