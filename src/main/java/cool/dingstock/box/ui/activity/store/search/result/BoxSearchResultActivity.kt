/*
 * Shows goods search results for a keyword in a two-column staggered grid, with a row of sort tabs
 * and a right-side drawer of attribute filters. initBundleData reads the route's keyword and
 * filter parameters. initViewAndEvent then binds views, wires listeners, observes the view model
 * and starts the first search. Filter choices pass through BoxSearchFilterDataProvider in two
 * stages: values tapped in the drawer go to it one by one, and confirming calls saveSelections and
 * copies every selected value in the drawer into savedSelections, which drive the filter tab
 * highlight. Each filter result from the view model rebuilds both the sort tabs and the drawer,
 * and an EventBoxFilter event on the event bus rebuilds the drawer again.
 */
package cool.dingstock.box.ui.activity.store.search.result

import cool.dingstock.appbase.router.DcRouter
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.sankuai.waimai.router.annotation.RouterUri
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import cool.dingstock.appbase.constant.BoxConstant
import cool.dingstock.appbase.entity.bean.box.BoxAttributesEntity
import cool.dingstock.appbase.entity.bean.box.BoxGoodsEntity
import cool.dingstock.appbase.entity.bean.box.BoxSearchFilterEntity
import cool.dingstock.appbase.entity.bean.box.BoxUiTabEntity
import cool.dalrora.appbase.entity.event.box.EventBoxFilter
import cool.dingstock.appbase.ext.autoSizeDpToPxInt
import cool.dingstock.appbase.ext.dpToPxInt
import cool.dingstock.appbase.ext.dp
import cool.dingstock.appbase.ext.hideKeyboard
import cool.dingstock.appbase.mvvm.activity.VMActivity
import cool.dingstock.appbase.mvvm.status.ViewStatus
import cool.dingstock.appbase.widget.stateview.StatusView
import cool.dingstock.box.R
import cool.dingstock.box.helper.IPageView
import cool.dingstock.box.helper.LoadMoreBinderAdapter
import cool.dingstock.box.provider.BoxSearchFilterDataProvider
import cool.dingstock.box.provider.BoxSearchHintProvider
import cool.dingstock.box.ui.activity.store.cloth.item.BoxItemBinderGoods
import cool.dingstock.box.ui.activity.store.search.item.BoxSortTabEntity
import cool.dingstock.box.ui.activity.store.search.item.FilterGridItemBinder
import cool.dingstock.box.ui.activity.store.search.item.FilterGroupItem
import cool.dingstock.box.ui.activity.store.search.item.SortOrderEnum
import cool.dingstock.box.ui.activity.store.search.item.SortTabItem
import cool.dingstock.box.ui.activity.store.search.item.TabTypeEnum
import cool.dingstock.lib_base.json.JSONHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Opened by the router at this path; initBundleData reads the keyword and filter query parameters
 * of the opening URI.
 */
@RouterUri(host = "app.shop.example", path = ["/box/searchResult"], scheme = "https")
class BoxSearchResultActivity : VMActivity<BoxSearchResultVM>(), IPageView<Any> {

    /**
     * View references filled by bindViews; each stays null if its id is absent from the layout,
     * and every use goes through a safe call.
     */
    private var clearButton: ImageView? = null
    private var cancelButton: TextView? = null
    private var tabRecycler: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var resultRecycler: RecyclerView? = null
    private var searchEdit: EditText? = null
    private var rootLayout: LinearLayout? = null
    private var filterDrawer: DrawerLayout? = null
    private var filterResetButton: TextView? = null
    private var filterConfirmButton: TextView? = null
    private var filterRecycler: RecyclerView? = null
    private var emptyView: View? = null

    /**
     * Sort tab chosen by the user or set as the default by setupSortTabs; resetListAndLoad reloads
     * with it after filters are confirmed.
     */
    private var currentSort: BoxSortTabEntity? = null
    /**
     * Adapter position in sortAdapter of the chosen sort tab; setupSortTabs resets it to 0, and a
     * click on the filter tab returns before changing it.
     */
    private var sortIndex = 0
    /**
     * Becomes true only when the route's filter parameter holds a group with both an id and
     * values, and nothing resets it; it makes doSearch keep those filters instead of dropping
     * them.
     */
    private var hasFilterQuery = false

