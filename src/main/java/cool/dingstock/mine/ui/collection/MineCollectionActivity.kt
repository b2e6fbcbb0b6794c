/*
 * The signed-in user's collected posts (route /mine/collection): two lists, ordinary posts and
 * deal posts, under a tab strip.
 */
package cool.dingstock.mine.ui.collection

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.mine.R
import cool.dingstock.mine.databinding.ActivityMineCollectionBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * The plain BaseViewModel is enough because each page fragment loads its own list.
 */
class MineCollectionActivity : VMBindingActivity<BaseViewModel, ActivityMineCollectionBinding>() {

    /**
     * Indexes line up with pages: 0 is ordinary posts (isDeal false), 1 is deal posts (isDeal
     * true).
     */
    private val titles = arrayOf("动态", "交易")

    override fun moduleTag(): String = "MINE"

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        viewBinding.titleBar.setTitle("我的收藏")
        viewBinding.titleBar.setLeftOnClickListener { finish() }
        // Both fragments are built once here; getItem hands back these same instances instead of
        // new ones.
        val pages: List<Fragment> = listOf(
            MineCollectionListFragment.newInstance(false),
            MineCollectionListFragment.newInstance(true),
        )
        viewBinding.viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = pages.size
            override fun getItem(position: Int): Fragment = pages[position]
            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        val navigator = CommonNavigator(this)
        // Adjust mode splits the strip's width evenly between the two titles instead of letting it
        // scroll.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = ColorTransitionPagerTitleView(context)
                title.text = titles[index]
                title.normalColor = context.getColor(R.color.common_txt_color2)
                title.selectedColor = context.getColor(R.color.common_txt_color1)
                // A tap on a title switches the pager; the binding below keeps the indicator
                // following swipes.
                title.setOnClickListener { viewBinding.viewPager.currentItem = index }
                return title
            }

            override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context)
        }
        viewBinding.tabLayout.navigator = navigator
        ViewPagerHelper.bind(viewBinding.tabLayout, viewBinding.viewPager)
    }

    override fun initListeners() {
    }
}
