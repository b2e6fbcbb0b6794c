/*
 * Builds a tabbed notification screen. The first time the fragment becomes visible, it turns a
 * fixed list of tab titles into child list fragments, each created with a type key, and places
 * them in a ViewPager. A CommonNavigator indicator draws the tabs above the pager. Tab clicks move
 * the pager, and the pager's scroll callbacks are passed back to the indicator so its highlight
 * follows swipes. Each page selection runs an optional callback set through setUnReadPoint and
 * logs an analytics event that names the tab.
 */
package cool.dingstock.im.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import analytics.AnalyticsTracker
import cool.dingstock.appbase.ext.dpToPx
import cool.dalrora.appbase.lazy.FragmentLazyStatePageAdapter
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.im.R
import cool.dingstock.im.databinding.FragmentNotificationIndexLayoutBinding
import cool.dingstock.lib_base.util.CollectionUtil
import cool.dingstock.lib_base.util.SizeUtils
import navigator.TabNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class ImNotificationIndexFragment :
    VmBindingLazyFragment<BaseViewModel, FragmentNotificationIndexLayoutBinding>() {

    /**
     * Tab titles in display order. setTabData matches each title by its exact text to pick a
     * fragment, so changing a title here also needs a matching change in its when branch.
     */
    val data: List<String> = ArrayList<String>().apply {
        add("全部")
        add("评论回复")
        add("点赞")
        add("关注")
    }

    /**
     * Created on first access, which happens inside setTabData.
     */
    private val tabs: CommonNavigator by lazy {
        CommonNavigator(
            context
        )
    }
    /**
     * Filled by setTabData and handed to both the pager adapter and the tab adapter, so both show
     * the same titles.
     */
    private val titleList = ArrayList<String>()
    /**
     * Runs on every page selection. When it is null, nothing runs.
     */
    var refreshPoint: (() -> Unit)? = null

    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
    }

    private fun setTabData(list: List<String>) {
        val fragmentList: MutableList<Fragment> = ArrayList()
        if (CollectionUtil.isNotEmpty(list)) {
            for (item in list) {
                titleList.add(item)
                // Every title is added to titleList, but only matched titles get a fragment, so
                // the title list and the fragment list line up only while every title matches a
                // branch. "全部" passes an empty type key.
                when (item) {
                    "关注" -> fragmentList.add(ImNotificationListFragment.newInstance("follow"))
                    "全部" -> fragmentList.add(ImNotificationListFragment.newInstance(""))
                    "点赞" -> fragmentList.add(ImNotificationListFragment.newInstance("favor"))
                    "评论回复" -> fragmentList.add(ImNotificationListFragment.newInstance("interaction"))
                    else -> {}
                }
            }
        }
        val fm = childFragmentManager
        val fragmentAdapter = FragmentLazyStatePageAdapter(fm, fragmentList, titleList)
        // With four pages, a limit of 3 keeps every page alive. From page 0, pages 1 to 3 all fall
        // within range.
        viewBinding.viewPager.offscreenPageLimit = 3
        viewBinding.viewPager.adapter = fragmentAdapter
        val adapter = TabNavigatorAdapter(titleList)
        // Title colors are set only while the fragment has a context.
        context?.let {
            adapter.setTitleColors(
                ContextCompat.getColor(
                    it,
                    R.color.color_25262a
                ),
                28.dpToPx().toInt(),
                0
            )
        }
        adapter.setTextSizes(14f, 16f)
        adapter.setItemPadding(SizeUtils.dp2px(0f))
        // Tab clicks drive the pager. The pager listener below drives the indicator in the other
        // direction.
        adapter.setOnTabClick { index -> viewBinding.viewPager.currentItem = index }
        tabs.isAdjustMode = true
        tabs.adapter = adapter
        viewBinding.tabIndicator.navigator = tabs
        // The first tab is selected by hand. The listener is attached only after this, so the
        // initial page triggers neither refreshPoint nor an analytics event.
        tabs.onPageSelected(0)
        viewBinding.tabIndicator.onPageSelected(0)
        viewBinding.viewPager.currentItem = 0
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                viewBinding.tabIndicator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                viewBinding.tabIndicator.onPageSelected(position)
                refreshPoint?.invoke()
                // The event label is chosen by position, so it depends on the order of data.
                // Position 3 logs "新增关注" rather than its tab title.
                when (position) {
                    0 -> {
                        AnalyticsTracker.trackEvent(
                            "MessageP_click_notificationP",
                            "Name",
                            "全部"
                        )
                    }
                    1 -> {
                        AnalyticsTracker.trackEvent(
                            "MessageP_click_notificationP",
                            "Name",
                            "评论回复"
                        )
                    }
                    2 -> {
                        AnalyticsTracker.trackEvent(
                            "MessageP_click_notificationP",
                            "Name",
                            "点赞"
                        )
                    }
                    3 -> {
                        AnalyticsTracker.trackEvent(
                            "MessageP_click_notificationP",
                            "Name",
                            "新增关注"
                        )
                    }
                    else -> {}
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                viewBinding.tabIndicator.onPageScrollStateChanged(state)
            }
        })
    }

    public override fun initListeners() {
    }

    /**
     * The tabs and child fragments are built only once, when the fragment is first shown.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        setTabData(data)
    }

    /**
     * Replaces any callback stored earlier.
     */
    fun setUnReadPoint(refreshPoint: () -> Unit) {
        this.refreshPoint = refreshPoint
    }
}
