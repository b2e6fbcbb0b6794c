/*
 * Runs the blind-box home screen: it loads the box list through the view model, shows each box
 * both as a page in a ViewPager and as an item in a horizontal list, and keeps the two in step
 * through currentPosition and selectedItem. Data flows from view-model LiveData and a coupon flow
 * into bindResult, selectItem and the bottom action bar. Clicks either route to other screens or
 * call view-model methods such as openBox and loadCommonConfig. EventBus events for login, logout,
 * purchase and box opening refresh the list or start another opening. The barrage view and the
 * danmu stream are started, paused and stopped with the activity lifecycle.
 */
package cool.dingstock.box.ui.activity.index

import cool.dingstock.appbase.router.DcRouter
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.sankuai.waimai.router.annotation.RouterUri
import com.youku.rrtoyewx.barragelibrary.NormalBarrageItem
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.constant.BoxConstant
import cool.dingstock.appbase.entity.bean.box.BoxHomeIndexItemEntity
import cool.dingstock.appbase.entity.bean.box.BoxHomeIndexResultEntity
import cool.dalrora.appbase.entity.event.account.EventIsAuthorized
import cool.dalrora.appbase.entity.event.account.EventUserLoginOut
import cool.dalrora.appbase.entity.event.box.EventBoxBuyBoxSuccess
import cool.dalrora.appbase.entity.event.box.EventBoxOpen
import cool.dalrora.appbase.entity.event.box.EventBoxOpenAgain
import cool.dalrora.appbase.entity.event.box.EventUseCardOpenBox
import cool.dingstock.appbase.ext.clearNums
import cool.dingstock.appbase.ext.dp
import cool.dingstock.appbase.ext.hide
import cool.dingstock.appbase.ext.load
import cool.dingstock.appbase.layoutmanager.CenterLayoutManager
import cool.dingstock.appbase.mvvm.activity.ECloudUrl
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.ut.UTHelper
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.box.R
import cool.dingstock.box.databinding.ActivityBoxHomeIndexBinding
import cool.dingstock.box.itemView.BoxHomeIndexBoxItemBinder
import cool.dalrora.box.ui.activity.cashier.BoxInfo
import cool.dalrora.box.ui.activity.cashier.CashierType
import cool.dingstock.box.ui.adapter.BoxCacheViewPagerAdapter
import cool.dingstock.box.ui.dialog.BuyBoxDialog
import cool.dingstock.box.ui.dialog.NewCouponDialog
import cool.dingstock.lib_base.util.CollectionUtils
import cool.dingstock.lib_base.util.SizeUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@RouterUri(host = "app.router.example", path = ["/box/homeIndex"], scheme = "https")
class BoxHomeIndexActivity : VMBindingActivity<BoxHomeIndexVM, ActivityBoxHomeIndexBinding>() {

    /**
     * Item binder shared with boxAdapter; its click listener is set in initListeners.
     */
    private val boxItemBinder by lazy {
        BoxHomeIndexBoxItemBinder()
    }

    /**
     * Adapter for the bottom box list; only BoxHomeIndexItemEntity rows have a binder, so the
     * casts in this class skip any other row type.
     */
    private val boxAdapter by lazy {
        DcBaseBinderAdapter(ArrayList()).apply {
            addItemBinder(BoxHomeIndexItemEntity::class.java, boxItemBinder)
        }
    }

