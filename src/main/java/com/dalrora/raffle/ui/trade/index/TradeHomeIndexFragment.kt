/*
 * Shows the trade section of a home tab: a banner, a horizontal strip of featured goods, and a
 * vertical list of items grouped under date headers, with a month picker and, for Nft, a tag
 * filter. Data comes from the view model's LiveData (sectionsData for a fresh load,
 * moreSectionsData for each further page, featuredData, bannerData) and goes into two
 * LoadMoreBinderAdapters, which render SectionTime headers, TideItemEntity rows and TreadEmptyData
 * placeholders. A sticky date view and the filter view follow the first visible row through
 * updateStickyContent. initVariables sets the trade type and builds the adapters; observers are
 * attached and the first selectTime load starts only in onVisibleFirst. Row buttons go to
 * TideItemActionListener, which calls back into requestCalendarPermission and listAdapter.
 */
package com.dalrora.raffle.ui.trade.index

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalrora.raffle.databinding.FragmentTideHomeIndexBinding
import com.dalrora.raffle.ui.trade.adapter.cell.DataCell
import com.dalrora.raffle.ui.trade.adapter.cell.EmptyItemBinder
import com.dalrora.raffle.ui.trade.adapter.cell.HeaderItemBinder
import com.dalrora.raffle.ui.trade.adapter.cell.SectionTime
import com.dalrora.raffle.ui.trade.adapter.cell.TreadEmptyData
import com.dalrora.raffle.ui.trade.item.RecommendItemBinder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import cool.dingstock.appbase.adapter.LoadMoreBinderAdapter
import cool.dalrora.appbase.entity.bean.raffle.BannerEntity
import cool.dingstock.appbase.entity.bean.tide.GoodItem
import cool.dingstock.appbase.entity.bean.tide.TideItemEntity
import cool.dingstock.appbase.entity.bean.tide.TideSectionsEntity
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.pxToDp
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dalrora.appbase.serviceloader.TradeType
import cool.dingstock.appbase.util.CalendarReminderUtils
import cool.dingstock.appbase.router.DcRouter
import cool.dalrora.appbase.viewmodel.EIndexTab
import cool.dingstock.appbase.viewmodel.HomeIndexViewModel
import cool.dingstock.lib_base.util.ScreenUtil
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.uikit.filter.pop.FilterChildEntity
import cool.dingstock.uikit.filter.pop.FilterPopWindow
import cool.dingstock.uikit.filter.pop.MonthFilterPopWindow
import analytics.AnalyticsTracker
import app.filter2.FilterFactory
import app.permission.PermissionRequester
import router.NavigationRouter

/**
 * 潮玩首页-交易版块
 */
