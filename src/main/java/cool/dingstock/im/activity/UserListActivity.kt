/*
 * Builds a screen with three user-list tabs over a ViewPager. setupTabs turns each title into a
 * UserListFragment of a matching list type, hands the fragments to a lazy state page adapter and
 * builds a CommonNavigator with a TitleNavigatorAdapter for the tab indicator. The indicator and
 * pager are kept in step both ways: tab clicks set the pager's current item, and a page-change
 * listener forwards scroll and selection events to the indicator and records an analytics event
 * for each selected tab. The title bar's left button closes the activity.
 */
package cool.dingstock.im.activity

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.sankuai.waimai.router.annotation.RouterUri

import cool.dingstock.appbase.ext.dpToPx
import cool.dalrora.appbase.lazy.FragmentLazyStatePageAdapter
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.im.R
import cool.dingstock.im.databinding.ActivityUserListBinding
import cool.dingstock.im.fragment.UserListFragment
import cool.dingstock.lib_base.util.CollectionUtil
import cool.dingstock.lib_base.util.SizeUtils

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import navigator.TitleNavigatorAdapter
import analytics.AnalyticsTracker

@RouterUri(scheme = "https", host = "app.example", path = ["/find/userList"])
class UserListActivity : VMBindingActivity<BaseViewModel, ActivityUserListBinding>() {

    private fun navigateBack(v: View) {
        finish()
    }

    /**
     * Tab clicks only move the pager; the indicator update and the analytics event then come from
     * the page-change listener's onPageSelected.
     */
    private fun selectTab(position: Int) {
        viewBinding.viewPager.currentItem = position
    }

    /**
     * Lazy, so context is read only on first use in setupTabs, after the activity exists.
     */
    val tabNavigator by lazy { CommonNavigator(context) }
    /**
     * The list order fixes tab order and the positions 0 to 2 that onPageSelected switches on.
     */
    val tabTitles = listOf("互相关注", "我的关注", "我的粉丝")

    fun setupTabs() {
        val fl = arrayListOf<Fragment>()
        val titles = arrayListOf<String>()
        if (CollectionUtil.isNotEmpty(tabTitles)) {
            tabTitles.forEach {
                titles.add(it)
                // Each known title maps to a list type for UserListFragment.newInstance; any other
                // title yields null and gets no fragment, although it was already added to titles.
                val fragment = it.run {
                    when (it) {
                        "互相关注" -> UserListFragment.newInstance("FOLLOW_EACH_OTHER")
                        "我的关注" -> UserListFragment.newInstance("MY_STAR")
                        "我的粉丝" -> UserListFragment.newInstance("MY_FANS")
                        else -> null
                    }
                }
                fragment?.let {
                    fl.add(it)
                }
            }
        }
        // fl and titles are filled in the same loop, so with the three known titles tab i shows
        // fragment i.
        val adapter = FragmentLazyStatePageAdapter(supportFragmentManager, fl, titles)
        viewBinding.viewPager.adapter = adapter
        val titleNavigatorAdapter = TitleNavigatorAdapter(titles)
        titleNavigatorAdapter.setNormalColor(resources.getColor(R.color.c9fa5b3))
        titleNavigatorAdapter.setSelectedColor(resources.getColor(R.color.color_25262a))
        titleNavigatorAdapter.setTextSize(14f, 16f)
        titleNavigatorAdapter.setLineHeight(SizeUtils.dpToPx(5f).toFloat())
        titleNavigatorAdapter.setIndicator(
            ContextCompat.getColor(context, R.color.color_25262a),
            28.dpToPx().toInt(),
            0
        )
        titleNavigatorAdapter.setOnItemClick {
            selectTab(it)
        }

        // Adjust mode spreads the tabs across the indicator's full width instead of letting them
        // scroll.
        tabNavigator.isAdjustMode = true
        tabNavigator.adapter = titleNavigatorAdapter
        viewBinding.tabIndicator.navigator = tabNavigator
        // Both the indicator and the pager are set to the first tab directly, because the listener
        // added below only reports later changes; so no analytics event is sent for the initial
        // tab.
        viewBinding.tabIndicator.onPageSelected(0)
        viewBinding.viewPager.currentItem = 0
        viewBinding.viewPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                viewBinding.tabIndicator.onPageScrollStateChanged(state)
            }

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

            // Each selection sends the same event name with the tab's title as the Name value; a
            // position outside 0 to 2 sends nothing.
            override fun onPageSelected(position: Int) {
                viewBinding.tabIndicator.onPageSelected(position)
                when (position) {
                    0 -> {
                        AnalyticsTracker.track(
                            "MessageP_click_friendP",
                            "Name",
                            "互相关注"
                        )
                    }
                    1 -> {
                        AnalyticsTracker.track(
                            "MessageP_click_friendP",
                            "Name",
                            "我的关注"
                        )
                    }
                    2 -> {
                        AnalyticsTracker.track(
                            "MessageP_click_friendP",
                            "Name",
                            "我的粉丝"
                        )
                    }
                }
            }
        })
    }

    /**
     * The title is set before the tabs are built; tabs are created only here.
     */
    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.titleBar.setTitle("用户列表")
        setupTabs()
    }

    /**
     * navigateBack takes a View only to match the click-listener signature, and it ignores it.
     */
    override fun initListeners() {
        viewBinding.titleBar.setLeftOnClickListener(::navigateBack)
    }

    override fun moduleTag(): String {
        return "IM"
    }
}