    /**
     * Result grid adapter holding BoxGoodsEntity items, with load-more set up by initLoadMore in
     * setupView.
     */
    private val searchAdapter: LoadMoreBinderAdapter by lazy {
        LoadMoreBinderAdapter()
    }
    /**
     * Sort row adapter; it holds only BoxSortTabEntity items, which updateSortTabFilterState
     * relies on when it casts every item.
     */
    private val sortAdapter: BaseBinderAdapter by lazy {
        BaseBinderAdapter()
    }
    /**
     * Drawer adapter mixing BoxAttributesEntity group headers with the BoxSearchFilterEntity
     * values listed after each header.
     */
    private val filterAdapter: BaseBinderAdapter by lazy {
        BaseBinderAdapter()
    }
    /**
     * Search text; null when the route has no keyword parameter, so every read falls back to an
     * empty string.
     */
    private var keyword: String? = ""
    /**
     * Raw JSON of the route's filter parameter, forwarded unchanged to the attribute detail page;
     * doSearch empties it when no route filters apply.
     */
    private var filterParam: String? = ""
    /**
     * Every attribute parsed from filterParam, including those without an id or values; while it
     * is empty, each filter result clears the provider.
     */
    private var selectedAttributes = mutableListOf<BoxAttributesEntity>()
    /**
     * Group id to the values taken from the route; the drawer builders pass membership in it as
     * the fourth BoxSearchFilterEntity argument.
     */
    private var selectedFilterMap = mutableMapOf<String, Set<String>>()

    /**
     * Hands a value the user just selected to the provider; removeFilter is the counterpart on
     * deselection.
     */
    private fun recordFilter(filter: BoxSearchFilterEntity) {
        BoxSearchFilterDataProvider.addSelection(filter)
    }

    /**
     * After saveSelections, each selected value in the drawer is added under its group in
     * savedSelections, and a new set replaces a missing or empty one. For example, with
     * savedSelections empty and values "A" and "B" of group "g" selected, savedSelections ends as
     * g -> {A, B}. Closing the drawer then fires onDrawerClosed, and resetListAndLoad reloads the
     * results.
     */
    private fun confirmFilter() {
        BoxSearchFilterDataProvider.saveSelections()
        filterAdapter.data.forEach {
            if (it is BoxSearchFilterEntity) {
                val temp = BoxSearchFilterDataProvider.savedSelections[it.groupId]
                if (it.selected) {
                    if (temp == null || temp.isEmpty()) {
                        val newSet: MutableSet<String> = mutableSetOf()
                        newSet.add(it.name)
                        BoxSearchFilterDataProvider.savedSelections[it.groupId] = newSet
                    } else {
                        temp.add(it.name)
                    }
                }
            }
        }
        filterDrawer?.closeDrawer(Gravity.END)
        resetListAndLoad()
    }

    /**
     * With route filters, only the keyword changes and confirmFilter reloads with the current
     * filters. Otherwise selectedAttributes, filterParam and the provider are all emptied and
     * searchWithFilter runs with the new keyword.
     */
    private fun doSearch(keyWord: String) {
        hideKeyboard()
        if (hasFilterQuery) {
            keyword = keyWord
            viewModel.setKeyword(keyword!!)
            confirmFilter()
        } else {
            selectedAttributes.clear()
            filterParam = ""
            clearFilter()
            keyword = keyWord
            viewModel.searchWithFilter(keyWord, true)
        }
    }

    private fun applySort(currentSort: BoxSortTabEntity) {
        // Scrolling to the top first makes the re-sorted list show from its first item.
        resultRecycler?.layoutManager?.scrollToPosition(0)
        viewModel.onSortConfirmed(currentSort)
    }

    private fun loadInitialResults() {
        viewModel.startSearch(keyword ?: "")
    }

    /**
     * The reload goes through onSortSelected with the current sort, so it happens only once
     * setupSortTabs has set currentSort; the filter tab highlight is then updated from
     * savedSelections.
     */
    private fun resetListAndLoad() {
        resultRecycler?.layoutManager?.scrollToPosition(0)
        currentSort?.let {
            viewModel.onSortSelected(it)
        }
        updateSortTabFilterState()
    }

