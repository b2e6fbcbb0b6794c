/*
 * Backs the purchase search screen. It exposes LiveData for the hot-search list, the stored search
 * history and the submitted keyword, and it hands all history work to a PurchaseSearchHistory. The
 * repository is injected in init, so it is set before loadHotSearch can use it.
 */
package com.dalrora.feature.purchase.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalrora.feature.purchase.di.PurchaseApiModule
import cool.dalrora.appbase.entity.bean.purchase.MarketHotList
import cool.dingstock.appbase.net.api.purchase.PurchaseRepository
import cool.dingstock.core.activity.AbsDcViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PurchaseSearchViewModel : AbsDcViewModel() {

    @Inject
    lateinit var repository: PurchaseRepository

    private val hotList: MutableLiveData<List<MarketHotList>> = MutableLiveData()
    private val historyStore=PurchaseSearchHistory()
    /**
     * This is the same LiveData object that the history store posts to, so updates from
     * saveKeyword, loadHistory and clearHistory reach observers of getHistoryList.
     */
    private val historyList = historyStore.getHistory()
    private val keyword = MutableLiveData<String>()

    var loaded: Boolean = false

    init {
        PurchaseApiModule.purchaseComponent.injectSearch(this)
    }


    fun search(keyword: String) {
        // currentKeyword is set at once, but the keyword LiveData is posted to the main thread
        // later. An empty keyword is still posted, but saveKeyword skips it, so it never enters
        // the history.
        this.currentKeyword = keyword
        this.keyword.postValue(keyword)
        historyStore.saveKeyword(keyword)
    }


    var currentKeyword: String = ""

    fun getHistoryList(): MutableLiveData<List<String>> {
        return historyList
    }

    fun getHotList(): MutableLiveData<List<MarketHotList>> {
        return hotList
    }

    fun getKeyword(): MutableLiveData<String> {
        return keyword
    }

    /**
     * 是否存在搜索历史
     */
    fun hasHistory(): Boolean {
        return historyStore.hasHistory()
    }

    fun loadHistory() {
        historyStore.loadHistory()
    }

    fun loadHotSearch() {
        viewModelScope.launch {
            repository.fetchHotSearch()
                .catch {
                    // errors are ignored; the hot list keeps its last value
                }
                .collectLatest {
                    // A null list is posted as an empty list, so a successful fetch never hands
                    // null to observers.
                    hotList.postValue(it.list ?: arrayListOf())
                }
        }
    }

    fun clearHistory(){
        historyStore.clearHistory()
    }
}