@SuppressLint("NotifyDataSetChanged")
class TradeHomeIndexFragment :
    VmBindingLazyFragment<TradeHomeIndexVM, FragmentTideHomeIndexBinding>() {

    /**
     * True while tideRv is dragging or settling; banner clicks that would move the list are
     * ignored while it is set.
     */
    private var isScrolled = false

    private var remTideList: ArrayList<TideSectionsEntity>? = ArrayList()

    /**
     * Scoped to the host activity, so tab reselect events raised there reach this fragment.
     */
    private val homeIndexViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            HomeIndexViewModel::class.java
        )
    }

    private val recommendAdapter by lazy {
        LoadMoreBinderAdapter()
    }
    private val recommendItemBinder by lazy {
        RecommendItemBinder()
    }
    /**
     * Internal so TideItemActionListener can redraw rows after a like or dislike changes an
     * entity.
     */
    internal val listAdapter by lazy {
        LoadMoreBinderAdapter()
    }

    private fun initObserver() {
        viewModel.subscribeChangedPosition.observe(this) {
            // Positions outside the current data are ignored, for example -1, or an index left
            // over after a new load replaced the list with fewer rows.
            if (it != null && listAdapter.data.size > it && it >= 0) {
                listAdapter.notifyItemChanged(it)
            }
        }
        viewModel.filterEvent.observe(this) { isTradeType ->
            viewBinding.filterView.selectedFilter(isTradeType)
        }
        viewModel.noMoreEvent.observe(this) {
            // Ends the running load-more and marks the list as having no further pages.
            listAdapter.loadMoreModule.loadMoreComplete()
            listAdapter.loadMoreModule.loadMoreEnd(false)
        }
        // Appends one page. Each section becomes a SectionTime header followed by its items, or by
        // a placeholder when it has none; a null or empty page becomes a header for selectedTime,
        // flagged true, plus a placeholder. Example: sections with 3 and 0 items give header, 3
        // items, header, placeholder, which is 6 rows.
        viewModel.moreSectionsData.observe(this) {
            val list = arrayListOf<Any>()
            if (it.isNullOrEmpty()) {
                list.add(SectionTime(viewModel.selectedTime, true))
                list.add(TreadEmptyData(viewModel.selectedTime, "empty"))
            } else {
                it.forEach { section ->
                    list.add(SectionTime(section.header))
                    if (section.tides.isNullOrEmpty()) {
                        list.add(TreadEmptyData(section.header, "empty"))
                    } else {
                        // The section date is stored on each item so the scroll listener can show
                        // it when an item, not a header, is the first visible row.
                        section.tides?.forEach { tide ->
                            tide.stickySection = section.header
                        }
                        // Not null here, because the isNullOrEmpty branch above took the null
                        // case.
                        list.addAll(section.tides!!)
                    }
                }
            }
            listAdapter.addData(list)
            // Re-enabled after every page so the next scroll to the bottom calls loadNextTime
            // again.
            listAdapter.loadMoreModule.apply {
                isEnableLoadMore = true
                loadMoreComplete()
            }
        }
        viewModel.featuredData.observe(this) {
            // The title row and the strip are both hidden when the list is null or empty.
            viewBinding.hotTitleLl.setGoneIf(it.isNullOrEmpty())
            viewBinding.rvRecommendGoods.setGoneIf(it.isNullOrEmpty())
            recommendAdapter.setList(it)
        }
        viewModel.bannerData.observe(this) {
            if (it.isNullOrEmpty()) {
                viewBinding.tideBannerCard.visibility = View.GONE
            } else {
                viewBinding.tideBannerCard.visibility = View.VISIBLE
                viewBinding.tideBanner.run {
                    // Only the image URLs go to the banner; the click handler below looks the
                    // entry up again in bannerData by position.
                    setDatas(it.map{ item -> item.imageUrl })
                    start()
                }
            }
        }
        // A fresh load builds the same rows as a page, but an empty result gives only a
        // placeholder, with no header.
        viewModel.sectionsData.observe(this) {
            val list = arrayListOf<Any>()
            if (it.isNullOrEmpty()) {
                list.add(TreadEmptyData(viewModel.selectedTime, "empty"))
            } else {
                it.forEach { section ->
                    list.add(SectionTime(section.header))
                    if (section.tides.isNullOrEmpty()) {
                        list.add(TreadEmptyData(section.header, "empty"))
                    } else {
                        section.tides?.forEach { tide ->
                            tide.stickySection = section.header
                        }
                        list.addAll(section.tides!!)
                    }
                }
            }
            // The list is never empty here, and its first row is a header unless the result was
            // empty, so the else branch always sees a TreadEmptyData. A leading header is moved
            // into the sticky view and dropped from the rows so its date is not shown twice; a
            // leading placeholder stays in the list and its timestamp is shown formatted as empty.
            when (val item = list.firstOrNull()) {
                is SectionTime -> {
                    updateStickyContent(item.date, item.formatToEmpty)
                    list.removeAt(0)
                }
                else -> {
                    updateStickyContent((item as TreadEmptyData).timestamp, needFormatToEmpty = true)
                }
            }
            // setList replaces all rows; the scroll to top then brings the new period into view.
            listAdapter.setList(list)
            tryToScrollTop()
            listAdapter.loadMoreModule.isEnableLoadMore = true
        }
        viewModel.loadingState.observe(this) {
            // Every loading state change ends the pull-to-refresh indicator, whatever the result.
            viewBinding.refreshLayout.finishRefresh()
        }
        homeIndexViewModel.scrollTopTab.observe(viewLifecycleOwner) {
            // Reselecting the SALE tab scrolls back to the top only while this fragment is
            // visible, so a hidden instance keeps its position.
            if (it == EIndexTab.SALE) {
                if (isVisibleToUser()) {
                    tryToScrollTop()
                }
            }
        }
    }

    private fun initView() {
        viewModel.loadTimeList()

        // The strip only renders GoodItem rows; featuredData is passed to setList as it is.
        recommendAdapter.addItemBinder(GoodItem::class.java, recommendItemBinder)
        viewBinding.rvRecommendGoods.run {
            adapter = recommendAdapter
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }
        listAdapter.addItemBinder(SectionTime::class.java, HeaderItemBinder())
        // Each row's actions go to one listener holding this cell and this fragment, which uses
        // the cell's context and the fragment's view model.
        listAdapter.addItemBinder(TideItemEntity::class.java, DataCell().apply {
            setOnActionClickListener(TideItemActionListener(this, this@TradeHomeIndexFragment))
        })
        listAdapter.addItemBinder(TreadEmptyData::class.java, EmptyItemBinder())
        listAdapter.loadMoreModule.apply {
            setOnLoadMoreListener {
                // Reaching the end asks the view model for the next period; its rows come back
                // through moreSectionsData.
                viewModel.loadNextTime()
            }
        }
        viewBinding.tideRv.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = listAdapter
            // A zero change duration stops the change cross-fade when notifyItemChanged redraws a
            // row after a subscribe toggle.
            itemAnimator?.changeDuration = 0
        }
        // 筛选
        viewBinding.filterView.run {
            // The tag filter button is shown only for the Nft trade type.
            if (viewModel.tradeType == TradeType.Nft) {
                showFilterInfo()
            } else {
                hideFilterInfo()
            }
            filterMonthClick = {

                AnalyticsTracker.onEvent(
                    if (viewModel.tradeType == TradeType.Nft) "SaleP_click_NFTP_Month"
                    else "SaleP_click_TidePlay_Month"
                )
                // The picker gets the server's time list and the month the filter view currently
                // shows; a confirmed timestamp of 0 counts as no choice and changes nothing.
                MonthFilterPopWindow
                    .create(context)
                    .setData(viewModel.serverTimeList, viewBinding.filterView.currentShowTime)
                    .setDismissListener(object: MonthFilterPopWindow.DisMissListener {
                        override fun onConfirm(timestamp: Long) {
                            if (timestamp == 0L) {
                                return
                            }
                            viewBinding.filterView.setupTimeDate(timestamp)
                            viewModel.selectTime(timestamp)
                        }
                    }).build().show()
            }
            filterInfoClick = {
                AnalyticsTracker.onEvent("SaleP_click_NFTP_Filter")
                // The currently selected tags are turned into filter items so the popup opens with
                // them already selected; the confirmed result replaces them through applyTags.
                FilterPopWindow.create(context)
                    .setItems(FilterFactory.buildTypeFilters(viewModel.selectedTags))
                    .setDismissListener(object : FilterPopWindow.DisMissListener {
                        override fun onConfirm(filterResult: List<String>) {
                            viewModel.applyTags(filterResult.toMutableList())

                        }
                    }).build().show()
            }
        }

        viewBinding.tideBanner.run {
            layoutParams = layoutParams.apply {
                // The banner height is a fifth of the screen width less pxToDp(15).
                height = ((ScreenUtil.getScreenWidth(context) - 15.pxToDp()) * 0.2f).toInt()
            }
            setAdapter(object : BannerImageAdapter<Any?>(arrayListOf()) {
                    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
                        return BannerImageHolder(ShapeableImageView(parent.context).apply {
                            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                            shapeAppearanceModel = ShapeAppearanceModel.builder()
                                .setAllCorners(CornerFamily.ROUNDED, dpToPx(8))
                                .build()
                        })
                    }

                    override fun onBindView(
                        holder: BannerImageHolder,
                        path: Any?,
                        position: Int, size: Int
                    ) {
                        val imageView: ShapeableImageView? = holder.imageView as? ShapeableImageView
                        if (imageView != null) {
                            // Images load with the fragment's context, not the loader's parameter,
                            // so nothing is loaded once the fragment has no context.
                            this@TradeHomeIndexFragment.context?.let { Glide.with(it).load(path).into(imageView) }
                        }
                    }
                })
            setOnBannerListener { _, it ->
                // Entries without a targetId open their targetUrl through DcRouter; entries with
                // one call moveTideRVTo, but only while the list is idle. The event name carries
                // the clicked position.
                viewModel.bannerData.value?.get(it)
                    ?.let { bean: BannerEntity ->
                        AnalyticsTracker.onEventWithParam("CalendarCW_click_NFTbanner_$it", "id", bean.id)
                        if(bean.targetId.isNullOrEmpty()) {
                            bean.targetUrl?.let { DcRouter(it).start() }
                        } else if (!isScrolled) {
                            moveTideRVTo(bean.targetId!!)
                        }
                    }
            }
        }
        initScroll()
    }

    private fun moveTideRVTo(id: String) {
        remTideList?.forEachIndexed { _, _ ->
        }
    }

    /**
     * Reached from TideItemActionListener.onCalendarClick. The subscription is toggled and the
     * calendar updated only when both calendar permissions are granted; if any is denied, nothing
     * happens.
     */
    internal fun requestCalendarPermission(tideItemEntity: TideItemEntity, postion: Int) {
        PermissionRequester.from(this)
            .permissions(mutableListOf(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR))
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    viewModel.toggleSubscribe(tideItemEntity, postion)
                    remind(tideItemEntity)
                }
            }
    }

    private fun remind(tideItemEntity: TideItemEntity) {
        // The event title is the item title in quotes, a newline, then company and price run
        // together, with null parts left empty. Example: title "A", company "B", price "9" gives
        // "\"A\"\nB9". The same text is built to add the event and to delete it later by title.
        val key = "\"${tideItemEntity.title ?: ""}\"\n${tideItemEntity.company ?: ""}${tideItemEntity.price ?: ""}".trimIndent()

        // A subscribed item has its events with this title deleted; otherwise an event is added at
        // saleDate, or at the current time when saleDate is null.
        if (tideItemEntity.isSubscribe) {
            context?.let {
                CalendarReminderUtils.deleteCalendarEvent(it, key)
            }
        } else {
            context?.let {
                CalendarReminderUtils.addCalendarEvent(it, key, "", tideItemEntity.saleDate ?: System.currentTimeMillis())
            }
        }
    }

    private fun initScroll() {
    }

    private fun tryToScrollTop() {
        // Scrolls the outer container so layoutTradeTop sits at offset 0, which brings the banner
        // and the top of the list back into view.
        viewBinding.scrollParent.scrollToChildWithOffset(viewBinding.layoutTradeTop, 0)
    }

    override fun initVariables(
        rootView: View?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // The trade type comes from the arguments written by newInstance, with GarageKit when
        // absent; it must be set before initView, which reads it for filter visibility.
        viewModel.tradeType = arguments?.getParcelable<TradeType>(TIDE_TYPE) ?: TradeType.GarageKit
        viewBinding.run {
            refreshLayout.isEnabled = true
            // The top margin is 40dp plus the status bar height; the cast requires the refresh
            // layout to sit in a FrameLayout.
            refreshLayout.layoutParams = (refreshLayout.layoutParams as FrameLayout.LayoutParams).apply {
                topMargin = SizeUtils.dpToPx(40f) + SizeUtils.getStatusBarHeight(requireContext())
            }
        }
        initView()
    }

    override fun initListeners() {
        viewBinding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh drops all filters and reloads the period the sticky view currently
            // shows.
            viewModel.clearFilters()
            viewModel.selectTime(viewBinding.viewTimeSticky.showTimestamp)
        }
        recommendItemBinder.listener = (object : RecommendItemBinder.OnClickActionListener {
            override fun onItemClick(id: String?) {
                if (id.isNullOrEmpty()) {
                    return
                }
                AnalyticsTracker.onEvent(
                    if(viewModel.tradeType == TradeType.Nft) "SaleP_click_NFTP_HeavyNFT"
                    else "SaleP_click_TidePlay_HeavyTidePlay"
                )
                NavigationRouter.toGoodsDetail(this@TradeHomeIndexFragment, id).start()
            }
        })
        viewBinding.tideRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Every non-idle state, dragging or settling, counts as scrolling.
                isScrolled = newState != RecyclerView.SCROLL_STATE_IDLE
                super.onScrollStateChanged(recyclerView, newState)
            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                (recyclerView.layoutManager as LinearLayoutManager).run {
                    // The first visible row decides the sticky date: a header gives its own date
                    // and flag, an item gives its stickySection, a placeholder gives its timestamp
                    // formatted as empty.
                    val pos = findFirstVisibleItemPosition()
                    when (val item = listAdapter.data[pos]) {
                        is SectionTime -> {
                            updateStickyContent(item.date, item.formatToEmpty)
                        }
                        is TideItemEntity -> {
                            updateStickyContent(item.stickySection)
                        }
                        is TreadEmptyData -> {
                            updateStickyContent(item.timestamp, true)
                        }
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * The filter view gets the same date as the sticky view, so the month picker opens on the
     * period being shown.
     */
    private fun updateStickyContent(stickySection: Long, needFormatToEmpty: Boolean = false) {
        viewBinding.viewTimeSticky.setupDate(stickySection, needFormatToEmpty)
        viewBinding.filterView.setupTimeDate(stickySection)
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // Observers are attached on first visibility, before the first load is requested, so its
        // result is not missed.
        initObserver()
        viewModel.selectTime(System.currentTimeMillis())
        // The sticky and filter views get selectedTime at once rather than waiting for the load to
        // finish.
        viewBinding.viewTimeSticky.setupDate(viewModel.selectedTime)
        viewBinding.filterView.setupTimeDate(viewModel.selectedTime)
        viewBinding.refreshLayout.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
        }
    }

    override fun onStatusViewErrorClick() {
        super.onStatusViewErrorClick()
        // Retrying from the error view reloads the home data, passing true.
        viewModel.loadHomeData(true)
    }


    companion object {
        private const val TIDE_TYPE = "TIDE_TYPE"

        @JvmStatic
        fun newInstance(type: TradeType): TradeHomeIndexFragment {
            return TradeHomeIndexFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable(TIDE_TYPE, type)
                arguments = bundle
            }
        }
    }
}
