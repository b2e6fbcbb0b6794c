/*
 * Shows a purchase detail page reached through an https route. The intent's query parameters set
 * the item ids, the starting tab and whether the page is laid out as a bottom sheet, and then the
 * view model is refreshed. Each time the view model emits detail data, the info header is filled.
 * On the first emission only, two tabs with one fragment each are built and linked to a ViewPager
 * through a CommonNavigator. Tab clicks and page swipes are kept in step in both directions, and
 * an EventPublishPurchaseSuccess event triggers another refresh.
 */
package com.dalrora.feature.purchase.ui.detail

import android.net.Uri
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import com.dalrora.feature.purchase.R
import com.dalrora.feature.purchase.databinding.PurchaseActivityLayoutDetailBinding
import com.dalrora.feature.purchase.router.Navigation
import com.dalrora.feature.purchase.ui.detail.type.PurchaseDetailFragment
import com.gyf.immersionbar.ImmersionBar
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.adapter.VPLessViewAdapter
import cool.dalrora.appbase.entity.bean.purchase.EventPublishPurchaseSuccess
import cool.dalrora.appbase.entity.bean.purchase.MarketType
import cool.dingstock.appbase.mvp.BaseFragment
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.core.activity.AbsDcViewModel
import cool.dingstock.core.activity.BaseActivity
import cool.dalrora.core.loader.Loader
import cool.dingstock.core.state.IViewState
import net.lucode.hackware.magicindicator.FragmentContainerHelper as ContainerHelper
import app.navigator.TitleNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.viewbinding.ViewBindingDelegates.viewBinding

@RouterUri(scheme = "https", host = "app.dalrora.net", path = ["/purchase/detail"])
class PurchaseDetailActivity : BaseActivity(), IViewState {

    private val viewModel: PurchaseDetailViewModel by viewModels()
    private val viewBinding: PurchaseActivityLayoutDetailBinding
            by viewBinding(PurchaseActivityLayoutDetailBinding::inflate)

    // 预售 求购 Tab index
    var currentTabIndex: Int = 0

    /**
     * The order here fixes the tab indices: 0 is Demand and 1 is Supply. parseIntent's type
     * mapping and setupTabs' fragment creation both depend on it.
     */
    private val marketTypes = arrayListOf(MarketType.Demand, MarketType.Supply)

    /**
     * Shared by the indicator attached in setupView and the tab click handler below.
     */
    private val containerHelper: ContainerHelper by lazy { ContainerHelper() }

    // viewpager 适配器
    private var pagerAdapter: VPLessViewAdapter? = null
    private val commonNavigator: CommonNavigator by lazy {
        CommonNavigator(this)
            .apply {
                isAdjustMode = true
            }
    }

    // viewpager 数据
    private val fragments: MutableList<BaseFragment> = mutableListOf()

    // tab 适配器
    private val tabPageAdapter: TitleNavigatorAdapter by lazy {
        TitleNavigatorAdapter().apply {
            // A click first tells containerHelper about the new index, then selectTab moves both
            // the indicator and the pager to it.
            onItemClickListener = { index, _ ->
                containerHelper.handlePageSelected(index)
                selectTab(index)
            }
        }
    }

