/*
 * Runs the purchase publish page. It reads the item and the display mode from the launch URI, then
 * fills label grids for market type, price type and size from the view model. The user's choices
 * are written back into the view model's selection objects and fields before `publish` is called.
 * LiveData observers update the item card, the size grid and the city label, and close the page
 * once publishing succeeds. The city comes either from a location request made at startup or from
 * a city selector screen that replies through a bus event.
 */
package com.dalrora.feature.purchase.ui.publish

import analytics.AnalyticsTracker
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.net.toUri
import com.dalrora.feature.purchase.R
import com.dalrora.feature.purchase.databinding.PurchaseActivityLayoutPublishBinding
import com.dalrora.feature.purchase.databinding.PurchaseItemLayoutPublishBinding
import com.dalrora.feature.purchase.ui.view.PopInputValue
import com.dalrora.feature.purchase.ui.view.PublishPriceView
import com.google.android.flexbox.FlexboxLayout
import com.gyf.immersionbar.ImmersionBar
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.constant.CircleConstant
import cool.dingstock.appbase.entity.bean.circle.CityBean
import cool.dalrora.appbase.entity.bean.purchase.EventPublishPurchaseSuccess
import cool.dalrora.appbase.entity.bean.purchase.PublishItem
import cool.dalrora.appbase.entity.bean.purchase.SelectedInfo
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.showToast
import cool.dingstock.appbase.router.interceptor.PublishInterceptor
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.core.activity.AbsDcViewModel
import cool.dingstock.core.activity.BaseActivity
import cool.dalrora.core.location.LocationHelper
import cool.dingstock.lib_base.util.ScreenUtil
import cool.dalrora.location.LocationErr
import cool.dalrora.location.OnLocationResultListener
import router.RouteBuilder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lxj.xpopup.XPopup as Popup
import app.viewbinding.ViewBindingDelegates.viewBinding

/**
 * Opened by URI routing, with `PublishInterceptor` running before the activity starts.
 */
@RouterUri(host = "app.example", path = ["/purchase/publish"], scheme = "https", interceptors = [PublishInterceptor::class])
class PurchasePublishActivity : BaseActivity() {

    val viewModel by viewModels<PurchasePublishViewModel>()
    val viewBinding: PurchaseActivityLayoutPublishBinding by viewBinding(
        PurchaseActivityLayoutPublishBinding::inflate
    )

    /**
     * Binds one text chip per label into `viewGroup`. It reuses a child at the same index when
     * there is one and inflates a new child otherwise, so calling it again re-labels and re-wires
     * the chips instead of stacking duplicates. Selection state lives in `selectedInfo`: `pos` for
     * single-select and `indexSet` for multi-select.
     */
    fun FillFlexBoxTextLabels(labels: List<String>,
                              viewGroup: FlexboxLayout,
                              selectedInfo: SelectedInfo,
                              multiSelect: Boolean = false
    ) {
        // Four chips fit per row after 62dp of horizontal space is taken out. On a 1080px screen
        // at density 3, that is (1080 − 186) / 4 = 223.5, which `toInt` later truncates to 223px.
        val itemWidth = (ScreenUtil.getScreenWidth(this) - 62.dpToPx()) / 4
        labels.forEachIndexed { index, s ->
            var child: View? = viewGroup.getChildAt(index)
            if (child == null) {
                child = LayoutInflater.from(this)
                    .inflate(R.layout.purchase_item_layout_publish, null, false)
                viewGroup.addView(child, FlexboxLayout.LayoutParams.WRAP_CONTENT, 32.dpToPx().toInt())
            }
            val viewBind = PurchaseItemLayoutPublishBinding.bind(child!!)
            child.minimumWidth = itemWidth.toInt()
            // On a price grid, the chip already selected also pushes its price type into the price
            // view. The first render therefore shows the matching input mode without a tap.
            if (if (multiSelect) selectedInfo.indexSet.contains(index) else index == selectedInfo.pos) {
                child.isSelected = true
                if (selectedInfo.type == PublishItem.Price) {
                    val type = viewModel.priceTypes[selectedInfo.pos]
                    viewBinding.viewPublishPrice.updatePriceType(type)
                }
            } else {
                child.isSelected = false
            }

            child.setOnClickListener {
                // Multi-select toggles membership in `indexSet`. Publish stays enabled only while
                // at least one entry is selected and, under a custom price type, a custom price
                // other than 0 is stored, so clearing the last size disables it.
                if (multiSelect) {
                    child!!.isSelected = !child!!.isSelected
                    if (child!!.isSelected) {
                        selectedInfo.addPos(index)
                    } else {
                        selectedInfo.removePos(index)
                    }
                    val customPriceMissing =
                        viewModel.priceTypes[viewModel.priceSelection.pos].tag == PublishPriceView.PriceType.Custom.tag &&
                            (viewModel.getCustomPrice() == null || viewModel.getCustomPrice() == 0f)
                    viewBinding.tvPublish.isEnabled = selectedInfo.indexSet.isNotEmpty() && !customPriceMissing
                } else {
                    // Tapping the chip that is already selected changes nothing. The one exception
                    // is the chip labelled "手动定位", which reopens the city selector.
                    if (selectedInfo.pos == index) {
                        if (s == "手动定位") {
                            openCitySelector()
                        }
                        return@setOnClickListener
                    }
                    // `getChildAt` returns null for an index out of range, such as a negative
                    // starting `pos`, so the safe call skips clearing when nothing was selected
                    // before.
                    viewGroup.getChildAt(selectedInfo.pos)?.isSelected = false
                    selectedInfo.pos = index
                    viewGroup.getChildAt(selectedInfo.pos)?.isSelected = true
                    if (selectedInfo.type == PublishItem.Price) {
                        val type = viewModel.priceTypes[selectedInfo.pos]
                        viewBinding.viewPublishPrice.updatePriceType(type)
                        // For a custom price, publish needs a stored price that is neither null
                        // nor 0. Any other price type clears `customPrice`, so a stale custom
                        // value never goes out with a fixed price type.
                        if (type.tag == PublishPriceView.PriceType.Custom.tag) {
                            val canPublish =
                                viewModel.getCustomPrice() != null && viewModel.getCustomPrice() != 0f
                            viewBinding.tvPublish.isEnabled = canPublish
                        } else {
                            viewModel.setCustomPrice(null)
                            viewBinding.tvPublish.isEnabled = true
                        }
                    }
                }
            }
            viewBind.tvTitle.text = s
        }
    }

