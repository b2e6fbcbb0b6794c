/*
 * Shows goods releases month by month, with a banner, a category tab strip and a sticky date
 * header that follows the scroll position. The view model pushes section lists through LiveData.
 * setupDataList flattens them into adapter rows (section headers, goods rows, empty placeholders),
 * replacing the list on refresh or appending on load-more. updateDataList swaps only the current
 * month's block, using the range kept in currentMonthIndex, so both methods must keep that range
 * in step with the adapter data. Row actions come back through CellActionListener, which calls the
 * view model, the like/dislike API, routing or the system calendar.
 */
package com.dalrora.raffle.ui.goods

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import com.bumptech.glide.Glide
import com.dalrora.raffle.R
import com.dalrora.raffle.databinding.FragmentTopGoodsBinding
import com.dalrora.raffle.databinding.GoodsTabItemBinding
import com.dalrora.raffle.ui.goods.cell.GoodsDataCell
import com.dalrora.raffle.ui.goods.cell.GoodsEmptyBinder
import com.dalrora.raffle.ui.goods.cell.GoodsEmptyEntity
import com.dalrora.raffle.ui.goods.cell.GoodsSectionBinder
import com.dalrora.raffle.ui.goods.cell.GoodsSectionEntity
import com.dalrora.raffle.ui.goods.cell.OnGoodsItemActionClickListener
import com.dalrora.raffle.ui.goods.cell.OnTabEvent
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.tabs.TabLayout
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import cool.dingstock.appbase.adapter.LoadMoreBinderAdapter
import cool.dingstock.appbase.constant.HomeConstant
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.entity.bean.goods.GoodsTabEntity
import cool.dingstock.appbase.entity.bean.goods.TopGoodsBanner
import cool.dalrora.appbase.entity.bean.goods.TopGoodsEntity
import cool.dalrora.appbase.entity.bean.goods.TopGoodsSections
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.hide
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.ext.setInvisibleIf
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dingstock.appbase.util.CalendarReminderUtils
import cool.dingstock.appbase.router.DcRouter
import cool.dingstock.appbase.util.DcAccountManager
import cool.dingstock.lib_base.util.DateUtils
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.uikit.filter.pop.MonthFilterPopWindow
import datecheck.DateCheckUtils
import io.reactivex.rxjava3.functions.Consumer
import json.JsonUtils
import app.permission.PermissionRequester
import router.RouteBuilder

