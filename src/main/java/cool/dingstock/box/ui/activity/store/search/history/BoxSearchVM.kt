/*
 * Keeps search history in memory as an insertion-ordered set mirrored to a single stored string,
 * and loads hot words from the box API. Every change to history is published through
 * searchHistoryLiveData, while hot words and failures go to their own LiveData. The API is
 * injected in init, so boxApi is set before any method can use it.
 */
package cool.dingstock.box.ui.activity.store.search.history

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.box.BoxSearchHotEntity
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.box.BoxApi
import cool.dingstock.box.dagger.BoxApiHelper
import cool.dingstock.lib_base.stroage.ConfigSPHelper
import javax.inject.Inject

/**
 * 搜索VM
 */
class BoxSearchVM: BaseViewModel() {

    @Inject
    lateinit var boxApi: BoxApi

    /**
     * Insertion order is the display order, and being a set keeps each keyword once.
     */
    private val searchHistory = LinkedHashSet<String>()

    val searchHistoryLiveData = MutableLiveData<LinkedHashSet<String>>()
    val hotWordsLiveData = MutableLiveData<List<BoxSearchHotEntity>>()
    val errorMessageLiveData = MutableLiveData<String?>()

    init {
        BoxApiHelper.getApiBoxComponent().injectBoxSearchVM(this)
    }

    // History is stored as one string, entries separated by "!"
    private fun persistHistory() {
        // Every entry gets a trailing "!", so [a, b] is saved as "a!b!"; a keyword that itself
        // contains "!" is read back as several entries.
        val builder = StringBuilder()
        searchHistory.forEach {
            builder.append(it)
            builder.append("!")
        }
        ConfigSPHelper.getInstance().save("BOX_SEARCH_LIST", builder.toString())
    }

    fun clearHistory() {
        // Both the stored string and the set must be emptied; clearing only the set would let the
        // next loadHistory restore everything on resume.
        ConfigSPHelper.getInstance().save("BOX_SEARCH_LIST", "")
        searchHistory.clear()
        searchHistoryLiveData.postValue(searchHistory)
    }

    fun loadHotWords() {
        addDisposable(boxApi.searchHotWords()
                .subscribe({
                    // A response flagged err sends its message to errorMessageLiveData; otherwise
                    // the list, possibly null, goes to observers, and a null list hides the hot
                    // section in the activity.
                    if (it.err) {
                        errorMessageLiveData.postValue(it.msg)
                    } else {
                        hotWordsLiveData.postValue(it.res?.list)
                    }
                }, {
                    errorMessageLiveData.postValue(it.localizedMessage)
                }))
    }

    fun loadHistory() {
        val cacheHistoryString: String = ConfigSPHelper.getInstance().getString("BOX_SEARCH_LIST")
        // addAll skips keywords already in the set, so running this on every resume keeps existing
        // positions and adds nothing twice; the empty piece after the final "!" is filtered out.
        searchHistory.addAll(
                cacheHistoryString.split("!")
                        .filter { it.isNotEmpty() }
        )
        searchHistoryLiveData.postValue(searchHistory)
    }

    fun addHistory(keyWord: String) {
        // Removing first makes a repeated keyword move to the end, so [a, b, c] plus a becomes [b,
        // c, a].
        if (searchHistory.contains(keyWord)) {
            searchHistory.remove(keyWord)
        }
        searchHistory.add(keyWord)
        searchHistoryLiveData.postValue(searchHistory)
        persistHistory()
    }
}
