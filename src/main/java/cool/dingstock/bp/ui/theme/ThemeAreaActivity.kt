/*
 * Shows a themed product list under a collapsing header. initViewAndEvent copies the platType
 * query parameter into the view model, wires views and observers, then loads the first page. The
 * view model's LiveData drives the list: the first page replaces the rows, later pages are
 * appended, and load states close the refresh and load-more indicators. App bar scroll offsets,
 * compared against a distance measured after layout, fade in the fake status bar and the small
 * title.
 */
package cool.dingstock.bp.ui.theme

import cool.dingstock.appbase.router.DcRouter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.material.appbar.AppBarLayout
import com.sankuai.waimai.router.annotation.RouterUri
import com.scwang.smart.refresh.layout.api.RefreshLayout
import cool.dingstock.appbase.adapter.CommonDecoration
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.constant.HomeConstant
import cool.dingstock.appbase.entity.bean.home.bp.GoodsItemEntity
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.loadRoundedTransformed
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.mvvm.status.PageLoadState
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.bp.R
import cool.dingstock.bp.databinding.ActivityThemeAreaBinding
import cool.dingstock.bp.ui.index.itemView.BPGoodsItemBinder
import cool.dingstock.bp.ui.index.itemView.GoodItemClickListener
import kotlin.math.abs

/**
 * 主题专区页面
 */
@RouterUri(scheme = "https", host = "app.dalrora.net", path = ["/bp/themeArea"])
class ThemeAreaActivity : VMBindingActivity<ThemeAreaViewModel, ActivityThemeAreaBinding>() {

    /**
     * 折叠距离
     */
    private var collapseDistance = 0
    /**
     * One binder instance is shared so that setupViews can assign its click listener before the
     * adapter is first created and attached.
     */
    private val goodsItemBinder by lazy {
        BPGoodsItemBinder()
    }
    /**
     * Starts empty. When load-more triggers, fetchProducts is called again; the page position is
     * tracked by the view model, not here.
     */
    private val goodsAdapter by lazy {
        DcBaseBinderAdapter(arrayListOf()).apply {
            addItemBinder(GoodsItemEntity::class.java, goodsItemBinder)
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.setOnLoadMoreListener {
                viewModel.fetchProducts()
            }
        }
    }

    override fun moduleTag(): String {
        return "BP"
    }

    override fun initListeners() {
        setupListeners()
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        // Must be set before fetchProducts below, because the fetch happens in the same call; if
        // the parameter is absent it is null.
        viewModel.pageId = uri?.getQueryParameter("platType")
        resetStatusBarHeight()

        setupViews()
        setupLiveDataEvent()
        // The loading view is hidden again either when the first page arrives or when a refresh
        // reports Empty.
        showLoadingView()
        viewModel.fetchProducts()
    }

