/*
 * Hosts the home sale screen: a top tab strip (a MagicIndicator driven by a CommonNavigator) above
 * a NoScrollViewPager with one child fragment per category. Category data comes from two places:
 * the NetDataCache snapshot read in loadCache, and the view model's LiveData after refreshData.
 * setTabDataList builds the tab titles once, and setViewPagerData creates the child pages through
 * ServiceRouter and installs the pager adapter. The page index and current tab type live in the
 * activity-scoped HomeIndexViewModel, and setCurrentShowTab also swaps among three tab adapters
 * that differ only in colors. Deep links carrying a categoryId query parameter are applied by
 * switchTab after loading and by switchPages, which retries while data is missing.
 */
package com.dalrora.raffle.ui.index

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.dalrora.raffle.R
import com.dalrora.raffle.databinding.HomeFragmentLayoutNewBinding
import com.dalrora.raffle.ui.recommend.SaleRecommendFragment
import cool.dingstock.appbase.adapter.MyFragmentPageAdapter
import cool.dingstock.appbase.entity.bean.home.HomeCategoryBean
import cool.dingstock.lib_base.entity.bean.home.HomeData
import cool.dingstock.lib_base.entity.bean.home.HomeItem
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.mvp.BaseFragment
import cool.dingstock.appbase.mvp.lazy.CacheLzyFragment
import cool.dalrora.appbase.serviceloader.ISeriesListFragmentServer
import cool.dalrora.appbase.serviceloader.ISneakersFragmentServer
import cool.dalrora.appbase.serviceloader.ITradeFragmentServer
import cool.dalrora.appbase.serviceloader.RaffleType
import cool.dalrora.appbase.serviceloader.TradeType
import cool.dalrora.appbase.serviceloader.home.IHomeFragmentServer
import cool.dingstock.appbase.storage.NetDataCache
import cool.dingstock.appbase.util.StatusBarUtils
import cool.dingstock.appbase.util.isLightMode
import cool.dingstock.appbase.viewmodel.HomeIndexViewModel
import cool.dingstock.appbase.widget.NoScrollViewPager
import cool.dingstock.appbase.widget.tablayout.HomeTabScaleImgAdapter
import cool.dingstock.lib_base.util.CollectionUtil
import cool.dingstock.lib_base.util.DeviceUtil
import cool.dingstock.lib_base.util.SizeUtils
import app.storage.DcConfigStore
import router.ServiceRouter
import analytics.AnalyticsTracker
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.util.ArrayList
import java.util.HashSet

/**
 * Two view models are in play. The generic HomeIndexFragmentVm supplies home data, the tab list
 * and refreshData. HomeIndexViewModel, shared with the activity, holds the page index, the current
 * tab type and the long-out signal.
 */
class HomeSaleFragment : CacheLzyFragment<HomeIndexFragmentVm, HomeFragmentLayoutNewBinding>() {

    /**
     * Holds the child pages in pager order and is rebuilt by each setViewPagerData call. reload
     * forwards to every entry, and switchPages forwards the uri to the entry at the matched index.
     */
    private val fragmentList: MutableList<BaseFragment> = mutableListOf()
    private var selIndex = 0

    /**
     * Holds the categories that got a page in the latest setViewPagerData, in pager order. Its
     * positions map a pager index to a category type in setCurrentShowTab and resetCurrentShowTab,
     * and they are searched to resolve deep-link categoryIds.
     */
    private var mCategoryList: List<HomeCategoryBean> = mutableListOf()
    /**
     * Stays null until the first setTabItemView. Once it is set, it marks the tab strip and page
     * listener as built, so later tab lists don't rebuild the titles.
     */
    private var commonNavigator: CommonNavigator? = null
    private var tabLayout: MagicIndicator? = null
    private var viewPager: NoScrollViewPager? = null

    //头部Tab 记录所有的 tab条目
    private var titleList: ArrayList<HomeTabScaleImgAdapter.TabItem>? = null

