/*
 * Fetches the topic tabs and the hot-trading shoes, then decides which topic is selected and
 * publishes the list, the selection and its index as LiveData. topicId is both input and output:
 * if a caller sets it before loadTopicList, that id wins. Otherwise the topic the server flagged
 * is taken and its id is written back into topicId. currentTopic is never cleared, so a reload
 * that finds no match re-posts the earlier topic.
 */
package cool.dingstock.post.list.topic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.appbase.entity.bean.circle.HomeHotTradingEntity
import cool.dingstock.appbase.entity.bean.circle.HomeTopicEntity
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.home.HomeApi
import cool.dingstock.post.dagger.PostApiHelper
import javax.inject.Inject

class HomeTopicPostListVM:BaseViewModel() {

    @Inject
    lateinit var homeApi: HomeApi

    var topicId = ""
    var currentTopic: HomeTopicEntity? = null

    init {
        PostApiHelper.get().inject(this)
    }
    val topicList = MutableLiveData<ArrayList<HomeTopicEntity>>()
    val dealShoeList = MutableLiveData<ArrayList<HomeHotTradingEntity>>()
    val selectedTopic = MutableLiveData<HomeTopicEntity>()
    val selectedIndex = MutableLiveData<Int>()

    fun loadTopicList() {
        doRequest(viewModelScope, {
            homeApi.requestTopicList()
        }, {
            if (it.err || it.res == null) {
                postStateError(it.msg)
            } else {
                postStateSuccess()
                // This defaults to 0, so the first tab's index is posted when nothing matches. For
                // example, topicId "b" against ids a, b, c gives index 1.
                var fitIndex = 0
                if (topicId.isNotEmpty()) {
                    // select the topic matching the requested id
                    it.res?.list?.forEachIndexed { index, homeTopicEntity ->
                        homeTopicEntity.isSelect = topicId == homeTopicEntity.id
                        if (topicId == homeTopicEntity.id) {
                            currentTopic = homeTopicEntity
                            fitIndex = index
                        }
                    }
                } else {
                    // no requested id: take the topic the server marked as selected
                    it.res?.list?.forEachIndexed { index, homeTopicEntity ->
                        if (homeTopicEntity.isSelect) {
                            topicId = homeTopicEntity.id
                            currentTopic = homeTopicEntity
                            fitIndex = index
                        }
                    }
                }
                // A null list posts nothing and leaves observers with the previous topics, while
                // dealShoeList below is posted even when null.
                it.res?.list?.let { it1 -> topicList.postValue(it1) }
                dealShoeList.postValue(it.res?.dealShoes)
                currentTopic?.let { it1 -> selectedTopic.postValue(it1) }
                // The index is always posted, even when no topic matched.
                selectedIndex.postValue(fitIndex)
            }
        }, {
            postStateError(it.message)
        })
    }
}
