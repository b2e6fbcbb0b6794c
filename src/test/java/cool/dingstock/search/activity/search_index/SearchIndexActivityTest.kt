/*
 * Drives the search screen the way a user would: each test opens it by route, types a keyword,
 * fires the IME search action and then waits for result texts. The results sit in a ViewPager
 * whose FragmentStatePagerAdapter holds one page per kind, with 综合 at index 0, sneakers at 1 and
 * topics at 4. Tests reach into those pages through the adapter to check load-more paging and
 * which page a "更多" tap selects.
 */
package cool.dingstock.search.activity.search_index

import android.view.View
import android.view.inputmethod.EditorInfo
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.find.FindTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search: a keyword's results by kind in the "综合" tab, a section's "更多" leading to its own tab. */
@RunWith(RobolectricTestRunner::class)
class SearchIndexActivityTest {

    @Before
    fun setUp() {
        FindTestSupport.freshServer()
    }

    /**
     * Sending IME_ACTION_SEARCH through onEditorAction is what submits the keyword. It returns
     * without waiting, so each caller waits on a result text itself.
     */
    private fun searchFor(keyword: String): SearchIndexActivity {
        val screen = FindTestSupport.open("/search/index") as SearchIndexActivity
        val edit = screen.viewBinding.searchEdit
        edit.setText(keyword)
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return screen
    }

    @Test
    fun aKeywordShowsTheMatchingSneakersUnderTheirHeading() {
        val screen = searchFor("Jordan")
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "Air Jordan 1 Low Travis Scott") }
        val texts = FindTestSupport.texts(FindTestSupport.contentOf(screen))
        // The whole text list is the failure message, so a miss prints everything the screen
        // showed.
        assertTrue(texts.toString(), texts.contains("球鞋") && texts.any { it.contains("Air Jordan 1 High OG Chicago") })
        assertTrue(texts.toString(), texts.none { it.contains("Dunk Low Panda") })
        FindTestSupport.assertTextsApart(FindTestSupport.contentOf(screen))
    }

    @Test
    fun loadingMoreAddsOnlyTheNextPageAndStopsAtTheEnd() {
        val screen = searchFor("Dunk")
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "Dunk 熊猫配色，百搭") }
        // getItem(0) is taken as the 综合 page, and its list is looked up by mine_drawer_rv inside
        // that page's own view.
        val all = (screen.viewBinding.searchResultVp.adapter as androidx.fragment.app.FragmentStatePagerAdapter).getItem(0)
        val list = all.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(cool.dingstock.search.R.id.mine_drawer_rv)
        val adapter = list.adapter as com.chad.library.adapter.base.BaseBinderAdapter
        val more = adapter.loadMoreModule
        // scrolling to the bottom asks for the next page, until an empty page ends the list
        FindTestSupport.waitUntil {
            // A new page is asked for only once the previous one is Complete, so requests never
            // overlap. The loop ends when the adapter turns load-more off after an empty page.
            if (more.isEnableLoadMore && more.loadMoreStatus == LoadMoreStatus.Complete) more.loadMoreToLoading()
            !more.isEnableLoadMore
        }
        val posts = adapter.data.filterIsInstance<CircleDynamicBean>().map { it.id }
        // Comparing with distinct() fails if any page was appended twice. For "Dunk" exactly one
        // post is expected across all pages.
        assertEquals(posts.distinct(), posts)
        assertEquals(1, posts.size)
    }

    @Test
    fun theSneakersHeadingsMoreOpensTheSneakersTab() {
        val screen = searchFor("Jordan")
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "更多") }
        FindTestSupport.clickText(FindTestSupport.contentOf(screen), "更多")
        // Index 1 is the sneakers page, so the tap must have moved the pager there.
        FindTestSupport.waitUntil { screen.viewBinding.searchResultVp.currentItem == 1 }
        // The 综合 page (kept beside it) already shows the name: look in the sneakers page itself.
        val sneakers = (screen.viewBinding.searchResultVp.adapter as androidx.fragment.app.FragmentStatePagerAdapter).getItem(1)
        FindTestSupport.waitUntil { sneakers.view?.let { FindTestSupport.shows(it, "Air Jordan 1 Low Travis Scott") } == true }
    }

    @Test
    fun aTopicKeywordListsTheTopicInTheTopicsTab() {
        val screen = searchFor("穿搭")
        // Jumps straight to page 4 without animation. The check below shows the pager stayed there
        // while the topic loaded.
        screen.viewBinding.searchResultVp.setCurrentItem(4, false)
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "今日穿搭") }
        assertEquals(4, screen.viewBinding.searchResultVp.currentItem)
    }

    @Test
    fun emptyingTheBoxShowsTheKeywordInTheHistory() {
        val screen = searchFor("Yeezy")
        // The box itself shows "Yeezy": wait for a result instead.
        FindTestSupport.waitUntil { FindTestSupport.shows(screen, "Yeezy Boost 350 V2 Bone") }
        screen.viewBinding.searchEdit.setText("")
        FindTestSupport.waitUntil { screen.viewBinding.historyLayer.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.viewBinding.searchResultGroup.visibility)
        // The old results go with their group.
        assertTrue(!FindTestSupport.shows(screen, "Yeezy Boost 350 V2 Bone"))
        // History entries are read as direct TextView children of historyFollowLayout. The safe
        // cast skips any child of another type.
        FindTestSupport.waitUntil { (0 until screen.viewBinding.historyFollowLayout.childCount).any {
            (screen.viewBinding.historyFollowLayout.getChildAt(it) as? android.widget.TextView)?.text == "Yeezy"
        } }
    }
}
