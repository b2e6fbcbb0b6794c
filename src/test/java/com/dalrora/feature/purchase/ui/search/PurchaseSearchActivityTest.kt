package com.dalrora.feature.purchase.ui.search

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.dalrora.feature.purchase.PurchaseTestSupport
import com.dalrora.feature.purchase.R
import com.dalrora.feature.purchase.ui.search.result.PurchaseSearchResultViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The market search opens by its route with the server's hot sneakers listed; a search shows the
 * matching sneakers and goes into the search history.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseSearchActivityTest {

    @Before
    fun setUp() {
        PurchaseTestSupport.freshServer()
        PurchaseSearchHistory().clearHistory()
    }

    @Test
    fun showsTheHotSneakers() {
        val activity = PurchaseTestSupport.open("/purchase/search")
        assertEquals(PurchaseSearchActivity::class.java, activity.javaClass)
        PurchaseTestSupport.awaitShows(activity, "Air Jordan 1 High OG Chicago")
        PurchaseTestSupport.awaitShows(activity, "Dunk Low Panda")
        // a row's title sits beside its cover
        PurchaseTestSupport.viewWithText(PurchaseTestSupport.contentOf(activity), "Dunk Low Panda")!!.let { assertTrue(it.left > (it.parent as android.view.View).findViewById<android.view.View>(R.id.siv_cover).right) }
    }

    @Test
    fun searchShowsMatchesAndKeepsTheKeyword() {
        val activity = PurchaseTestSupport.open("/purchase/search")
        PurchaseTestSupport.awaitShows(activity, "Dunk Low Panda")
        val fragment = activity.let { it as PurchaseSearchActivity }
            .supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        // the result list's rows, from the fragment's list adapter
        val results = fragment as com.dalrora.feature.purchase.ui.search.result.SearchResultFragment
        fun titles() = results.listAdapter.data
            .map { (it as cool.dalrora.appbase.entity.bean.purchase.MarketSpuEntity).title }
        // the result list's first load (no keyword yet) runs from the screen's opening; a search made
        // while it is in flight is dropped by the list view model, so wait until its outcome is posted
        val resultModel = ViewModelProvider(results)[PurchaseSearchResultViewModel::class.java]
        PurchaseTestSupport.waitUntil { resultModel.getStateLiveData().value is cool.dingstock.core.state.EViewState.EmptyState }
        val before = titles()
        val edit = activity.findViewById<EditText>(R.id.search_edit)
        edit.setText("Panda")
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertTrue(PurchaseSearchHistory().hasHistory())
        PurchaseTestSupport.waitUntil { titles() != before }
        assertEquals(listOf("Dunk Low Panda"), titles())
        // the page ends the loading state, and the next keyword is a new list from its first page
        PurchaseTestSupport.waitUntil { resultModel.getStateLiveData().value is cool.dingstock.core.state.EViewState.SuccessState }
        // (a search made while the last page's request is still closing is dropped, so ask again until one goes through)
        PurchaseTestSupport.waitUntil {
            if (titles() != listOf("Air Jordan 1 High OG Chicago")) {
                edit.setText("Chicago")
                edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
                Thread.sleep(300)
            }
            titles() == listOf("Air Jordan 1 High OG Chicago")
        }
    }

    @Test
    fun anEmptyBoxSearchesTheLinksKeywordOrAsksForOne() {
        PurchaseTestSupport.open("/purchase/search").findViewById<EditText>(R.id.search_edit).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertFalse(PurchaseSearchHistory().hasHistory())
        PurchaseTestSupport.open("/purchase/search?keyword=Jordan").findViewById<EditText>(R.id.search_edit).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val store = PurchaseSearchHistory().apply { loadHistory() }
        PurchaseTestSupport.waitUntil { store.getHistory().value == listOf("Jordan") }
    }

    @Test
    fun historyKeepsTheNewestKeywordFirstAndOnce() {
        val store = PurchaseSearchHistory()
        store.saveKeyword("a")
        store.saveKeyword("b")
        store.saveKeyword("a")
        store.saveKeyword("")
        PurchaseTestSupport.waitUntil { store.getHistory().value != null }
        store.loadHistory()
        PurchaseTestSupport.waitUntil { store.getHistory().value == listOf("a", "b") }
        assertTrue(store.hasHistory())
        store.clearHistory()
        assertFalse(store.hasHistory())
    }
}
