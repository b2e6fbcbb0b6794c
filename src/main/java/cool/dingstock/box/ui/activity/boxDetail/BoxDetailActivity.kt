/*
 * Shows a box detail screen: header image and title, a grid of probability levels, the goods
 * inside the box, and buttons to open a box, play for free or buy more. Loading goes through
 * viewModel.refresh. One observer of boxDetailLiveData fills every view and stores openBoxCount,
 * position, boxEntity, sourceId and sourceType for later clicks. Open buttons and EventBus events
 * from other screens either reload, call openBox or show the buy dialog, and each openBoxLiveData
 * emission launches the box-open screen with the stored values. EventBus registration happens at
 * construction and is undone in onDestroy, and every handler runs on the main thread.
 */
package cool.dingstock.box.ui.activity.boxDetail

import cool.dingstock.appbase.router.DcRouter
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.sankuai.waimai.router.annotation.RouterUri
import com.scwang.smart.refresh.layout.api.RefreshLayout

import cool.dingstock.appbase.adapter.CommonSpanItemDecoration
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.constant.BoxConstant
import cool.dingstock.appbase.entity.bean.box.BagGoodEntity
import cool.dingstock.appbase.entity.bean.box.BoxHomeIndexItemEntity
import cool.dingstock.appbase.entity.bean.box.ProbEntity
import cool.dalrora.appbase.entity.event.account.EventUserLoginOut
import cool.dalrora.appbase.entity.event.box.EventBoxAllOpenFromBoxDetail
import cool.dalrora.appbase.entity.event.box.EventBoxBuyBoxSuccess
import cool.dalrora.appbase.entity.event.box.EventBoxOpen
import cool.dalrora.appbase.entity.event.box.EventBoxOpenAgain
import cool.dalrora.appbase.entity.event.box.EventUseCardOpenBox
import cool.dingstock.appbase.ext.dp
import cool.dingstock.appbase.ext.formatPrice
import cool.dingstock.appbase.ext.setVisible
import cool.dingstock.appbase.ext.loadImage
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.ut.UTHelper
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.isLightMode
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.appbase.widget.stateview.StatusView
import cool.dingstock.box.R
import cool.dingstock.box.databinding.ActivityBoxDetailBinding
import cool.dingstock.box.itemView.BoxDetailGoodItemBinder
import cool.dingstock.box.itemView.BoxLevelItemBinder
import cool.dalrora.box.ui.activity.cashier.BoxInfo
import cool.dalrora.box.ui.activity.cashier.CashierType
import cool.dingstock.box.ui.dialog.BuyBoxDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The detail is reached through this route, and the box to show comes from its BoxId query
 * parameter, read in initViewAndEvent.
 */
@RouterUri(host = "app.shop.example", path = ["/box/boxDetail"], scheme = "https")
class BoxDetailActivity : VMBindingActivity<BoxDetailViewModel, ActivityBoxDetailBinding>() {

    /**
     * Holds box.count from the last applied detail, shown as the backpack count. Above zero, open
     * clicks open a box directly; at zero they show the buy dialog. The box-open screen also
     * receives it.
     */
    private var openBoxCount = 0

    init {
        // Registering in the constructor means handlers can run as soon as an event is posted, and
        // onDestroy is the only place it is undone.
        EventBus.getDefault().register(this)
    }