    /**
     * Nothing happens when the intent has no data string, so currentTabIndex stays 0 and the
     * layout keeps its defaults.
     */
    private fun parseIntent() {
        val dataString = intent.dataString
        if(dataString != null) {
            val uri = Uri.parse(dataString)
            uri?.let {

                val spuId = uri.getQueryParameter("spuId")
                // A missing or empty spuId closes the page. onCreate still goes on after this
                // return.
                if(spuId.isNullOrEmpty()) {
                    finish()
                    return
                }

                // The articleNumber parameter becomes the sku id and may be null.
                val skuId = uri.getQueryParameter("articleNumber")
                viewModel.setSkuIdNullable(skuId)
                // spuId cannot be null here, because the empty check above has already returned.
                viewModel.setMarketIdOrEmpty(spuId!!)

                val type = uri.getQueryParameter("type")
                // Only an exact match with a MarketType title changes the tab. For example, the
                // Supply title gives index 1, and any other value keeps the current index.
                if(type == MarketType.Supply.title) {
                    currentTabIndex = 1
                } else if(type == MarketType.Demand.title) {
                    currentTabIndex = 0
                }
                // Only the literal string "true" turns on dialog mode.
                val isDialog = uri.getQueryParameter("isDialog") == "true"
                isDialogModel = isDialog

                // Dialog mode gets a bottom-sheet theme, a white background rounded at the top and
                // a top margin from dialogTopMargin. The layout params are assigned back so the
                // changed margin is applied.
                if(isDialogModel) {
                    setTheme(cool.dalrora.appbase.R.style.Theme_BottomActivity)
                    viewBinding.rootPageView.setBackgroundResource(R.drawable.shape_ffffff_r12_top)
                    viewBinding.rootPageView.layoutParams.let { it as RelativeLayout.LayoutParams }.also {
                        it.topMargin = BaseActivity.dialogTopMargin()
                        viewBinding.rootPageView.layoutParams = it
                    }
                    ImmersionBar.with(this).transparentStatusBar()
                        .statusBarDarkFont(true)
                        .navigationBarDarkIcon(true)
                        .init()
                } else {
                    // Full-page mode clears the top margin.
                    viewBinding.rootPageView.layoutParams.let { it as RelativeLayout.LayoutParams }.also {
                        it.topMargin = 0
                        viewBinding.rootPageView.layoutParams = it
                    }
                    ImmersionBar.with(this)
                        .statusBarColor(R.color.bg_card_ffffff)
                        .statusBarDarkFont(true)
                        .navigationBarDarkIcon(true)
                        .init()
                }

            }
        }

    }

    /**
     * The order matters. parseIntent sets the ids and currentTabIndex before anything reads them,
     * and the observer is attached before refresh so the first result is delivered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)

        parseIntent()
        observerDataChange()
        setupView()

        viewModel.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Refetches the detail after a purchase is published, which also refreshes the header.
     */
    @Subscribe
    fun publishSuccess(event: EventPublishPurchaseSuccess) {
        viewModel.refresh()
    }

    override fun setupController(): Loader {
        return Loader.Builder()
            .withRootView(viewBinding.scrollView)
            .build()
    }

    /**
     * The non-empty guard makes repeated LiveData emissions build the tabs and fragments only
     * once.
     */
    private fun setupTabs() {
        if(fragments.isNotEmpty()){
            return
        }

        commonNavigator.adapter = tabPageAdapter
        viewBinding.indicator.navigator = commonNavigator
        tabPageAdapter.updateTitles(marketTypes.map { it.title }.toList())
        fragments.add(PurchaseDetailFragment.newInstance(marketTypes.first()))
        fragments.add(PurchaseDetailFragment.newInstance(marketTypes[1]))
        pagerAdapter = VPLessViewAdapter(supportFragmentManager, fragments)
        viewBinding.pagerview.let {
            it.adapter = pagerAdapter
            // With only two pages, a limit of 1 keeps both fragments alive while switching.
            it.offscreenPageLimit = 1
            // Jumps without animation to the tab chosen from the intent's type parameter.
            it.setCurrentItem(currentTabIndex, false)
            containerHelper.handlePageSelected(currentTabIndex, false)
            // Forwards pager scroll and selection events so the tab indicator follows swipes.
            it.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {
                    commonNavigator.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    commonNavigator.onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                }

                override fun onPageSelected(position: Int) {
                    commonNavigator.onPageSelected(position)
                }

            })
        }

        pagerAdapter?.notifyDataSetChanged()
    }

    private fun setupView() {
        viewBinding.rootContainer.setOnShakeProofClickListener {
            finish()
        }

        viewBinding.indicator.also {
            containerHelper.attachMagicIndicator(it)
        }

        viewBinding.tvPublish.isEnabled = true
        viewBinding.tvPublish.setOnShakeProofClickListener {
            // Falls back to an empty spu id when no detail has arrived yet.
            Navigation.toPublish(
                this,
                viewModel.detailLiveData.value?.spuId?:"",
                viewModel.skuId,
                isDialogModel
            )
        }
    }

    /**
     * Called only from tab clicks. The pager change then also reaches commonNavigator through the
     * page listener.
     */
    private fun selectTab(i: Int) {
        viewBinding.indicator.onPageSelected(i)
        viewBinding.pagerview.setCurrentItem(i, true)
    }

    fun observerDataChange() {
        viewModel.detailLiveData.observe(this) {
            // Each emission is assumed to be non-null, and the header is refilled on every
            // refresh.
            viewBinding.purchaseInfoView.setupData(it!!)
            setupTabs()
        }
    }

    override fun providerViewModel(): AbsDcViewModel {
        return viewModel
    }

}