    private fun bindViews() {
        tabRecycler = findViewById(R.id.search_result_tab)
        refreshLayout = findViewById(R.id.shop_search_result_refresh)
        resultRecycler = findViewById(R.id.shop_search_result_rv)
        searchEdit = findViewById(R.id.shop_search_edit)
        rootLayout = findViewById(R.id.box_search_result_page_root)
        filterDrawer = findViewById(R.id.shop_search_result_drawer)
        filterResetButton = findViewById(R.id.shop_tv_search_filter_reset)
        filterConfirmButton = findViewById(R.id.shop_tv_search_filter_confirm)
        filterRecycler = findViewById(R.id.shop_rv_search_filter)
        cancelButton = findViewById(R.id.shop_search_result_cancel)
        clearButton = findViewById(R.id.shop_search_clear)
        emptyView = findViewById(R.id.oversea_search_result_filter_empty)
    }

    override fun getLayoutId(): Int = R.layout.box_fragment_search_result

    /**
     * Retrying from the error view searches again with the current keyword; cancel goes through
     * handleBack, so an open drawer closes first.
     */
    override fun bindListeners() {
        setOnErrorViewClick {
            viewModel.searchWithFilter(keyword ?: "", true)
        }
        cancelButton?.setOnClickListener {
            handleBack()
        }
        clearButton?.setOnClickListener {
            // Clearing the text fires onTextChanged, which hides the clear button.
            searchEdit?.setText("")
            hideKeyboard()
        }
    }

    // Restores the filter selections passed in the route's "filter" parameter as JSON
    private fun restoreSelectedFilters() {
        if (!filterParam.isNullOrEmpty()) {
            val attributesList: List<BoxAttributesEntity>? =
                JSONHelper.parseList(filterParam!!, BoxAttributesEntity::class.java)
            if (!attributesList.isNullOrEmpty()) {
                // Entities without an id or values still count here, so they keep filter results
                // from clearing the provider, but they set no selection below.
                selectedAttributes.addAll(attributesList)
                for (attr in attributesList) {
                    val attrId = attr.id
                    val attrValues = attr.list
                    // For example, an attribute with id "g" and values ["A", "B"] sets
                    // hasFilterQuery and stores {A, B} in selectedFilterMap["g"] and a separate
                    // copy in savedSelections["g"]. The copy keeps later additions made in
                    // confirmFilter out of selectedFilterMap.
                    if (!attrId.isNullOrEmpty() && !attrValues.isNullOrEmpty()) {
                        hasFilterQuery = true
                        val valueSet = hashSetOf<String>()
                        for (v in attrValues) {
                            valueSet.add(v)
                        }
                        selectedFilterMap[attrId] = valueSet
                        BoxSearchFilterDataProvider.savedSelections[attrId] = valueSet.toHashSet()
                    }
                }
            }
        }
    }

    override fun initBundleData() {
        super.initBundleData()
        // clearAll must run before the route's filters are restored; in the other order it would
        // wipe the restored selections.
        BoxSearchFilterDataProvider.clearAll()
        keyword = uri.getQueryParameter("keyword")
        filterParam = uri.getQueryParameter("filter")
        restoreSelectedFilters()
    }

    /**
     * The back key and the cancel button both close an open filter drawer first; only a press with
     * the drawer closed finishes the page.
     */
    private fun handleBack() {
        if (filterDrawer?.isDrawerOpen(Gravity.END) == true) {
            filterDrawer?.closeDrawer(Gravity.END)
        } else {
            finish()
        }
    }

