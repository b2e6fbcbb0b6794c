/*
 * Shows a store tab as a two-column staggered grid of goods, with header views above it built from
 * icon groups: an auto-rotating banner, a four-column grid and a five-column grid. The tab id
 * comes from the fragment arguments in onCreate. Home data is requested on first visibility, on
 * every resume and on pull-to-refresh, and the view model answers through the LiveData observed in
 * observeViewModel. Each home payload clears and rebuilds every header before it replaces the
 * goods list. Paging results and errors go through the IPageView helpers with the same shared
 * adapter. Item and header clicks are tracked with UTHelper where shown, then routed through
 * DcRouter.
 */
package cool.dingstock.box.ui.activity.store.cloth

import android.content.Context
import cool.dingstock.appbase.router.DcRouter
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseBinderAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import com.zhpan.indicator.IndicatorView
import cool.dingstock.appbase.constant.BoxConstant
import cool.dingstock.appbase.entity.bean.box.BoxGoodsEntity
import cool.dingstock.appbase.entity.bean.box.BoxHomeIconGroupEntity
import cool.dalrora.appbase.entity.bean.box.BoxIndexIconEntity
import cool.dingstock.appbase.ext.dp
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.getCompatColor
import cool.dingstock.appbase.ext.getCompatDrawable
import cool.dingstock.appbase.ext.loadRoundImage
import cool.dingstock.appbase.mvp.lazy.VmLazyFragment
import cool.dingstock.appbase.ut.UTHelper
import cool.dingstock.box.R
import cool.dingstock.box.constant.UiSizeConfig
import cool.dingstock.box.helper.IPageView
import cool.dingstock.box.helper.LoadMoreBinderAdapter
import cool.dingstock.box.helper.RvGridDivider
import cool.dingstock.box.ui.activity.store.cloth.item.BoxItemBinderBrand
import cool.dingstock.box.ui.activity.store.cloth.item.BoxItemBinderCategory
import cool.dingstock.box.ui.activity.store.cloth.item.BoxItemBinderGoods

/**
 * Function:服饰
 */
class BoxClothFragment : VmLazyFragment<BoxClothViewModel>(), IPageView<BoxGoodsEntity> {

    private var recyclerView: RecyclerView? = null
    private var pageRootLayout: RelativeLayout? = null
    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * Starts as an empty string, but onCreate overwrites it with the argument, which may be null.
     * A null id makes onFragmentResume and requestClothData skip the request.
     */
    private var clothParamId: String? = ""
    /**
     * One adapter is shared by the goods list, the header views, the paging helpers and the error
     * and empty handling, so every header change goes through it.
     */
    private val clothAdapter: LoadMoreBinderAdapter by lazy { LoadMoreBinderAdapter() }