    /**
     * Holds a copy of the latest tab list with tips cleared. utHomeTabClick uses it to name the
     * clicked category in analytics.
     */
    private val categoryList: ArrayList<HomeCategoryBean> = ArrayList()

    /**
     * Need Hide SearchView Position Set
     */
    private var needHideSearchPosition: Set<Int> = HashSet()
    /**
     * Records the last Uri that switchTab applied. It is compared by reference, so only the same
     * Uri object is skipped; an equal but separate Uri is applied again.
     */
    private var mPreviousUrl: Uri? = null

    /**
     * Taken from requireActivity(), so the page index and tab type outlive this fragment's views
     * and are shared with the activity.
     */
    private var homeIndexViewModel: HomeIndexViewModel? = null
    /**
     * Kept in a field because it is registered with observeForever, which has no lifecycle;
     * onDestroy needs the same instance to remove it.
     */
    private var longOutObserver: Observer<Boolean>? = null

    /**
     * Counts the delayed retries switchPages has scheduled. When it reaches 3, it is reset and the
     * link is dropped.
     */
    private var repeatSwitchCount = 0


    //处理tab添加点击事件监听
    private val tabPageAdapter: HomeTabScaleImgAdapter by lazy {
        // This is the default adapter, with grey normal text and dark selected text. All three
        // adapters share titleList. A click stores the index in the view model and moves the pager
        // only while headTabCanScroll is true.
        HomeTabScaleImgAdapter(titleList).apply {
            setTextSize(16f, 18f)
            normalColor = getCompatColor(R.color.c6a7181)
            selectedColor = getCompatColor(R.color.color_25262a)
            setTextPadding(SizeUtils.dpToPx(12f))
            setIndicatorStyle(
                color = getCompatColor(R.color.transparent),
                width = 10.dpToPx().toInt(),
                radius = SizeUtils.dpToPx(1.5f)
            )

            setOnItemClick { index ->
                selIndex = index
                homeIndexViewModel!!.setPageIndex(index)
                if (headTabCanScroll) {
                    viewPager!!.setCurrentItem(index)
                    AnalyticsTracker.trackTab(titleList?.get(index)?.name)
                }
            }
        }
    }

    /**
     * This variant uses white text. setCurrentShowTab installs it for the streetwear tab when the
     * context is in light mode.
     */
    private val brandTabPageAdapter: HomeTabScaleImgAdapter by lazy {
        HomeTabScaleImgAdapter(titleList).apply {
            setTextSize(16f, 18f)
            normalColor = getCompatColor(R.color.color_text_white_a60)
            selectedColor = getCompatColor(R.color.white)
            setTextPadding(SizeUtils.dpToPx(12f))
            setIndicatorStyle(
                color = getCompatColor(R.color.transparent),
                width = 10.dpToPx().toInt(),
                radius = SizeUtils.dpToPx(1.5f)
            )
            setOnItemClick { index ->
                selIndex = index
                homeIndexViewModel!!.setPageIndex(index)
                if (headTabCanScroll) {
                    viewPager!!.setCurrentItem(index)
                    AnalyticsTracker.trackTab(titleList?.get(index)?.name)
                }
            }
        }
    }

    /**
     * This white-text variant serves the recommend tab in light mode. SaleRecommendFragment can
     * overwrite its colors at runtime through the callback set in setViewPagerData.
     */
    private val saleRecommendPageAdapter: HomeTabScaleImgAdapter by lazy {
        HomeTabScaleImgAdapter(titleList).apply {
            setTextSize(16f, 18f)
            normalColor = getCompatColor(R.color.color_text_white_a60)
            selectedColor = getCompatColor(R.color.white)
            setTextPadding(SizeUtils.dpToPx(12f))
            setIndicatorStyle(
                color = getCompatColor(R.color.transparent),
                width = 10.dpToPx().toInt(),
                radius = SizeUtils.dpToPx(1.5f)
            )
            setOnItemClick { index ->
                selIndex = index
                homeIndexViewModel!!.setPageIndex(index)
                if (headTabCanScroll) {
                    viewPager!!.setCurrentItem(index)
                    AnalyticsTracker.trackTab(titleList?.get(index)?.name)
                }
            }
        }
    }

