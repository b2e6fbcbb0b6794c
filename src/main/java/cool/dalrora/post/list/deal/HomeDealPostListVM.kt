/*
 * Fetches the home topic list through the injected HomeApi and publishes its deal shoes list via
 * LiveData, reporting success or error state to the base view model.
 */
package cool.dalrora.post.list.deal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.appbase.entity.bean.circle.HomeHotTradingEntity
import cool.dingstock.appbase.entity.bean.circle.HomeTopicEntity
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.home.HomeApi
import cool.dingstock.post.dagger.PostApiHelper
import javax.inject.Inject

class HomeDealPostListVM : BaseViewModel() {

    @Inject
    lateinit var homeApi: HomeApi

    var topicEntity: HomeTopicEntity? = null

    init {
        // Must run in init so the lateinit homeApi is set before loadTopicList uses it.
        PostApiHelper.component().inject(this)
    }

    val dealShoes = MutableLiveData<ArrayList<HomeHotTradingEntity>>()

    val loadSuccess = MutableLiveData<Boolean>()

    fun loadTopicList() {
        doRequest(viewModelScope, {
            homeApi.homeTopicList()
        }, {
            // Success needs both a clear err flag and a non-null res; otherwise the server message
            // becomes the error state.
            if (!it.err && it.res != null) {
                postStateSuccess()
                dealShoes.postValue(it.res?.dealShoes)
                loadSuccess.postValue(true)
            } else {
                postStateError(it.msg)
            }
        }, {
            // Handles thrown request failures, using the exception message.
            postStateError(it.message)
        })
    }

}
