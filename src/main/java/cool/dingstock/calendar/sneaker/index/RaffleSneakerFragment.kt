/*
 * Shows a day-by-day calendar of sneaker releases as a vertical list, with a horizontal strip of
 * featured items above it and a sticky date header that tracks the first visible row. Results from
 * CalenderViewModel.calendarData are flattened into section, product and empty rows in
 * setupDataList. A refresh replaces the list and the recommend strip, while a load-more page is
 * appended below. Pull-to-refresh, the month picker, the filter popup and brand events all send
 * changes to the view model, and the updated data comes back through the same observer. A scroll
 * listener reports the cumulative scroll offset to the activity-scoped HomeIndexViewModel.
 */
package cool.dingstock.calendar.sneaker.index

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import cool.dingstock.appbase.adapter.LoadMoreBinderAdapter
import cool.dingstock.appbase.constant.HomeConstant
import cool.dalrora.appbase.entity.bean.home.CalenderFeaturedEntity
import cool.dingstock.appbase.entity.bean.home.CalenderProductEntity
import cool.dingstock.lib_base.entity.bean.home.HomeBrandBean
import cool.dingstock.appbase.entity.bean.home.HomeCategoryBean
import cool.dingstock.lib_base.entity.bean.home.HomeProduct
import cool.dalrora.appbase.entity.bean.home.HomeProductGroup
import cool.dingstock.appbase.entity.bean.home.HomeTypeBean
import cool.dingstock.appbase.entity.event.home.EventBrandChooseChange
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.goneIf
import cool.dingstock.appbase.ext.invisibleIf
import cool.dingstock.appbase.helper.StringSetHolder
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dalrora.appbase.viewmodel.EIndexTab
import cool.dingstock.appbase.viewmodel.HomeIndexViewModel
import cool.dingstock.calendar.R
import cool.dingstock.calendar.databinding.HomeFragmentSneakersLayoutBinding
import cool.dingstock.calendar.sneaker.index.adapter.SneakerSectionAdapter
import cool.dingstock.calendar.sneaker.index.cell.ProductItemBinder
import cool.dingstock.calendar.sneaker.index.cell.SneakerDataVH
import calendar.sneaker.SneakerEmptyBinder
import calendar.sneaker.SneakerEmptyEntity
import calendar.sneaker.SneakerSectionBinder
import calendar.sneaker.SneakerSectionEntity
import cool.dingstock.lib_base.util.LogUtil
import cool.dingstock.appbase.router.DcRouter
import cool.dingstock.uikit.filter.pop.FilterPopWindow
import cool.dingstock.uikit.filter.pop.MonthFilterPopWindow
import app.calendar.recommend.RecommendSneakerBinder
import app.filter2.FilterFactory
import router.RouteBuilder
import analytics.AnalyticsTracker
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import datecheck.DateCheckUtils

