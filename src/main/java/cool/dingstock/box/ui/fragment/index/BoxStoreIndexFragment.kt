/*
 * Shows a store index screen whose tabs and pages come from the view model's home data. The first
 * time the fragment becomes visible it asks the view model to load, and each homeTabEntity value
 * fills the title, subtitle, search hint and tab list. setupTabs appends one BoxClothFragment per
 * keyed tab to fragments and its title to tabTitles, which are the lists handed to the pager and
 * tab adapters, then notifies both adapters and moves the pager to the current tab. Pager
 * callbacks are forwarded to the MagicIndicator and tab clicks move the pager, so the tab strip
 * and pages stay in step. EventBus registration spans onCreate to onDestroy, and the login-loss
 * events reset the view model's cart count to 0.
 */
package cool.dingstock.box.ui.fragment.index

import cool.dingstock.appbase.router.DcRouter
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.helper.widget.Layer
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout

import cool.dingstock.appbase.adapter.MyFragmentPageAdapter
import cool.dingstock.appbase.constant.BoxConstant.Uri
import cool.dingstock.appbase.entity.bean.box.BoxHomeResultTabEntity
import cool.dalrora.appbase.entity.event.account.EventIsAuthorized
import cool.dingstock.appbase.entity.event.account.EventSessionInvalid
import cool.dalrora.appbase.entity.event.account.EventUserLoginOut
import cool.dalrora.appbase.entity.event.shop.EventBuyAgain
import cool.dalrora.appbase.entity.event.shop.EventOrderCreate
import cool.dalrora.appbase.entity.event.shop.EventShopCarCountChange
import cool.dingstock.appbase.ext.dp
import cool.dingstock.appbase.mvp.BaseFragment
import cool.dingstock.appbase.mvp.lazy.CacheLzyFragment
import cool.dingstock.appbase.ut.UTHelper
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.widget.NoScrollViewPager
import cool.dingstock.appbase.widget.stateview.StatusView
import cool.dingstock.appbase.widget.tablayout.TabScaleAdapter
import cool.dingstock.box.R
import cool.dingstock.box.databinding.BoxIndexFragmentBinding
import cool.dingstock.box.provider.BoxSearchHintProvider
import cool.dingstock.box.ui.activity.store.cloth.BoxClothFragment
import cool.dingstock.lib_base.util.SizeUtils

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Views are looked up in bindViews and adapters built in initView, both run from initViewAndEvent,
 * so the nullable fields stay null until then and every use goes through safe calls.
 */