    companion object {
        /**
         * The key is stored under the same "cloth_param_id" name that onCreate reads back, so the
         * two strings must match.
         */
        fun newInstance(key: String): BoxClothFragment {
            return BoxClothFragment().apply {
                arguments = Bundle().apply {
                    putString("cloth_param_id", key)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.box_fragment_cloth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clothParamId = arguments?.getString("cloth_param_id")
    }

    override fun onFragmentViewCreated(
        rootView: View?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // Views must be bound before setupRecyclerView attaches the adapter. Observers are
        // registered last, so a home payload always finds the adapter ready to take headers.
        bindViews(rootView)
        setupRecyclerView()
        observeViewModel()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Runs on every resume, so coming back to the tab reloads both headers and list.
        clothParamId?.let { viewModel.loadTabHome(it) }
    }

    private fun bindViews(rootView: View?) {
        recyclerView = rootView?.findViewById(R.id.shop_cloth_rv)
        pageRootLayout = rootView?.findViewById(R.id.shop_index_cloth_page_root)
        refreshLayout = rootView?.findViewById(R.id.swipe_refresh_layout)
    }

    override fun setRefreshListener() {
        // A refresh reloads the whole home payload; the refresh indicator is stopped only in the
        // moreListData observer.
        refreshLayout?.setOnRefreshListener {
            requestClothData()
        }
    }

    private fun setupRecyclerView() {
        clothAdapter.apply {
            addItemBinder(BoxGoodsEntity::class.java, BoxItemBinderGoods())
            // The item is looked up in adapter.data by position, and only BoxGoodsEntity entries
            // react. A "banner" item opens its link and does nothing when the link is null. Any
            // other goods item is tracked by name and opens the goods detail page.
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position]
                if (item is BoxGoodsEntity) {
                    if (item.type == "banner") {
                        item.link?.let { DcRouter(it).start() }
                    } else {
                        UTHelper.trackEvent("Fashionplay_Configure_product", "name", item.goodsName)
                        openGoodsDetail(item)
                    }
                }
            }
            // Keeps header views from being shown together with the adapter's empty view.
            headerWithEmptyEnable = false
        }

        // Hands the adapter to the IPageView paging helper before it is attached to the
        // RecyclerView.
        initLoadMore(clothAdapter)

        recyclerView?.apply {
            // Two vertical columns; the setSpanCount call repeats the count already given to the
            // constructor.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                setSpanCount(2)
            }

            adapter = clothAdapter

            // Sets per-item spacing for the staggered grid. Full-span items get 12dp on both
            // sides. In a normal row, column 0 gets 12dp left and 4dp right, and column 1 gets 4dp
            // left and 12dp right. That gives 12dp outer edges and an 8dp gutter (4 + 4) between
            // the columns.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                private val smallInset = dp(4).toFloat()
                private val largeInset = dp(12).toFloat()

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Default 9dp bottom gap for normal items; full-span items replace it with
                    // 12dp.
                    var bottom = dpToPx(9)

                    // Without a layout manager or any attached child, the offsets stay as the base
                    // call left them.
                    val layoutManager = parent.layoutManager ?: return

                    val childCount = parent.childCount
                    if (childCount == 0) return

                    val position = parent.getChildAdapterPosition(view)

                    // Only a staggered grid gets offsets here; any other layout manager keeps the
                    // base result.
                    if (layoutManager is StaggeredGridLayoutManager) {
                        val layoutParams = view.layoutParams
                        var left = 0
                        var top = 0
                        var right = 0
                        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                            // spanIndex is the column the item was actually placed in: 0 or 1 with
                            // two spans.
                            val spanIndex = layoutParams.spanIndex
                            val spanSize = layoutManager.spanCount
                            val itemWidth = layoutManager.spanCount

                            // Full-span items stretch across both columns, so they get the wide
                            // inset on both sides and a 6dp top.
                            if (layoutParams.isFullSpan) {
                                left = largeInset.toInt()
                                top = dp(6).toInt()
                                bottom = dpToPx(12)
                                right = largeInset.toInt()
                            } else {
                                left = (if (isFirstColumn(spanIndex)) largeInset else smallInset).toInt()
                                right = (if (isLastColumn(spanIndex, spanSize)) largeInset else smallInset).toInt()
                                // isFirstRow compares the adapter position with the span count, so
                                // positions 0 and 1 count as the first row.
                                if (isFirstRow(view, position, itemWidth)) {
                                    top = dp(0).toInt()
                                }
                            }
                        }

                        outRect.set(
                            left,
                            top,
                            right,
                            bottom.toInt()
                        )
                    }
                }

                private fun isFirstColumn(column: Int): Boolean = column == 0

                // With a span count of 2, only column 1 counts as the last column.
                private fun isLastColumn(column: Int, spanCount: Int): Boolean =
                    column == spanCount - 1

