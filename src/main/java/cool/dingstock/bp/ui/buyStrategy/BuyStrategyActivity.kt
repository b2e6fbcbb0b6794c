/*
 * Hosts a two-page strategy screen. For each tab key it creates a list fragment with the matching
 * type value, then hands the fragments and keys to a lazy state pager adapter and to a
 * MagicIndicator tab strip. The pager and the strip are kept in step both ways: a tab click moves
 * the pager, and pager scroll and selection events are passed on to the strip. The tabs are built
 * once, from initViewAndEvent, after the title is set.
 */
package cool.dingstock.bp.ui.buyStrategy

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.sankuai.waimai.router.annotation.RouterUri

import cool.dingstock.appbase.entity.bean.home.bp.BuyStrategyTabType
import cool.dingstock.appbase.ext.dpToPx
import cool.dalrora.appbase.lazy.FragmentLazyStatePageAdapter
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.bp.R
import cool.dingstock.bp.databinding.ActivityBuyStrategyBinding
import cool.dingstock.lib_base.util.CollectionUtil
import cool.dingstock.lib_base.util.SizeUtils

import cool.dingstock.appbase.widget.tablayout.TabTitleAdapter

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

@RouterUri(host = "app.dalrora.net", scheme = "https", path = ["/bp/strategy"])
class BuyStrategyActivity : VMBindingActivity<BaseViewModel, ActivityBuyStrategyBinding>() {

    /**
     * Built lazily, so the context is read only when initTabs first uses the navigator.
     */
    private val navigator: CommonNavigator by lazy {
        CommonNavigator(context)
    }

    /**
     * This order sets the tab order: index 0 is the online page and index 1 is the offline page.
     */
    private val tabKeys = listOf(BuyStrategyTabType.ONLINE.key, BuyStrategyTabType.OFFLINE.key)

    private fun initTabs() {
        val fragmentList = ArrayList<Fragment>()
        val tabList = ArrayList<String>()

        // Each key is added as a tab title and paired with a fragment whose argument is that
        // enum's value, so titles and pages line up by index.
        if (CollectionUtil.isNotEmpty(tabKeys)) {
            tabKeys.forEach {
                tabList.add(it)
                val fragment = when (it) {
                    BuyStrategyTabType.ONLINE.key -> BuyStrategyFragment.newInstance(BuyStrategyTabType.ONLINE.value)
                    BuyStrategyTabType.OFFLINE.key -> BuyStrategyFragment.newInstance(BuyStrategyTabType.OFFLINE.value)
                    else -> null
                }
                fragment?.let {
                    fragmentList.add(it)
                }
            }
        }

        // The keys serve both as pager page titles and as the strip's titles.
        val pagerAdapter = FragmentLazyStatePageAdapter(
            supportFragmentManager,
            fragmentList,
            tabList
        )
        viewBinding.viewPager.adapter = pagerAdapter

        // Title sizes are 14 and 16, the indicator is 5 dp tall, and its style takes the color, a
        // width computed from 28 dp, and 0.
        val adapter = TabTitleAdapter(tabList).also {
            it.setTextSize(14f, 16f)
            it.setIndicator(
                ContextCompat.getColor(context, R.color.color_25262a),
                28.dpToPx().toInt(),
                SizeUtils.dp2px(5f)
            )
            it.setOnTabClickListener { index ->
                viewBinding.viewPager.currentItem = index
            }
        }

        // Adjust mode spreads the tabs across the strip's width. The adapter is set before the
        // navigator is attached to the strip.
        navigator.isAdjustMode = true
        navigator.adapter = adapter
        viewBinding.tabLayout.navigator = navigator
        // The page listener is added only after this point, so the first tab is marked directly
        // here.
        viewBinding.tabLayout.onPageSelected(0)
        viewBinding.viewPager.currentItem = 0

        // Passes every pager callback to the strip, so the indicator follows swipes and not only
        // tab clicks.
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                viewBinding.tabLayout.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                viewBinding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                viewBinding.tabLayout.onPageSelected(position)
            }
        })
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.titleBar.setTitle("抢购攻略")
        initTabs()
    }

    override fun initListeners() {
        viewBinding.titleBar.setLeftOnClickListener {
            finish()
        }
    }

    /**
     * Tag that identifies this activity's module to the base class.
     */
    override fun moduleTag(): String = "BP"
}