class BoxStoreIndexFragment :
    CacheLzyFragment<BoxIndexViewModel, BoxIndexFragmentBinding>() {

    private var viewPager: NoScrollViewPager? = null
    private var magicIndicator: MagicIndicator? = null
    private var searchLayout: LinearLayout? = null
    private var titleLayer: Layer? = null
    private var fakeStatusBar: View? = null
    private var appBarLayout: AppBarLayout? = null

    private var searchHint: TextView? = null
    private var titleLabel: TextView? = null
    private var subTitleLabel: TextView? = null


    private var pagerAdapter: MyFragmentPageAdapter? = null
    private var tabAdapter: TabScaleAdapter? = null
    private var navigator: CommonNavigator? = null
    /**
     * Index in fragments of the page whose key equals the entity's currentTab; it stays 0 when no
     * tab matches.
     */
    private var currentTabIndex = 0

    /**
     * Set from each home result; openExplainPage routes to it only when it is non-null and
     * non-empty.
     */
    private var serviceDescUrl: String? = null

    /**
     * Passed to the pager adapter in initView; setupTabs appends to it and then notifies that
     * adapter.
     */
    private val fragments: MutableList<BaseFragment> = mutableListOf()

    /**
     * Passed to the tab adapter; a tab with a null title still adds a page but no title, so this
     * list can be shorter than fragments.
     */
    private val tabTitles: MutableList<String> = mutableListOf()

    override fun initStatusView() {
        // Built only once, and it covers the content layout rather than the whole root view.
        if (statusView == null) {
            statusView =
                StatusView.newBuilder().setContext(requireContext())
                    .setTargetView(rootView?.findViewById<ViewGroup>(R.id.shop_index_content_layout)).build()

        }
    }

    override fun initListeners() {
        rootView?.findViewById<View>(R.id.back_home_layer)?.setOnShakeProofClickListener {
            // Finishes the current activity, then routes to the box home index, passing false to
            // startWithOptionalAnim.
            requireActivity().finish()
            DcRouter(Uri.BOX_HOME_INDEX).startWithOptionalAnim(false)
        }
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // Loading waits until first visibility; the error view's retry repeats the same
        // loadData(true) call.
        getViewModel().loadData(true)
    }

    override fun initViewAndEvent(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        // Order matters: initView needs the views found by bindViews, and observeViewModel runs
        // last so that setupTabs finds the adapters already built.
        bindViews()
        initView()
        observeViewModel()
    }

    private fun bindViews() {
        magicIndicator = rootView?.findViewById(R.id.shop_index_tab)
        viewPager = rootView?.findViewById(R.id.shop_index_vp)
        searchLayout = rootView?.findViewById(R.id.shop_index_search)
        titleLayer = rootView?.findViewById(R.id.shop_index_layer_title)
        fakeStatusBar = rootView?.findViewById(R.id.fake_status_bar)
        appBarLayout = rootView?.findViewById(R.id.shop_index_app_bar_layout)
        searchHint = rootView?.findViewById(R.id.box_category_tv_hint)
        titleLabel = rootView?.findViewById(R.id.shop_index_title_label)
        subTitleLabel = rootView?.findViewById(R.id.textView2)
    }


    private fun initView() {
        showLoadingView()
        appBarLayout?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            var scrollRange = 329f
            var threshold = 120f
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Alpha falls linearly as the bar collapses: at verticalOffset -164 the percent is
                // 164 / 329 ≈ 0.50, so alpha ≈ 0.50, and at -329 the bar is fully transparent.
                val percent: Float = Math.abs(verticalOffset) / scrollRange * 1.0f
                val abs = Math.abs(verticalOffset)
                // Fade the app bar out as it collapses
                this@BoxStoreIndexFragment.appBarLayout?.alpha = (1 - percent)
                if (abs >= threshold) {
                    val temp = Math.abs(abs - threshold)
                }
            }
        })

        navigator = CommonNavigator(requireContext())
        pagerAdapter = MyFragmentPageAdapter(childFragmentManager, fragments)
        tabAdapter = TabScaleAdapter(tabTitles)
        searchLayout?.setOnClickListener {
            onSearchClick(it)
        }
        titleLayer?.setOnClickListener { onExplainClick(it) }
        tabAdapter?.apply {
            setTextSize(14f, 14f)
            setTabPadding(SizeUtils.dp2px(12f))
            setOnTabClickListener { onTabSelected(it) }
            setIndicatorStyle(
                Color.parseColor(context?.getResources()?.getString(R.color.color_text_black1)),
                10.dp.toInt(),
                3.dp.toInt()
            )
            setNormalColor(Color.parseColor(context?.getResources()?.getString(R.color.color_text_black4)))
            setSelectedColor(Color.parseColor(context?.getResources()?.getString(R.color.color_text_black1)))
        }
        // The navigator takes the tab adapter and the indicator takes the navigator; the non-null
        // assertion holds because tabAdapter was assigned a few lines above.
        navigator?.adapter = tabAdapter!!
        magicIndicator?.navigator = navigator
        viewPager?.let {
            it.adapter = pagerAdapter
            it.currentItem = 0
            it.offscreenPageLimit = 3
            // Forwards every pager callback to the indicator so its tabs follow swipes as well as
            // clicks.
            it.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(p0: Int) {
                    magicIndicator?.onPageScrollStateChanged(p0)
                }

                override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                    magicIndicator?.onPageScrolled(p0, p1, p2)
                }

                override fun onPageSelected(p0: Int) {
                    magicIndicator?.onPageSelected(p0)
                }
            })
        }
    }

    private fun onSearchClick(view: View) {
        UTHelper.commonEvent("Fashionplay_Search")
        openSearchPage()
    }

    private fun onExplainClick(view: View) {
        UTHelper.commonEvent("Fashionplay_Explain")
        openExplainPage()
    }

    private fun onTabSelected(index: Int) {
        // The logging is wrapped so any exception, such as an index past the end of tabTitles, is
        // dropped and the page switch below still runs.
        try {
            UTHelper.commonEvent("Fashionplay_Businesssort", "title", tabTitles[index])
        } catch (e: Exception) {

        }
        // Passing false switches pages without the smooth scroll.
        viewPager?.setCurrentItem(index, false)
    }

    private fun observeViewModel() {
        // Both observers follow this fragment's lifecycle; the login-loss handlers reach
        // updateCartCount through shopCartCount.
        getViewModel().homeTabEntity.observe(this) {
            applyHomeInfo(it)
        }
        getViewModel().shopCartCount.observe(this) {
            onCartCountChanged(it)
        }
    }

    private fun applyHomeInfo(entity: BoxHomeResultTabEntity) {
        setupTabs(entity)
        // A missing cart count is passed on as 0.
        updateCartCount(entity.shopcartCount ?: 0)

        serviceDescUrl = entity.serviceDescUrl
        // The shared provider gets an empty string for a null placeholder, while the hint field
        // below receives the raw value.
        BoxSearchHintProvider.hint = entity.searchPlaceholder.orEmpty()
        searchHint?.hint = entity.searchPlaceholder
        titleLabel?.text = entity.title ?: ""
        subTitleLabel?.text = entity.subTitle ?: ""
    }

    private fun onCartCountChanged(count: Int) {
        updateCartCount(count)
    }


    private fun openSearchPage() {
        DcRouter(Uri.BOX_SEARCH).start()

    }

    private fun openExplainPage() {
        // Before the first home result, or when that result has no URL, a click on the title does
        // nothing.
        serviceDescUrl?.let {
            if (!TextUtils.isEmpty(it)) {
                DcRouter(it).start()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCartCount(cartCount: Int) {
    }

    private fun setupTabs(shopHomeInfoEntity: BoxHomeResultTabEntity) {
        shopHomeInfoEntity.tabList?.forEachIndexed { index, item ->
            // A tab with a null or empty key contributes neither a title nor a page. The current
            // tab index counts only the pages actually added.
            if(item.key.isNullOrEmpty()) return@forEachIndexed
            val title = item.title
            if (title != null) {
                tabTitles.add(title)
            }
            // currentTabIndex is read before the add, so it is the index the new page will take:
            // with tabs keyed "a", "", "c" and currentTab "c", "a" gets 0, the empty key is
            // skipped, and "c" gets 1.
            if (item.key == shopHomeInfoEntity.currentTab) {
                currentTabIndex = fragments.size
            }
            fragments.add(BoxClothFragment.newInstance(item.key!!))
        }
        // The adapters are notified only after all pages are appended; the pager then jumps to the
        // current tab.
        pagerAdapter?.notifyDataSetChanged()
        tabAdapter?.refresh()
        viewPager?.currentItem = currentTabIndex
        // The limit counts every entry in tabList, skipped ones included, so it is never below the
        // number of pages added and all of them stay attached.
        viewPager?.offscreenPageLimit = shopHomeInfoEntity.tabList?.size ?: 0
    }

    override fun onStatusViewErrorClick() {
        super.onStatusViewErrorClick()
        // Retrying from the error view reloads with the same argument as the first load.
        getViewModel().loadData(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginExpire(event: EventSessionInvalid) {
        // postValue delivers 0 to the shopCartCount observer, which passes it on to
        // updateCartCount.
        getViewModel().shopCartCount.postValue(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginOutEvent(eventUserLoginOut: EventUserLoginOut) {
        getViewModel().shopCartCount.postValue(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so the subscribers below receive events for the
        // whole span between those two calls.
        EventBus.getDefault().register(this)
    }

    override fun initDataEvent() {
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginChange(event: EventIsAuthorized) {
        // Only a logged-out event resets the count; a login leaves it unchanged.
        if (!event.login) {
            getViewModel().shopCartCount.postValue(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderCreate(event: EventShopCarCountChange) {
        // Hands the event's count straight to updateCartCount without going through the view
        // model.
        updateCartCount(event.count)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShopCarChange(event: EventOrderCreate) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateCount(event: EventBuyAgain) {
    }

}