    private val boxLinearLayoutManager by lazy {
        CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    private val buyBoxDialog by lazy {
        BuyBoxDialog(context)
    }

    private val viewPagerAdapter by lazy {
        BoxCacheViewPagerAdapter(this, arrayListOf())
    }

    /**
     * -1 means no page has been selected yet. selectPage, the arrow buttons and onPageSelected change it.
     */
    private var currentPosition = -1

    /**
     * Request code for the open-box screen started from openBoxEvent; onActivityResult matches it
     * to clear the danmu queue on return, whatever the result code.
     */
    private val boxOpenRequestCode = 4145


    /**
     * Box whose details fill the bottom bar; selectItem is the only place that sets it, so it
     * stays null until the first selection and the open actions then send an empty id.
     */
    private var selectedItem: BoxHomeIndexItemEntity? = null

    override fun setupStatusBar() {
        StatusBarUtils.setTranslucentStatus(this)
        StatusBarUtils.setLightStatusBar(this)
    }

    /**
     * Gives outside callers the placeholder view that sits under the translucent status bar set in
     * setupStatusBar.
     */
    fun fakeStatusBarView(): View {
        return viewBinding.viewFakeStatus.root
    }

    private fun initBoxRecycler() {
        viewBinding.bottomLayer.boxListRv.apply {
            adapter = boxAdapter
            layoutManager = boxLinearLayoutManager
            // A zero change duration stops the list from cross-fading items when it redraws them
            // after each selection.
            itemAnimator?.changeDuration = 0
        }
    }

    private fun initViewPager() {
        viewBinding.centerVp.apply {
            adapter = viewPagerAdapter
        }
    }


    override fun moduleTag(): String {
        return "box"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginOutEvent(eventUserLoginOut: EventUserLoginOut) {
        viewBinding.bottomLayer.couponBubble.visibility = View.GONE
        viewBinding.bottomLayer.discountPriceTv.text = ""
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // Registered first so purchase and open events arriving during setup are received;
        // onDestroy unregisters.
        EventBus.getDefault().register(this)
        // A BoxId in the uri or a coupon-fit bag good in the extras tells bindResult which box to
        // preselect once the list loads.
        viewModel.lastRecordId = uri.getQueryParameter("BoxId") ?: ""
        viewModel.selectedBagGood =
            intent.getParcelableExtra("box_is_fit_coupon")
        viewBinding.titleBar.setTitle("潮盒")
        // The action bar stays hidden until bindResult gets a non-empty list.
        viewBinding.bottomLayer.btnLayer.hide(true)
        // Observers are attached before the loads start, so the first results go through
        // bindResult and the barrage.
        initObserver()
        adjustLayerHeight()
        initBoxRecycler()
        initViewPager()
        viewModel.loadHomeIndex()
        viewModel.startDanMu()
        viewModel.searchCoupon()
    }

    private fun initObserver() {
        viewModel.apply {
            homeIndexLiveData.observe(this@BoxHomeIndexActivity) {
                // An empty title from the server keeps the default title set in initViewAndEvent.
                if (it.title != "") viewBinding.titleBar.setTitle(it.title)
                bindResult(it)
            }
            // Each emitted danmu text is added to the barrage view as a new item built with the
            // activity as context.
            danMuLiveData.observe(this@BoxHomeIndexActivity) { danMuText ->
                viewBinding.barrageView.addItem(
                    NormalBarrageItem.BarrageItemBuilder()
                        .h(35).c(danMuText)
                        .a(R.drawable.box_danmaku_bg)
                        .b(Color.parseColor("#FFE5E5E5"))
                        .g(2).f(20)
                        .e(LinearInterpolator())
                        .d(this@BoxHomeIndexActivity)
                )
            }
            // Opens the box-opening screen only when a box is selected, passing its name, big
            // image, bag count and the open result, with no transition animation, for a result.
            openBoxEvent.observe(this@BoxHomeIndexActivity) { openBoxEntity ->
                selectedItem?.let {
                    DcRouter(BoxConstant.Uri.OPEN_BOX)
                        .putString("fromWhere", "from_box_home")
                        .putString("box_name", it.title)
                        .putString("box_big_image", it.bigImage)
                        .putIntExtra("openBoxCount", it.count)
                        .putExtra("openBoxEntity", openBoxEntity)
                        .overrideTransition(0, 0)
                        .activityRequestCode(boxOpenRequestCode)
                        .start()
                }
            }
            activityLiveData.observe(this@BoxHomeIndexActivity) { info ->
                viewBinding.activityRightLayer.hide(info?.rightEnabled == false)
                viewBinding.activityLayer.hide(info?.icon.isNullOrEmpty())
                info?.let { entity ->
                    viewBinding.activityIv.load(entity.icon)
                    viewBinding.activityTv.text = entity.content ?: ""
                    // Both click handlers capture this emission's entity, so each new emission
                    // replaces them with the newer links.
                    viewBinding.activityLayer.setOnShakeProofClickListener {
                        UTHelper.onEvent("Doubleeleven_click_Fashionplay")
                        entity.link?.let { link -> DcRouter(link).start() }
                    }

                    viewBinding.activityRightIv.load(entity.rightIcon)
                    viewBinding.activityRightLayer.setOnShakeProofClickListener {
                        UTHelper.onEvent("Tidalbox_click_Explore")
                        entity.rightLink?.let { link -> DcRouter(link).start() }
                    }
                }
            }

        }
        // launchWhenResumed suspends collection while the screen is not resumed, so a coupon
        // dialog only shows on a visible screen; null values and shouldPopup values other than
        // true show nothing.
        lifecycleScope.launchWhenResumed {
            viewModel.couponSearchFlow.filter {
                it != null
            }.collect {
                if (it!!.shouldPopup == true) {
                    NewCouponDialog(
                        this@BoxHomeIndexActivity,
                        it
                    ).show()
                }
            }
        }
    }

    /**
     * Fits the center pager into the height left after the status bar and 304dp of other content,
     * up to 359dp. Example at density 3 with a 2000px screen and an 80px status bar: 2000 − 80 −
     * 912 = 1008px, below 1077px, so the layer becomes 1008px tall and the pager scale is
     * 1008/1077 ≈ 0.94. With more room the height is kept and the scale is 1.
     */
    private fun adjustLayerHeight() {
        val leftHeight =
            SizeUtils.getScreenHeight() - getStatusBarHeight() - dp(304)
        val maxHeight = dp(359)
        val scale = if (leftHeight < maxHeight) {
            viewBinding.centerLayer.updateLayoutParams {
                height = leftHeight.toInt()
            }
            leftHeight.toFloat() / maxHeight
        } else {
            1.0f
        }
        viewPagerAdapter.scale = scale
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun selectItem(position: Int) {
        // Marks only the row at position as selected, then fills the bottom bar from that box:
        // sold out disables the open button and shows the sold-out text; a positive bag count
        // shows how many remain; otherwise the price and coupon text show, with the bubble only
        // when a coupon is available. A null sellout disables the button but matches neither
        // branch, so it keeps the open text and hides the bubble.
        boxAdapter.data.forEachIndexed { index, entity ->
            (entity as? BoxHomeIndexItemEntity)?.let {
                it.setSelected(position == index)
                if (position == index) {
                    viewBinding.bottomLayer.apply {
                        openLayer.isEnabled = (it.sellout == false)
                        openBoxTv.text = if (it.sellout == true) "已售罄" else "开启潮盒"
                        line.hide(it.sellout == true)
                        openRightDescTv.hide(it.sellout == true)
                        if (it.sellout == false) {
                            if (it.count > 0) {
                                couponBubble.visibility = View.GONE
                                openRightDescTv.text = "背包剩余${it.count}个"
                                discountPriceTv.text = ""
                            } else {
                                couponBubble.visibility =
                                    if (it.hasCouponAvailable == true) View.VISIBLE else View.GONE
                                openRightDescTv.text = "¥" + it.price.clearNums()
                                discountPriceTv.text = it.couponInfo
                            }
                        } else {
                            couponBubble.visibility = View.GONE
                        }
                    }
                    // The buy dialog, selectedItem and the name label are all updated here, so any
                    // selection path keeps them consistent.
                    buyBoxDialog.bindEntity(it)
                    selectedItem = it
                    viewBinding.boxNameTv.text = it.title
                }
            }

        }

        // Every row's selected state may change, so the whole list is redrawn before scrolling to
        // the chosen position.
        boxAdapter.notifyDataSetChanged()
        boxLinearLayoutManager.smoothScrollToPosition(
            viewBinding.bottomLayer.boxListRv,
            RecyclerView.State(),
            position
        )
    }

    private fun selectPage(position: Int) {
        currentPosition = position
        // When the page actually changes, ViewPager calls onPageSelected, which also runs
        // selectItem.
        viewBinding.centerVp.setCurrentItem(position)
    }

    /**
     * Pushes a new list to both adapters, then picks the box to select in priority order: the uri
     * BoxId, then the first box in the bag good's boxIds, then the previous position. Each return
     * inside forEachIndexed leaves bindResult itself, since the lambda is inline.
     */
    private fun bindResult(entity: BoxHomeIndexResultEntity) {
        viewBinding.bottomLayer.btnLayer.hide(CollectionUtils.isEmpty(entity.list))
        boxAdapter.setList(entity.list)
        viewBinding.bottomLayer.freeCountTv.text = "今日剩余${entity.leftTryTimes}次"
        viewPagerAdapter.data.clear()
        viewPagerAdapter.data.addAll(entity.list)
        viewPagerAdapter.notifyDataSetChanged()
        if (TextUtils.isEmpty(viewModel.lastRecordId) == false) {
            entity.list.forEachIndexed { index, it ->
                if (it.id == viewModel.lastRecordId) {
                    selectPage(index)
                    selectItem(index)
                    // A box the user holds none of (count 0) opens the buy dialog right away.
                    if (it.count == 0) {
                        buyBoxDialog.show()
                    }
                    // The BoxId is cleared after use so later refreshes fall back to the current
                    // position instead of jumping back.
                    viewModel.lastRecordId = ""
                    return
                }
            }
        } else if (viewModel.selectedBagGood != null) {
            entity.list.forEachIndexed { index, it ->
                if (viewModel.selectedBagGood?.boxIds.isNullOrEmpty()) return
                if (viewModel.selectedBagGood?.boxIds?.any { boxId ->
                        boxId == it.id
                    } == true
                ) {
                    selectPage(index)
                    selectItem(index)
                    return
                }
            }
        } else {
            if (entity.list.size > 0) {
                // Keeps the current page after a refresh if it is still within the new list.
                // Example: position 3 with 5 boxes stays on 3; position 6 with 5 boxes, or −1,
                // goes to 0. Position 0 also takes the else branch, which selects 0 anyway.
                val switchPosition =
                    currentPosition < entity.list.size && currentPosition > 0
                if (switchPosition) {
                    selectPage(currentPosition)
                    selectItem(currentPosition)
                } else {
                    selectPage(0)
                    selectItem(0)
                }
            }

        }
    }

    private fun onRuleClick(v: View) {
        UTHelper.onEvent("Tidalbox_click_Rule")
        // The rule page URL is requested from the view model, which handles what follows.
        viewModel.getCloudUrl(ECloudUrl.FashionPlayRule)
    }

    private fun onBackClick(v: View) {
        finish()
        // Stops the danmu stream as the screen finishes, so no new items are produced for a
        // closing screen.
        viewModel.stopDanMu()
    }

    override fun initListeners() {
        viewBinding.titleBar.setLeftOnClickListener {
            onBackClick(it)
        }
        viewBinding.titleBar.setRightOnClickListener {
            onRuleClick(it)
        }
        viewBinding.boxNameLayer.setOnShakeProofClickListener {
            try {
                // Before any selection currentPosition is −1, so the index throws and the catch
                // turns the tap into a no-op.
                val box = (boxAdapter.data[currentPosition] as? BoxHomeIndexItemEntity) ?: return@setOnShakeProofClickListener
                DcRouter(BoxConstant.Uri.BOX_DETAIL)
                    .appendParam("BoxId", box.id)
                    .start()

            } catch (exception: Exception) {
                //位置越界时忽略
            }
        }

        viewBinding.bottomLayer.freeLayer.setOnShakeProofClickListener {
            if (!DcAccountManager.requireLogin(this)) return@setOnShakeProofClickListener
            // Parsed as (leftTryTimes ?: 0) <= 0, so a missing result counts as zero free tries
            // and the tap does nothing.
            if (viewModel.homeIndexResult?.leftTryTimes ?: 0 <= 0) return@setOnShakeProofClickListener
            UTHelper.onEvent("Tidalbox_click_Freeplay")
            // A free try opens one box of the selected type with isTry set and no previous record.
            viewModel.openBox(
                selectedItem?.id ?: "", 1, isTry = true,
                reOpen = false, preRecordId = "", false
            )
        }

        boxItemBinder.setOnItemClick { _, _, position ->
            selectPage(position)
        }
        viewBinding.leftIv.setOnShakeProofClickListener {
            // The arrows move one page inside 0 until the last index of the list; the bounds
            // checks stop the index from running off either end.
            if (currentPosition > 0) {
                currentPosition--
                selectPage(currentPosition)
            }
        }
        viewBinding.rightIv.setOnShakeProofClickListener {
            if (currentPosition < boxAdapter.data.size - 1) {
                currentPosition++
                selectPage(currentPosition)
            }
        }
        viewBinding.bottomLayer.debrisTab.setOnShakeProofClickListener {
            if (!DcAccountManager.requireLogin(this)) return@setOnShakeProofClickListener
            UTHelper.onEventWithParam("Tidalbox_click_Bottomnavigationbar", "title", "碎片集市")
            // Both the fragment market and the lab need login and ask the view model for a named
            // common config; the store tab opens without login.
            viewModel.loadCommonConfig("pieceExchange")
        }

        viewBinding.bottomLayer.storeTab.setOnShakeProofClickListener {
            UTHelper.onEventWithParam("Tidalbox_click_Bottomnavigationbar", "title", "潮物商城")
            DcRouter(BoxConstant.Uri.STORE).start()
        }

        viewBinding.bottomLayer.labTab.setOnShakeProofClickListener {
            if (!DcAccountManager.requireLogin(this)) return@setOnShakeProofClickListener
            UTHelper.onEventWithParam("Tidalbox_click_Bottomnavigationbar", "title", "实验室")
            viewModel.loadCommonConfig("decomposer")
        }

        viewBinding.bottomLayer.bagTab.setOnShakeProofClickListener {
            if (!DcAccountManager.requireLogin(this)) return@setOnShakeProofClickListener
            UTHelper.onEventWithParam("Tidalbox_click_Bottomnavigationbar", "title", "背包")
            DcRouter(BoxConstant.Uri.BAG).start()
        }

        viewBinding.bottomLayer.openLayer.setOnShakeProofClickListener {
            if (!DcAccountManager.requireLogin(this)) return@setOnShakeProofClickListener
            UTHelper.onEvent("Tidalbox_click_Openbox")
            // Parsed as (count ?: 0) > 0, so no selection behaves like an empty bag and shows the
            // buy dialog.
            if (selectedItem?.count ?: 0 > 0) {  //如果背包中有剩余则直接进入开启页面
                viewModel.openBox(
                    selectedItem?.id ?: "", 1, isTry = false,
                    reOpen = false, preRecordId = "", false
                )
            } else {  //弹出购买弹窗
                buyBoxDialog.show()
            }
        }

        // The dialog reports the box id, quantity, amount and coupon; the cleaned amount is used
        // as both the total and the unit price of the cashier parameter.
        buyBoxDialog.setOnBuyClick { id, num, amount, couponId ->
            val cashierTypeBox = CashierType.Box(
                totalPrice = amount.clearNums(),
                boxInfo = BoxInfo(
                    count = num,
                    boxId = id,
                    boxCouponId = couponId,
                    price = amount.clearNums()
                )
            )
            DcRouter(BoxConstant.Uri.CASHIER)
                .putExtra("cash_param", cashierTypeBox)
                .start()
        }
        // Tapping a pager card logs its title and opens that box's detail screen.
        viewPagerAdapter.onItemClick = {
            UTHelper.onEventWithParam("Tidalbox_click_Slide", "title", it.title)
            DcRouter(BoxConstant.Uri.BOX_DETAIL)
                .appendParam("BoxId", it.id)
                .start()
        }
        viewBinding.centerVp.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Keeps currentPosition in step when the user swipes, as the arrows and box-name
                // click read it.
                currentPosition = position
                selectItem(position)
            }
        })
    }