    /**
     * Opens the detail page for one attribute group with the values chosen for it: the selected
     * values shown in the drawer (at most nine per group) first, then the group's entries in the
     * provider's selections. The raw filterParam is passed along as well.
     */
    private fun openAttributeDetail(temp: BoxAttributesEntity) {
        val url = BoxConstant.Uri.FILTER_DETAIL
        val filters = arrayListOf<String>()
        filterAdapter.data.forEach {
            if (it is BoxSearchFilterEntity &&
                it.groupId == temp.id &&
                it.selected
            ) {
                filters.add(it.name)
            }
        }
        BoxSearchFilterDataProvider.selections[temp.id]?.let {
            filters.addAll(it)
        }
        DcRouter(url)
            .putStringExtra("filter_name", temp.name ?: "")
            .putStringExtra("filter_id", temp.id ?: "")
            .putStringExtra("filter", filterParam)
            .putExtra("filter_list", filters)
            .start()
    }

    /**
     * Opens goods detail by SKU; a missing sku becomes "" and missing sales become "0".
     */
    private fun openGoodsDetail(entity: BoxGoodsEntity) {
        DcRouter(BoxConstant.Uri.GOODS_DETAIL)
            .appendQueryParam("sku", entity.skuId ?: "")
            .appendQueryParam("goodCount", entity.sales ?: "0")
            .start()
    }

    /**
     * An empty box falls back to the hint, which setupView fills with a random hot word, so a
     * blank search uses that word and the box is set to it. Only a non-empty search goes into
     * history.
     */
    private fun submitSearch() {
        hideKeyboard()
        var text = searchEdit?.text.toString().trim()
        if (text.isEmpty()) {
            text = if (searchEdit?.hint.isNullOrEmpty()) {
                ""
            } else {
                "${searchEdit?.hint}"
            }
        }
        searchEdit?.setText(text)
        doSearch(text)
        if (text.isNotEmpty()) {
            loadSuggestions(text)
        }
    }

    private fun observeViewModel() {
        // A result list ends any running pull-to-refresh before its items are shown.
        viewModel.resultLiveData.observe(this) {
            refreshLayout?.finishRefresh()
            setData(it.list, false, searchAdapter)
        }
        // Each filter result rebuilds the drawer and the sort tabs; without route filters the
        // provider is then cleared, so earlier selections do not carry into the new result.
        viewModel.filterResultLiveData.observe(this) {
            setFilterData(it.tab?.filter)
            setupSortTabs(it.tab)
            if (selectedAttributes.isEmpty()) {
                BoxSearchFilterDataProvider.clearAll()
            }
        }
        viewModel.listData.observe(this) { data ->
            setData(data, true, searchAdapter)
        }
        viewModel.viewStatus.observe(this) {
            // A loading status shows the loading view; VMActivity's observer answers the others.
            if (it is ViewStatus.Loading) showLoadingView()
        }
    }

    /**
     * Rebuilds the drawer from the list last stored in attributesLiveData, marking values by the
     * provider's selections only, while buildFilterItems also checks savedSelections. An unset or
     * empty list returns without touching the adapter; groups without values are skipped, and each
     * group shows at most its first nine values.
     */
    private fun updateFilterList() {
        BoxSearchFilterDataProvider.attributesLiveData.value?.let { data ->
            val list = mutableListOf<Any>()
            if (data.isEmpty()) {
                return
            }
            data.forEach {
                val listItem = it.list
                if (!listItem.isNullOrEmpty()) {
                    list.add(it)
                    it.list?.take(9)?.forEach { name ->
                        list.add(
                            BoxSearchFilterEntity(
                                name,
                                it.id ?: "",
                                BoxSearchFilterDataProvider.selections[it.id]?.contains(name)
                                    ?: false,
                                selectedFilterMap[it.id]?.contains(name) ?: false
                            )
                        )
                    }
                }
            }

            // A non-empty attribute list whose groups all lack values gives an empty list here,
            // which shows the empty view.
            if (list.isEmpty()) {
                filterAdapter.setList(listOf())
                emptyView?.visibility = View.VISIBLE
            } else {
                emptyView?.visibility = View.GONE
                filterAdapter.setList(list)
            }
        }
    }

    /**
     * Pull-to-refresh reloads the current keyword; the result observer ends the refresh animation.
     */
    private fun refreshSearch() {
        viewModel.refreshSearch(keyword ?: "")
    }

    private fun removeFilter(temp: BoxSearchFilterEntity) {
        BoxSearchFilterDataProvider.removeSelection(temp)
    }

