/*
 * Keeps recent search keywords as a JSON string array in DcConfigStore under HISTORY_KEY and
 * mirrors that list into a LiveData. Every method parses the stored string again, so the stored
 * string decides what the list holds and the LiveData only follows it. A parse failure is printed
 * and then treated as an empty history.
 */
package com.dalrora.feature.purchase.ui.search

import androidx.lifecycle.MutableLiveData
import app.storage.DcConfigStore
import com.google.gson.Gson
import json.JsonUtils

class PurchaseSearchHistory {


    private val history = MutableLiveData<List<String>>()

    fun saveKeyword(keyword: String) {
        if (keyword.isEmpty()) {
            return
        }
        var list = arrayListOf<String>()
        val baseString =
            DcConfigStore.getInstance().getString(HISTORY_KEY)
        try {
            list.addAll(JsonUtils.parseList(baseString, String::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A repeated keyword moves to the front instead of being added twice, so entries stay
        // unique and most recent first; for example, [b, a] plus a gives [a, b].
        if (list.contains(keyword)) {
            list.remove(keyword)
            list.add(0, keyword)
        } else {
            list.add(0, keyword)
        }
        // Caps the history at ten entries by dropping the oldest ones at the end.
        if (list.size > 10) {
            list = ArrayList(list.subList(0, 10))
        }

        // Observers and storage both get the same trimmed list.
        history.postValue(list)

        val result = Gson().toJson(list)

        DcConfigStore.getInstance().putString(HISTORY_KEY, result)
    }

    /**
     * 是否存在搜索历史
     */
    fun hasHistory(): Boolean {
        try {
            val list = JsonUtils.parseList(
                DcConfigStore.getInstance().getString(HISTORY_KEY),
                String::class.java
            )
            return list.size > 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun loadHistory() {
        val list = arrayListOf<String>()
        try {
            list.addAll(
                JsonUtils.parseList(
                    DcConfigStore.getInstance().getString(HISTORY_KEY), String::class.java
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        history.postValue(list)
    }

    fun clearHistory(){
        // Writes an empty JSON array instead of removing the key, so later parses return an empty
        // list.
        DcConfigStore.getInstance().putString(HISTORY_KEY, "[]")
        history.postValue(arrayListOf<String>())
    }

    fun getHistory(): MutableLiveData<List<String>> {
        return history
    }


    /**
     * 搜索历史key
     */
    companion object{
        const val HISTORY_KEY = "purchase_search_history"
    }
}