    //是否可以滑动tablayout
    private var headTabCanScroll = true
    /**
     * Set to true once the pager adapter is installed. After that, switchTab and switchPages no
     * longer treat an empty category list as "not ready".
     */
    private var isLoadFinish = false

    /**
     * Bound to the main looper, so the delayed switchPages retries run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Home data reaches setViewPagerData only when raffleCategories is non-null; the tab list goes
     * to setTabDataList. Both observers are bound to the view lifecycle.
     */
    private fun initObserver() {
        getViewModel().getHomeDataLiveData().observe(viewLifecycleOwner) { it ->
            val raffleCategories = it.raffleCategories
            raffleCategories?.apply {
                setViewPagerData(this, it.items)
            }
        }

        //添加tab
        getViewModel().getTabListLiveData().observe(viewLifecycleOwner) {
            setTabDataList(it)
        }

        // Every emission from the long-out LiveData sends the pager back to page 0, whatever the
        // Boolean value.
        longOutObserver = Observer {
            viewPager?.currentItem = 0
        }
        homeIndexViewModel?.getLongOutLiveData()?.observeForever(longOutObserver!!)
    }

    //按页码恢复当前Tab类型，不切换Tab适配器
    private fun resetCurrentShowTab(position: Int) {
        // Restores the view model's tab type from a page index without touching the tab adapter;
        // onResume calls it. An empty list returns early, and a type not listed leaves the tab
        // unchanged. For example, index 2 over [recommend, sneakers, streetwear] yields Fashion.
        if (mCategoryList.isEmpty()) {
            return
        }
        when (mCategoryList.getOrNull(position)?.type) {
            "recommend" -> {
                homeIndexViewModel?.setCurrentTabSilently(HomeIndexViewModel.RaffleTopTab.Recommend)
            }
            "seriesShoes" -> {
                homeIndexViewModel?.setCurrentTabSilently(HomeIndexViewModel.RaffleTopTab.SHOES)
            }
            "sneakers" -> {
                homeIndexViewModel?.setCurrentTabSilently(HomeIndexViewModel.RaffleTopTab.SneakersCalendar)
            }
            "streetwear" -> {
                homeIndexViewModel?.setCurrentTabSilently(HomeIndexViewModel.RaffleTopTab.Fashion)
            }
            "h5" -> {
                homeIndexViewModel?.setCurrentTabSilently(HomeIndexViewModel.RaffleTopTab.H5)
            }
            "digital" -> {
                homeIndexViewModel?.setCurrentTabSilently(HomeIndexViewModel.RaffleTopTab.Digital)
            }
            "oversea" -> {
                homeIndexViewModel?.setCurrentTabSilently(HomeIndexViewModel.RaffleTopTab.Oversea)
            }
            "tidePlay" -> {
                homeIndexViewModel?.setCurrentTabSilently(HomeIndexViewModel.RaffleTopTab.TidePlay)
            }
        }
    }

