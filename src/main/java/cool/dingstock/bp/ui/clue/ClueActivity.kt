/*
 * Shows a paged list of clue products under a horizontal strip of channel tabs, with ClueViewModel
 * supplying the data. At startup the activity sets up both lists, shows the loading view and calls
 * loadData. The first-page, more-page and channel LiveData then fill the two adapters.
 * Pull-to-refresh reloads without the loading view, and the list's load-more module keeps asking
 * for pages until one comes back empty. Card and tab clicks log an analytics event and open a
 * screen, but only when an account is present. Leaving through the back icon or the back key first
 * posts a BpRefreshTipEvent.
 */
package cool.dingstock.bp.ui.clue

import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.appbase.router.DcRouter
import analytics.AnalyticsTracker
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.sankuai.waimai.router.annotation.RouterUri
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.constant.MonitorConstant
import cool.dingstock.appbase.entity.bean.home.bp.BpChannelEntity
import cool.dingstock.appbase.entity.bean.home.bp.ClueProductBean
import cool.dalrora.appbase.entity.event.bp.BpRefreshTipEvent
import cool.dingstock.appbase.ext.pxToDp
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.ColorUtils
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.appbase.util.isLightMode
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.util.setTintedImageResource
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.bp.R
import cool.dingstock.bp.databinding.ActivityClueBinding
import cool.dingstock.bp.ui.index.itemView.BPClueItemBinder
import cool.dingstock.bp.ui.index.itemView.BPClueTabItemBinder
import org.greenrobot.eventbus.EventBus
import cool.dingstock.appbase.widget.stateview.StatusView
import kotlin.math.abs
import kotlin.math.min

/**
 * 情报专区页面
 */