    /**
     * Deselects every value not marked forbidClick and redraws every value row, then clears the
     * provider's selections; results reload only through confirmFilter.
     */
    private fun resetFilters() {
        filterAdapter.data.forEachIndexed { index, it ->
            if (it is BoxSearchFilterEntity) {
                if (!it.forbidClick) {
                    it.selected = false
                }
                filterAdapter.notifyItemChanged(index)
            }
        }
        BoxSearchFilterDataProvider.clearSelections()
    }

    /**
     * Builds one row: a tab per sort option plus a trailing filter tab, so the grid gets colNum +
     * 1 columns; for example, three sort options give four columns. The first option becomes
     * chosen and currentSort, and sortIndex goes back to 0. With no sort options only the filter
     * tab remains, in a one-column grid, and currentSort keeps any earlier value; without
     * tabRecycler the list stays empty.
     */
    private fun setupSortTabs(tabEntity: BoxUiTabEntity?) {
        sortAdapter.addItemBinder(BoxSortTabEntity::class.java, SortTabItem())
        val colNum = tabEntity?.sort?.size ?: 0
        tabRecycler?.let {
            it.adapter = sortAdapter
            it.layoutManager = GridLayoutManager(this, colNum + 1)
        }
        val entityList: MutableList<BoxSortTabEntity> = mutableListOf()
        sortIndex = 0
        if (tabRecycler != null) {
            tabEntity?.sort?.forEachIndexed { index, sort ->
                val item = BoxSortTabEntity(
                    sort.id,
                    sort.name,
                    sort.type,
                    typeTab = TabTypeEnum.SORT,
                    chosen = index == sortIndex
                )
                entityList.add(item)
                if (sortIndex == index) {
                    currentSort = item
                }
                // setSortRule runs once per sort option, each time with the first option, the
                // default choice.
                currentSort?.let {
                    viewModel.setSortRule(it)
                }
            }
            // Trailing tab that opens the filter drawer
            entityList.add(
                BoxSortTabEntity(
                    "filter", "更多", "更多",
                    typeTab = TabTypeEnum.FILTER, chosen = selectedAttributes.isNotEmpty()
                )
            )
        }
        sortAdapter.setList(entityList)
        sortAdapter.setOnItemClickListener { _, _, position ->
            val entity = sortAdapter.data[position]
            if (entity is BoxSortTabEntity) {
                // The filter tab only opens the drawer and leaves the chosen sort unchanged.
                if (entity.typeTab == TabTypeEnum.FILTER) {
                    openFilterDrawer()
                    return@setOnItemClickListener
                }

                // Clicking the chosen tab again flips its order: ascending becomes descending, and
                // descending or default become ascending. A tab whose type starts with "normal"
                // ignores repeat clicks and does not reload.
                if (entity.chosen) {
                    sortIndex = position
                    if (entity.type.orEmpty().startsWith("normal")) {
                        return@setOnItemClickListener
                    }
                    val soe = entity.sortOrder
                    when (soe) {
                        SortOrderEnum.SortDefault -> entity.sortOrder =
                            SortOrderEnum.SortAscending
                        SortOrderEnum.SortDescending -> entity.sortOrder =
                            SortOrderEnum.SortAscending
                        SortOrderEnum.SortAscending -> {
                            entity.sortOrder = SortOrderEnum.SortDescending
                        }
                        else -> {}
                    }
                    sortAdapter.notifyItemChanged(sortIndex)
                } else {
                    // Choosing another tab resets the old one to unchosen and default order and
                    // starts the new one ascending.
                    val pre = sortAdapter.data[sortIndex] as BoxSortTabEntity
                    pre.also {
                        it.chosen = false
                        it.sortOrder = SortOrderEnum.SortDefault
                    }
                    sortAdapter.notifyItemChanged(sortIndex)
                    sortIndex = position
                    entity.also {
                        it.chosen = true
                        it.sortOrder = SortOrderEnum.SortAscending
                    }
                    sortAdapter.notifyItemChanged(sortIndex)
                }

                // In both cases the clicked tab becomes currentSort and the list is sorted again
                // from the top.
                currentSort = entity
                applySort(entity)
            }
        }
    }

