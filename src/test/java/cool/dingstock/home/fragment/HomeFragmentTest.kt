package cool.dingstock.home.fragment

import androidx.viewpager.widget.ViewPager
import cool.dingstock.home.HomeTestSupport
import cool.dingstock.home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The home feed with its category tabs: the first category is the DingChao feed, a street-wear category the fashion
 * tab, an h5 category a web tab of its link.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Before
    fun setUp() {
        HomeTestSupport.freshServer()
    }

    @Test
    fun theCategoriesOfTheHomeDataBecomeTheTabsPages() {
        val host = HomeTestSupport.host()
        val fragment = HomeFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val pager = fragment.requireView().findViewById<ViewPager>(R.id.home_fragment_vp)
        HomeTestSupport.waitUntil { pager.adapter != null }
        // Seed categories: sneaker (first: DingChao), streetwear, then four h5 (web) tabs: a page for each tab.
        assertEquals(6, pager.adapter!!.count)
        val texts = HomeTestSupport.texts(fragment.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("球鞋", "潮流", "活动")))
        val pages = pager.adapter as androidx.fragment.app.FragmentPagerAdapter
        val webTabs = (2..5).map { pages.getItem(it) as HomeH5Fragment }
            .map { it.requireArguments().getParcelable<cool.dingstock.appbase.entity.bean.home.HomeCategoryBean>("category")!!.name }
        assertEquals(listOf("活动", "潮玩", "监控", "盲盒"), webTabs)
    }

    @Test
    fun theDingChaoFeedShowsTheHeadItemsAndThePosts() {
        val host = HomeTestSupport.host()
        val fragment = HomeDingChaoFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val rv = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.home_fragment_second_rv)
        HomeTestSupport.waitUntil { (rv.adapter?.itemCount ?: 0) > 3 }
        val texts = HomeTestSupport.texts(fragment.requireView())
        assertTrue(texts.toString(), texts.contains("推荐"))
        assertTrue(texts.toString(), texts.contains("发售日历"))
    }
}