class TopGoodsFragment :
    VmBindingLazyFragment<TopGoodsFragmentVM, FragmentTopGoodsBinding>() {

    // 当前月份数据在列表中的起止位置
    private val currentMonthIndex = intArrayOf(0, 0)

    private val listAdapter by lazy { LoadMoreBinderAdapter() }

    companion object {
        fun create() = TopGoodsFragment()
    }

    /**
     * Observers are attached before setupView, so values produced by its loadDataTimeList call and
     * by later user actions already have a listener.
     */
    override fun initVariables(
        rootView: View?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        setupObserverData()
        setupView()
    }

    private fun setupView() {
        // 时间月份筛选
        viewModel.loadDataTimeList()
        viewBinding.goodsRefresh.run {
            setEnabled(true)
            // Pull-to-refresh reloads the month the header currently shows. It also turns
            // load-more back on, which endOfListLiveData switches off through loadMoreEnd.
            setOnRefreshListener {
                viewModel.selectTime(viewBinding.headGoodsBrandLayer.currentShowTime)
                listAdapter.loadMoreModule.isEnableLoadMore = true
            }
        }
        viewBinding.headGoodsBrandLayer.run {
            hideFilterInfo()
            filterMonthClick = ({
                AnalyticsTracker.track("SaleP_click_GoodsSale_Month")
                MonthFilterPopWindow.Companion
                    .create(context)
                    .setData(viewModel.timeList, viewBinding.headGoodsBrandLayer.currentShowTime)
                    .setDismissListener(object : MonthFilterPopWindow.DisMissListener {
                        override fun onConfirm(timeStamp: Long) {
                            // A zero timestamp from the popup is ignored, leaving the header and
                            // the data untouched.
                            if (timeStamp == 0L) return
                            viewBinding.headGoodsBrandLayer.setupTimeDate(timeStamp)
                            viewModel.selectTime(timeStamp)
                        }
                    }).build().show()
            })
        }
        listAdapter.run {
            // The adapter picks a binder by the runtime class of each row, so setupDataList and
            // updateDataList may only insert these three entity types.
            addItemBinder(TopGoodsEntity::class.java,
                GoodsDataCell().apply {
                    actionListener = CellActionListener(this, this@TopGoodsFragment)
                })

            // The section binder hands back the TabLayout it inflates inside the list; it gets the
            // same tabs and listener as the sticky tabCategory strip.
            addItemBinder(GoodsSectionEntity::class.java, GoodsSectionBinder(object : OnTabEvent {
                override fun onTabLayoutReady(tab: TabLayout) {
                    setupCategoryTab(tab)
                }
            }))

            addItemBinder(GoodsEmptyEntity::class.java, GoodsEmptyBinder())

            // Reaching the end asks the view model for the next month; appended results are
            // finished off in setupDataList with loadMoreComplete.
            loadMoreModule.setOnLoadMoreListener {
                viewModel.loadNextTime()
            }
        }
        viewBinding.sneakersRv.run {
            this.adapter = listAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val findFirstVisibleItemPosition =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // No visible row, or a row beyond the data list, leaves the sticky header as
                    // it is.
                    if (findFirstVisibleItemPosition == RecyclerView.NO_POSITION
                        || findFirstVisibleItemPosition > listAdapter.data.size - 1
                    ) {
                        return
                    }
                    // Only a change of the first visible row touches the sticky header, so
                    // scrolling within one row does no work.
                    if (currentIndex == findFirstVisibleItemPosition) {
                        return
                    }
                    currentIndex = findFirstVisibleItemPosition
                    // Each row type supplies the sticky date: a section gives its own time, a
                    // goods row gives the header time stamped on it when the list was built, and
                    // an empty placeholder gives its time flagged as empty.
                    when (val entity = listAdapter.data[findFirstVisibleItemPosition]) {
                        is GoodsSectionEntity -> {
                            updateStickyContent(
                                entity.timestamp,
                                entity.formatForEmpty
                            )

                            // When today's section reaches the top while scrolling down, the list
                            // is nudged a further 34dp. Position 0 is excluded so the very top is
                            // not pushed past.
                            if (DateCheckUtils.isToday(entity.timestamp) && dy > 0 && findFirstVisibleItemPosition != 0) {
                                viewBinding.sneakersRv.smoothScrollBy(0, SizeUtils.dp2px(34f))
                            }
                        }
                        is TopGoodsEntity -> updateStickyContent(entity.stickySection)
                        is GoodsEmptyEntity -> updateStickyContent(
                            entity.timestamp,
                            true
                        )
                    }
                }
            })
        }
    }

    /**
     * Last first-visible position handled by the scroll listener; -1 means none yet, so the first
     * scroll event always updates the header.
     */
    private var currentIndex = -1

    override fun initListeners() {}

    private fun setupObserverData() {
        // Each emitted value opens the goods detail route, carrying the object under
        // "GOOD_DETAIL".
        viewModel.goodDetailLiveData.observe(this) {
            RouteBuilder(requireContext(), HomeConstant.Uri.BP_GOODS_DETAIL)
                .putExtra("GOOD_DETAIL", it)
                .start()
        }

        viewModel.messageLiveData.observe(this) {
            showErrorView(it)
        }

        // Only true ends the loading view and the pull-to-refresh spinner; false is ignored.
        viewModel.refreshDoneLiveData.observe(this) {
            if (it) {
                hideLoadingView()
                viewBinding.goodsRefresh.finishRefresh()
            }
        }

        // The pair is (isRefresh, sections). A refresh rebuilds the sticky category tabs and
        // replaces the list; otherwise the sections are appended.
        viewModel.sectionsWithFlagLiveData.observe(this) {
            hideLoadingView()
            it.first.let { isRefresh ->
                if (isRefresh) setupCategoryTab(viewBinding.tabCategory)
                setupDataList(it.second, isRefresh)
            }
        }

        // Replaces only the current month's block; see updateDataList.
        viewModel.sectionsLiveData.observe(this) { sectionsList ->
            hideLoadingView()
            updateDataList(sectionsList)
        }

        viewModel.bannersLiveData.observe(this) {
            if (it.isNullOrEmpty()) {
                viewBinding.banner.setGoneIf(true)
            } else {
                viewBinding.banner.setGoneIf(false)
                setBannerData(it)
            }
        }

        viewModel.positionLiveData.observe(this) {
            // Positions outside the adapter data are dropped instead of being passed to
            // notifyItemChanged.
            if (listAdapter.data.size > it && it >= 0) {
                listAdapter.notifyItemChanged(it)
            }
        }

        // Stops the refresh spinner, finishes the pending load-more and marks that no more data
        // follows, so the list stops asking until a refresh re-enables it.
        viewModel.endOfListLiveData.observe(this) {
            hideLoadingDialog()
            viewBinding.goodsRefresh.finishRefresh()
            listAdapter.loadMoreModule.run {
                loadMoreComplete()
                loadMoreEnd()
            }
        }
    }

    /**
     * Flattens sections into [header, goods…] groups, or [header, placeholder] for sections
     * without goods, and stamps each goods row with its header time. Example: section A with three
     * goods and B with two give [A, a1, a2, a3, B, b1, b2]. On refresh the leading A is dropped
     * because the sticky header already shows it, so six rows are set and currentMonthIndex
     * becomes [0, 6].
     */
    private fun setupDataList(
        sectionsList: List<TopGoodsSections>,
        needRefresh: Boolean
    ) {
        // Ends as the header of the last non-empty section, or viewModel.currentTime when no
        // sections arrived. If every section is empty it stays 0, and the month check below fails.
        var consumingTime = 0L
        val currentDataList = arrayListOf<Any>()
        // Missing or empty input still yields a header and a placeholder for the current time.
        if (sectionsList.isNullOrEmpty()) {
            consumingTime = viewModel.currentTime
            currentDataList.add(GoodsSectionEntity(viewModel.currentTime, true))
            currentDataList.add(GoodsEmptyEntity(viewModel.currentTime))
        } else {
            sectionsList.forEach { sections ->
                if (sections.tides.size <= 0) {
                    currentDataList.add(GoodsSectionEntity(sections.header, true))
                    // The placeholder carries viewModel.currentTime, not the section's header.
                    currentDataList.add(GoodsEmptyEntity(viewModel.currentTime))
                } else {
                    consumingTime = sections.header
                    currentDataList.add(GoodsSectionEntity(sections.header))
                    sections.tides.forEach { tide ->
                        tide.stickySection = sections.header
                    }
                    currentDataList.addAll(sections.tides)
                }
            }
        }
        if (needRefresh) {
            // Every branch above starts the list with a GoodsSectionEntity. Its date goes into the
            // sticky header and the row is removed, so the list begins with that section's
            // content.
            when (val entity = currentDataList.first()) {
                is GoodsSectionEntity -> {
                    updateStickyContent(
                        entity.timestamp, entity.formatForEmpty
                    )
                    currentDataList.removeAt(0)
                }
                else -> updateStickyContent(
                    (entity as GoodsEmptyEntity).timestamp,
                    true
                )
            }
            listAdapter.loadMoreModule.isEnableLoadMore = true
            listAdapter.setList(currentDataList)
        } else {
            // The pending load-more is completed before load-more is enabled again for the
            // following month.
            listAdapter.loadMoreModule.run {
                loadMoreComplete()
                isEnableLoadMore = true
            }
            listAdapter.addData(currentDataList)
        }
        // The range is computed after insertion. Example: four rows appended to six existing rows
        // give [6, 10]. It is recorded on refresh, or when the last non-empty section falls in the
        // current month.
        if (needRefresh || DateUtils.isSameMonth(consumingTime, System.currentTimeMillis())) {
            currentMonthIndex[0] = listAdapter.data.size - currentDataList.size
            currentMonthIndex[1] = listAdapter.data.size
        }
    }

    /**
     * Copies the adapter data, cuts out the recorded current-month range, and builds the new block
     * the same way setupDataList does. It then inserts the block at the range start and replaces
     * the adapter list. Example: range [0, 6] and a new block of five rows (header plus four
     * goods): the header is dropped because start is 0, four rows go in at 0, and the range
     * becomes [0, 4]. Rows after the block keep their order.
     */
    private fun updateDataList(sectionsList: List<TopGoodsSections>) {
        val currentData = ArrayList<Any>()
        currentData.addAll(listAdapter.data)

        // Requires 0 ≤ start ≤ end ≤ size, which holds as long as the adapter data has not changed
        // since the range was recorded.
        currentData.subList(currentMonthIndex[0], currentMonthIndex[1]).clear()
        val chooseMonthData = ArrayList<Any>()
        if (sectionsList.isNullOrEmpty()) {
            chooseMonthData.add(GoodsSectionEntity(viewModel.currentTime, true))
            chooseMonthData.add(GoodsEmptyEntity(viewModel.currentTime))
        } else {
            sectionsList.forEach { sections ->
                if (sections.tides.size <= 0) {
                    chooseMonthData.add(GoodsSectionEntity(sections.header, true))
                    chooseMonthData.add(GoodsEmptyEntity(viewModel.currentTime))
                } else {
                    chooseMonthData.add(GoodsSectionEntity(sections.header))
                    sections.tides.forEach { tide ->
                        tide.stickySection = sections.header
                    }
                    chooseMonthData.addAll(sections.tides)
                }
            }
        }
        // 如果被选择的月份是第一个月，那么跳过在头部添加时间
        if (currentMonthIndex[0] == 0) chooseMonthData.removeAt(0)

        currentData.addAll(currentMonthIndex[0], chooseMonthData)
        listAdapter.setList(currentData)
        // Only the end moves; the block still starts where the old one did.
        currentMonthIndex[1] = currentMonthIndex[0] + chooseMonthData.size
    }

    private fun refresh() {
        viewModel.refresh()
    }

    /**
     * needFormatForEmpty is handed to the sticky date view for sections without goods. The brand
     * header receives the date in both branches.
     */
    private fun updateStickyContent(
        stickySection: Long,
        needFormatForEmpty: Boolean = false
    ) {
        // 当天的分区显示进行中布局和分类标签，其他日期显示时间吸顶
        if (DateCheckUtils.isSameDay(stickySection, System.currentTimeMillis())) {
            viewBinding.viewTimeSticky.hide()
            viewBinding.tabCategory.setGoneIf(false)
            viewBinding.layoutCalendarRaffleSectionIng.setInvisibleIf()

        } else {
            viewBinding.layoutCalendarRaffleSectionIng.hide()
            viewBinding.viewTimeSticky.setInvisibleIf()
            viewBinding.viewTimeSticky.setupDate(stickySection, needFormatForEmpty)
            viewBinding.tabCategory.setGoneIf(true)
        }
        viewBinding.headGoodsBrandLayer.setupTimeDate(stickySection)
    }

    /**
     * Rebuilds the tabs from scratch. Listeners are cleared first so repeated calls do not stack
     * TabSelectedListeners. The new listener is added only after the initial selectTab, so that
     * programmatic selection does not start a category load. An empty list leaves no tabs and no
     * listener.
     */
    private fun initTab(tab: TabLayout, list: ArrayList<GoodsTabEntity>) {
        tab.clearOnTabSelectedListeners()
        tab.removeAllTabs()
        if (list.isEmpty()) return
        // The last entity flagged as selected wins; with none flagged, the first tab is selected.
        var selectedPosition = 0
        list.forEachIndexed { index, entity ->
            val rootView = GoodsTabItemBinding
                .inflate(
                    LayoutInflater.from(context),
                    null,
                    false
                ).root
            val tabView = tab.newTab()
            val viewHolder = TabViewHolder(rootView)
            viewHolder.textView.text = entity.title
            viewHolder.updateSelected(entity.isSelected)
            if (entity.isSelected) selectedPosition = index
            tabView.customView = rootView
            tab.addTab(tabView)
        }
        tab.selectTab(tab.getTabAt(selectedPosition))
        tab.addOnTabSelectedListener(TabSelectedListener(list, this))
    }

    /**
     * Mirrors a selection onto the sticky tabCategory strip. A selection in the in-list strip
     * selects the same tab here. This strip's listener then finds the category unchanged and calls
     * back in, and the already-selected check ends the chain.
     */
    private fun notifyTabs(position: Int) {
        viewBinding.tabCategory.getTabAt(position)?.takeIf { !it.isSelected }?.apply {
            viewBinding.tabCategory.selectTab(this)
        }
    }

    /** 处理用户提醒 */
    private fun remind(topGoodsEntity: TopGoodsEntity) {
        // Quoted name, a newline, then company and price; null parts become empty. The same string
        // is used both to add and to delete the calendar event, so deletion by title only matches
        // events created with this exact format.
        val title =
            "\"${topGoodsEntity.title ?: ""}\"\n${topGoodsEntity.company ?: ""}${topGoodsEntity.price ?: ""}".trimIndent()
        //尝试删除系统日程
        if (topGoodsEntity.isSubscribe) {
            context?.also {
                CalendarReminderUtils.deleteCalendarEvent(it, title)
            }
        } else {
            // The event is placed at saleDate, or at the current time when saleDate is null;
            // nothing happens without a context.
            context?.also {
                CalendarReminderUtils.addCalendarEvent(it, title, "", topGoodsEntity.saleDate ?: System.currentTimeMillis())
            }
        }
    }

    /**
     * Requests both calendar permissions; unless all are granted, nothing else runs.
     */
    private fun requestCalendarPermission(topGoodsEntity: TopGoodsEntity, postion:Int) {
        PermissionRequester.from(this)
            .permissions(listOf("android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR"))
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    // toggleSubscribe runs before remind, so remind reads isSubscribe after
                    // whatever change that call makes to the entity.
                    viewModel.toggleSubscribe(topGoodsEntity,postion)
                    remind(topGoodsEntity)
                }
            }
    }

    /**
     * Banner images are rounded with 8dp corners and loaded through Glide, which is tied to this
     * fragment's lifecycle. The click position indexes the same list the image URLs were mapped
     * from, so it matches the shown image. A null targetUrl skips navigation, but the click is
     * still tracked.
     */
    private fun setBannerData(list: ArrayList<TopGoodsBanner>) {
        viewBinding.banner.run {
            setAdapter(object : BannerImageAdapter<Any?>(arrayListOf()) {
                override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
                    return BannerImageHolder(ShapeableImageView(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        shapeAppearanceModel = ShapeAppearanceModel.builder()
                            .setAllCorners(CornerFamily.ROUNDED, 8.dpToPx()).build()
                    })
                }

                override fun onBindView(
                    holder: BannerImageHolder,
                    path: Any?,
                    position: Int, size: Int
                ) {
                    val imageView: ShapeableImageView? = holder.imageView as? ShapeableImageView
                    imageView?.let {
                        Glide.with(this@TopGoodsFragment)
                            .load(path)
                            .into(it)
                    }
                }
            })
            setDatas(list.map { it.imageUrl })
            setOnBannerListener { _, position ->
                list[position]?.run {
                    targetUrl?.also {
                        context?.run {
                            RouteBuilder(this, it).start()
                        }
                    }
                }
                AnalyticsTracker.track("SaleP_click_GoodsSale_Banner")
            }
            start()
        }
    }

    /**
     * Tabs come from viewModel.categories; the one equal to viewModel.category is flagged so
     * initTab restores the current choice.
     */
    private fun setupCategoryTab(tab: TabLayout) {
        ArrayList<GoodsTabEntity>().apply {
            viewModel.categories.forEach { category ->
                add(GoodsTabEntity(category, viewModel.category == category))
            }
            initTab(tab, this)
        }
    }

    /**
     * The first load waits until the fragment is first visible and asks for the month containing
     * the current time.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        showLoadingView()
        viewModel.selectTime(System.currentTimeMillis())
    }

    override fun initStatusView() {
        super.initStatusView()
        // Retry from the error view reloads through the view model.
        mStatusView?.setOnRetryClickListener { refresh() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading view appears as soon as the view exists; the sections and refresh-done
        // observers hide it.
        showLoadingView()
    }

    /**
     * Shared by the sticky strip and the in-list strip. Indexes into tabs match tab positions
     * because initTab adds one tab per entity, in order.
     */
    class TabSelectedListener(
        private val tabs: ArrayList<GoodsTabEntity>,
        private val fragment: TopGoodsFragment
    ) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.apply {
                val title = tabs[position].title ?: ""
                // Only a changed category starts a load; the "全部" tab is sent as an empty string.
                // The category is stored first, so a later setupCategoryTab flags the new choice.
                if (fragment.viewModel.category != title) {
                    fragment.viewModel.category = title
                    fragment.viewModel.loadGoodsByCategory(
                        if (title == "全部") "" else title
                    )
                }
                // Runs on every selection so the sticky strip follows the in-list one.
                fragment.notifyTabs(position)
                AnalyticsTracker.trackWithParam("SaleP_click_GoodsSale_Filter", "operating", title)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    class TabViewHolder(rootView: View) {
        /**
         * Wraps the item's tv text; selection is expressed through the TextView's selected state.
         */
        val textView: TextView = rootView.findViewById(R.id.tv)

        fun updateSelected(isSelected: Boolean) {
            textView.isSelected = isSelected
        }
    }

    /**
     * Routes row actions. Most actions return without effect when requireLogin returns false;
     * opening comments skips the login check.
     */
    class CellActionListener(
        private val cell: GoodsDataCell,
        private val fragment: TopGoodsFragment
    ) : OnGoodsItemActionClickListener {
        override fun onSeckillClick(entity: TopGoodsEntity) {
            if (!DcAccountManager.requireLogin(cell.context)) return
            // A null linkUrl is sent as an empty string.
            fragment.viewModel.queryGoodByLink(entity.linkUrl ?: "")
        }

        override fun onLikeClick(view: View, entity: TopGoodsEntity, isNodeActivate: Boolean) {
            if (!DcAccountManager.requireLogin(fragment.requireContext())) return
            // Sends the toggled value; local state changes only after a successful response
            // arrives in LikeResultConsumer.
            fragment.viewModel.raffleApi.likeProduct(entity.id, !entity.liked)
                .subscribe(
                    LikeResultConsumer(entity, isNodeActivate, fragment),
                    LikeErrorConsumer
                )
        }

        override fun onDislikeClick(view: View, entity: TopGoodsEntity, isNodeActivate: Boolean) {
            if (!DcAccountManager.requireLogin(fragment.requireContext())) return
            fragment.viewModel.raffleApi
                .dislikeProduct(entity.id, !entity.disliked)
                .subscribe(
                    DislikeResultConsumer(entity, isNodeActivate, fragment),
                    DislikeErrorConsumer
                )
        }

        /**
         * The comment page receives the id, commentType "tide", and the JSON of entity.sketch() as
         * productBean.
         */
        override fun onCommentClick(view: View, entity: TopGoodsEntity) {
            RouteBuilder(fragment.requireContext(), HomeConstant.Uri.REGION_COMMENT)
                .appendParam("id", entity.id)
                .appendParam("commentType", "tide")
                .putString("productBean", JsonUtils.toJson(entity.sketch()))
                .start()
        }

        override fun onItemClick(entity: TopGoodsEntity) {
            if (!DcAccountManager.requireLogin(cell.context)) return
            // A null seckillUrl is routed as an empty string, and the join is reported after
            // navigation starts.
            fragment.DcRouter(entity.seckillUrl ?: "").start()
            fragment.viewModel.uploadJoin(entity.id ?: "")
        }

        override fun onGoToClick(entity: TopGoodsEntity) {
            if (!DcAccountManager.requireLogin(cell.context)) return
            // Navigation happens only when link is present, but the join is reported either way.
            entity.link?.let {
                fragment.DcRouter(it).start()
            }
            fragment.viewModel.uploadJoin(entity.id ?: "")
        }

        /** 提醒点击 */
        override fun onRemindClick(view: View, entity: TopGoodsEntity, postion: Int) {
            if (!DcAccountManager.requireLogin(cell.context)) return
            fragment.requestCalendarPermission(entity,postion)
        }

        /**
         * 点赞的网络请求回调
         */
        class LikeResultConsumer(
            private val entity: TopGoodsEntity,
            private val isNodeActivate: Boolean,
            private val fragment: TopGoodsFragment
        ) :
            Consumer<BaseResult<String>> {

            /**
             * An err result leaves the entity unchanged. Example: liked false, likeCount 10,
             * disliked true, dislikeCount 3, isNodeActivate true become liked true, likeCount 11,
             * dislikeCount 2, disliked false. Un-liking lowers likeCount but never below zero.
             */
            override fun accept(it: BaseResult<String>) {
                if (it.err) {
                    return
                }
                entity.apply {
                    liked = !liked
                    if (liked) {
                        likeCount++
                        if (dislikeCount > 0 && isNodeActivate) {
                            dislikeCount -= 1
                        }
                        disliked = false
                    } else {
                        if (likeCount > 0) {
                            likeCount -= 1
                        }
                    }
                    // The whole list is redrawn because the row position is not kept here.
                    fragment.listAdapter.notifyDataSetChanged()
                }
            }
        }

        /**
         * 点赞的网络请求异常
         */
        object LikeErrorConsumer : Consumer<Throwable> {
            /**
             * An empty handler keeps RxJava from treating a failed request as an unhandled error;
             * the entity stays as it was.
             */
            override fun accept(it: Throwable) {
            }

        }

        /**
         * 踩的网络请求回调
         */
        class DislikeResultConsumer(
            private val entity: TopGoodsEntity,
            private val isNodeActivate: Boolean,
            private val fragment: TopGoodsFragment
        ) : Consumer<BaseResult<String>> {

            /**
             * Mirror of LikeResultConsumer. Example: disliked false, dislikeCount 0, liked true,
             * likeCount 5, isNodeActivate false become disliked true, dislikeCount 1, likeCount
             * still 5 because isNodeActivate is false, liked false.
             */
            override fun accept(it: BaseResult<String>) {
                if (it.err) {
                    return
                }
                entity.apply {
                    disliked = !disliked
                    if (disliked) {
                        dislikeCount++
                        if (likeCount > 0 && isNodeActivate) {
                            likeCount -= 1
                        }
                        liked = false
                    } else {
                        if (dislikeCount > 0) {
                            dislikeCount -= 1
                        }
                    }
                    fragment.listAdapter.notifyDataSetChanged()
                }
            }
        }

        /**
         * 踩的网络请求异常
         */
        object DislikeErrorConsumer : Consumer<Throwable> {
            /**
             * Failures are swallowed the same way as for likes, leaving the entity unchanged.
             */
            override fun accept(it: Throwable) {
            }

        }
    }
}