    /**
     * Views must be bound before setupView uses them, and observers are attached before
     * loadInitialResults starts the first search.
     */
    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        bindViews()
        setupView()
        observeViewModel()
        loadInitialResults()
    }

    private fun setupView() {
        // The hint is a random hot word, which submitSearch uses when the box is empty.
        searchEdit?.hint = BoxSearchHintProvider.randomHot?.word
        searchEdit?.setText(keyword)

        searchAdapter.addItemBinder(BoxGoodsEntity::class.java, BoxItemBinderGoods())
        searchAdapter.setOnItemClickListener { _, _, position ->
            val data = searchAdapter.data[position]
            if (data is BoxGoodsEntity) {
                openGoodsDetail(data)
            }
        }
        initLoadMore(searchAdapter)

        resultRecycler?.let {
            it.adapter = searchAdapter
            it.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // Adding the decoration only when none exists keeps a repeated setup from stacking
            // offsets.
            if (it.itemDecorationCount == 0) {
                // Spacing for the two-column result grid: wider at the outer edges and above the first row
                it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    private val spacing = dp(4)
                    private val edgeSpacing = dp(12)
                    private fun isFirstColumn(column: Int) = column == 0
                    private fun isLastColumn(column: Int, spanCount: Int) =
                        column == spanCount - 1

                    private fun isFirstRow(
                        view: View,
                        childPosition: Int,
                        spanCount: Int
                    ): Boolean {
                        return childPosition < spanCount
                    }

                    // With two spans, a left-column item gets 12dp on its left and 4dp on its
                    // right, and a right-column item the reverse, leaving 8dp between columns;
                    // full-span items get 12dp on both sides and no top. Items at adapter
                    // positions below the span count get 12dp on top, and every item gets a 9dp
                    // bottom from autoSizeDpToPxInt.
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)

                        val bottomSpace = autoSizeDpToPxInt(9)
                        val layoutManager = parent.layoutManager ?: return

                        if (parent.childCount == 0) {
                            return
                        }
                        val currentPosition = parent.getChildAdapterPosition(view)

                        if (layoutManager is StaggeredGridLayoutManager) {
                            var space = 0
                            var spaceBottom = 0
                            var spanTopHeight = 0
                            val layoutParams = view.layoutParams
                            // Layout params of any other type leave the left, top and right insets
                            // at zero.
                            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                                val spanIndex = layoutParams.spanIndex
                                val spanCount = layoutManager.spanCount
                                if (layoutParams.isFullSpan) {
                                    space = edgeSpacing.toInt()
                                    spaceBottom = edgeSpacing.toInt()
                                    spanTopHeight = 0
                                } else {
                                    space = if (isFirstColumn(spanIndex))
                                        edgeSpacing.toInt()
                                    else
                                        spacing.toInt()
                                    // spaceBottom is the right inset, as the third argument of
                                    // outRect.set below.
                                    spaceBottom = if (isLastColumn(spanIndex, spanCount))
                                        edgeSpacing.toInt()
                                    else
                                        spacing.toInt()

                                    spanTopHeight =
                                        if (isFirstRow(view, currentPosition, spanCount)) dp(12).toInt() else 0
                                }
                            }

                            outRect.set(
                                space,
                                spanTopHeight,
                                spaceBottom,
                                bottomSpace.toInt()
                            )
                        }
                    }
                })
            }
        }

        refreshLayout?.setOnRefreshListener {
            refreshSearch()
        }

        filterRecycler?.let {
            val gridLayoutManager =
                GridLayoutManager(it.context, 3)
            // Group headers take the full row, filter values three per row
            gridLayoutManager.spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int) =
                        if (filterAdapter.data[position] is BoxAttributesEntity) 3 else 1
                }

            it.layoutManager = gridLayoutManager
            it.adapter = filterAdapter
            if (it.itemDecorationCount == 0) {
                it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    private val spacing =
                        dp(5)
                    private var spanSpacing =
                        0
                    private fun isFirstColumn(column: Int) = column == 0
                    private fun isLastColumn(column: Int, spanCount: Int) = column == spanCount - 1

                    // Value cells get no left inset in the first column, no right inset in the
                    // last and 5dp elsewhere, so neighbouring cells sit 10dp apart, with 5dp above
                    // and below each. Full-width headers get no side insets, 20dp above and 10dp
                    // below.
                    override fun getItemOffsets(
                        outRect: Rect, view: View,
                        parent: RecyclerView, state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        var space = 0
                        var spaceBottom = 0
                        var spanTopHeight = dp(5)
                        var spanBottomHeight = dp(5)
                        val layoutManager = parent.layoutManager ?: return
                        if (parent.childCount == 0) {
                            return
                        }
                        val currentPosition = parent.getChildAdapterPosition(view)

                        if (layoutManager is GridLayoutManager) {
                            val layoutParams = view.layoutParams
                            if (layoutParams is GridLayoutManager.LayoutParams) {

                                val spanIndex = layoutParams.spanIndex
                                val spanCount = layoutManager.spanCount
                                if (layoutParams.spanSize != spanCount) {
                                    space = if (isFirstColumn(spanIndex)) {
                                        spanSpacing
                                    } else {
                                        spacing.toInt()
                                    }
                                    spaceBottom = if (isLastColumn(spanIndex, spanCount)) {
                                        spanSpacing
                                    } else {
                                        spacing.toInt()
                                    }
                                } else {
                                    space = 0
                                    spaceBottom = 0
                                    spanTopHeight =
                                        dp(20)
                                    spanBottomHeight =
                                        dp(10)
                                }
                            }
                            outRect.set(space, spanTopHeight.toInt(),
                                spaceBottom, spanBottomHeight.toInt())
                        }
                    }
                })
            }
        }

        // The clear button shows while the box has focus; onTextChanged also hides it whenever the
        // text is empty.
        searchEdit?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                clearButton?.visibility = View.VISIBLE
            } else {
                clearButton?.visibility = View.GONE
            }
        }
        searchEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    clearButton?.visibility = View.GONE
                } else {
                    clearButton?.visibility = View.VISIBLE
                }
            }
        })
        // Only the keyboard's search action submits; when no view holds focus, the action is left
        // unconsumed.
        searchEdit?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                currentFocus ?: return@setOnEditorActionListener false
                submitSearch()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Opening calls restoreSelections. Any close, including the one in confirmFilter, calls
        // clearSelections and then rebuilds the drawer from the stored attribute list.
        filterDrawer?.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {
                BoxSearchFilterDataProvider.restoreSelections()
            }

            override fun onDrawerClosed(drawerView: View) {
                BoxSearchFilterDataProvider.clearSelections()
                refreshFilterDrawer()
            }

            override fun onDrawerStateChanged(newState: Int) {
            }

        })

        filterResetButton?.setOnClickListener {
            resetFilters()
        }

        filterAdapter.addItemBinder(BoxAttributesEntity::class.java, FilterGroupItem())
        filterAdapter.addItemBinder(BoxSearchFilterEntity::class.java, FilterGridItemBinder())
        // A header opens its detail page; a value not marked forbidClick flips its selection, is
        // redrawn, and is recorded in or removed from the provider.
        filterAdapter.setOnItemClickListener { _, _, position ->
            val data = filterAdapter.data[position]
            if (data is BoxAttributesEntity) {
                openAttributeDetail(data)
            } else if (data is BoxSearchFilterEntity) {
                if (data.forbidClick) {
                    return@setOnItemClickListener
                }
                data.selected = !data.selected
                filterAdapter.notifyItemChanged(position)
                if (data.selected) {
                    recordFilter(data)
                } else {
                    removeFilter(data)
                }
            }
        }
        filterConfirmButton?.setOnClickListener {
            confirmFilter()
        }
    }

    private fun openFilterDrawer() {
        filterDrawer?.openDrawer(Gravity.END)
    }

    /**
     * Empties every selection held by BoxSearchFilterDataProvider.
     */
    fun clearFilter() {
        BoxSearchFilterDataProvider.clearAll()
    }

    /**
     * Runs on the main thread for each EventBoxFilter posted while the page is registered, between
     * onCreate and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventNoticeFilter(eventShopSearch: EventBoxFilter) {
        updateFilterList()
    }

    /**
     * Rebuilds the drawer from the list last stored by setFilterData; nothing happens while that
     * list is unset.
     */
    private fun refreshFilterDrawer() {
        BoxSearchFilterDataProvider.attributesLiveData.value?.let { data ->
            buildFilterItems(data)
        }
    }

    /**
     * Lays out each group with values as a header followed by at most its first nine values. A
     * value shows as selected when either savedSelections or the provider's selections hold it for
     * that group; for example, "A" saved and "B" pending both show selected. Null or empty input
     * returns at once and leaves the current list and empty view unchanged.
     */
    private fun buildFilterItems(originData: List<BoxAttributesEntity>?) {
        val list = mutableListOf<Any>()
        if (originData.isNullOrEmpty()) {
            return
        }
        originData.forEach {
            val listItem = it.list
            if (!listItem.isNullOrEmpty()) {
                list.add(it)
                it.list?.take(9)?.forEach { name ->
                    val temp = BoxSearchFilterDataProvider.savedSelections[it.id]
                    val temp2 = BoxSearchFilterDataProvider.selections[it.id]
                    var isSelected = false
                    if ((temp != null && temp.contains(name)) ||
                        (temp2 != null && temp2.contains(name))) {
                        isSelected = true
                    }
                    list.add(
                        BoxSearchFilterEntity(
                            name,
                            it.id ?: "",
                            isSelected,
                            selectedFilterMap[it.id]?.contains(name) ?: false
                        )
                    )
                }
            }
        }

        if (list.isEmpty()) {
            filterAdapter.setList(listOf())
            emptyView?.visibility = View.VISIBLE
        } else {
            emptyView?.visibility = View.GONE
            filterAdapter.setList(list)
        }
    }

    private fun setFilterData(filterData: List<BoxAttributesEntity>?) {
        // postValue sets the value later on the main thread, so this method builds the items from
        // its argument instead of reading the value back.
        BoxSearchFilterDataProvider.attributesLiveData.postValue(filterData)
        // A null or empty list shows the common empty layout in the drawer.
        if (filterData.isNullOrEmpty()) {
            filterAdapter.setEmptyView(R.layout.common_empty_layout)
            filterAdapter.setList(listOf())
            return
        }
        buildFilterItems(filterData)
    }

    // Highlights the filter tab when any confirmed filter value exists
    private fun updateSortTabFilterState() {
        var hasSelectedFilter = false
        // For example, savedSelections of g -> {} leaves the tab plain, while g -> {A} highlights
        // it.
        BoxSearchFilterDataProvider.savedSelections.entries.forEach { entry ->
            if (!entry.value.isNullOrEmpty()) {
                hasSelectedFilter = true
            }
        }
        // Every item is cast, which holds because setupSortTabs adds only BoxSortTabEntity items.
        sortAdapter.data.forEachIndexed { index, item ->
            item as BoxSortTabEntity
            if (item.typeTab == TabTypeEnum.FILTER) {
                item.chosen = hasSelectedFilter
                sortAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Only records the keyword in search history through the view model.
     */
    private fun loadSuggestions(keyWord: String) {
        viewModel.addSearchHistory(keyWord)
    }

    /**
     * Registering here lets eventNoticeFilter rebuild the drawer for the whole life of the page;
     * onDestroy unregisters it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The back key is always consumed and routed through handleBack.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun moduleTag() = "box"

    /**
     * Builds the status view once, attached to the page root.
     */
    override fun initStatusView() {
        if (statusView == null) {
            val sbl = StatusView.newBuilder().setContext(this)
                .setParent(findViewById<ViewGroup>(R.id.box_search_result_page_root))
                .build()
            statusView = sbl
        }
    }

    override fun showRvEmpty(pageAdapter: LoadMoreBinderAdapter) = showEmpty(pageAdapter)

    /**
     * Load-more asks the view model for the next page.
     */
    override fun fetchMoreData() {
        viewModel.loadMore()
    }

    /**
     * After the base handling, retrying from the status view restarts the search with the current
     * keyword.
     */
    override fun onStatusViewErrorClick() {
        super.onStatusViewErrorClick()
        viewModel.startSearch(keyword ?: "")
    }
}