    /**
     * Receives the city picked in the selector on the main thread. It only updates the view model;
     * the label changes later, when the `cityLiveData` observer calls `showCity`.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getCity(city: CityBean) {
        viewModel.updateCity(city)
    }

    /**
     * A null city shows the "暂无定位" placeholder and unselects the location chip. A non-null city
     * shows its name and marks the chip as selected.
     */
    fun showCity(city: CityBean?) {
        if (city == null) {
            viewBinding.tvLocationAddress.text = "暂无定位"
            viewBinding.layoutLocation.isSelected = false
        } else {
            viewBinding.tvLocationAddress.text = city.city
            viewBinding.layoutLocation.isSelected = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // `parseIntent` runs first so that `selectItem` has been called before the observers and
        // views read the view model.
        parseIntent()
        observerDataChange()
        setupView()
        setupLocation()
        requestLocation()
    }

    override fun providerViewModel(): AbsDcViewModel {
        return viewModel
    }

    fun parseIntent() {
        // Without a data string, none of this runs: no item is selected and the page keeps its
        // layout defaults.
        intent.dataString?.let { dataString ->
            val uri = dataString.toUri()
            val spuId = uri.getQueryParameter("spuId")
            // A missing or empty `spuId` finishes the activity, because there is no item to
            // publish against.
            if (spuId.isNullOrEmpty()) {
                finish()
                return
            }
            val articleNumber = uri.getQueryParameter("articleNumber")
            viewModel.selectItem(spuId, articleNumber)
            // `equals` on the nullable query value gives false when `isDialog` is absent. Only the
            // exact text "true" switches to dialog mode.
            isDialogModel = uri.getQueryParameter("isDialog").equals("true")
            // isDialog 为 true 时以底部弹窗样式展示
            if (isDialogModel) {
                setTheme(cool.dingstock.appbase.R.style.Theme_BottomActivity)
                viewBinding.viewPageRoot.setBackgroundResource(R.drawable.shape_ffffff_r12_top)
                val layoutParams = viewBinding.viewPageRoot.layoutParams as RelativeLayout.LayoutParams
                layoutParams.topMargin = BaseActivity.dialogTopMargin()
                viewBinding.viewPageRoot.setBackgroundResource(R.drawable.purchase_purcha_round_top)
                viewBinding.viewPageRoot.layoutParams = layoutParams
                ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .init()
            } else {
                val layoutParams = viewBinding.viewPageRoot.layoutParams as RelativeLayout.LayoutParams
                layoutParams.topMargin = 0
                viewBinding.viewPageRoot.layoutParams = layoutParams
                ImmersionBar.with(this)
                    .statusBarColor(R.color.bg_card_ffffff)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .init()
            }

        }
    }

    fun observerDataChange() {
        // true is a success: the page shows a toast, posts `EventPublishPurchaseSuccess` for
        // other screens and closes. false says the publish failed and keeps the page open.
        viewModel.publishState.observe(this) {
            if (!it) {
                showToast("发布失败")
                return@observe
            }
            showToast("发布成功")
            EventBus.getDefault().post(
                EventPublishPurchaseSuccess()
            )
            finish()
        }
        // The detail value must be non-null whenever it is emitted, because the observer
        // dereferences it with `!!`.
        viewModel.detailLiveData.observe(this) { it ->
            viewBinding.purchaseInfoView.setupData(it!!)
        }
        viewModel.cityLiveData.observe(this) {
            showCity(it)
        }
        // Sizes are the only grid rendered as multi-select, backed by `sizeSelection`.
        viewModel.sizesLiveData.observe(this) {
            FillFlexBoxTextLabels(it!!.map { s -> s.orEmpty() }, viewBinding.flexboxSize, viewModel.sizeSelection, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun openCitySelector() {
        // The analytics event is logged before the selector opens. Its result comes back through
        // the `getCity` subscriber.
        AnalyticsTracker.onEvent("Editor_transactionP", "type", "发货地")
        val cityUrl = CircleConstant.Uri.SELECT_CITY
        RouteBuilder(this, cityUrl).requestCode(
            257
        ).start()
    }


    //region 用于构建页面的方法
    fun setupLocation() {
        val layoutParams = viewBinding.layoutLocation.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = 32.dpToPx().toInt()
        // Uses the same quarter-width formula as the label chips, so the location chip lines up
        // with them.
        viewBinding.layoutLocation.minimumWidth = ((ScreenUtil.getScreenWidth(this) - 62.dpToPx()) / 4).toInt()
        viewBinding.layoutLocation.setPadding(8.dpToPx().toInt(), 0, 8.dpToPx().toInt(), 0)
        viewBinding.layoutLocation.setOnShakeProofClickListener {
            openCitySelector()
        }
        // This starting text is replaced as soon as `cityLiveData` emits and `showCity` runs.
        viewBinding.tvLocationAddress.text="手动定位"
    }

    fun setupView() {
        //点击空白区域关闭页面
        viewBinding.rootContainer.setOnShakeProofClickListener {
            finish()
        }

        viewBinding.tvPublish.isEnabled = true
        viewBinding.tvPublish.setOnShakeProofClickListener {
            viewModel.publish()
        }
        // Fills the item card immediately if the detail is already loaded. Otherwise the
        // `detailLiveData` observer fills it later.
        viewModel.getDetail()?.let {
            viewBinding.purchaseInfoView.setupData(it)
        }
        FillFlexBoxTextLabels(viewModel.marketTypes.map { it.title }, viewBinding.flexboxType, viewModel.typeSelection)
        FillFlexBoxTextLabels(viewModel.priceTypes.map { it.title }, viewBinding.flexboxPrice, viewModel.priceSelection)

        viewBinding.viewPublishPrice.onClickInputView = {
            showInputPop(PopInputValue.PurchaseInputType.Price)
        }
        // Dragging the offset writes the price directly and bypasses the publish-enable check that
        // the popup and chips apply.
        viewBinding.viewPublishPrice.onOffsetChange = {
            viewModel.setCustomPrice(it)
        }
        viewBinding.textNote.setOnShakeProofClickListener {
            showInputPop(PopInputValue.PurchaseInputType.Note)
        }
        // Assumes `priceSelection.pos` is already a valid index into `priceTypes` when the page is
        // built.
        viewBinding.viewPublishPrice.updatePriceType( viewModel.priceTypes[viewModel.priceSelection.pos])
    }

    fun showInputPop(type: PopInputValue.PurchaseInputType) {
        val title: String = when (type) {
            PopInputValue.PurchaseInputType.Price -> "自定义价格"
            PopInputValue.PurchaseInputType.Note -> "商品描述（选填）"
        }
        // The popup cannot be dismissed by tapping outside it and opens the keyboard straight
        // away, so input ends only through `onInputComplete`.
        Popup.Builder(this)
            .dismissOnTouchOutside(false)
            .autoOpenSoftInput(true)
            .asCustom(
                PopInputValue(this, type, hint = title, onInputComplete = {
                    when (type) {
                        PopInputValue.PurchaseInputType.Price -> {
                            viewBinding.viewPublishPrice.setupInputString(it)
                            // Unparseable text becomes null; null or 0 disables publish. For
                            // example, "12.5" stores 12.5f and enables publish, while "abc" stores
                            // null and disables it.
                            viewModel.setCustomPrice(it.toFloatOrNull())
                            viewBinding.tvPublish.isEnabled =
                                viewModel.getCustomPrice() != null && viewModel.getCustomPrice() != 0f
                        }

                        PopInputValue.PurchaseInputType.Note -> {
                            viewBinding.textNote.text = (it)
                            // The note is stored as typed and shown in the text view. It does not
                            // affect whether publishing is enabled.
                            viewModel.setRemark(it)
                        }
                    }
                })
            )
            .show()
    }

    fun requestLocation() {
        val locationHelper = LocationHelper()
        locationHelper.requestLocation(this, lifecycle, object : OnLocationResultListener {
            override fun onLocationResult(location: Location?, address: Address?) {
                // A fix without a location is ignored, which leaves any city set earlier in place.
                if (location == null) {
                    return
                }
                viewModel.onLocationReceived(location)
            }

            // A failed lookup passes null to the view model, unlike the null-location case above,
            // which skips the call entirely.
            override fun onLocationError(reason: LocationErr) {
                viewModel.onLocationReceived(null)
                //定位失败
            }

            // Location refreshes after the first result are ignored.
            override fun onLocationRefresh(location: Location?, address: Address?) {
            }

        })
    }

//endregion
}
