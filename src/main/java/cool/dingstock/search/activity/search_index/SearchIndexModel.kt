/*
 * Holds the current search keyword and a recent-search history stored as a JSON string list in
 * ConfigStore under "search_history". search records and posts the keyword, then saveHistory
 * updates the stored list and posts it to historyLiveData for the screen's chips.
 */
package cool.dingstock.search.activity.search_index

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.search.fragment.search_result.SearchResultFragment
import json.JsonUtils
import app.storage.DcConfigStore as ConfigStore

class SearchIndexModel : BaseViewModel() {

    val historyLiveData = MutableLiveData<List<String>>()

    val keywordLiveData = MutableLiveData<String>()

    /**
     * Nullable; nothing in this class posts to it.
     */
    val typeLiveData = MutableLiveData<SearchResultFragment.Type?>()

    var searchKeyword: String = ""

    /**
     * Stored JSON that is missing or cannot be parsed is ignored and treated as an empty list. A
     * repeated keyword moves to the front, and the list keeps at most 10 entries: ["a","b"] plus
     * "b" gives ["b","a"], and an 11th distinct keyword drops the oldest.
     */
    fun saveHistory(text: String) {
        val historyJson: String = ConfigStore.getInstance().getString("search_history")

        var list = mutableListOf<String>()
        try {
            list.addAll(JsonUtils.parseList(historyJson, String::class.java))
        } catch (e: Exception) {
        }
        if (list.contains(text)) {
            list.remove(text)
            list.add(0, text)
        } else {
            list.add(0, text)
        }
        if (list.size > 10) {
            list = ArrayList(list.subList(0, 10))
        }

        historyLiveData.postValue(list)
        val json = Gson().toJson(list)
        ConfigStore.getInstance().putString("search_history", json)

    }

    /**
     * False when the stored list is empty or cannot be parsed.
     */
    fun hasHistory() : Boolean {
        var result = false
        try {
            result = JsonUtils.parseList(ConfigStore.getInstance().getString("search_history"), String::class.java).size > 0
        } catch (e: Exception) {
        }
        return result
    }

    fun loadHistory() {
        val list = mutableListOf<String>()
        try {
            list.addAll(JsonUtils.parseList(ConfigStore.getInstance().getString("search_history"), String::class.java))
        } catch (e: Exception) {
        }
        historyLiveData.postValue(list)
    }
    
    fun clearHistory() {
        // Writes an empty JSON array rather than removing the key, so later parses return an empty
        // list.
        ConfigStore.getInstance().putString("search_history","[]")
        historyLiveData.postValue(mutableListOf())
    }

    fun search(keyword: String) {
        searchKeyword = keyword
        keywordLiveData.postValue(keyword)
        saveHistory(keyword)
    }

}