    /**
     * Repeats the preselection of bindResult against the list already loaded, when the screen is
     * brought back with a new BoxId or bag good; here the returns leave onNewIntent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        viewModel.lastRecordId = uri.getQueryParameter("BoxId") ?: ""
        viewModel.selectedBagGood =
            intent?.getParcelableExtra("box_is_fit_coupon")
        if (!TextUtils.isEmpty(viewModel.lastRecordId)) {
            boxAdapter.data.forEachIndexed { index, it ->
                if ((it as? BoxHomeIndexItemEntity)?.id == viewModel.lastRecordId) {
                    selectPage(index)
                    // Checked after selectPage, whose onPageSelected callback updates selectedItem
                    // to the matched box when the page changes; count 0 or no selection opens the
                    // buy dialog.
                    if (selectedItem?.count ?: 0 == 0) {
                        buyBoxDialog.show()
                    }
                    viewModel.lastRecordId = ""
                    return
                }
            }
        } else if (viewModel.selectedBagGood != null) {
            boxAdapter.data.forEachIndexed { index, it ->
                (it as? BoxHomeIndexItemEntity)?.let { entity ->
                    if (viewModel.selectedBagGood?.boxIds.isNullOrEmpty()) return
                    if (viewModel.selectedBagGood?.boxIds?.any { boxId ->
                            boxId == entity.id
                        } == true
                    ) {
                        selectPage(index)
                        return
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == boxOpenRequestCode) {
            // The open screen has finished, so queued danmu texts are dropped.
            viewModel.clearDanMuQueue()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUseCardOpenBox(event: EventUseCardOpenBox) {
        // Only card-use events sent for this home screen start a re-open, carrying the previous
        // record id and the exchange-card flag from the event.
        if (event.type == "from_box_home") {
            viewModel.openBox(
                selectedItem?.id ?: "",
                1,
                isTry = false,
                reOpen = true,
                preRecordId = event.preRecordId,
                event.isExChangeCardFirst
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoxBuySuccess(event: EventBoxBuyBoxSuccess) {
        // After a purchase the list is refreshed for the new bag counts and the buy dialog is
        // closed.
        viewModel.refreshHomeIndex()
        buyBoxDialog.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: EventIsAuthorized) {
        // Login and box-open events both refresh the list so counts and tries match the account.
        viewModel.refreshHomeIndex()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoxOpen(event: EventBoxOpen) {
        viewModel.refreshHomeIndex()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenAgainBox(event: EventBoxOpenAgain) {
        if (event.type == "from_box_home") {
            viewModel.refreshHomeIndex()
            // Uses selectedItem's count at the time of the event to choose between opening again
            // and showing the buy dialog.
            if (selectedItem?.count ?: 0 > 0) {  //如果背包中有剩余则直接进入开启页面
                viewModel.openBox(
                    selectedItem?.id ?: "", 1, isTry = false,
                    reOpen = false, preRecordId = "", false
                )
            } else {  //弹出购买弹窗
                buyBoxDialog.show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
        viewBinding.barrageView.pause()  //暂停弹幕
    }


    override fun onStatusViewErrorClick() {
        super.onStatusViewErrorClick()
        viewModel.loadHomeIndex()
    }


    override fun onResume() {
        super.onResume()
        // The barrage is both started and resumed, covering a first start and a return after
        // onPause; activity info is reloaded on each resume.
        viewBinding.barrageView.start()
        viewBinding.barrageView.resume()
        viewModel.onResume()
        viewModel.loadActivityInfo()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Stops the barrage and the danmu stream when the user backs out.
        viewBinding.barrageView.stop() //停止弹幕
        viewBinding.barrageView.clearAnimation() //清除动画
        viewModel.stopDanMu()  //取消弹幕
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.stopDanMu()
        viewBinding.barrageView.stop()
        viewBinding.barrageView.clearAnimation()
        // Matches the register call in initViewAndEvent, so no events reach the destroyed
        // activity.
        EventBus.getDefault().unregister(this)
    }

}