                private fun isFirstRow(view: View, position: Int, spanCount: Int): Boolean {
                    return position < spanCount
                }


            })
        }
    }

    private fun observeViewModel() {
        // Headers are removed and re-added in iconList order on each payload, so repeated loads
        // from resume or refresh do not stack duplicate headers. A null list leaves the current
        // goods in place; otherwise setList replaces them.
        viewModel.homeInfoLiveData.observe(this) { homeInfo ->
            val headerList = homeInfo.iconList
            // 添加头部视图
            this.clothAdapter.removeAllHeaderView()
            headerList?.run {
                this.forEach {
                    addIconGroupByType(it)
                }
            }

            applyHeaderDividers()

            // 更新列表数据
            homeInfo.list?.let { dataList ->
                this.clothAdapter.setList(dataList)
            }
        }

        // Results here stop the refresh indicator and reach setData with isLoadMore false;
        // listData results below pass isLoadMore true.
        viewModel.moreListData.observe(this) {
            finishRefresh()
            setData(it, isLoadMore = false, clothAdapter)
        }

        viewModel.listData.observe(this) {
            setData(it, isLoadMore = true, clothAdapter)
        }

        // Errors are shown through the IPageView helper against the shared adapter.
        viewModel.errorMessage.observe(this) {
            showError(it, pageAdapter = clothAdapter)
        }
    }

    private fun addIconGroupByType(boxHomeIconEntity: BoxHomeIconGroupEntity) {
        // Groups with no items or a blank type are skipped, and types other than the three below
        // add no header.
        if (boxHomeIconEntity.list.isNullOrEmpty() || boxHomeIconEntity.type.isNullOrBlank()) return

        when (boxHomeIconEntity.type) {
            "banner" -> {
                addBannerHeader(boxHomeIconEntity.list)
            }

            "icon_4" -> {
                addBrandHeader(boxHomeIconEntity.list)
            }

            "icon_5" -> {
                addCategoryHeader(boxHomeIconEntity.list)
            }

        }
    }

    private fun applyHeaderDividers() {
        // The header container draws the cloth divider only between headers, not before the first
        // or after the last one.
        clothAdapter.headerLayout?.apply {
            val transparentDrawable = GradientDrawable().apply {
                setSize(ViewGroup.LayoutParams.MATCH_PARENT, dp(12).toInt())
            }
            dividerDrawable = getCompatDrawable(requireActivity(), R.drawable.box_divider_cloth)
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        }
    }

    /**
     * 添加Banner头部
     */
    private fun addBannerHeader(bannerList: List<BoxIndexIconEntity>?) {
        // Builds one auto-rotating banner header from the group, with an indicator that is driven
        // by the banner's page events.
        if (bannerList.isNullOrEmpty()) return

        val bannerView =
            LayoutInflater.from(requireContext()).inflate(
                R.layout.box_index_header_banner,
                recyclerView,
                false
            )
        val bannerViewPager = bannerView.findViewById<Banner<String?, BannerImageAdapter<String?>>>(R.id.banner_view)
        val indicatorView = bannerView.findViewById<IndicatorView>(R.id.indicator_view)
        // The pages are the imageUrl values in bannerList order, so a page index is also an index
        // into bannerList for the click listener.
        bannerViewPager.setAdapter(object : BannerImageAdapter<String?>(bannerList.map { it.imageUrl }) {

            override fun onBindView(holder: BannerImageHolder, path: String?, position: Int, size: Int) {
                // Paths are the imageUrl values of bannerList, loaded with 8-radius
                // rounded corners.
                val url = path as String
                loadRoundImage(holder.imageView, url, 8f)
            }
        })
        // Auto-advances every 3500 ms and keeps looping.
        bannerViewPager.setLoopTime(3500)
        bannerViewPager.isAutoLoop(true)
        // Tracks the title and position of the clicked banner, then routes to its link only when
        // the link is present.
        bannerViewPager.setOnBannerListener { _, position ->
            UTHelper.trackEventTwoParams(
                "Fashionplay_Configure_banner", "name", bannerList[position].title,
                "position", position.toString()
            )
            bannerList[position].link?.let { DcRouter(it).start() }
        }

        // 配置指示器
        val normalColor = getCompatColor(requireActivity(), R.color.whiteAlpha30)
        val selectedColor = getCompatColor(requireActivity(), R.color.white)
        // Unselected dots use 30%-alpha white and the selected one plain white. Dots are 4dp wide,
        // or 13dp when selected, 4dp high and 4dp apart. The page size must equal bannerList.size
        // so there is one dot per page.
        indicatorView.setSliderColor(normalColor, selectedColor)
        indicatorView.setSliderWidth(dpToPx(4), dpToPx(13))
        indicatorView.setSliderHeight(dpToPx(4))
        indicatorView.setIndicatorGap(dpToPx(4))
        indicatorView.setSlideMode(4)
        indicatorView.setIndicatorStyle(4)
        indicatorView.setPageSize(bannerList.size)
        indicatorView.notifyDataChanged()

        // 设置页面变化监听
        bannerViewPager.addOnPageChangeListener(object : OnPageChangeListener {
            // The indicator is not tied to the banner by itself; scroll offsets and selections are
            // forwarded to it by hand here.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                indicatorView.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                indicatorView.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // Starts auto-looping before the view is added as a header.
        bannerViewPager.start()
        clothAdapter.addHeaderView(bannerView)
    }

    /**
     * 添加品牌头部
     */
    private fun addBrandHeader(brandList: List<BoxIndexIconEntity>?) {
        // Builds a four-column icon grid header. Nested scrolling is turned off so the inner grid
        // does not scroll by itself inside the outer list.
        if (brandList.isNullOrEmpty()) return

        val headerView = LayoutInflater
            .from(requireContext())
            .inflate(R.layout.box_header_brand, null, false)

        val rvBrand = headerView?.findViewById<RecyclerView>(R.id.box_index_item_rv_brand)
        rvBrand?.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            isNestedScrollingEnabled = false
        }

        val adapter = BaseBinderAdapter().apply {
            addItemBinder(
                BoxIndexIconEntity::class.java,
                BoxItemBinderBrand()
            )
        }

        rvBrand?.adapter = adapter

        // Small spacing at the left and right edges, large spacing between cells, and a 9dp gap
        // below each row.
        rvBrand?.addItemDecoration(
            RvGridDivider(
                leftEdgeSpace = UiSizeConfig.smallSpacing,
                space = UiSizeConfig.largeSpacing,
                rightEdgeSpace = UiSizeConfig.smallSpacing,
                bottomEdgeSpace = dpToPx(9)
            )
        )

        // The cast holds because only BoxIndexIconEntity items are set on this adapter. Icons
        // without a link are neither tracked nor routed.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as BoxIndexIconEntity
            if (item.link != null) {
                UTHelper.trackEventTwoParams(
                    "Fashionplay_Configure_four", "name", item.title,
                    "position", position.toString()
                )
                DcRouter(item.link ?: "")
                    .start()
            }
        }

        adapter.setList(brandList)
        clothAdapter.addHeaderView(headerView)
    }

    /**
     * 添加分类头部
     */
    private fun addCategoryHeader(categoryEntity: List<BoxIndexIconEntity>?) {
        // Builds a five-column icon grid header in the same way as the brand header. Its spacing
        // uses the inset sizes and has no bottom gap.
        if (categoryEntity.isNullOrEmpty()) return

        val categoryView =
            LayoutInflater.from(requireContext()).inflate(
                R.layout.box_index_header_category,
                recyclerView,
                false
            )
        val rvCategory = categoryView.findViewById<RecyclerView>(R.id.box_index_item_rv_category)
        rvCategory.layoutManager = GridLayoutManager(requireContext(), 5)
        rvCategory.isNestedScrollingEnabled = false

        val adapter = BaseBinderAdapter().apply {
            addItemBinder(
                BoxIndexIconEntity::class.java,
                BoxItemBinderCategory()
            )

        }
        rvCategory.adapter = adapter

        rvCategory.addItemDecoration(
            RvGridDivider(
                leftEdgeSpace = UiSizeConfig.endInset,
                space = UiSizeConfig.startInset,
                rightEdgeSpace = UiSizeConfig.endInset, bottomEdgeSpace = dpToPx(0)
            )
        )

        // Tracks and routes only when the tapped icon has a link.
        adapter.setOnItemClickListener { adapter, view, position ->
            var item = adapter.data[position] as BoxIndexIconEntity
            item.link?.let {
                UTHelper.trackEventTwoParams(
                    "Fashionplay_Configure_five", "name", item.title,
                    "position", position.toString()
                )
                DcRouter(it).start()
            }


        }

        adapter.setList(categoryEntity)
        clothAdapter.addHeaderView(categoryView)
    }

    private fun openGoodsDetail(item: BoxGoodsEntity) {
        // Opens goods detail by sku; a missing skuId is sent as an empty value.
        DcRouter(BoxConstant.Uri.GOODS_DETAILS)
            .appendQueryParam("sku", item.skuId ?: "")
            .start()
    }

    private fun requestClothData() {
        // Shared by pull-to-refresh and first visibility. It always reloads the home payload, not
        // just the goods list.
        clothParamId?.let { viewModel.loadTabHome(it) }
    }

    private fun finishRefresh() {
        refreshLayout?.finishRefresh()
    }

    /**
     * Shows the loading view first. A null or empty id replaces it with an error view and sends no
     * request. The resume path checks only for null, so an empty id still requests data there.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        showLoadingView()
        if (clothParamId.isNullOrEmpty()) {
            showErrorView("数据错误")
            return
        }
        requestClothData()
    }

    /**
     * An empty goods list uses the shared empty-state helper.
     */
    override fun showRvEmpty(pageAdapter: LoadMoreBinderAdapter) = showEmpty(pageAdapter)

    /**
     * Asks the view model for the next page when the paging helper wants more data.
     */
    override fun fetchMoreData() {
        viewModel.loadNextPage()
    }

}
