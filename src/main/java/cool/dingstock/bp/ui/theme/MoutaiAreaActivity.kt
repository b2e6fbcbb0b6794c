/*
 * Shows a banner strip, a category tab bar and a ViewPager of list fragments, one per category,
 * all filled from the view model's home data. initViewAndEvent restores the saved "only
 * subscribed" toggle and wires the banner loader and pager adapter. It then starts two collectors
 * that run while resumed, and only after that calls loadHomeData. Each non-null homeData value
 * fills the banner and makes bindHomeData refill the shared fragments list, which the
 * pager adapter already holds. A pull-to-refresh ends when errorMessage becomes null, and a login
 * event or an error-view tap reloads the data.
 */
package cool.dingstock.bp.ui.theme

import android.view.ViewGroup
import cool.dingstock.appbase.router.DcRouter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import config.ConfigManager
import cool.dingstock.appbase.widget.tablayout.TabTitleAdapter
import app.storage.DcConfigStore as LocalConfigStore
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.sankuai.waimai.router.annotation.RouterUri
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.holder.BannerImageHolder
import cool.dingstock.appbase.adapter.VPLessViewAdapter
import cool.dingstock.appbase.constant.MonitorConstant
import cool.dingstock.appbase.entity.bean.home.bp.MoutaiBean
import cool.dalrora.appbase.entity.bean.home.bp.MoutaiHomeBean
import cool.dalrora.appbase.entity.event.account.EventUserLogin
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.getCompatColor
import cool.dingstock.appbase.mvp.BaseFragment
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.bp.R
import cool.dingstock.bp.databinding.ActivityMoutaiAreaBinding
import router.RouteBuilder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import analytics.AnalyticsTracker
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述:茅台专区
 *
 */
