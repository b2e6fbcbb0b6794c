package cool.dingstock.box.ui.activity.store

import androidx.appcompat.app.AppCompatActivity
import cool.dingstock.box.BoxTestSupport
import cool.dingstock.box.ui.activity.store.index.BoxScoreIndexActivity
import cool.dingstock.box.ui.activity.store.search.history.BoxSearchHistoryActivity
import cool.dingstock.box.ui.activity.store.search.result.BoxSearchResultActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The store's index (its tabs from the server, landing on 推荐 with goods) and search: a hot word tapped opens its results. */
@RunWith(RobolectricTestRunner::class)
class BoxStoreIndexTest {

    @Before
    fun setUp() {
        BoxTestSupport.freshServer()
        BoxTestSupport.signIn()
    }

    @Test
    fun storeIndexShowsTheServersTabs() {
        val screen = BoxTestSupport.open("/box/storeIndex")
        assertTrue(screen is BoxScoreIndexActivity)
        BoxTestSupport.awaitShows(screen, "服饰")
        // the landing tab 推荐 (key recommend) has goods of its own, not only the other tabs' pages
        val recommend = (screen as AppCompatActivity).supportFragmentManager.findFragmentByTag("BoxStoreIndexFragment")!!
            .childFragmentManager.fragments.first { it.arguments?.getString("cloth_param_id") == "recommend" }
        BoxTestSupport.awaitShows(recommend.requireView(), "联名卫衣 M")
    }

    @Test
    fun aTappedHotWordOpensItsResults() {
        val screen = BoxTestSupport.open("/box/search")
        assertTrue(screen is BoxSearchHistoryActivity)
        BoxTestSupport.awaitShows(screen, "卫衣")
        BoxTestSupport.clickText(BoxTestSupport.contentOf(screen), "卫衣")
        val results = BoxTestSupport.startedFrom(screen)
        assertTrue(results.javaClass.name, results is BoxSearchResultActivity)
        BoxTestSupport.awaitShows(results, "联名卫衣 M")
        assertFalse(BoxTestSupport.shows(results, "SKULLPANDA 单盒"))
    }
}