@RouterUri(scheme = "https", host = "app.example", path = ["/bp/clue"])
class ClueActivity : VMBindingActivity<ClueViewModel, ActivityClueBinding>() {
    /**
     * Adapters and binders are built lazily on first access. Each binder is registered for its
     * bean class in initRV or setupTabList, and that must happen before data of that class is set
     * on the adapter.
     */
    val clueTabAdapter: DcBaseBinderAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }
    val clueTabItemBinder: BPClueTabItemBinder by lazy { BPClueTabItemBinder() }
    val clueListAdapter: DcBaseBinderAdapter by lazy { DcBaseBinderAdapter(arrayListOf()) }
    val clueItemBinder: BPClueItemBinder by lazy { BPClueItemBinder() }

    /**
     * Every page result, whether empty or not, first ends both the loading view and the refresh
     * animation, so neither stays on screen after a failure.
     */
    override fun initBaseViewModelObserver() {
        super.initBaseViewModelObserver()
        setupLoadMore()
        viewModel.firstPageData.observe(this) { products ->
            hideLoadingAndRefresh()
            // A null or empty first page shows the empty view and leaves the adapter's current
            // items untouched. The view model also posts an empty list when a request fails, so a
            // failure reaches this branch too.
            if (products.isNullOrEmpty()) {
                showEmptyView()
            } else {
                clueListAdapter.setList(products)
            }
        }
        viewModel.morePageData.observe(this) { products ->
            hideLoadingAndRefresh()
            appendProducts(products)
        }
        viewModel.channelsData.observe(this) { channels ->
            clueTabAdapter.setList(channels)
        }
    }

    /**
     * With auto load on and preLoadNumber 5, loadMorePage is requested once the user scrolls
     * within five items of the end. It also fires when the first page is too short to fill the
     * screen.
     */
    fun setupLoadMore() {
        clueListAdapter.loadMoreModule.apply {
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = true
            preLoadNumber = 5
            setOnLoadMoreListener {
                viewModel.loadMorePage()
            }
        }
    }

    /**
     * An empty or null page, which a failed request also produces, ends paging. A non-empty page
     * is appended and the module is marked complete so it can trigger the next request.
     */
    fun appendProducts(products: List<ClueProductBean>?) {
        if (products.isNullOrEmpty()) {
            finishLoadMore()
        } else {
            clueListAdapter.addData(products)
            clueListAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    fun finishLoadMore() {
        clueListAdapter.loadMoreModule.apply {
            loadMoreComplete()
            loadMoreEnd(false)
        }
    }

    /**
     * Pull-to-refresh passes false because the refresh header already shows progress.
     */
    fun loadData(showLoading: Boolean = true) {
        if (showLoading) {
            showLoadingView()
        }
        viewModel.reloadData()
    }

    fun hideLoadingAndRefresh() {
        hideLoadingView()
        getViewBinding().bpIndexRefresh.finishRefresh()
    }

    /**
     * The status view is built only once, over pageRoot, so the loading, empty and error states
     * cover that view.
     */
    override fun initStatusView() {
        if (mStatusView == null) {
            mStatusView = StatusView.Builder.create()
                .context(this)
                .content(viewBinding.pageRoot)
                .build()
        }
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // The app-bar colour fade is attached only in light mode.
        if (isLightMode()) {
            setupAppBarListener()
        }
        initRV()
        setupTabList()
        showLoadingView()
        getViewBinding().bpIndexRefresh.setOnRefreshListener {
            loadData(false)
        }

        loadData()
    }

    override fun setSystemStatusBar() {
        super.setSystemStatusBar()
        StatusBarUtils.setTranslucentStatus(this)
    }

    fun initRV() {
        clueItemBinder.clickListener2 = (object : BPClueItemBinder.ClickListener {
            override fun onItemClick(data: ClueProductBean) {
                // Taps are ignored when there is no account. With an account, the card title is
                // logged and the card's link is opened if it has one.
                if (DcAccountManager.requireLogin(this@ClueActivity)) {
                    AnalyticsTracker.trackEvent(
                        "BpSecKill_click_Tipoffcard",
                        "title",
                        data.title
                    )
                    data.link?.let {
                        DcRouter(it).start()
                    }
                }
            }

            override fun onChannelBarClick(data: ClueProductBean) {
                // Same account check as a card tap. Here the click opens the monitor detail screen
                // for the product's channelId.
                if (DcAccountManager.requireLogin(this@ClueActivity)) {
                    AnalyticsTracker.trackEvent(
                        "BpSecKill_click_Tipoff",
                        "title",
                        data.title
                    )
                    DcRouter(MonitorConstant.Uri.MONITOR_DETAIL)
                        .putExtra("channelId", data.channelId)
                        .start()
                }
            }

        })

        clueListAdapter.addItemBinder(ClueProductBean::class.java, clueItemBinder)
        viewBinding.clueRv.adapter = clueListAdapter
        viewBinding.clueRv.layoutManager = LinearLayoutManager(this)
        clueListAdapter.setEmptyView(CommonEmptyView(this))
    }

    fun setupTabList() {
        clueTabItemBinder.clickListener3 = (object : BPClueTabItemBinder.ClickListener {
            override fun onChannelClick(channelId: String, title: String) {
                // Tab clicks behave like the channel bar on a card: they log the tab title and
                // open monitor detail for that channel.
                if (DcAccountManager.requireLogin(this@ClueActivity)) {
                    AnalyticsTracker.trackEvent(
                        "BpSecKill_click_Tipoff",
                        "title",
                        title
                    )
                    DcRouter(MonitorConstant.Uri.MONITOR_DETAIL)
                        .putExtra("channelId", channelId)
                        .start()
                }
            }
        })
        clueTabAdapter.addItemBinder(BpChannelEntity::class.java, clueTabItemBinder)
        viewBinding.couponTypeRv.adapter = clueTabAdapter
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        viewBinding.couponTypeRv.layoutManager = layoutManager
        // Moves the divider as a scroll indicator across the tab strip. Its offset is the scrolled
        // fraction times the free width. Example: range 1000, extent 400, offset 300 gives 300/600
        // = 0.5; with layout width 200 and divider width 40, the divider moves 0.5 × 160 = 80 px.
        // It sits at the left edge when the strip is unscrolled and at the right edge when fully
        // scrolled.
        viewBinding.couponTypeRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val scrollRange = recyclerView.computeHorizontalScrollRange()
                val scrollExtent = recyclerView.computeHorizontalScrollExtent()

                val translationX = if (scrollRange <= scrollExtent) 0.0 else
                    1.0 * recyclerView.computeHorizontalScrollOffset() / (scrollRange - scrollExtent) * (
                            viewBinding.layout.width - viewBinding.v.width)
                viewBinding.v.translationX = translationX.toFloat()
            }
        })
    }

    /**
     * The collapse fraction is |verticalOffset| / maxOffset, capped at 1. Example: collapsing by
     * half of maxOffset gives 0.5. The back icon and title are then tinted halfway between
     * bg_app_f4f5fa and black, and the top bar and fake status bar are at half opacity. The eight
     * radii values give all four corners the same radius.
     */
    fun setupAppBarListener() {
        val cornerRadius = 100.pxToDp()
        val maxOffset = 113.pxToDp().toInt()

        val radii = FloatArray(8) {
            cornerRadius
        }
        val gd = GradientDrawable()
        viewBinding.homeFragmentAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val fraction = min(
                abs(verticalOffset).toFloat().toDouble() / maxOffset,
                1.0
            ).toFloat()

            val color = ColorUtils.blendColors(
                getCompatColor(R.color.bg_app_f4f5fa),
                getCompatColor(R.color.black),
                fraction
            )
            viewBinding.backButton.setTintedImageResource(
                R.drawable.ic_icon_nav_back,
                color
            )
            viewBinding.topBarBgV.alpha = fraction
            viewBinding.fakeStatusBar.alpha = fraction
            viewBinding.goodsTitleTv.setTextColor(color)
            gd.cornerRadii = radii
            gd.setColor(color)
        })

    }

    override fun initListeners() {
        // Posts BpRefreshTipEvent before finish() so the event goes out while the page is closing,
        // just as onBackPressed does.
        viewBinding.backButton.setOnShakeProofClickListener {
            EventBus.getDefault().post(BpRefreshTipEvent())
            finish()
        }
    }

    override fun moduleTag(): String = "BP"

    /**
     * Retrying from the error state reloads the first page with the loading view shown.
     */
    override fun onStatusViewErrorClick() {
        super.onStatusViewErrorClick()
        showLoadingView()
        loadData()
    }

    override fun onBackPressed() {
        EventBus.getDefault().post(BpRefreshTipEvent())
        super.onBackPressed()
    }

}
