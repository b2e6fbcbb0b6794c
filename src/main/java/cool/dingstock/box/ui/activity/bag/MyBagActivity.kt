/*
 * Shows the user's bag as a paged grid, with type tabs, a detail panel for the selected item and
 * entry points for service, exchange codes, coins and receive records. Tabs and lifecycle calls go
 * through loadGoods to the view model, which answers through LiveData: goods replaces the list and
 * picks the selected cell, and moreGoods appends pages or pads the grid with placeholder cells.
 * The detail panel is rebuilt by updateBottomPanelState for each selection. For boxes it stores
 * the box's count, id, name and image in view model fields. The open-result screen and the
 * EventBus "open again" and "use card" handlers read those fields later, so a box must be opened
 * from the panel before those events can act on it.
 */
package cool.dingstock.box.ui.activity.bag

import cool.dingstock.appbase.router.DcRouter
import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.kongzue.dialog.v3.TipDialog
import com.permissionx.guolindev.PermissionX
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.constant.AccountConstant
import cool.dingstock.appbase.constant.BoxConstant
import cool.dingstock.appbase.entity.bean.box.BagGoodEntity
import cool.dingstock.appbase.entity.bean.box.BoxAttributesEntity
import cool.dingstock.appbase.entity.bean.box.EmptyBoxGoodEntity
import cool.dalrora.appbase.entity.event.box.EventBoxOpenAgain
import cool.dalrora.appbase.entity.event.box.EventUseCardOpenBox
import cool.dingstock.appbase.ext.formatNumber
import cool.dingstock.appbase.ext.hide
import cool.dingstock.appbase.ext.load
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.ut.UTHelper
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.widget.common_edit_dialog.CommonEditDialog
import cool.dalrora.appbase.widget.commondialog.CommonDialog
import cool.dingstock.appbase.widget.dialog.common.DcTitleImgDialog
import cool.dingstock.box.R
import cool.dingstock.box.databinding.ActivityMyBagBinding
import cool.dingstock.box.itemView.BagGoodBgItemBinder
import cool.dingstock.box.itemView.BagGoodItemBinder
import cool.dingstock.lib_base.thread.scheduler.RxSchedulers
import cool.dingstock.lib_base.util.FileUtils
import cool.dingstock.lib_base.util.ToastUtil
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableOnSubscribe
import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RouterUri(
    host = "app.example",
    path = ["/box/myBag"],
    scheme = "https"
)
/**
 * Registered with the router under the path /box/myBag, so it can be opened by URI; the optional
 * buyBoxId query parameter picks which item is selected on the first load.
 */
class MyBagActivity : VMBindingActivity<MyBagViewModel, ActivityMyBagBinding>() {

    /**
     * Minimum number of cells the grid is padded up to when a page comes back empty; see
     * fillEmptyGoods.
     */
    private val pageSize = 20
    /**
     * Columns in the grid; also the row width used when padding a list longer than pageSize.
     */
    private val spanCount = 4

    /**
     * Type filter sent to the view model: "" for all, otherwise "sku", "box" or "piece", set by
     * the tab listener.
     */
    private var goodsType = ""
    /**
     * Adapter index of the cell that currently has the border and whose details fill the bottom
     * panel; reset to 0 on every tab change and full reload.
     */
    private var currentPosition = 0
    /**
     * Set with claimGoodCount when the claim button of an sku item is tapped, just before routing
     * to the receive-goods screen.
     */
    private var claimGoodId: String? = null
    private var claimGoodCount: Int = 0
    /**
     * Lets onResume skip its reload on the first resume, because setupGoodsList has already
     * requested the first page.
     */
    private var isFirstResume = true

    /**
     * One adapter holds both real items and placeholder cells; each entity class is drawn by its
     * own binder, registered in setupGoodsList.
     */
    private val goodAdapter: DcBaseBinderAdapter by lazy { DcBaseBinderAdapter(ArrayList()) }