@RouterUri(scheme = "https", host = "app.example", path = ["/bp/moutaiArea"])
class MoutaiAreaActivity :
    VMBindingActivity<MoutaiAreaViewModel, ActivityMoutaiAreaBinding>() {

    // fragment列表
    private val fragments = mutableListOf<BaseFragment>()

    /**
     * Created on first use in bindHomeData, and building it also forces tabAdapter into being.
     */
    private val commonNavigator by lazy {
        CommonNavigator(this).apply {
            adapter = tabAdapter
        }
    }

    /**
     * Takes viewModel.categoryTitles when first accessed, so the titles must belong to the same
     * categories that bindHomeData turns into pages.
     */
    private val tabAdapter by lazy {
        TabTitleAdapter(viewModel.categoryTitles).apply {
            setTextSize(14f, 14f)
            setNormalColor(getCompatColor(R.color.c9fa5b3))
            setSelectedColor(getCompatColor(R.color.color_25262a))
            setTitlePadding(15.dpToPx().toInt())
            setIndicator(getCompatColor(R.color.color_25262a), 28.dpToPx().toInt(), -1)
            // The clicked index is used both to look up the category name for tracking, falling
            // back to "" when there is no data, and to jump the pager without a smooth scroll.
            setOnTabClickListener {
                AnalyticsTracker.trackEventWithParam(
                    "BpSecKill_MOUTAI_Tab",
                    "name",
                    viewModel.homeData.value?.categories?.get(it)?.category ?: ""
                )
                viewBinding.moutaiVp.setCurrentItem(it, false)
            }
        }
    }

    /**
     * The refreshLayout argument is unused. When categories exist, the category of the current
     * pager page is written into errorMessage. When they are null, nothing is written.
     */
    private fun refreshCategory(refreshLayout: RefreshLayout) {
        viewModel.homeData.value?.categories?.let {
            viewModel.errorMessage.value = it[viewBinding.moutaiVp.currentItem].category
        }
    }

    override fun moduleTag(): String = "BP"

    /**
     * 点击事件回调
     */
    fun onBackClicked(view: View) {
        finish()
    }

    fun onMonitorClicked(view: View) {
        if (!DcAccountManager.requireLogin(this)) {
            return
        }

        AnalyticsTracker.trackEvent("BpSecKill_MOUTAI_AddMonitor")
        // A null or empty configured id falls back to the fixed default. Otherwise the config is
        // read a second time for the same value.
        val wineCateId = ConfigManager.getInstance().getConfig().wineCateId
        //兜底逻辑-为空时给默认值
        val cateId = if (wineCateId.isNullOrEmpty()) "tc5ooIjNhN"
        else ConfigManager.getInstance().getConfig().wineCateId
        val recallKey = MonitorConstant.Uri.MONITOR_CATEGORY_DETAIL
        RouteBuilder(context, recallKey)
            .addParam("categoryId", cateId).start()
    }

    fun onBannerClicked(index: Int) {
        AnalyticsTracker.trackEvent("BpSecKill_MOUTAI_Banner")
        // Every step is null-aware, so missing data or a banner without linkUrl makes the click
        // only record the tracking event.
        val banner = viewModel.homeData.value?.headerInfo?.banners?.get(index)
        banner?.linkUrl?.let {
            DcRouter(it).start()
        }
    }

    override fun initListeners() {
        viewBinding.backIv.setOnClickListener(::onBackClicked)
        viewBinding.addMonitorBtn.setOnClickListener(::onMonitorClicked)
        viewBinding.refreshLayout.setOnRefreshListener { refreshCategory(it) }
        viewBinding.onlySubscribeBtn.setOnShakeProofClickListener {
            if (!DcAccountManager.requireLogin(this)) {
                return@setOnShakeProofClickListener
            }
            // forceRefresh takes the inverse of the current selection before the toggle, so it
            // equals the new state. For example, unselected (false) gives forceRefresh true, the
            // button becomes selected, true is stored and "操作勾选" is tracked.
            viewModel.forceRefresh.value = !viewBinding.onlySubscribeBtn.isSelected
            viewBinding.onlySubscribeBtn.isSelected = !viewBinding.onlySubscribeBtn.isSelected
            LocalConfigStore.getInstance()
                .putBoolean("onlySubscribe", viewBinding.onlySubscribeBtn.isSelected)
            AnalyticsTracker.trackEventWithParam(
                "BpSecKill_MOUTAI_MonitorSelection",
                "operating",
                if (viewBinding.onlySubscribeBtn.isSelected)
                    "操作勾选" else "操作取消"
            )
        }

        // Forwards swipe progress and selection to the tab indicator so it follows the pager. Tab
        // clicks drive the pager the other way through tabAdapter.
        viewBinding.moutaiVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                viewBinding.categoryTab.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                viewBinding.categoryTab.onPageScrolled(
                    position, positionOffset, positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                viewBinding.categoryTab.onPageSelected(position)
            }
        })
    }

    /**
     * The list is cleared first, so each emission leaves exactly one fragment per category.
     */
    private fun bindHomeData(response: MoutaiHomeBean) {
        viewBinding.categoryTab.setNavigator(commonNavigator)

        fragments.clear()
        response.categories?.forEach {
            // Only the "all" category gets the first batch of products, copied into an ArrayList,
            // along with its nextKey. Every other category starts with nulls.
            if (it.category == "all") {
                val products = response.products?.list?.let { list ->
                    ArrayList<MoutaiBean>().apply { addAll(list) }
                }
                fragments.add(
                    MoutaiListFragment.newInstance(
                        it.category,
                        products,
                        response.products?.nextKey
                    )
                )
            } else {
                fragments.add(MoutaiListFragment.newInstance(it.category, null, null))
            }
        }
        // The adapter was built around this same fragments list, so notifying it is what makes the
        // new pages appear.
        viewBinding.moutaiVp.adapter?.notifyDataSetChanged()
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        showLoadingView()
        // 读取本地保存的只看订阅选项
        val onlySubscribe = LocalConfigStore.getInstance().getBoolean("onlySubscribe")
        // The stored flag seeds both the view model and the button so that they agree before the
        // first load.
        viewModel.forceRefresh.value = onlySubscribe
        viewBinding.onlySubscribeBtn.isSelected = onlySubscribe

        viewBinding.strategyBanner.run {
            setOnBannerListener { _: Any?, position: Int -> onBannerClicked(position) }
        }

        viewBinding.moutaiVp.run {
            adapter = VPLessViewAdapter(supportFragmentManager, fragments)
            // Keeps two pages on each side of the current one alive.
            offscreenPageLimit = 2
        }

        // Collection pauses whenever the activity is not resumed. Because the filter passes only
        // non-null values, it!! holds here.
        lifecycleScope.launchWhenResumed {
            viewModel.homeData.filter { it != null }.collect {
                viewBinding.strategyBanner.setAdapter(object : BannerAdapter<String?, BannerImageHolder>(it!!.headerInfo?.banners?.map { banner -> banner.imgUrl } ?: emptyList()) {
                    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder =
                        BannerImageHolder(ShapeableImageView(parent.context).apply {
                            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            shapeAppearanceModel =
                                ShapeAppearanceModel.builder()
                                    .setAllCorners(CornerFamily.ROUNDED, 8.dpToPx()).build()
                        })

                    // Images are bound to this activity's Glide lifecycle.
                    override fun onBindView(holder: BannerImageHolder, path: String?, position: Int, size: Int) {
                        Glide.with(this@MoutaiAreaActivity).load(path).into(holder.imageView)
                    }
                })
                viewBinding.strategyBanner.start()
                bindHomeData(it)
            }
        }

        lifecycleScope.launchWhenResumed {
            // A null errorMessage is taken as the end of a load, and collectLatest keeps only the
            // newest signal.
            viewModel.errorMessage.filter { it == null }.collectLatest {
                // 关闭下拉刷新控件
                viewBinding.refreshLayout.finishRefresh()
            }
        }

        viewModel.getHomeData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: EventUserLogin) {
        // The reload is posted on titleTv with a 500 ms delay, so it runs later on the main thread
        // rather than inside the event callback.
        viewBinding.titleTv.postDelayed({ retryAfterLogin() }, 500)
    }

    /**
     * 登录成功后-重新触发数据加载
     */
    private fun retryAfterLogin() {
        loadData()
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // The error view is hidden before loading so a new failure can show it again.
        hideErrorView()
        viewModel.getHomeData()
    }

    override fun onStatusViewErrorClick() {
        super.onStatusViewErrorClick()
        // A tap while logged out stops at requireLogin. After a login, the loginSuccess event
        // drives the reload instead.
        if (!DcAccountManager.requireLogin(this)) {
            return
        }
        loadData()
    }
}