    private fun setCurrentShowTab(position: Int) {
        // First resets the navigator to the default adapter, so leaving recommend or streetwear
        // drops the white-text variant. Types not listed keep the default adapter and leave the
        // view-model tab as it was.
        commonNavigator?.setAdapter(tabPageAdapter)
        when (mCategoryList.getOrNull(position)?.type) {
            "recommend" -> {
                homeIndexViewModel?.setCurrentTab(HomeIndexViewModel.RaffleTopTab.Recommend)
                // The white variant is used only when isLightMode is true; otherwise the default
                // adapter stays.
                if (context?.isLightMode() == true) {
                    commonNavigator?.setAdapter(saleRecommendPageAdapter)
                }
            }
            "seriesShoes" -> {
                homeIndexViewModel?.setCurrentTab(HomeIndexViewModel.RaffleTopTab.SHOES)
            }
            "sneakers" -> {
                homeIndexViewModel?.setCurrentTab(HomeIndexViewModel.RaffleTopTab.SneakersCalendar)
            }
            "streetwear" -> {
                homeIndexViewModel?.setCurrentTab(HomeIndexViewModel.RaffleTopTab.Fashion)
                if (context?.isLightMode() == true) {
                    commonNavigator?.setAdapter(brandTabPageAdapter)
                }
            }
            "h5" -> {
                homeIndexViewModel?.setCurrentTab(HomeIndexViewModel.RaffleTopTab.H5)
            }
            "digital" -> {
                homeIndexViewModel?.setCurrentTab(HomeIndexViewModel.RaffleTopTab.Digital)
            }
            "oversea" -> {
                homeIndexViewModel?.setCurrentTab(HomeIndexViewModel.RaffleTopTab.Oversea)
            }
            "tidePlay" -> {
                homeIndexViewModel?.setCurrentTab(HomeIndexViewModel.RaffleTopTab.TidePlay)
            }
        }
    }

    private fun setTabDataList(categoryList: ArrayList<HomeCategoryBean>?) {
        // A null or empty list is ignored, so the previous tabs stay.
        if (CollectionUtil.isEmpty(categoryList)) {
            return
        }
        this.categoryList.apply {
            clear()
            // Clears tip on the caller's bean objects themselves, not on copies. map is used here
            // only for that side effect.
            categoryList?.map { it.tip = null }
            categoryList?.let { addAll(it) }
        }
        // The list copy happens on the calling thread; building the views is posted to the UI
        // thread.
        runOnUiThread {
            setTabItemView(this.categoryList)
        }
    }

    private fun setTabItemView(categoryList: ArrayList<HomeCategoryBean>) {

        // Because of this check, only the first tab list ever builds titles and the listener;
        // later lists change categoryList but not the visible tabs.
        if (commonNavigator == null) {//初始化过了，不进行初始化
            commonNavigator = CommonNavigator(context)
            titleList = arrayListOf()

            /**
             * 取出所有条目，加到item中
             */
            categoryList.forEach {
                val titleItem = HomeTabScaleImgAdapter.TabItem()
                titleItem.type = it.type
                titleItem.icon = it.icon
                titleItem.name = it.name
                titleList?.add(titleItem)
            }

            commonNavigator!!.adapter = tabPageAdapter
            tabLayout?.setNavigator(commonNavigator)

            // Forwards every scroll event to tabLayout so the indicator follows swipes as well as
            // clicks.
            viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    tabLayout?.onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )

                    // The name comes from the pager's current item, not from the position being
                    // scrolled, and falls back to index 0 when viewPager is null.
                    val tabName = titleList?.get(viewPager?.currentItem ?: 0)?.name

                    // On the two named tabs, the top background fades with the swipe. For example,
                    // offset 0.3 gives alpha 0.3, and at rest the offset is 0, so the background
                    // is hidden. On every other tab it stays fully opaque.
                    if (tabName == "推荐" || tabName == "潮牌清单") {
                        viewBinding.ivTopBg.alpha = positionOffset
                    } else {
                        viewBinding.ivTopBg.alpha = 1f
                    }

                }

                // A selection updates the indicator and the stored page index, sends analytics,
                // then updates the tab type and adapter colors.
                override fun onPageSelected(position: Int) {
                    tabLayout?.onPageSelected(position)
                    homeIndexViewModel!!.setPageIndex(position)
                    utHomeTabClick(position)
                    onTabSelected(position)
                }