    /**
     * Click handler for real items. A new item has its id sent to deleteBagItem and its isNew flag
     * cleared, even when it is already the selected cell. A tap on another cell fills the panel
     * for that item, clears the border of the old cell and moves currentPosition to the tapped
     * index.
     */
    private val goodItemBinder: BagGoodItemBinder by lazy {
        BagGoodItemBinder { item, position ->
            UTHelper.trackEventWithParam("Mybag_click_Incard", "title", item.name)

            if (item.isNew) {
                item.id?.let {
                    viewModel.deleteBagItem(it)
                }
                item.isNew = false
            }

            // "确定位置移动"
            if (position == currentPosition) {
                // Tapping the cell that is already selected changes nothing else.
                return@BagGoodItemBinder
            }

            // 刷新详情部分布局
            updateBottomPanelState(item)

            // 更新指示框边框
            val old = goodAdapter.data[currentPosition] as BagGoodEntity
            // The old entity is changed in place and only its row is redrawn, so the whole list is
            // not rebound.
            old.showBorder = false
            goodAdapter.refreshItem(currentPosition)
            currentPosition = position
        }
    }

    /**
     * Registration happens when the object is built, before onCreate, so events posted early are
     * not missed; onDestroy unregisters it.
     */
    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Adds placeholder cells so the grid looks full. With 7 items it adds 13 to reach 20. With 22
     * items it adds 4 - 22 % 4 = 2 to finish the last row at 24. With exactly 20 it adds none.
     * Placeholders are keyed "1", "2" and so on up to the fill count.
     */
    private fun fillEmptyGoods() {
        // 展示窗格,补足结构
        var fillCount = 0
        if (goodAdapter.data.size < pageSize) {
            fillCount = pageSize - goodAdapter.data.size
        } else if (goodAdapter.data.size > pageSize) {
            fillCount = spanCount - goodAdapter.data.size % spanCount
        }
        // An empty range when fillCount is 0, so nothing is added.
        for (i in 1..fillCount) {
            goodAdapter.addData(EmptyBoxGoodEntity(i.toString()))
        }
    }


