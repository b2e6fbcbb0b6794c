/*
 * Shows the draw-goods screen. Tab titles posted by the view model become SignGoodsFragment pages
 * in a pager with a custom tab strip. Each fragment sends tip strings back through a callback that
 * writes them onto the tab title views. Search results from the view model drive a result text
 * that opens a popup listing them, and leaving the screen posts a refresh event.
 */
package cool.dingstock.bp.ui.sign

import android.os.Bundle
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.sankuai.waimai.router.annotation.RouterUri

import cool.dingstock.appbase.widget.tablayout.TabTitleAdapter

import cool.dalrora.appbase.entity.event.bp.BpRefreshTipEvent
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.setGoneIf
import cool.dalrora.appbase.lazy.FragmentLazyStatePageAdapter
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.appbase.widget.tablayout.SimplePagerTipTxtTitleView
import cool.dingstock.bp.databinding.ActivitySignGoodsBinding
import cool.dingstock.bp.ui.dialog.BpSearchResultDialog
import cool.dingstock.bp.ui.sign.fragment.SignGoodsFragment
import cool.dingstock.lib_base.util.CollectionUtil
import cool.dingstock.lib_base.util.SizeUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import analytics.AnalyticsTracker

import org.greenrobot.eventbus.EventBus

import razerdp.basepopup.BasePopupWindow

import net.lucode.hackware.magicindicator.ViewPagerHelper

/**
 * Registered with the router at this https path, so a link can open the screen without an explicit
 * intent.
 */
@RouterUri(scheme = "https", host = "app.dalrora.net", path = ["/bp/signGoods"])
class SignGoodsActivity : VMBindingActivity<SignGoodsViewModel, ActivitySignGoodsBinding>() {

    /**
     * Created on first use and reused by every setupTabs call; tips are written into its title
     * container by index.
     */
    val tabNavigator by lazy { CommonNavigator(context) }

    /**
     * Only one dialog is kept, so each new result list replaces its contents instead of building
     * another popup.
     */
    val searchResultDialog by lazy { BpSearchResultDialog(this) }
    /**
     * Set by a tab click and cleared by the next page selection.
     */
    var tabClicked = false

    override fun initBaseViewModelObserver() {
        super.initBaseViewModelObserver()
        viewModel.tabTitles.observe(this) {
            setupTabs(it)
        }
        // An empty list hides the result text, so the popup cannot be opened with nothing in it.
        viewModel.searchResults.observe(this) {
            setGoneIf(viewBinding.resultSearchTv, it.isEmpty())
            searchResultDialog.setResults(it)
        }
    }
    override fun initListeners() {
        viewBinding.titleBar.setLeftOnClickListener {
            finishWithRefresh()
        }
        viewBinding.resultSearchTv.setOnShakeProofClickListener {
            // Each click configures the kept dialog again with dp sizes converted to pixels,
            // gravity modes and end-bottom alignment, using the result text as the anchor.
            searchResultDialog
                .setOffsetY(SizeUtils.dp2px(10f))
                .setWidth(SizeUtils.dp2px(160f))
                .setOutSideDismiss(false)
                .setPopupGravityMode(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR)
                .setPopupGravity(Gravity.END or Gravity.BOTTOM)
                .showPopupWindow(viewBinding.resultSearchTv)
        }
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.titleBar.setTitle("尖货抽签")

        viewModel.loadTabTitles()
        viewModel.loadSearchResults()
    }

    /**
     * Posts the refresh event before finishing; onBackPressed does the same, so listeners hear of
     * it whichever way the user leaves.
     */
    private fun finishWithRefresh() {
        EventBus.getDefault().post(BpRefreshTipEvent())
        finish()
    }

    override fun onBackPressed() {
        EventBus.getDefault().post(BpRefreshTipEvent())
        super.onBackPressed()
    }

    override fun moduleTag(): String {
        return "BP"
    }

    /**
     * Builds the fragments, adapter and tab strip again from scratch each time titles arrive. With
     * the view model's three titles, indexes 0, 1 and 2 get the end, underway and waiting
     * fragments.
     */
    fun setupTabs(titleList: List<String>) {
        val fragmentList: MutableList<Fragment> = ArrayList<Fragment>()
        val titles: MutableList<String> = ArrayList()
        if (CollectionUtil.isNotEmpty(titleList)) {
            for (tabName in titleList) {
                titles.add(tabName)
                val fragment : SignGoodsFragment ?= when (tabName) {
                    "待开始" -> {
                        SignGoodsFragment.newInstance("waiting")
                    }
                    "进行中" -> {
                        SignGoodsFragment.newInstance("underway")
                    }
                    "已公布" -> {
                        SignGoodsFragment.newInstance("end")
                    }
                    else -> null
                }
                // The fragment reports two tip strings, and setTabTips places them on the tab
                // title views.
                fragment?.setTipsNumber{waitingTips,endTips -> setTabTips(waitingTips,endTips)}
                fragment?.let {fragmentList.add(it)}
            }
        }

        val adapter = FragmentLazyStatePageAdapter(supportFragmentManager, fragmentList, titles)
        viewBinding.viewPager.adapter = adapter

        val tabTitleAdapter = TabTitleAdapter(titles)
        tabTitleAdapter.setIndicator(ContextCompat.getColor(context, cool.dingstock.bp.R.color.color_25262a),
            28.dpToPx().toInt(), 0)

        tabTitleAdapter.setTextSize(14f, 16f)
        tabTitleAdapter.setTitlePadding(SizeUtils.dp2px(5f))

        tabTitleAdapter.setOnTabClickListener { index: Int ->
            // tab点击监听
            onTabSelected(titles, index)
        }
        tabNavigator.isAdjustMode = true
        tabNavigator.adapter = tabTitleAdapter
        viewBinding.tabLayout.setNavigator(tabNavigator)
        // The navigator, the indicator and the pager all start on index 1, which with the view
        // model's order is the underway list.
        tabNavigator.onPageSelected(1)
        viewBinding.tabLayout.onPageSelected(1)
        viewBinding.viewPager.setCurrentItem(1)
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                if (tabClicked) {
                    tabClicked = false
                }
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })

        ViewPagerHelper.bind(viewBinding.tabLayout, viewBinding.viewPager)
    }

    /**
     * Runs on a tab click: logs the clicked title, moves the pager to that page and blanks that
     * tab's tip.
     */
    private fun onTabSelected(titleList: List<String>, index : Int) {
        tabClicked = true
        AnalyticsTracker.trackEvent("BpSecKill_click_Draw", "title", titleList[index])
        viewBinding.viewPager.setCurrentItem(index)
        (tabNavigator.titleContainer.getChildAt(index) as? SimplePagerTipTxtTitleView)?.tipText = ""
    }

    /**
     * Blanks the first tab's tip and puts the two strings on the second and third titles; title
     * views of any other type are passed over by the safe cast.
     */
    fun setTabTips(waitingTips : String ,  endTips: String) {
        (tabNavigator.titleContainer.getChildAt(0) as? SimplePagerTipTxtTitleView)?.tipText = ""
        (tabNavigator.titleContainer.getChildAt(1) as? SimplePagerTipTxtTitleView)?.tipText = waitingTips
        (tabNavigator.titleContainer.getChildAt(2) as? SimplePagerTipTxtTitleView)?.tipText = endTips
    }


}
