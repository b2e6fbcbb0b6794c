/*
 * Builds a home screen inside a consecutive scroller: a refreshable list whose header views come
 * from server icon groups, then a tab indicator over a pager of per-tab fragments. Becoming
 * visible, resuming, or pulling to refresh calls viewModel.loadData, and each tabEntity emission
 * stops the refresh spinner, stores the explain URL, applies search hints, rebuilds the headers
 * and rebuilds tab titles and fragments. Scroll offset toggles a fixed search layer and the
 * back-to-top flag on an activity-scoped HomeIndexViewModel, whose scroll-to-top event scrolls
 * back up. EventBus events, subscribed from onCreate to onDestroy, refresh or zero the cart count.
 */
package cool.dingstock.box.ui.fragment.home

import cool.dingstock.appbase.router.DcRouter
import cool.dingstock.appbase.util.StatusBarUtils
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.BaseBinderAdapter
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.zhpan.bannerview.BannerViewPager

import cool.dingstock.appbase.adapter.MyFragmentPageAdapter
import cool.dingstock.appbase.constant.ShopConstant
import cool.dingstock.appbase.entity.bean.box.BoxHomeIconGroupEntity
import cool.dingstock.appbase.entity.bean.box.BoxHomeResultTabEntity
import cool.dalrora.appbase.entity.bean.box.BoxIndexIconEntity
import cool.dingstock.appbase.entity.bean.box.BoxTabEntity
import cool.dingstock.appbase.entity.bean.shop.ShopIndexIconEntity
import cool.dalrora.appbase.entity.event.account.EventIsAuthorized
import cool.dingstock.appbase.entity.event.account.EventSessionInvalid
import cool.dalrora.appbase.entity.event.account.EventUserLoginOut
import cool.dalrora.appbase.entity.event.shop.EventBuyAgain
import cool.dalrora.appbase.entity.event.shop.EventOrderCreate
import cool.dalrora.appbase.entity.event.shop.EventShopCarCountChange
import cool.dingstock.appbase.ext.dp
import cool.dingstock.appbase.ext.getColorCompat
import cool.dingstock.appbase.ext.getDrawableCompat
import cool.dingstock.appbase.ext.scaledDp
import cool.dingstock.appbase.mvp.BaseFragment
import cool.dingstock.appbase.mvp.lazy.VmLazyFragment
import cool.dingstock.appbase.ut.UTHelper
import cool.dingstock.appbase.viewmodel.HomeIndexViewModel
import cool.dingstock.appbase.widget.stateview.StatusView
import cool.dingstock.appbase.widget.tablayout.TabScaleAdapter
import cool.dingstock.box.R
import cool.dingstock.box.constant.UiSizeConfig
import cool.dingstock.box.helper.RvGridDivider
import cool.dingstock.box.provider.BoxSearchHintProvider
import cool.dingstock.box.ui.activity.store.cloth.BoxClothFragment
import cool.dingstock.box.ui.activity.store.cloth.banner.BoxBannerAdapter
import cool.dingstock.box.ui.activity.store.cloth.item.BoxItemBinderBrand
import cool.dingstock.box.ui.activity.store.cloth.item.BoxItemBinderCategory
import cool.dingstock.box.ui.fragment.home.item.FakeBinder
import cool.dalrora.box.ui.widget.consecutive.NoScrollConsecutiveViewPager
import cool.dingstock.lib_base.util.SizeUtils

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BoxHomeFragment : VmLazyFragment<BoxHomeVM>() {
    /**
     * Every lateinit view below is assigned in bindViews; reading one before initView has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var scrollParent: ConsecutiveScrollerLayout
    private lateinit var overseaHomeViewPager: NoScrollConsecutiveViewPager
    private lateinit var rvOverseaHome: RecyclerView
    private lateinit var refreshOverseaHome: RefreshLayout
    private lateinit var searchLayoutOverseaHome: LinearLayout
    private lateinit var fixParent: ConstraintLayout
    private lateinit var fixSearchLayout: LinearLayout
    private lateinit var fixSearchTv: TextView
    private lateinit var searchTv: TextView
    private lateinit var layerTitle: Layer
    private lateinit var firstChild: Space
    private lateinit var overseaTab: MagicIndicator

    /**
     * Created in initTabNavigator and given tabAdapter before being set on overseaTab.
     */
    private var navigator: CommonNavigator? = null
    /**
     * Activity-scoped and assigned in onAttach, so it is already set when initView calls
     * observeViewModel; every use goes through a safe call.
     */
    private var homeViewModel: HomeIndexViewModel? = null
    /**
     * Replaced on every tabEntity emission and opened by the title layer's click listener.
     */
    private var serviceDescUrl: String = ""
    /**
     * One adapter for the fragment's lifetime: bindIcons clears its header layout and re-adds
     * group views on every load, so reloads do not stack headers.
     */
    private val headerAdapter = BaseBinderAdapter()

    /**
     * The same list object is passed to tabAdapter; bindTabTitles refills it in place and then
     * calls tabAdapter.refresh().
     */
    private val tabTitles = mutableListOf<String>()
    /**
     * Rebuilt on every load in tabList order, so index i matches tabTitles[i] when both come from
     * the same tabList.
     */
    private val tabFragments = mutableListOf<BaseFragment>()

    private val tabAdapter = TabScaleAdapter(tabTitles)

    /**
     * Target of homeViewModel's scroll-to-top event; scrolls the consecutive layout back to the
     * top Space.
     */
    private fun scrollToFirstChild() {
        scrollParent.scrollToChild(firstChild)
    }

    /**
     * BoxSearchHintProvider gets the null-safe value, while both TextViews get the raw
     * placeholder, so the in-list and fixed search bars show the same hint.
     */
    private fun applySearchHint(entity: BoxHomeResultTabEntity) {
        BoxSearchHintProvider.hint = entity.searchPlaceholder.orEmpty()
        searchTv.hint = entity.searchPlaceholder
        fixSearchTv.hint = entity.searchPlaceholder
    }

    /**
     * headerLayout is treated as a LinearLayout here (dividerDrawable, showDividers), so each
     * icon-group view is separated by the divider drawable and inset 12dp on both sides.
     */
    private fun applyHeaderStyle() {
        headerAdapter.headerLayout?.let { header ->
            val margin = 12.dp.toInt()
            // The cast requires the header to be a direct RecyclerView child carrying
            // RecyclerView.LayoutParams.
            val layoutParams = header.layoutParams as RecyclerView.LayoutParams
            layoutParams.marginStart = margin
            layoutParams.marginEnd = margin
            GradientDrawable().setSize(-1, 12.dp.toInt())

            header.dividerDrawable = requireActivity().getDrawableCompat(
                R.drawable.box_divider_cloth
            )
            header.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        }
    }

    /**
     * Empty lists add nothing. The view is inflated against rvOverseaHome without attaching, so
     * its XML layout params apply before addHeaderView.
     */
    private fun addBannerHeader(bannerList: List<BoxIndexIconEntity>) {
        if (bannerList.isEmpty()) return
        val bannerView = LayoutInflater.from(requireContext())
            .inflate(R.layout.box_home_header_banner, rvOverseaHome, false)
        val banner = bannerView.findViewById<BannerViewPager<BoxIndexIconEntity>>(R.id.banner_view)
        banner.apply {
            setAdapter(BoxBannerAdapter())
            setScrollDuration(600)
            // 圆角矩形指示器
            setIndicatorStyle(4)
            // 缩放滑动模式
            setIndicatorSlideMode(4)
            setPageMargin(10.dp.toInt())
            setLifecycleRegistry(lifecycle)
            setRoundCorner(8.dp.toInt())
            setIndicatorMargin(0, 0, 0, 5.dp.toInt())
            setIndicatorSliderGap(4.dp.toInt())
            setIndicatorSliderWidth(4.dp.toInt(), 10.dp.toInt())
            setIndicatorHeight(4.dp.toInt())
            setIndicatorSliderColor(
                requireActivity().getColorCompat(R.color.whiteAlpha30),
                requireActivity().getColorCompat(R.color.white)
            )
            // The position indexes the captured bannerList; an entry whose link is null is neither
            // tracked nor routed.
            setOnPageClickListener { _, position ->
                val link = bannerList[position].link
                link?.let {
                    UTHelper.trackEventWithParam("Oversea_Configure_banner", "name", bannerList[position].title)
                    DcRouter(it).start()
                }

            }
            disallowParentInterceptDownEvent(false)
            // create() runs after all styling setters and before refreshData supplies the pages.
            create()
            refreshData(bannerList)
        }
        headerAdapter.addHeaderView(bannerView)
    }

    /**
     * Inflated with a null parent, so the root's XML layout_ attributes are not applied. Every
     * call on brandRv is a safe call: if the id is missing, an empty brand view is still added as
     * a header.
     */
    private fun addBrandHeader(brandList: List<BoxIndexIconEntity>) {
        if (brandList.isEmpty()) return
        val brandView =
            LayoutInflater.from(requireContext()).inflate(R.layout.box_header_brand, null, false)
        val brandRv: RecyclerView? = brandView.findViewById(R.id.box_index_item_rv_brand)
        // Four columns; e.g. 8 entries give 2 rows. Nested scrolling is off so the outer scroller
        // handles the drag.
        brandRv?.layoutManager = GridLayoutManager(requireContext(), 4)
        brandRv?.isNestedScrollingEnabled = false
        val brandAdapter = BaseBinderAdapter()
        brandAdapter.addItemBinder(BoxIndexIconEntity::class.java, BoxItemBinderBrand())
        brandRv?.adapter = brandAdapter
        brandRv?.addItemDecoration(
            RvGridDivider(
                UiSizeConfig.smallSpacing,
                UiSizeConfig.largeSpacing,
                0.0f,
                UiSizeConfig.smallSpacing,
                9.scaledDp
            )
        )
        // Tracking and routing happen only when the clicked entry has a link.
        brandAdapter.setOnItemClickListener { _, _, position ->
            val entity: ShopIndexIconEntity =
                brandAdapter.data[position] as ShopIndexIconEntity
            entity.let {
                it.link?.let { link ->
                    UTHelper.trackEventWithParam("Oversea_Configure_four", "name", it.title)
                    DcRouter(link).start()
                }
            }
        }
        brandAdapter.setList(brandList)
        headerAdapter.addHeaderView(brandView)
    }

    /**
     * Same flow as addBrandHeader, but with five columns and a non-null findViewById result, so a
     * missing RecyclerView id fails here.
     */
    private fun addCategoryHeader(categoryEntity: List<BoxIndexIconEntity>) {
        if (categoryEntity.isEmpty()) return
        val categoryView = LayoutInflater.from(requireContext())
            .inflate(R.layout.box_index_header_category, rvOverseaHome, false)
        val categoryRv: RecyclerView =
            categoryView.findViewById(R.id.box_index_item_rv_category)
        categoryRv.layoutManager = GridLayoutManager(requireContext(), 5)
        categoryRv.isNestedScrollingEnabled = false
        val categoryAdapter = BaseBinderAdapter()
        categoryAdapter.addItemBinder(BoxIndexIconEntity::class.java, BoxItemBinderCategory())
        categoryRv.adapter = categoryAdapter
        categoryRv.addItemDecoration(
            RvGridDivider(
                UiSizeConfig.endInset,
                UiSizeConfig.startInset,
                0.0f,
                UiSizeConfig.endInset,
                0.dp
            )
        )
        // Tracked and routed only when the entry has a link.
        categoryAdapter.setOnItemClickListener { _, _, position ->
            val entity = categoryAdapter.data[position] as ShopIndexIconEntity
            entity.let {
                it.link?.let { link ->
                    UTHelper.trackEventWithParam("Oversea_Configure_five", "name", it.title)
                    DcRouter(link).start()
                }
            }
        }
        categoryAdapter.setList(categoryEntity)
        headerAdapter.addHeaderView(categoryView)
    }

    /**
     * Skips the group when list is null or empty or type is blank. type selects the builder: e.g.
     * type "icon_5" with 10 entries adds a category header of two 5-item rows. Unknown types add
     * nothing.
     */
    private fun handleIconGroup(shopHomeIconEntity: BoxHomeIconGroupEntity) {
        val list = shopHomeIconEntity.list ?: return;
        if (list.isEmpty()) return
        if (shopHomeIconEntity.type.isNullOrBlank()) return

        when (shopHomeIconEntity.type) {
            "banner" -> addBannerHeader(list)
            "icon_4" -> addBrandHeader(list)
            "icon_5" -> addCategoryHeader(list)
            else -> {}
        }
    }

    /**
     * fadeView returns early when the view is already visible, so repeated scroll callbacks do not
     * restart the fade-in; the view is still re-enabled on each call.
     */
    private fun showFixLayer(view: View) {
        fadeView(view, 0.0f, 1.0f)
        view.isEnabled = true
    }

    /**
     * Makes the view visible and plays a start-to-end alpha animation over duration milliseconds
     * (400 by default).
     */
    private fun fadeView(view: View, start: Float, end: Float, duration: Long = 400) {
        if (view.visibility == View.VISIBLE) return
        view.visibility = View.VISIBLE
        AlphaAnimation(start, end).apply {
            this.duration = duration
            view.startAnimation(this)
        }
    }

    /**
     * Returns unless the view is visible. It disables the view, starts a 1→0 alpha animation and
     * sets the view GONE.
     */
    private fun hideFixLayer(view: View) {
        if (view.visibility != View.VISIBLE) return
        view.isEnabled = false
        AlphaAnimation(1.0f, 0.0f).apply {
            this.duration = 400
            view.startAnimation(this)
        }
        view.visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_box_home
    }

    override val isLazyEnabled: Boolean
        get() = true

    /**
     * Each time the fragment becomes visible, data is requested with loadData(true).
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        requestHomeData()
    }

    /**
     * Both search entry points, the in-list bar and the fixed bar, send the same tracking event
     * and open the same search route.
     */
    override fun bindClickListeners() {
        layerTitle.setOnClickListener {
            UTHelper.trackEvent("Oversea_Explain")
            DcRouter(serviceDescUrl).start()
        }
        fixSearchLayout.setOnClickListener {
            UTHelper.trackEvent("Oversea_Search")
            openSearch()
        }
        searchLayoutOverseaHome.setOnClickListener {
            UTHelper.trackEvent("Oversea_Search")
            openSearch()
        }

    }

    /**
     * Built once and attached to the oversea_home_root view; later calls keep the existing
     * statusView.
     */
    override fun initStatusView() {
        if (statusView == null) {
            statusView = StatusView.builder().create(requireContext()).attach(
                rootView?.findViewById(R.id.oversea_home_root)
            ).build()
        }
    }

    /**
     * Only resolves ids. The consecutive scroller, the fixed layer and the tab/pager pair are all
     * looked up from this one root.
     */
    private fun bindViews(rootView: View) {
        rvOverseaHome = rootView.findViewById(R.id.oversea_home_rv)
        layerTitle = rootView.findViewById(R.id.oversea_home_layer_title)
        searchLayoutOverseaHome = rootView.findViewById(R.id.oversea_home_search_layout)
        searchTv = rootView.findViewById(R.id.oversea_home_search_tv_hint)
        refreshOverseaHome = rootView.findViewById(R.id.oversea_home_refresh)
        scrollParent = rootView.findViewById(R.id.oversea_root)
        fixParent = rootView.findViewById(R.id.oversea_fix_layout)
        fixSearchLayout = rootView.findViewById(R.id.shop_index_search)
        fixSearchTv = rootView.findViewById(R.id.box_category_tv_hint)
        overseaHomeViewPager = rootView.findViewById(R.id.oversea_home_viewpager)
        overseaTab = rootView.findViewById(R.id.oversea_home_tab)
        firstChild = rootView.findViewById(R.id.first_child)
    }

    /**
     * Order matters: bindViews must run first because every later step uses the lateinit views.
     * initRefresh also sets up the tab navigator. Observers are attached last so emissions find
     * views ready. A null rootView skips bindViews, and the next step then throws.
     */
    override fun initView(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        rootView?.let { bindViews(it) }
        initStatusView()
        StatusBarUtils.setStatusBarTextLight(requireActivity())
        initRefresh()
        setupScrollListener()
        observeViewModel()
    }


    private fun finishRefreshing() {
        refreshOverseaHome.finishRefresh()
    }


    /**
     * Resuming reapplies light status bar text and requests data again with loadData(true).
     */
    override fun onResumeLoad() {
        super.onResumeLoad()
        StatusBarUtils.setStatusBarTextLight(requireActivity())
        requestHomeData()
    }

    /**
     * 请求首页数据
     */
    private fun requestHomeData() {
        // Results arrive through viewModel.tabEntity, handled in observeViewModel.
        viewModel.loadData(true)
    }

    /**
     * 打开搜索页
     */
    private fun openSearch() {
        // Shared by both search bars' click listeners.
        DcRouter(ShopConstant.Uri.SHOP_SEARCH).start()
    }

    private fun setupScrollListener() {
        // y is in pixels while the thresholds are dp converted to pixels. At density 3, 140dp is
        // 420px and 350dp is 1050px, so y = 600 shows the layer with back-to-top off, and y = 1200
        // turns back-to-top on.
        scrollParent.setOnVerticalScrollChangeListener { _, y, _, _ ->
            when {
                // Thresholds are checked from the largest down. Above 350dp the back-to-top
                // state is set and the fixed search layer is shown. Between 140dp and
                // 350dp the layer is shown, and at 140dp or less it is hidden.
                y.toFloat() > 350.dp -> {
                    homeViewModel?.setBackTopVisible(true)
                    showFixLayer(fixParent)
                }
                y.toFloat() > 140.dp -> {
                    homeViewModel?.setBackTopVisible(false)
                    showFixLayer(fixParent)
                }
                else -> {
                    homeViewModel?.setBackTopVisible(false)
                    hideFixLayer(fixParent)
                }
            }
        }
    }

    private fun observeViewModel() {
        // Subscribed only if homeViewModel was set in onAttach.
        homeViewModel?.scrollToTopEvent()?.observe(this) {
            scrollToFirstChild()
        }

        // finishRefreshing runs first, so the pull-to-refresh spinner stops on every emission. The
        // remaining steps rebuild the headers, tab titles and pager from the same entity.
        viewModel.tabEntity.observe(this) {
            finishRefreshing()
            serviceDescUrl = it.serviceDescUrl.toString()
            applySearchHint(it)
            bindIcons(it)
            bindTabTitles(it.tabList)
            bindTabFragments(it.tabList)
        }

        viewModel.shopCartCount.observe(this) {
        }
    }


    /**
     * A null or empty list keeps the previous titles. Null titles become empty strings, and the
     * indicator is reset to tab 0.
     */
    private fun bindTabTitles(shopTabList: List<BoxTabEntity>?) {
        if (shopTabList.isNullOrEmpty()) {
            return
        }
        tabTitles.clear()
        tabTitles.addAll(shopTabList.map { it.title.orEmpty() })
        tabAdapter.refresh()
        overseaTab.onPageSelected(0)
    }

    /**
     * A null or empty list keeps the previous pages. Each tab gets a new BoxClothFragment built
     * from its key, and a new adapter replaces the old one.
     */
    private fun bindTabFragments(tabEntitys: List<BoxTabEntity>?) {
        if (tabEntitys.isNullOrEmpty()) {
            return
        }
        tabFragments.clear()
        tabEntitys.forEach {
            tabFragments.add(BoxClothFragment.newInstance(it.key))
        }
        val adapter = MyFragmentPageAdapter(childFragmentManager, tabFragments)
        overseaHomeViewPager.setNoScroll(true) // 禁止滑动
        overseaHomeViewPager.adapter = adapter
        // The limit equals the tab count (e.g. 4 tabs → 4), so every page stays loaded. Swiping is
        // disabled, so only tab clicks change pages.
        overseaHomeViewPager.offscreenPageLimit = tabFragments.size
        overseaHomeViewPager.setCurrentItem(0, false)
    }

    /**
     * tab
     */
    private fun initTabNavigator() {
        // Links indicator and pager both ways: a tab click sets the pager item without animation,
        // and the pager's scroll and selection callbacks move the indicator.
        navigator = CommonNavigator(context)
        tabAdapter.setTextSize(14f, 14f)
        tabAdapter.setTabPadding(SizeUtils.dp2px(12f))

        tabAdapter.setOnTabClickListener { position ->
            UTHelper.trackEventWithParam("Oversea_Businesssort", "name", tabTitles[position])
            overseaHomeViewPager.setCurrentItem(position, false)
        }
        tabAdapter.setNormalColor(Color.parseColor("#9FA5B3"))
        tabAdapter.setSelectedColor(Color.parseColor(context?.resources?.getString(R.color.color_text_black1)))
        tabAdapter.applyStyle()
        overseaTab.onPageSelected(0)
        navigator?.adapter = tabAdapter
        overseaTab.navigator = navigator
        overseaHomeViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                overseaTab.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                overseaTab.onPageSelected(position)
            }
        })
    }


    /**
     * Called on every tabEntity emission. It resets the adapter and clears old headers before
     * adding the groups in iconList order.
     */
    private fun bindIcons(entity: BoxHomeResultTabEntity) {
        val iconList = entity.iconList

        // 设置BaseBinderAdapter
        initHeaderAdapter()
        // Without this, each reload would append another copy of every group header.
        headerAdapter.headerLayout?.removeAllViews()

        // 添加所有分组
        iconList?.forEach { handleIconGroup(it) }

        // 设置header样式
        applyHeaderStyle()

        // 添加一个占位数据
        headerAdapter.setList(mutableListOf<String>().apply { add("fake") })

        // 刷新RecyclerView
        rvOverseaHome.requestLayout()
        // Both the list and the consecutive parent are asked to re-measure because the header
        // height changed.
        scrollParent.requestLayout()
    }

    /**
     * Pull-to-refresh calls loadData(firstLoad = false); the spinner is stopped by the tabEntity
     * observer through finishRefreshing.
     */
    private fun initRefresh() {
        refreshOverseaHome.setOnRefreshListener {
            viewModel.loadData(firstLoad = false)
        }
        initTabNavigator()
    }

    /**
     * Runs on every bindIcons call, so the String binder, adapter and a new LinearLayoutManager
     * are set again on each load.
     */
    private fun initHeaderAdapter() {
        headerAdapter.addItemBinder(String::class.java, FakeBinder())
        rvOverseaHome.adapter = headerAdapter
        rvOverseaHome.layoutManager = LinearLayoutManager(requireContext())
    }


    /**
     * Subscribers in this class are delivered on the main thread, so view model calls here run on
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCount(event: EventBuyAgain) {
        viewModel.updateShopCartCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderCreate(event: EventShopCarCountChange) {
    }

    /**
     * Handles EventOrderCreate by requesting a fresh cart count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShopCarChange(event: EventOrderCreate) {
        viewModel.updateShopCartCount()
    }


    /**
     * On login, the count is reloaded; otherwise it is set to 0 through postValue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChange(event: EventIsAuthorized) {
        if (event.login) {
            viewModel.updateShopCartCount()
        } else {
            viewModel.shopCartCount.postValue(0)
        }
    }


    /**
     * Logout zeroes the cart count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginOutEvent(eventUserLoginOut: EventUserLoginOut) {
        viewModel.shopCartCount.postValue(0)
    }

    /**
     * An invalid session also zeroes the cart count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginExpire(event: EventSessionInvalid) {
        viewModel.shopCartCount.postValue(0)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Scoped to the host activity, so this is the same instance the activity and other
        // fragments get from that activity's provider.
        homeViewModel =
            ViewModelProvider(requireActivity()).get(HomeIndexViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so events are received until onDestroy
        // even while the view is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no event arrives during teardown.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