class RaffleSneakerFragment :
    VmBindingLazyFragment<CalenderViewModel, HomeFragmentSneakersLayoutBinding>() {
    companion object {
        /**
         * Returns null when no category is given, so callers must handle a missing fragment. The
         * bean goes into the arguments under "category", and initVariables checks that the
         * arguments are present.
         */
        fun create(mHomeCategoryBean: HomeCategoryBean?): RaffleSneakerFragment? {
            if (mHomeCategoryBean == null) {
                return null
            }
            val fragment = RaffleSneakerFragment()
            val args = Bundle()
            args.putParcelable("category", mHomeCategoryBean)
            fragment.arguments = args
            return fragment
        }
    }

    private val listAdapter: LoadMoreBinderAdapter by lazy {
        LoadMoreBinderAdapter()
    }

    private val topRecommendAdapter: BaseBinderAdapter by lazy {
        BaseBinderAdapter()
    }

    private var rvAdapter: SneakerSectionAdapter? = null
    private val recommendList = ArrayList<CalenderProductEntity>()

    /**
     * Wires three row types into listAdapter, connects load-more to viewModel.loadNextDate, and
     * sets up the horizontal featured strip and its click routing.
     */
    private fun initRv() {
        val sneakerDataVH = ProductItemBinder()
        sneakerDataVH.setOnCloseListener(object : SneakerDataVH.OnCloseListener {
            override fun onClose(mHomeProduct: HomeProduct, i: Int) {
                // The row is removed from the data before notifyItemRemoved so the adapter's count
                // already matches what RecyclerView expects. The index i is used directly as both
                // the data index and the adapter position.
                listAdapter.data.removeAt(i)

                mHomeProduct.objectId?.let {
                    // A product without an objectId is still removed from the list, but nothing is
                    // recorded in StringSetHolder.firstSet.
                    StringSetHolder.firstSet.add(it)
                }

                listAdapter.notifyItemRemoved(i)
            }
        })
        listAdapter.addItemBinder(HomeProduct::class.java, sneakerDataVH)
        listAdapter.addItemBinder(SneakerSectionEntity::class.java, SneakerSectionBinder())
        listAdapter.addItemBinder(SneakerEmptyEntity::class.java, SneakerEmptyBinder())

        // Appended pages come back through calendarData with refresh set to false and are added by
        // setupDataList.
        listAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadNextDate()
        }

        viewBinding.homeFragmentSneakersRv.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(requireContext())

            // keep the sticky header in sync with the first visible item
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                    if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                        // Positions past the end of data are skipped, so only real data rows can
                        // drive the header.
                        if (firstVisibleItemPosition <= listAdapter.data.size - 1) {
                            val entityData = listAdapter.data[firstVisibleItemPosition]
                            when (entityData) {
                                is SneakerSectionEntity -> {
                                    updateStickyContent(stickySection = entityData.timestamp, entityData.formatForEmpty)
                                }

                                is HomeProduct -> {
                                    // Products carry the date of their group, stamped in
                                    // setupDataList, so any product row can update the header
                                    // without finding its section.
                                    updateStickyContent(entityData.sectionTimestamp)
                                }

                                is SneakerEmptyEntity -> {
                                    // Empty-day rows always use the empty-date format, matching
                                    // the empty case that setupDataList builds on refresh.
                                    updateStickyContent(stickySection = entityData.timestamp, needFormatForEmpty = true)
                                }
                            }
                        }
                    }
                }
            })
        }

        topRecommendAdapter.addItemBinder(CalenderProductEntity::class.java, RecommendSneakerBinder())
        viewBinding.rvRecommendGoods.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = topRecommendAdapter
        }

        topRecommendAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as CalenderProductEntity
            // ads open their own target url instead of the detail page
            if (data.isAD()) {
                // An ad with a blank targetUrl falls through and opens the detail page like a
                // normal item, including the tracking events.
                if (!data.targetUrl.isNullOrBlank()) {
                    RouteBuilder(requireContext(), data.targetUrl!!).start()
                    return@setOnItemClickListener
                }
            }

            AnalyticsTracker.trackEvent("SaleP_click_CalendarP_HeavySneakers")
            AnalyticsTracker.trackEventWithParam(
                "SaleDetailsP_source",
                "position",
                "\u7403\u978b\u65e5\u5386\u91cd\u78c5(\u70ed\u95e8)",
            )
            AnalyticsTracker.trackEvent("CalendarP_click_HeavySneakers")
            // recommendList holds only the non-ad featured products, so the detail page gets the
            // list without ads plus the tapped cell.
            DcRouter(HomeConstant.Uri.HEAVY_RELEASE)
                .putExtra("list", recommendList)
                .putExtra("cell", data)
                .overrideTransition(R.anim.activity_enter_alpha, R.anim.activity_exit_alpha)
                .start()
        }
    }

    private var recyclerScrollListener: HomeScrollListener? = null

    /**
     * Keeps a running sum of vertical deltas and on every scroll tells indexViewModel whether the
     * total has passed 270 dp. For example, deltas of +400 px and then −150 px leave an offset of
     * 250 px, which is compared against 270.dpToPx().
     */
    class HomeScrollListener constructor(var context: Context, var indexViewModel: HomeIndexViewModel?) :
        RecyclerView.OnScrollListener() {
        private var scrollOffset = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            scrollOffset += dy
            indexViewModel?.onListScrolled(scrollOffset > 270.dpToPx())
        }

        /**
         * Called after a programmatic jump to the top, since such a jump does not add up the
         * deltas needed to bring the sum back to zero.
         */
        fun resetScrollOffset() {
            scrollOffset = 0
        }
    }

    private fun initScroll() {
        // homeIndexViewModel is set in onAttach, which runs before initVariables calls this
        // method, so the listener gets the activity's instance.
        recyclerScrollListener = HomeScrollListener(requireContext(), homeIndexViewModel)
        viewBinding.homeFragmentSneakersRv.addOnScrollListener(recyclerScrollListener!!)
    }

    /**
     * Flattens the groups into rows. For example, [A with P1 and P2, B with no products] becomes
     * [Section(A), P1, P2, Empty(B)]. A null or empty input becomes [Section(selectedDate, empty
     * format), Empty(selectedDate)]. A group with a null date uses 0.
     */
    private fun setupDataList(sectionsList: List<HomeProductGroup>?, refresh: Boolean) {
        val list = mutableListOf<Any>()
        if (sectionsList.isNullOrEmpty()) {
            list.add(SneakerSectionEntity(viewModel.selectedDate, true))
            list.add(SneakerEmptyEntity(viewModel.selectedDate))
        } else {
            sectionsList.forEach { productGroup ->
                //  empty dataList; add empty view
                if (productGroup.products.isEmpty()) {
                    list.add(SneakerEmptyEntity(productGroup.date ?: 0))
                } else {
                    // non-empty group, add group section & products
                    list.add(SneakerSectionEntity(productGroup.date ?: 0))
                    productGroup.products.forEach { it.sectionTimestamp = productGroup.date ?: 0 }
                    list.addAll(productGroup.products)
                }
            }
        }

        // On refresh the first section is removed because the sticky header shows it. Appended
        // pages keep their first section as a normal row, because the header for the earlier rows
        // is already set.
        if (refresh) {
            // the first section is shown by the sticky header, not as a list item
            when (val section = list.firstOrNull()) {
                is SneakerSectionEntity -> {
                    updateStickyContent(stickySection = section.timestamp, section.formatForEmpty)
                    list.removeAt(0)
                }

                else -> {
                    // The list is never empty here, since each group adds at least one row and the
                    // empty case adds two. Any first row that is not a section is therefore the
                    // SneakerEmptyEntity of an empty group, which stays in the list.
                    updateStickyContent(stickySection = (section as SneakerEmptyEntity).timestamp, needFormatForEmpty = true)
                }
            }
            listAdapter.loadMoreModule.isEnableLoadMore = true
            listAdapter.setList(list)
            // Scrolls both the list and the outer parent back to the top after the list is
            // replaced.
            tryToScrollTop()
        } else {
            // Ends the current load-more state before appending, so the next page can be requested
            // when the user reaches the new end.
            listAdapter.loadMoreModule.loadMoreComplete()
            listAdapter.loadMoreModule.isEnableLoadMore = true
            listAdapter.addData(list)
        }
    }

    private fun setupObserverData() {
        viewModel.filterActive.observe(viewLifecycleOwner) {
            viewBinding.homeHeadSneakerBrandLayer.selectedFilter(it)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showErrorView(it)
        }

        // A false value is ignored. Only true clears the loading indicators and ends the
        // pull-to-refresh.
        viewModel.loadFinished.observe(viewLifecycleOwner) {
            if (it == true) {
                hideLoadMore()
                hideLoadingDialog()
                viewBinding.homeFragmentSneakersRefresh.finishRefresh()
            }
        }

        viewModel.noMoreDates.observe(viewLifecycleOwner) {
            hideLoadMore()
            hideLoadingDialog()
            viewBinding.apply {
                homeFragmentSneakersRefresh.finishRefresh()
                listAdapter.loadMoreModule.apply {
                    this.loadMoreComplete()
                    // Marks the list as having no further pages, so scrolling to the end no longer
                    // calls loadNextDate until a refresh turns load-more back on.
                    loadMoreEnd()
                }
            }
        }

        updateSneakerList()

        // Observed with the view's lifecycle and acted on only when the SALE tab is re-selected
        // while this fragment is visible.
        homeIndexViewModel?.scrollTopTab?.observe(viewLifecycleOwner) {
            if (it === EIndexTab.SALE && isVisibleToUser()) {
                tryToScrollTop()
            }
        }
    }

    /**
     * Runs only on refresh. recommendList is cleared first so it always mirrors the current
     * featured products minus ads, while the strip itself shows ads too. With no featured products
     * the whole strip is hidden.
     */
    private fun setupRecommendList(featured: CalenderFeaturedEntity?) {
        recommendList.clear()
        if (featured == null || featured.products.isEmpty()) {
            viewBinding.recentRecommendLine.visibility = View.GONE
            topRecommendAdapter.setList(emptyList<CalenderProductEntity>())
        } else {
            viewBinding.recentRecommendLine.visibility = View.VISIBLE
            topRecommendAdapter.setList(featured.products)

            featured.products.filter { !it.isAD() }.run {
                recommendList.addAll(this)
            }
            viewBinding.homeFragmentSneakersRv.requestLayout()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoadingView()
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()

        showLoadingView()
        // The first load starts at today's date, and the refresh that follows requests the data
        // for it.
        viewModel.selectDate(System.currentTimeMillis())
        refresh()
    }

    private fun refresh() {
        viewModel.refresh()
    }

    private fun setupView() {
        viewModel.loadDateTimeList()
        viewBinding.homeFragmentSneakersRefresh.apply {
            this.isEnabled = true
            // Pull-to-refresh clears the filters and selects the date shown in the filter bar.
            // That date comes from the sticky header, which updateStickyContent keeps in sync.
            this.setOnRefreshListener {
                viewModel.resetFilters()
                viewModel.selectDate(viewBinding.homeHeadSneakerBrandLayer.currentShowTime)
                listAdapter.loadMoreModule.isEnableLoadMore = true
            }
        }

        viewBinding.homeHeadSneakerBrandLayer.apply {
            filterMonthClick = {
                AnalyticsTracker.trackEvent("SaleP_click_CalendarP_Month")
                MonthFilterPopWindow.create(context)
                    .setData(viewModel.dateTimes, viewBinding.homeHeadSneakerBrandLayer.currentShowTime)
                    .setDismissListener(object : MonthFilterPopWindow.DisMissListener {
                        override fun onConfirm(timeStamp: Long) {
                            // A zero timestamp is ignored, leaving both the filter bar and the
                            // selected date unchanged.
                            if (timeStamp == 0L) {
                                return
                            }
                            this@apply.setupTimeDate(timeStamp)
                            viewModel.selectDate(timeStamp)
                        }
                    }).build().show()
            }

            filterInfoClick = {
                AnalyticsTracker.trackEvent("SaleP_click_CalendarP_Filter")
                FilterPopWindow.create(context)
                    .setItems(FilterFactory.buildChannelFilters(viewModel.filters))
                    .setDismissListener(object : FilterPopWindow.DisMissListener {
                        override fun onConfirm(filterResult: List<String>) {
                            // The popup's selected values go to the view model as a list of
                            // strings, and new data arrives through calendarData.
                            viewModel.applyFilterResult(filterResult)
                        }
                    })
                    .build().show()
            }
        }

        initRv()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBrandFilter(eventBrandFilter: EventBrandChooseChange) {
        // Called on the main thread. The event's lists are cast to mutable lists of brands and
        // types before being passed on.
        viewModel.applyBrandAndTypeFilter(
            eventBrandFilter.changeList as MutableList<HomeBrandBean>,
            eventBrandFilter.typeList as MutableList<HomeTypeBean>,
        )
    }

    private var homeIndexViewModel: HomeIndexViewModel? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the activity, so this fragment shares the instance with other screens in the
        // same activity, including the scroll state and scrollTopTab.
        homeIndexViewModel = ViewModelProvider(requireActivity()).get(HomeIndexViewModel::class.java)
    }

    /**
     * For today, viewTimeSticky gets goneIf and the in-progress layout gets invisibleIf. For any
     * other day the two calls are swapped and viewTimeSticky is filled with the date. The filter
     * bar's time is updated in both cases, and pull-to-refresh and the month picker read it back
     * later.
     */
    private fun updateStickyContent(stickySection: Long, needFormatForEmpty: Boolean = false) {
        if (DateCheckUtils.isSameDay(stickySection, System.currentTimeMillis())) {
            viewBinding.viewTimeSticky.goneIf()
            viewBinding.layoutCalendarRaffleSectionIng.invisibleIf()
        } else {
            viewBinding.layoutCalendarRaffleSectionIng.goneIf()
            viewBinding.viewTimeSticky.invisibleIf()

            viewBinding.viewTimeSticky.setupDate(stickySection, needFormatForEmpty)
        }
        viewBinding.homeHeadSneakerBrandLayer.setupTimeDate(stickySection)
    }

    private fun tryToScrollTop() {
        viewBinding.homeFragmentSneakersRv.layoutManager?.let {
            // Stopping the scroll first keeps a running fling from moving the list away again
            // after the jump to position 0.
            viewBinding.homeFragmentSneakersRv.stopScroll()
            it.scrollToPosition(0)
        }

        // The jump does not add up the deltas needed to return the sum to zero, so
        // HomeScrollListener's offset is reset here to match the top position.
        recyclerScrollListener?.resetScrollOffset()

        viewBinding.scrollParent.scrollToChildWithOffset(viewBinding.recentRecommendLine, 0)
    }

    fun hideLoadMore() {
        rvAdapter?.hideLoadMore()
        if (listAdapter.loadMoreModule.isLoading) {
            listAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun initStatusView() {
        super.initStatusView()
        // Retry makes the same view-model refresh call as the first visible load.
        mStatusView?.setOnRetryClickListener {
            refresh()
        }
    }

    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        // Without arguments the method returns before any observer, view setup or scroll listener
        // is installed, so the fragment stays in its loading state.
        arguments ?: run {
            LogUtil.e(" HomeCategoryBean  null  error")
            return
        }
        EventBus.getDefault().register(this)
        // Observers are registered before setupView so that the date-list request and any later
        // selection already have subscribers.
        setupObserverData()
        setupView()
        initScroll()
    }

    override fun initListeners() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    fun ignoreUt(): Boolean {
        return true
    }

    private var needMargeTop = false

    fun setNeedMargeTop(needMargeTop: Boolean): RaffleSneakerFragment {
        this.needMargeTop = needMargeTop
        return this
    }

    private fun updateSneakerList() {
        // Each emission carries the groups, the featured block and whether it is a refresh. The
        // featured block is used only on refresh, so appended pages leave the strip as it is.
        viewModel.calendarData.observe(viewLifecycleOwner) { bean -> val (list, featured, refresh) = bean ?: return@observe
            hideLoadingView()
            setupDataList(list, refresh)
            if (refresh) setupRecommendList(featured)
        }
    }
}
