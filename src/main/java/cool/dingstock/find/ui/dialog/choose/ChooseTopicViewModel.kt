/*
 * Loads pages of talk topics for choosing a topic when posting, using a fixed sort type and a page
 * key. fetchTopicList and loadMore set the refreshing flag before launching a fetch. The callbacks
 * read that flag to send results to refreshTopics or loadMoreTopics and to tag empty or error
 * states. The success callback also writes the next page key back onto this model.
 */
package cool.dingstock.find.ui.dialog.choose

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dalrora.appbase.entity.bean.RequestState
import cool.dingstock.appbase.entity.bean.topic.TalkTopicEntity
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.find.FindApi
import cool.dingstock.find.dagger.FindApiHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *  发帖选择话题
 */
class ChooseTopicViewModel : BaseViewModel() {

    @Inject
    lateinit var findApi: FindApi

    private val sortType = "N"
    var refreshing = false
    /**
     * Page key sent with each request; it is replaced by the server's next key after every
     * successful response that has a result.
     */
    var nextKey:Long? = 0

    val requestState = MutableLiveData<RequestState>()

    /**
     * 刷新话题
     */
    val refreshTopics = MutableLiveData<List<TalkTopicEntity>>()

    /**
     * 加载更多话题
     */
    val loadMoreTopics = MutableLiveData<List<TalkTopicEntity>>()

    init {
        FindApiHelper.apiFindAccountComponent.injectChooseTopic(this)
    }

    /**
     * 更新最新话题
     */
    fun fetchTopicList(){
        refreshing = true
        nextKey = 0
        viewModelScope.launch { realFetch() }
    }

    fun loadMore() {
        refreshing = false
        viewModelScope.launch { realFetch() }
    }


    private suspend fun realFetch() {
        withContext(Dispatchers.IO) {
            addDisposable(findApi.getUserTopList( sortType, nextKey, false)
                .subscribe(FetchSuccessConsumer(this@ChooseTopicViewModel), FetchErrorConsumer(this@ChooseTopicViewModel)))
        }
    }


}