    private fun setupListeners() = viewBinding.apply {
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            onAppBarOffsetChanged(appBarLayout, offset)
        })
        backIv.setOnShakeProofClickListener {
            finish()
        }
    }

    /**
     * A collapsing app bar reports zero or negative offsets, so abs gives the scrolled distance.
     * For example, with collapseDistance 300 and offset -150 the title and fake bar get alpha 0.5.
     * Past 300 they are opaque with a black back icon, and at 0 they are hidden with a white icon.
     * The icon tint only changes at these two ends.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {

        val positive = abs(offset)
        // collapseDistance stays 0 until the posted measurement runs, so offsets that arrive
        // earlier are ignored and the division below never uses zero.
        if (collapseDistance <= 0) return
        if (positive > collapseDistance) {
            viewBinding.fakeStatusBar.alpha = 1F
            viewBinding.titleTv.alpha = 1F
            viewBinding.backIv.imageTintList = getColorStateList(R.color.black)
        } else {
            if (positive <= 0) {
                viewBinding.fakeStatusBar.alpha = 0F
                viewBinding.titleTv.alpha = 0F
                viewBinding.backIv.imageTintList = getColorStateList(R.color.white)
            } else {
                val alpha = positive.toFloat() / collapseDistance.toFloat()
                viewBinding.fakeStatusBar.alpha = alpha
                viewBinding.titleTv.alpha = alpha
            }
        }
    }

    override fun setSystemStatusBar() {
        super.setSystemStatusBar()
        StatusBarUtils.setTranslucentStatus(this)
        StatusBarUtils.setLightStatusBar(this)
    }

    private fun setupViews() = viewBinding.apply {
        // Posting defers the measurement until after layout, so the screen location and measured
        // heights are available.
        layoutHeader.post {
            measureCollapseDistance(this)
        }
        goodsItemBinder.apply {
            clickListener4 = object : GoodItemClickListener {
                override fun onItemClick(item: GoodsItemEntity) {
                    viewModel.parseLink(item.linkUrl)
                }

                override fun onBuyClick(item: GoodsItemEntity) {
                    // A missing shopUrl is passed to the router as an empty string.
                    DcRouter(item.shopUrl ?: "").start()
                }

                override fun onRemindClick(item: GoodsItemEntity) {
                    // Items that are already reminded are skipped, so no repeat request is sent.
                    if (item.isReminded) return
                    viewModel.addRemind(item)
                }
            }
        }
        goodsRv.adapter = goodsAdapter
        goodsRv.layoutManager = LinearLayoutManager(this@ThemeAreaActivity)
        goodsRv.addItemDecoration(
            CommonDecoration(
                20.dpToPx().toInt(),
                32.dpToPx().toInt(),
                false
            )
        )
        // Refresh results come back through firstPageProducts and loadState, not through this
        // callback.
        refreshLayout.setOnRefreshListener {
            refreshGoods(it)
        }
    }

    private fun refreshGoods(it: RefreshLayout) {
        viewModel.refresh()
    }

    private fun measureCollapseDistance(binding: ActivityThemeAreaBinding) = binding.apply {
        val location = IntArray(2)
        binding.goodsRv.getLocationOnScreen(location)
        // This is the list's top on screen minus the heights of the fake status bar and the title.
        // For example, with the list at y=600, a 60px bar and a 120px title, the result is 420.
        collapseDistance = location[1] - fakeStatusBar.measuredHeight - titleTv.measuredHeight
    }


    private fun setupLiveDataEvent() = viewModel.apply {
        firstPageProducts.observe(this@ThemeAreaActivity) { list ->
            hideLoadingView()
            replaceGoods(list)
        }
        moreProducts.observe(this@ThemeAreaActivity) { list ->
            appendGoods(list)
        }
        // The refresh flag separates a first load or pull-to-refresh from a load-more request, and
        // each case closes its own indicator.
        loadState.observe(this@ThemeAreaActivity) { loadState ->
            when (loadState) {
                is PageLoadState.Loading -> {
                }
                is PageLoadState.Failure -> {
                    if (loadState.refresh) {
                        hideLoadingView()
                        showErrorView(loadState.message)
                        stopRefreshing()
                    } else {
                        endLoadMore()
                    }
                }
                is PageLoadState.Empty -> {
                    if (loadState.refresh) {
                        hideLoadingView()
                        showRvEmpty()
                        stopRefreshing()
                    } else {
                        finishLoadMore()
                    }
                }
                else -> {}
            }
        }
        remindedItem.observe(this@ThemeAreaActivity) {
            // indexOf relies on GoodsItemEntity equality. If the item is no longer in the list
            // (-1), no row is redrawn.
            val currIndex = goodsAdapter.data.indexOf(it)
            if (currIndex >= 0) {
                goodsAdapter.notifyItemChangedAt(currIndex)
            }
        }
        goodDetail.observe(this@ThemeAreaActivity) {
            DcRouter(HomeConstant.Uri.BP_GOODS_DETAIL)
                .putExtra("GOOD_DETAIL", it).start()
        }
        headerInfo.observe(this@ThemeAreaActivity) { info ->
            viewBinding.titleTv.text = info.title
            viewBinding.bigTitleTv.text = info.title
            viewBinding.descTv.text = info.desc

            viewBinding.backgroundImage.loadRoundedTransformed(info.headerImgUrl, transformation = CenterCrop())
        }
        emptyEvent.observe(this@ThemeAreaActivity) {
            // A true value stops the load-more spinner.
            if (it) endLoadMore()
        }
    }

    private fun replaceGoods(list: List<GoodsItemEntity>) {
        // An empty first page leaves the current rows in place. The empty state is shown through
        // the Empty load state instead.
        if (list.isEmpty()) return
        goodsAdapter.setList(list)
        goodsAdapter.loadMoreModule.loadMoreComplete()
    }

    private fun appendGoods(list: List<GoodsItemEntity>) {
        // The spinner is completed before the empty check, so it stops even when no items are
        // returned.
        goodsAdapter.loadMoreModule.loadMoreComplete()
        if (list.isEmpty()) {
            endLoadMore()
            return
        }
        // New items are inserted at the current size, after all existing rows.
        goodsAdapter.addData(goodsAdapter.data.size, list)
    }

    private fun showRvEmpty() {
        // The data is cleared first so the adapter shows the empty view instead of old rows.
        goodsAdapter.setList(emptyList())
        val emptyView = CommonEmptyView(this)
        goodsAdapter.setEmptyView(emptyView)
    }

    private fun stopRefreshing() {
        viewBinding.refreshLayout.finishRefresh()
    }

    private fun endLoadMore() {
        goodsAdapter.loadMoreModule.loadMoreComplete()
    }

    private fun finishLoadMore() {
        goodsAdapter.loadMoreModule.apply {
            loadMoreComplete()
            // Marks that no further pages remain, so scrolling to the end stops requesting more.
            loadMoreEnd(false)
        }
    }
}
