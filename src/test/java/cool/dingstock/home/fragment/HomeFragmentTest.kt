/*
 * Puts HomeFragment or HomeDingChaoFragment into a host activity with commitNow and checks what
 * the home feed shows. The tab tests wait for the ViewPager's adapter, then check the page count
 * and the categories behind the web tabs. They also check that loadTabs followed by setupTabs
 * skips a category type with no page. The feed tests use dingChaoFeed, which waits for more than
 * three rows and calls texts so the view is laid out. box then compares on-screen edges, and other
 * tests check a subscribe toggle and the head's hidden second tile.
 */
package cool.dingstock.home.fragment

import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import cool.dingstock.appbase.entity.bean.home.HomeCategoryBean
import cool.dingstock.appbase.net.api.home.HomeHelper
import cool.dingstock.home.HomeTestSupport
import cool.dingstock.home.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        // Indices 2 to 5 follow the sneaker and street-wear pages; each must be a HomeH5Fragment
        // whose arguments carry its category under the category key, read back here for its name.
        val webTabs = (2..5).map { pages.getItem(it) as HomeH5Fragment }
            .map { it.requireArguments().getParcelable<cool.dingstock.appbase.entity.bean.home.HomeCategoryBean>("category")!!.name }
        assertEquals(listOf("活动", "潮玩", "监控", "盲盒"), webTabs)
    }

    /** A category of a type the app has no page for gets no tab: the tab after it opens its own page. */
    @Test
    fun aCategoryWithoutAPageGetsNoTabAndTheTabAfterItOpensItsPage() {
        val fragment = HomeFragment()
        HomeTestSupport.host().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val pager = fragment.requireView().findViewById<ViewPager>(R.id.home_fragment_vp)
        HomeTestSupport.waitUntil { pager.adapter != null }
        val categories = listOf(
            HomeCategoryBean("cat-sneaker", "球鞋", "sneakers"),
            HomeCategoryBean("cat-unknown", "未知", "xyz"),
            HomeCategoryBean("cat-streetwear", "潮流", "streetwear"),
        )
        // handed on as the presenter hands on the home data's categories
        fragment.loadTabs(categories)
        fragment.setupTabs(categories, HomeHelper.getInstance().homeData.items)
        val tabs = fragment.requireView().findViewById<View>(R.id.home_fragment_tablayout)
        // Idling the main looper runs the tab layout's posted updates before its texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        // Only two tabs: the xyz category is dropped, so the street-wear tab is second, not third.
        assertEquals(listOf("球鞋", "潮流"), HomeTestSupport.texts(tabs))
        HomeTestSupport.clickText(tabs, "潮流")
        val shown = fragment.childFragmentManager.fragments.filter { it.isResumed }
        // singleOrNull gives null when no child or several children are resumed, so this also
        // proves the click left only one page showing.
        assertTrue("shown: $shown", shown.singleOrNull() is HomeFashionFragment)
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

    /** The DingChao feed shown and laid out at phone size, once its head and rows are in. */
    private fun dingChaoFeed(): View {
        val fragment = HomeDingChaoFragment()
        HomeTestSupport.host().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val rv = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.home_fragment_second_rv)
        HomeTestSupport.waitUntil { (rv.adapter?.itemCount ?: 0) > 3 }
        // texts is called for its side effect: per the support's note it lays the view out twice,
        // so the boxes read later have real sizes.
        HomeTestSupport.texts(fragment.requireView())
        return fragment.requireView()
    }

    /**
     * Converts a view's window position and size into a Rect, for example x 5, y 100 and a 50 by
     * 30 view giving Rect(5, 100, 55, 130).
     */
    private fun box(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    @Test
    fun theFeedsProductCardShowsItsPictureBesideItsName() {
        val feed = dingChaoFeed()
        val picture = box(feed.findViewById(R.id.common_item_featured_product_iv))
        val name = box(feed.findViewById(R.id.common_item_featured_product_name_txt))
        // A width above 28 px rules out a collapsed picture; the name must start right of it and
        // overlap it vertically.
        assertTrue("picture $picture, name $name", picture.width() > 28 && name.left >= picture.right && name.top < picture.bottom)
    }

    @Test
    fun theProductCardsMarkSubscribesAndASecondTapUndoesIt() {
        HomeTestSupport.signIn()
        val feed = dingChaoFeed()
        val count = feed.findViewById<android.widget.TextView>(R.id.common_item_featured_product_subscribe_txt)
        val mark = feed.findViewById<View>(R.id.common_item_featured_product_subscribe_iv)
        // The count text is a number, a space, then the unit, so substringBefore keeps the number;
        // a text of 12 人订阅 gives 12.
        val before = count.text.toString().substringBefore(" ").toInt()
        mark.performClick()
        HomeTestSupport.waitUntil { count.text.toString() == "${before + 1} 人订阅" }
        mark.performClick()
        // The second tap must bring the count back to the starting number, not leave it one
        // higher.
        HomeTestSupport.waitUntil { count.text.toString() == "$before 人订阅" }
    }

    @Test
    fun theHeadsOnePlainEntryLeavesNoBlankTileBesideIt() {
        val feed = dingChaoFeed()
        assertTrue(HomeTestSupport.texts(feed).contains("新手指南"))
        // With a single plain entry the second tile slot must be GONE, taking no space, rather
        // than INVISIBLE and leaving a gap.
        assertEquals(View.GONE, feed.findViewById<View>(R.id.home_plain_all_layer2).visibility)
    }
}