    /**
     * Downloads the image at url as a bitmap with Glide, writes it through FileUtils.saveBitmap
     * and shows a success or failure toast. The Glide callback is wrapped in a Flowable so that
     * the save and the toast run on the schedulers chosen by RxSchedulers.ioToMainFlowable.
     */
    private fun saveImage(url: String) {
        Flowable.create(FlowableOnSubscribe<String> {
            Glide.with(context).asBitmap().load(url)
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // Emits the value returned by saveBitmap, then completes; the success
                            // consumer ignores that value and only shows a toast.
                            it.onNext(FileUtils.saveBitmap(context, resource))
                            it.onComplete()

                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // A failed load ends the stream with an error, so the failure toast is
                            // shown instead.
                            it.onError(RuntimeException("Image load failed"))
                        }
                    })
        }, BackpressureStrategy.BUFFER)
                .compose(RxSchedulers.ioToMainFlowable())
                .subscribe(Consumer<String> { ToastUtil.getInstance().showShortToast(context, "保存成功") },
                        Consumer<Throwable> { ToastUtil.getInstance().showShortToast(context, "保存失败") })
    }

    /**
     * Called when a load-more page is empty: completes the pending load and ends load-more, so the
     * adapter stops asking viewModel.loadMore for further pages.
     */
    private fun finishLoadMore() {
        val load = goodAdapter.loadMoreModule
        load.loadMoreComplete()
        load.loadMoreEnd(false)
    }

    /**
     * Clears both kinds of progress indicator, since a result can come from the first load
     * (loading view) or from pull-to-refresh.
     */
    private fun finishLoading() {
        hideLoadingView()
        viewBinding.dataRefresh.finishRefresh()
    }

    /**
     * Load-more starts automatically when the list scrolls to within 5 items of its end, even when
     * the first page does not fill the screen. Each trigger asks the view model for the next page,
     * which arrives through moreGoods.
     */
    private fun setupLoadMore() {
        val loadMoreModule = goodAdapter.loadMoreModule
        loadMoreModule.isAutoLoadMore = true
        loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        loadMoreModule.preLoadNumber = 5
        loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore()
        }
    }

    /**
     * Binders must be registered before items of their class reach the adapter. The first load
     * shows the full loading view. Pull-to-refresh reloads the current type without it and relies
     * on the refresh header instead.
     */
    private fun setupGoodsList() {
        goodAdapter.addItemBinder(BagGoodEntity::class.java, goodItemBinder)
        goodAdapter.addItemBinder(EmptyBoxGoodEntity::class.java, BagGoodBgItemBinder())
        viewBinding.rv.also {
            it.layoutManager = GridLayoutManager(it.context, spanCount)
            it.adapter = goodAdapter
        }
        showLoadingView()
        viewBinding.dataRefresh.setOnRefreshListener {
            loadGoods(false, goodsType)
        }
        loadGoods(true, goodsType)
    }

    /**
     * Builds one custom tab view per title, starting with the all-items tab marked selected. The
     * listener is added only after all tabs exist, so adding them starts no loads. Selecting a tab
     * maps its title to a type and reloads from the first item. The deep-link headline is cleared
     * so a later list does not jump back to the linked item.
     */
    private fun initTabs() {
        val tabTitles = arrayListOf("全部", "潮品", "潮盒", "碎片")
        var defaultPosition = 0
        tabTitles.forEachIndexed { index, title ->
            val tabView = LayoutInflater.from(this).inflate(R.layout.bag_tab, null)

            val tab = viewBinding.tab.newTab()
            GoodsTypeTabHolder(tabView).also {
                // Only the text view's selected state is set here; the holder does not touch the
                // tab's own selection.
                if ("全部" == title) {
                    defaultPosition = index
                    it.setTabSelected(true)
                } else {
                    it.setTabSelected(false)
                }
                it.getTabText().text = title
            }
            tab.customView = tabView
            viewBinding.tab.addTab(tab)
        }
        viewBinding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to index 0, the all-items tab, which maps to the "" type.
                val name = tabTitles[tab?.position ?: 0]
                goodsType = when (name) {
                    "潮品" -> "sku"
                    "潮盒" -> "box"
                    "碎片" -> "piece"
                    else -> ""
                }
                currentPosition = 0
                viewModel.headline = ""
                loadGoods(false, goodsType)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
        // Selects the all-items tab found above, index 0 here.
        viewBinding.tab.selectTab(viewBinding.tab.getTabAt(defaultPosition))
    }

    /**
     * isFirst only decides whether the full loading view is shown. Either way the result comes
     * back through the goods LiveData, which replaces the whole list.
     */
    fun loadGoods(isFirst: Boolean, type: String) {
        if (isFirst) {
            showLoadingView()
        }
        viewModel.loadByType(type)
    }

    /**
     * Saves the image at once if storage write permission is already granted. Otherwise it asks
     * PermissionX for the permission and calls saveImage from the request callback.
     */
    private fun checkStoragePermissionAndSave(url: String) {
        if (!PermissionX.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val requestStoragePermission =
                PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            requestStoragePermission
                .request { _, _, _ ->
                    saveImage(url)
                }
        } else {
            saveImage(url)
        }
    }

    /**
     * Shows level as text on a colored badge. Levels "S" to "D" each map to their own drawable.
     * Any other value, such as "E" or "", leaves resource null, and the badge is hidden again
     * right after being shown.
     */
    private fun setLevelBackground(view: TextView, level: String) {
        var resource: Int? = null
        view.hide(false)
        view.text = level
        when (level) {
            "S" -> resource =
                R.drawable.box_good_level_s_bg
            "A" -> resource =
                R.drawable.box_good_level_a_bg
            "B" -> resource =
                R.drawable.box_good_level_b_bg
            "C" -> resource =
                R.drawable.box_good_level_c_bg
            "D" -> resource =
                R.drawable.box_good_level_d_bg
        }
        if (resource != null) {
            view.background = AppCompatResources.getDrawable(context, resource)
        } else {
            view.hide(true)
        }
    }

    /**
     * Shows the service QR code dialog with the text and image URL from the view model; its
     * confirm button saves that image through the permission check.
     */
    private fun showServiceDialog(text: String, imgUrl: String) {
        DcTitleImgDialog.Builder(this).let {

            it.setTitle("企业客服微信二维码").setContent(text)
                .setCancelText("取消")
                .setConfirmText("保存二维码 ")
                .setImageUrl(imgUrl).setOnConfirmClickListener {
                    checkStoragePermissionAndSave(imgUrl)
                }
            it
        }.build().show()
    }

    /**
     * Clears the grid and hides the detail panel. isBagEmpty picks between the empty-bag state,
     * whose button routes to the box home, and the empty-category state shown when only the
     * current tab has no items.
     */
    private fun showEmptyView(isBagEmpty: Boolean) {
        goodAdapter.setList(emptyList())
        viewBinding.let {
            it.viewDetailMsg.llRoot.hide(true)
            if (isBagEmpty) {
                it.viewTypeEmpty.hide(true)
                it.llEmpty.hide(false)
                it.tvEmptyOpenBox.setOnShakeProofClickListener {
                    DcRouter(BoxConstant.Uri.BOX_HOME).start()
                }
            } else {
                it.viewTypeEmpty.hide(false)
                it.llEmpty.hide(true)
            }

        }

    }

    /**
     * 展示兑换码提交框
     */
    private fun showExchangeCodeDialog() {
        // The dialog stays open on empty input. It is dismissed only after a code is sent to
        // submitCode; success comes back through exchangeSuccess, which reloads the list.
        CommonEditDialog.Builder(context)
            .setTitle("请输入兑换码")
            .setHint("请输入兑换码")
            .setCancelText("取消")
            .setCancelable(true)
            .setConfirmText("兑换")
            .setOnConfirmClickListener(object : CommonEditDialog.OnConfirmClickListener {
                override fun onConfirmClick(editText: EditText, dialog: CommonEditDialog) {
                    val code = editText.text.toString()
                    if (TextUtils.isEmpty(code)) {
                        showToastShort("请输入兑换码")
                        return
                    }
                    // Trimming drops every leading and trailing character at or below the space
                    // character. "  AB12 " becomes "AB12", while an input of only spaces passes
                    // the first check and fails here.
                    code.trim { it <= ' ' }.also { trimmedCode ->
                        if (TextUtils.isEmpty(trimmedCode)) {
                            showToastShort("请输入兑换码")
                        } else {
                            viewModel.submitCode(trimmedCode)
                            dialog.dismiss()
                        }
                    }
                }
            })
            .build().show()
    }

    /**
     * Shown after a successful exchange. Its confirm button calls dismissTipDialog, which closes
     * the open TipDialog.
     */
    private fun showExchangeSuccessDialog() {
        CommonDialog.Builder(this)
            .setContent("您兑换的物品已放入背包，请前往查看")
            .setConfirmTxt("我知道了")
            .setOnConfirmClickListener { view ->
                dismissTipDialog(view)
            }.build().show()
    }

    private fun dismissTipDialog(view: View) {
        TipDialog.dismiss()
    }

    /**
     * 更新底部详情模块的个性化UI展现
     */
    fun updateBottomPanelState(data: BagGoodEntity) {
        viewBinding.viewDetailMsg.let {
            it.llRoot.hide(false)
            val isCoupon = data.type == "coupon"
            it.llCouponItem.hide(!isCoupon)
            it.clImgMsg.hide(isCoupon)

            //优惠券不可用直接"失效"
            it.tvOpenBox.isEnabled = data.type != "coupon" || data.available != false

            when (data.type) {
                "box" -> {
                    it.ivImg.load(data.icon)
                    setLevelBackground(it.tvLogo, data.level)
                    it.ivNewIcon.hide(true)
                    it.tvNum.hide(true)
                    it.tvName.text = data.name
                    it.tvPrice.text = "价值 ¥${data.price}"
                    it.tvSize.text = data.property
                    it.tvPrice.hide(false)
                    it.llButtons.hide(true)
                    it.tvOpenBox.hide(false)
                    it.tvOpenBox.text = "开启潮盒"
                    it.clImgMsg.setOnShakeProofClickListener { }
                    it.tvOpenBox.setOnShakeProofClickListener {
                        UTHelper.trackEventWithParam("Mybag_click_Information", "title", "开启潮盒")
                        // These view model fields carry the box's count, id, name and big image to
                        // the open-result screen and to the open-again and use-card handlers. They
                        // must be set before openBox is called.
                        viewModel.coin = data.count
                        viewModel.subtitle = data.itemId.toString()
                        viewModel.rule = data.name
                        viewModel.notice = data.bigImage.toString()

                        // 直接发起开启
                        viewModel.openBox(data.itemId ?: "", 1, false, false, "", false)
                    }
                }

                "card" -> {
                    it.ivImg.load(data.icon)
                    setLevelBackground(it.tvLogo, data.level)
                    it.ivNewIcon.hide(true)
                    it.tvName.text = data.name
                    it.tvPrice.text = "价值 ¥${data.price}"
                    it.tvSize.text = data.property
                    it.tvNum.hide(data.expireInfo == "")
                    it.tvNum.text = data.expireInfo
                    it.tvPrice.hide(true)
                    it.llButtons.hide(true)
                    it.tvOpenBox.hide(false)
                    it.tvOpenBox.text = "去使用"
                    it.clImgMsg.setOnShakeProofClickListener { }
                    it.tvOpenBox.setOnShakeProofClickListener {
                        // For cards the use button only closes this screen.
                        finish()
                    }
                }

                "piece" -> {
                    it.ivImg.load(data.icon)
                    setLevelBackground(it.tvLogo, data.level)
                    it.ivNewIcon.hide(true)
                    it.tvNum.hide(true)
                    it.tvName.text = data.name
                    it.tvPrice.text = "价值 ¥${data.price}"
                    it.tvSize.text = data.property
                    // Overwrites the property text set just above, so pieces always show the fixed
                    // mall hint.
                    it.tvSize.text = "可在商城内兑换实物"
                    it.tvPrice.hide(true)
                    it.llButtons.hide(false)
                    it.tvOpenBox.hide(true)
                    it.tvGetGood.text = "去兑换"
                    it.clImgMsg.setOnShakeProofClickListener { }
                    it.tvGetGood.setOnShakeProofClickListener {
                        // The mall filter is a JSON list with one pieceName attribute holding this
                        // piece's name.
                        val list = arrayListOf(
                            BoxAttributesEntity("pieceName", null, arrayListOf(data.name))
                        )
                        UTHelper.trackEventWithParam("Mybag_click_Information", "title", "去兑换")
                        DcRouter(BoxConstant.Uri.MALL)
                                .appendQueryParam("filter", Gson().toJson(list))
                                .start()
                    }
                    it.tvUnPackBox.setOnShakeProofClickListener {
                        UTHelper.trackEventWithParam("Mybag_click_Information", "title", "去拆解")
                        // The URL it produces arrives through cloudUrlLiveData and is opened by
                        // the router.
                        viewModel.getLabCouldUrl("decomposer", data.id, data.icon, data.name, data.level)
                    }
                }
                "sku" -> {
                    it.ivImg.load(data.icon)
                    setLevelBackground(it.tvLogo, data.level)
                    it.ivNewIcon.hide(true)
                    it.tvNum.hide(true)
                    it.tvName.text = data.name
                    it.tvPrice.text = "价值 ¥${data.price}"
                    it.tvSize.text = data.property
                    it.tvPrice.hide(false)
                    it.llButtons.hide(false)
                    it.tvOpenBox.hide(true)
                    it.clImgMsg.setOnShakeProofClickListener {
                        DcRouter(BoxConstant.Uri.GOODS_DETAIL)
                                .appendQueryParam("sku", data.itemId ?: "")
                                .start()
                    }
                    it.tvGetGood.text = "领取商品"
                    it.tvGetGood.setOnShakeProofClickListener {
                        UTHelper.trackEventWithParam("Mybag_click_Information", "title", "领取商品")
                        // The receive-goods screen gets the item's id, count, icon, name and
                        // property as extras.
                        claimGoodId = data.id
                        claimGoodCount = data.count
                        DcRouter(AccountConstant.Uri.RECEIVE_GOODS)
                            .putStringExtra("id", data.id)
                            .putIntExtra("count", data.count)
                            .putStringExtra("icon", data.icon)
                            .putStringExtra("title", data.name)
                            .putStringExtra("msg", data.property)
                            .start()
                    }
                    it.tvUnPackBox.setOnShakeProofClickListener {
                        UTHelper.trackEventWithParam("Mybag_click_Information", "title", "去拆解")
                        viewModel.getLabCouldUrl("decomposer", data.id, data.icon, data.name, data.level)
                    }
                }
                "coupon" -> {
                    it.llButtons.hide(true)
                    it.tvOpenBox.hide(false)
                    it.tvOpenBox.text = "去使用"
                    it.tvOpenBox.setOnShakeProofClickListener {
                        // 使用优惠券买东西
                        DcRouter(BoxConstant.Uri.BOX_HOME)
                                .putObjectExtra("box_is_fit_coupon", data)
                                .start()
                    }
                    it.includeLayoutCoupon.also { couponBinding ->
                        couponBinding.root.isSelected = true
                        couponBinding.ivIsSelect.hide(true)
                        couponBinding.tvMoney.text = "${data.discountInfo}"
                        couponBinding.tvMoneyType.text = data.discountInfoPrefix
                        couponBinding.tvTitle.text = data.limitInfo
                        couponBinding.tvMsg.text = data.name
                        // Expiry and usage-limit lines are hidden when their text is "" and shown
                        // otherwise.
                        couponBinding.tvTimeLimit.hide(data.expireDetail == "")
                        couponBinding.tvTimeLimit.text = data.expireDetail
                    }
                    it.tvUseLimit.hide(data.property == "")
                    it.tvUseLimit.text = data.property
                }
            }
        }
    }

    /**
     * Handles one load-more page. An empty or null page pads the grid with placeholders and ends
     * load-more. A page with items is appended, and the adapter waits for the next scroll trigger.
     */
    private fun appendGoods(list: List<BagGoodEntity>?) {
        if (list.isNullOrEmpty()) {
            fillEmptyGoods()
            finishLoadMore()
        } else {
            goodAdapter.addData(list)
            goodAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtils.setLightStatusBar(this)
    }

    /**
     * Sets up the back button and the four title entries. The coin entry starts at "0" until
     * coinLiveData supplies a value. The service dialog reads codeText and codeUrl from the view
     * model at tap time, not when the listener is set.
     */
    override fun initListeners() {
        viewBinding.let {
            it.backIv.setOnShakeProofClickListener {
                finish()
            }
            // 客服入口
            with(it.titleServerDoor) {
                msg.text = "客服"
                icon.setImageResource(R.drawable.box_server)
                container.setOnShakeProofClickListener {
                    UTHelper.trackEvent("Mybag_click_Customer")
                    showServiceDialog(viewModel.codeText, viewModel.codeUrl)
                }
            }
            // 兑换码入口
            with(it.titleExchangeCode) {
                msg.text = "兑换码"
                icon.setImageResource(R.drawable.exchange_code)
                container.setOnShakeProofClickListener {
                    showExchangeCodeDialog()
                }
            }
            // 金币入口
            with(it.titleActionLeft) {
                msg.text = "0"
                icon.setImageResource(R.drawable.box_dc_coin)
                container.setOnShakeProofClickListener {
                    UTHelper.trackEvent("Fragment_click_Dingbb")
                    DcRouter(BoxConstant.Uri.COIN_DETAIL).start()
                }
            }

            // 领取记录
            with(it.titleActionRight) {
                msg.text = "领取记录"
                icon.setImageResource(R.drawable.box_receive_record)
                container.setOnShakeProofClickListener {
                    UTHelper.trackEvent("Mybag_click_Receiving")
                    DcRouter(BoxConstant.Uri.RECEIVE_RECORD).start()
                }
            }

        }
    }

    override fun initBaseViewModelObserver() {
        super.initBaseViewModelObserver()

        // Load-more is wired here rather than in setupGoodsList, so it is set on the same adapter
        // before any page can come back.
        setupLoadMore()

        viewModel.also {
            it.contentText.observe(this) { content ->
                viewBinding.clBagHint.hide(content == null || content.isEmpty())
                viewBinding.tvBagHint.text = content
            }

            it.exchangeCodeVisible.observe(this) { isVisible ->
                viewBinding.titleExchangeCode.container.hide(!isVisible)
            }

            it.codeVisible.observe(this) { isVisible ->
                viewBinding.titleServerDoor.container.hide(!isVisible)
            }

            // A successful code exchange reloads the current tab and then shows the confirmation
            // dialog.
            it.exchangeSuccess.observe(this) {
                loadGoods(false, goodsType)
                showExchangeSuccessDialog()
            }

            it.coinLiveData.observe(this) { coin ->
                viewBinding.titleActionLeft.msg.text = coin.toLongOrNull().formatNumber()
            }

            it.goods.observe(this) { list ->
                finishLoading()
                // An empty result shows the empty state; viewModel.isEmpty tells whether the whole
                // bag is empty or only this type.
                if (list.isNullOrEmpty()) {
                    showEmptyView(viewModel.isEmpty)
                } else {

                    // 保存位置,默认第一个
                    if (viewModel.headline != "") {
                        currentPosition = 0
                        list.forEachIndexed { index, bagGoodEntity ->
                            if (bagGoodEntity.itemId == viewModel.headline) {
                                currentPosition = index
                                viewModel.headline = ""
                            }
                        }
                        viewModel.headline = ""
                    } else {
                        currentPosition = 0
                    }
                    // The border flag is set on the entity before setList, so the selected cell is
                    // drawn with its border from the first bind.
                    list[currentPosition].showBorder = true
                    updateBottomPanelState(list[currentPosition])
                    goodAdapter.setList(list)
                    viewBinding.viewTypeEmpty.hide(true); viewBinding.llEmpty.hide(true)
                }
            }

            // Pages from load-more go through appendGoods, which keeps the current selection.
            it.moreGoods.observe(this) { list ->
                finishLoading()
                appendGoods(list)
            }

            it.cloudUrlLiveData.observe(this) { url ->
                DcRouter(url).start()
            }

            // Opens the result screen with the name, big image and count stored when the box was
            // opened from the panel. fromWhere is the same tag the EventBus handlers below check
            // for.
            it.openBoxResult.observe(this) { record ->
                DcRouter(BoxConstant.Uri.OPEN_BOX_RESULT)
                        .putStringExtra("fromWhere", "from_box_my_bag")
                        .putStringExtra("box_name", viewModel.rule)
                        .putStringExtra("box_big_image", viewModel.notice)
                        .putIntExtra("openBoxCount", viewModel.coin)
                        .putObjectExtra("openBoxEntity", record)
                        .overrideTransition(0, 0)
                        .start()
            }
        }
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // The deep-link id must be in place before the first load so the goods observer can select
        // it. Tabs are built before the list so goodsType holds its default when setupGoodsList
        // loads.
        viewModel.headline = getUri().getQueryParameter("buyBoxId") ?: ""
        initTabs()
        setupGoodsList()
    }

    override fun moduleTag(): String = "Box"

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenAgainBox(event: EventBoxOpenAgain) {
        if (event.type == "from_box_my_bag") {
            viewModel.also {
                it.coin = it.coin - 1
                it.openBox(it.subtitle, 1, false, false, "", false)
            }
        }
    }

    /**
     * Later resumes, such as a return from the receive-goods or mall screen, reload the current
     * tab so the list reflects changes made there.
     */
    override fun onResume() {
        if (isFirstResume) {
            isFirstResume = false
        } else {
            loadGoods(false, goodsType)
        }
        super.onResume()
    }

    /**
     * Retrying from the error view shows the full loading view again.
     */
    override fun onStatusViewErrorClick() {
        super.onStatusViewErrorClick()
        loadGoods(true, goodsType)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUseCardOpenBox(event: EventUseCardOpenBox) {
        if (event.type == "from_box_my_bag") {
            viewModel.also {
                // 使用卡片后发起开启
                it.openBox(it.subtitle, 1, false, true, event.preRecordId, event.isExChangeCardFirst)
            }
        }
    }

    /**
     * Wraps the custom tab layout and exposes its text view, whose selected state styles the
     * title.
     */
    class GoodsTypeTabHolder(rootView: View) {

        private val tabText: TextView = rootView.findViewById(R.id.tv)

        fun getTabText(): TextView {
            return tabText
        }

        fun setTabSelected(selected: Boolean) {
            tabText.isSelected = selected
        }
    }
}