                override fun onPageScrollStateChanged(state: Int) {

                    tabLayout?.onPageScrollStateChanged(state)
                }
            })
        }
    }

    //设置顶部高度
    private fun setTopHeight(statusBarHeight: Int) {
        // Pads the title row down by the status bar height so it sits below the status bar.
        viewBinding.titleLayout.setPadding(0, statusBarHeight, 0, 0)
    }

    /**
     * Returns without any change when the category list is null or empty or items is null.
     * Otherwise it rebuilds fragmentList: each category with a non-empty type gets a page chosen
     * by type. Unknown types, and services that return null, add no page.
     */
    private fun setViewPagerData(
        categoryListData: java.util.ArrayList<HomeCategoryBean>?,
        homeItems: HomeItem?
    ) {
        if (categoryListData == null || CollectionUtil.isEmpty(categoryListData) || homeItems == null) {
            return
        }

        val pagedCategories = mutableListOf<HomeCategoryBean>()
        mCategoryList = pagedCategories

        fragmentList.clear()

        //添加完毕之后，记得进行数量更新
        for (cat in categoryListData) {
            val categoryId = cat.type

            if (categoryId != null) {
                if (TextUtils.isEmpty(categoryId)) {
                    continue
                }

                // The generic home-category service is looked up for every category. Only the
                // sneakers, streetwear and h5 branches use it, as a fallback.
                val server =
                    ServiceRouter.getService(IHomeFragmentServer::class.java, "home_category")
                var homeFragment: BaseFragment? = null

                when (categoryId) {

                    RaffleType.Recommend.raffleId -> {
                        // SaleRecommendFragment can push new tab colors; they are written into
                        // saleRecommendPageAdapter and redrawn at once.
                        homeFragment = SaleRecommendFragment().apply {
                            setRefreshTitleColor() { normalColor, selectColor ->
                                saleRecommendPageAdapter.normalColor = normalColor
                                saleRecommendPageAdapter.selectedColor = selectColor
                                saleRecommendPageAdapter.notifyDataSetChanged()
                            }
                        }
                    }

                    // Both the old and the current GarageKit ids resolve to the same GarageKit
                    // trade page.
                    RaffleType.GarageKitOld.raffleId, RaffleType.GarageKit.raffleId -> {
                        homeFragment =
                            ServiceRouter.getService(
                                ITradeFragmentServer::class.java, "TideFragment"
                            )?.getTradeFragmentByType(TradeType.GarageKit)
                    }

                    RaffleType.ShoesSeries.raffleId -> {
                        homeFragment =
                            ServiceRouter.getService(
                                ISeriesListFragmentServer::class.java, "seriesListFragment"
                            )?.getSeriesListFragment()
                    }

                    // If the sneakers service is absent or returns null, the generic home fragment
                    // built with a null category is used instead.
                    RaffleType.Sneaker.raffleId -> {
                        homeFragment =
                            ServiceRouter.getService(
                                ISneakersFragmentServer::class.java, "SneakersFragmentServer"
                            )?.getSneakersFragment(cat, true)
                                ?: server!!.getHomeFragment(null)
                    }

                    // Both streetwear and h5 look up IHomeFragmentServer under the
                    // "SneakersFragmentServer" name first, and fall back to the generic server
                    // with the same category.
                    RaffleType.StreetWear.raffleId -> {
                        homeFragment =
                            ServiceRouter.getService(
                                IHomeFragmentServer::class.java, "SneakersFragmentServer"
                            )?.getHomeFragmentByCategory(cat)
                                ?: server!!.getHomeFragmentByCategory(cat)
                    }

                    RaffleType.Nft.raffleId -> {
                        homeFragment =
                            ServiceRouter.getService(
                                ITradeFragmentServer::class.java, "TideFragment"
                            )?.getTradeFragmentByType(TradeType.Nft)
                    }

                    RaffleType.H5.raffleId -> {
                        homeFragment =
                            ServiceRouter.getService(
                                IHomeFragmentServer::class.java, "SneakersFragmentServer"
                            )?.getHomeFragment(cat)
                                ?: server!!.getHomeFragment(cat)
                    }

                    RaffleType.HotGoods.raffleId -> {
                        homeFragment =
                            ServiceRouter.getService(
                                ITradeFragmentServer::class.java, "TopGoodsFragment"
                            )?.getTradeFragment()
                    }

                }

                if (homeFragment != null) {
                    fragmentList.add(homeFragment)
                    pagedCategories.add(cat)
                }
            }
        }

        // The tab type for page 0 is set before the adapter is installed. offscreenPageLimit equal
        // to the page count keeps every page alive, and the stored page index is restored without
        // animation.
        setCurrentShowTab(0)
        val fragmentPageAdapter =
            MyFragmentPageAdapter((childFragmentManager), fragmentList)
        viewPager?.apply {
            adapter = fragmentPageAdapter
            offscreenPageLimit = fragmentList.size
            setCurrentItem(homeIndexViewModel!!.getPageIndex(), false)
        }

        // Loading is marked finished first so that switchTab's readiness check passes; any pending
        // deep link is then applied.
        isLoadFinish = true
        switchTab()
    }

    private fun switchTab() {
        var indexType = -1
        // Returns when the Uri is the same object already applied, when there is no uri, or when
        // there is no categoryId. It also returns when no categories have arrived and loading
        // hasn't finished.
        if (mPreviousUrl != null && mPreviousUrl === getUri()) { //同一个跳转链接不重复处理
            return
        }
        if (getUri() == null) {
            return
        }
        val categoryIndex = getUri()?.getQueryParameter("categoryId")
        if (TextUtils.isEmpty(categoryIndex) || (CollectionUtil.isEmpty(mCategoryList) && !isLoadFinish))
            return

        // Takes the first category whose type equals the id. For example, "sneakers" over
        // [recommend, seriesShoes, sneakers] gives 2. With no match the page stays put, but the
        // uri is still recorded.
        for (categoryBeen in mCategoryList) {
            val categoryId = categoryBeen.type
            if (categoryIndex == categoryId) {
                indexType =
                    mCategoryList.indexOf(
                        categoryBeen
                    )
                break
            }
        }
        //首先处理current
        viewPager?.offscreenPageLimit = mCategoryList.size
        if (indexType >= 0) {
            viewPager?.currentItem = indexType
        }
        mPreviousUrl = getUri()
    }

    private fun utHomeTabClick(index: Int) {
        // Does nothing before the tab list has arrived.
        if (CollectionUtil.isEmpty(categoryList))
            return

        val cat = categoryList[index]
        // The seriesShoes type is reported under the name "Shoes"; every other type is reported by
        // its raw type string.
        if (cat.type == "seriesShoes") {
            AnalyticsTracker.trackEvent("SaleP_click_Recommend_SaleTab", "Name", "Shoes")
        } else {
            AnalyticsTracker.trackEvent(
                "SaleP_click_Recommend_SaleTab", "Name",
                cat.type
            )
        }

        // The first tab sends the plain HomeTab click; every other tab appends its type, for
        // example "HomeP_click_HomeTab_sneakers".
        if (index == 0) {
            AnalyticsTracker.trackClick("HomeP_click_HomeTab")
        } else {
            AnalyticsTracker.trackClick("HomeP_click_HomeTab_" + cat.type)
        }
    }

    override fun initVariables(
        rootView: View?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // The shared view model has to be assigned before initObserver, because the long-out
        // observer registers on it there.
        homeIndexViewModel =
            ViewModelProvider(requireActivity()).get(HomeIndexViewModel::class.java)
        tabLayout = rootView?.findViewById(R.id.home_fragment_tablayout)
        viewPager = rootView?.findViewById(R.id.home_fragment_vp)

        context?.let { setTopHeight(SizeUtils.getStatusBarHeight(it)) }

        initObserver()

        // The loading view stays up until cached data in loadCache or the first network result
        // hides it.
        showLoadingView()
    }

    override fun initListeners() {}

    override fun loadCache() {
        // Reads the cached HomeData snapshot from the previous run.
        var homeData = NetDataCache.get("homeApiCacheKey", HomeData::class.java)

        val lastVersion = DcConfigStore.getInstance().getString("lastVersion")
        context?.let {
            val currentVersion = DeviceUtil.getVersionName(it)
            // When the app version name differs from the stored one, the cache is discarded and
            // the new version is stored. For example, stored "1.0" and current "1.1" give no cache
            // on that launch; the next launch uses it.
            if (currentVersion != lastVersion) {
                DcConfigStore.getInstance().putString("lastVersion", currentVersion)
                homeData = null
            }
        }

        // Fills the tabs and the pager from the cache and hides loading. isLoadCacheSuccess comes
        // from the base class.
        homeData?.apply {
            isLoadCacheSuccess = true
            setTabDataList(raffleCategories)
            setViewPagerData(raffleCategories, items)
            hideLoadingView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the forever observer; without this it would keep a reference to this fragment
        // after destroy.
        longOutObserver?.also {
            homeIndexViewModel?.getLongOutLiveData()?.removeObserver(it)
        }
    }

    override fun onPause() {
        super.onPause()
        // When the page in use is the fashion tab in light mode, pausing restores black status-bar
        // text; onResume switches it back to white.
        if (homeIndexViewModel?.getCurrentTab() == HomeIndexViewModel.RaffleTopTab.Fashion) {
            activity?.apply { if (isLightMode()) StatusBarUtils.setLightStatusBar(this) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the tab type from the stored page index before the Fashion check below, so that
        // check sees the current page's type.
        resetCurrentShowTab(homeIndexViewModel!!.getPageIndex())
        if (homeIndexViewModel?.getCurrentTab() == HomeIndexViewModel.RaffleTopTab.Fashion) {
            activity?.apply { if (isLightMode()) StatusBarUtils.setStatusBarTextLight(this) }
        }
    }

    override fun onStatusViewErrorClick() {
        super.onStatusViewErrorClick()
        // A retry from the error view shows loading again and repeats the network request; results
        // arrive through initObserver.
        showLoadingView()
        getViewModel().refreshData()
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // The first time the fragment becomes visible, it starts the network load.
        showLoadingView()
        getViewModel().refreshData()
    }

    override fun reload() {
        super.reload()
        // Reload is passed down to every child page in the pager.
        for (fragment in fragmentList) {
            fragment.reload()
        }
    }

    override fun switchPages(uri: Uri?) {
        super.switchPages(uri)
        val categoryIndex = uri?.getQueryParameter("categoryId")
        // With no categoryId, or data not ready, the call reschedules itself 100 ms later, up to
        // three times. The counter is incremented before each retry runs; at 3 it resets and the
        // link is dropped.
        if (TextUtils.isEmpty(categoryIndex) || (CollectionUtil.isEmpty(mCategoryList) && !isLoadFinish)
        ) {
            if (repeatSwitchCount < 3) {
                handler.postDelayed({
                    repeatSwitchCount++
                    switchPages(uri)
                }, 100)
            } else {
                repeatSwitchCount = 0
            }
            return
        }

        // A successful match resets the retry counter so the next deep link gets its full three
        // retries.
        repeatSwitchCount = 0
        var indexType = -1
        for (categoryBeen in mCategoryList) {
            val categoryId = categoryBeen.type
            if (categoryIndex == categoryId) {
                indexType =
                    mCategoryList.indexOf(
                        categoryBeen
                    )
                break
            }
        }
        //首先处理current
        if (indexType >= 0) {
            // Jumps without animation, then hands the uri to the child page so it can route
            // further within itself.
            viewPager?.setCurrentItem(indexType, false)
            fragmentList[indexType].switchPages(uri)
        }
    }

    /**
     * 当tab切换的时候
     * @param position
     */
    private fun onTabSelected(position: Int) {
        // Any exception from setCurrentShowTab is swallowed here, so a page selection still
        // completes even if the tab update fails.
        try {
            setCurrentShowTab(position)
        } catch (e: Exception) {
        }
    }

}