    /**
     * levelAdapter feeds the rvType grid and listAdapter feeds the rv list. Their binders are only
     * added in initRV, so initRV must run before the first setList.
     */
    private val levelAdapter: DcBaseBinderAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }

    private val levelItemBinder: BoxLevelItemBinder by lazy { BoxLevelItemBinder() }

    private val listAdapter: DcBaseBinderAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }

    private val listItemBinder: BoxDetailGoodItemBinder by lazy { BoxDetailGoodItemBinder() }

    /**
     * Created on first use. It is shown from open clicks and from the open-again and open-all
     * events, and dismissed after a buy succeeds.
     */
    private val buyBoxDialog: BuyBoxDialog by lazy {
        BuyBoxDialog(context)
    }

    //title-------------------------------------------------------------
    //最大滑动距离
    private val headerMaxScroll: Int = dp(150).toInt()

    //当前滑动距离
    private var headerAlpha = 0

    /*
     * 初始化滑动监听
     */
    private fun initScrollListener() {
        //滚动变色-----------------------------------------------------------------
        viewBinding.scrollParent.setOnScrollChangeListener(object :
            NestedScrollView.OnScrollChangeListener {
            // The scrollY of the previous callback. Only while it is below headerMaxScroll does
            // the title bar get repainted.
            private var lastScrollY: Int = 0

            //白色（仅保留RGB部分）
            private val whiteColor =
                (0x00ffffff and ContextCompat.getColor(
                    applicationContext,
                    R.color.white
                ))


            // Alpha is min(scrollY, headerMaxScroll) scaled to 0..255 and placed in the top byte
            // above white's RGB. For example, with headerMaxScroll 450 px and scrollY 225, alpha
            // is 225*255/450 = 127, giving 0x7F over white. Past the limit the bar stays opaque.
            override fun onScrollChange(
                v: NestedScrollView, scrollX: Int, scrollY: Int,
                oldScrollX: Int, oldScrollY: Int
            ) {
                // Once the previous position is at or beyond the limit, the update is skipped. So
                // on scrolling back up, the first event past the limit is ignored and the next one
                // repaints.
                if (lastScrollY < headerMaxScroll) {
                    headerAlpha = headerMaxScroll.coerceAtMost(scrollY)
                    headerAlpha = if (scrollY > headerMaxScroll) headerMaxScroll else headerAlpha
                    viewBinding.titleBar.setBackgroundColor(
                        (headerAlpha * 255 / headerMaxScroll shl 24) or whiteColor
                    )
                }
                lastScrollY = scrollY
            }

        })
        // Starts fully transparent so the header image shows through until the first scroll event
        // paints the bar.
        viewBinding.titleBar.setBackgroundResource(R.color.transparent)
    }

    override fun setSystemStatusBar() {
        super.setSystemStatusBar()
        // Runs after the base setup so the translucent status bar applies on top of it, letting
        // the transparent title bar sit under the status bar.
        StatusBarUtils.setTranslucentStatus(this)
    }

    override fun initListeners() {
        // The fading title bar is only set up in light mode. Otherwise the bar keeps the
        // transparent background the listener would have set.
        if(isLightMode()){
            initScrollListener()
        }

        viewBinding.ivBack.setOnShakeProofClickListener {
            finish()
        }
        viewBinding.tvRule.setOnShakeProofClickListener {
            UTHelper.onEvent("Tidalbox_click_Rule")
            viewModel.loadConfigUrl("fashionplayRule")
        }
        viewBinding.llExchangeNow.setOnShakeProofClickListener {
            UTHelper.onEvent("Tidalbox_click_Freeplay")
            if (!DcAccountManager.requireLogin(this)) {
                return@setOnShakeProofClickListener
            }
            // position holds leftTryTimes from the last applied detail, so a free open is only
            // requested while that count is above zero.
            if (viewModel.position > 0) {
                openBox(true)
            }
        }

        viewBinding.openLayer.setOnShakeProofClickListener {
            UTHelper.onEvent("Tidalbox_click_Openbox")
            if (!DcAccountManager.requireLogin(this)) {
                return@setOnShakeProofClickListener
            }
            // Both this button and onOpenAgainBox use the same rule: open from the backpack when
            // boxes are left, otherwise offer to buy.
            if (openBoxCount > 0) {
                openBox(false)
            } else {
                buyBoxDialog.show()
            }
        }
    }

    override fun initStatusView() {
        // Built only once. It wraps llData, so loading and error states cover the data area but
        // not the header.
        if (statusView == null) {
            statusView = StatusView.builder().with(this)
                .target(viewBinding.llData).build()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun afterOpenBoxRefreshData(data: EventBoxOpen) {
        loadBoxDetail(false)
    }

    override fun initBaseViewModelObserver() {
        super.initBaseViewModelObserver()
        viewModel.apply {
            // Every successful load, whether first, pull-to-refresh or event-driven, passes
            // through this block, which rewrites all views from the emitted detail.
            boxDetailLiveData.observe(this@BoxDetailActivity) {
                //数据就为空时展示空布局
                if (it.itemList.isNullOrEmpty()) {
                    setContentVisible(true)
                } else {
                    setContentVisible(false)
                    listAdapter.setList(it.itemList)
                }


                //概率等级
                val layoutManager = GridLayoutManager(context, it.probList.size)
                // The grid needs at least one span, so probList must be non-empty here. The span
                // count equals the number of levels, so all levels share one row.
                viewBinding.rvType.apply {
                    // This observer adds one decoration per emission, so removing the one at index
                    // 0 keeps spacing from stacking up on each reload.
                    if (itemDecorationCount > 0) {
                        removeItemDecorationAt(0)
                    }
                    addItemDecoration(CommonSpanItemDecoration(it.probList.size, 10, 10, false))
                    this.layoutManager = layoutManager
                }
                levelAdapter.setList(it.probList)

                //当前剩余免费盲盒次数
                viewModel.position = it.leftTryTimes
                // This counter is what the free-play button checks through viewModel.position.
                viewBinding.tvLeftTime.text = "今日剩余${it.leftTryTimes}次"

                //当前盒子标题、图标以及内容物
                viewBinding.tvTitle.text = it.box.title
                viewBinding.boxIv.loadImage(it.box.bigImage)
                viewBinding.contentTitleTv.text = it.box.title + "内物品"
                // sellout is compared with true and false explicitly. A null value disables the
                // open layer, keeps the open label, and goes to the else branch that hides the
                // coupon bubble.
                viewBinding.openLayer.isEnabled = it.box.sellout == false
                viewBinding.openBoxTv.text =
                    if (it.box.sellout == true) "已售罄" else "开启潮盒"
                viewBinding.line.setVisible(it.box.sellout == true)
                viewBinding.openRightDescTv.setVisible(it.box.sellout == true)
                if (it.box.sellout == false) {
                    // With no boxes in the backpack the button shows the price and, when a coupon
                    // applies, the coupon bubble. Otherwise it shows how many boxes remain and
                    // hides the bubble.
                    if (it.box.count == 0) {
                        viewBinding.openRightDescTv.text = "¥" + it.box.price
                        //有可用优惠券时展示优惠券气泡
                        viewBinding.couponBubble.visibility =
                            if (!it.box.hasCouponAvailable) View.GONE else View.VISIBLE
                        viewBinding.discountPriceTv.text = it.box.couponInfo
                    } else {
                        viewBinding.openRightDescTv.text = "背包剩余" + it.box.count + "个"
                        viewBinding.couponBubble.visibility = View.GONE
                    }
                } else {
                    viewBinding.couponBubble.visibility = View.GONE
                }
                openBoxCount = it.box.count
                viewModel.boxEntity = it.box

                // A buy click builds a CashierType.Box from the formatted price and a BoxInfo of
                // count, id, level and total, then passes it to the buy-confirm route as
                // "cash_param".
                buyBoxDialog.setOnBuyClick { boxId, boxCount, boxPrice, level ->
                    val count = boxPrice.formatPrice()
                    val total = boxPrice.formatPrice()
                    val info = BoxInfo(
                        boxCount,
                        boxId,
                        level,
                        total
                    )
                    val param = CashierType.Box(
                        count, info
                    )
                    DcRouter(BoxConstant.Uri.BUY_CONFIRM)
                        .putParcelableExtra("cash_param", param)
                        .start()
                }
                // The dialog is only bound when countList is non-null. Without it, the dialog
                // keeps whatever entity an earlier emission bound.
                val countList = it.box.countList
                val item = countList?.let { list ->
                    BoxHomeIndexItemEntity(
                        it.box.id,
                        it.box.title,
                        it.box.icon,
                        it.box.bigImage,
                        it.box.count,
                        it.box.price.toFloat(),
                        it.box.level,
                        list
                    )
                }
                item?.let { box -> buyBoxDialog.bindEntity(box) }
                // sourceId takes the box title and sourceType the big image URL, or an empty
                // string. The open route forwards them as box_name and box_big_image.
                viewModel.sourceId = it.box.title
                viewModel.sourceType = it.box.bigImage ?: ""

                // Only this success path ends the pull-to-refresh animation. The loadingState
                // observer below does not call it.
                finishRefreshing()
            }
            loadingState.observe(this@BoxDetailActivity) {
                setContentVisible(true)
            }
            openBoxLiveData.observe(this@BoxDetailActivity) {
                // The open screen starts without a transition animation. Its fromWhere tag is the
                // same string the open-again and use-card handlers check, so their events only act
                // here for boxes opened from this screen.
                DcRouter(BoxConstant.Uri.BOX_OPEN)
                    .putStringExtra("fromWhere", "from_box_detail")
                    .putStringExtra("box_name", viewModel.sourceId)
                    .putStringExtra("box_big_image", viewModel.sourceType)
                    .putIntExtra("openBoxCount", openBoxCount)
                    .putParcelableExtra("openBoxEntity", it)
                    .overrideTransition(0, 0)
                    .start()
            }
        }
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // boxId must be set before the first load, since every later openBox call passes
        // viewModel.boxId.
        viewModel.boxId = uri.getQueryParameter("BoxId").toString()
        initRV()
        viewBinding.srlRefresh.setOnRefreshListener { this.onPullRefresh(it) }
        loadBoxDetail(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginOutEvent(eventUserLoginOut: EventUserLoginOut) {
        // After logout the coupon bubble and its text are cleared at once, without waiting for a
        // reload.
        viewBinding.couponBubble.visibility = View.GONE
        viewBinding.discountPriceTv.text = ""
    }


    override fun moduleTag(): String = "Box"

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoxBuySuccess(event: EventBoxBuyBoxSuccess) {
        // Reloading brings back the new backpack count, so the next open click opens directly
        // instead of showing the dialog.
        loadBoxDetail(false)
        buyBoxDialog.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 再开处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenAgainBox(event: EventBoxOpenAgain) {
        // The decision below reads openBoxCount as last set by the observer, not the value from
        // the reload started just before it.
        if (event.type == "from_box_detail") {
            loadBoxDetail(false)
            if (openBoxCount > 0) {
                openBox(false)
            } else {
                buyBoxDialog.show()
            }
        }
    }

    /**
     * 全部开启处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenAllBox(event: EventBoxAllOpenFromBoxDetail) {
        loadBoxDetail(false)
        buyBoxDialog.show()
    }

    override fun onStatusViewErrorClick() {
        super.onStatusViewErrorClick()
        // Retrying after an error uses the first-load flag, as the initial load does, while
        // refresh and event reloads pass false.
        loadBoxDetail(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUseCardOpenBox(event: EventUseCardOpenBox) {
        if (event.type == "from_box_detail") {
            // This call differs from openBox in passing true as the fourth argument together with
            // the event's preRecordId and isExChangeCardFirst. It is never a free try.
            viewModel.openBox(
                viewModel.boxId ?: "", 1, false,
                true, event.preRecordId,
                event.isExChangeCardFirst
            )
        }
    }

    private fun onPullRefresh(it: RefreshLayout) {
        loadBoxDetail(false)
    }

    private fun loadBoxDetail(isFirst: Boolean) {
        viewModel.refresh(isFirst)
    }

    private fun openBox(isTry: Boolean) {
        // Each call opens a single box. isTry marks the free-play path, and the last three
        // arguments are fixed to false, an empty string and false.
        viewModel.openBox(viewModel.boxId, 1, isTry, false, "", false)
    }

    /** true shows boxDetailEmptyView and hides the header and data; false does the reverse. */
    private fun setContentVisible(isShowEmpty: Boolean) {
        // With true, the header and data are made visible and the empty view hidden; with false,
        // the reverse.
        viewBinding.apply {
            boxDetailEmptyView.setVisible(!isShowEmpty)
            layoutHeader.setVisible(isShowEmpty)
            llData.setVisible(isShowEmpty)
        }
    }

    private fun initRV() {
        levelAdapter.addItemBinder(ProbEntity::class.java, levelItemBinder)
        viewBinding.rvType.setAdapter(levelAdapter)
        listItemBinder.onItemClickListener = object :
            BoxDetailGoodItemBinder.OnItemClickListener {
            override fun onItemClick(id: String, type: String) {
                // Only "sku" items open the product page with the id as the sku parameter. Clicks
                // with any other type do nothing.
                if (type == "sku") {
                    DcRouter(BoxConstant.Uri.PDP)
                        .appendParam("sku", id)
                        .start()
                }
            }
        }
        listAdapter.addItemBinder(BagGoodEntity::class.java, listItemBinder)
        viewBinding.rv.setAdapter(listAdapter)
        viewBinding.rv.setLayoutManager(LinearLayoutManager(this))
    }

    private fun finishRefreshing() {
        // Stops the spinner started by pull-to-refresh. It is called from the detail observer once
        // the new data has been applied.
        viewBinding.srlRefresh.finishRefresh()
    }
}
