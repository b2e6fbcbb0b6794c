/*
 * View model for a series details screen. It injects its two APIs on construction, then loads the
 * series details and a first page of posts, pages further posts by a cursor, and submits comments.
 * loadData resets the cursor and publishes the entity through detailsLiveData, while loadMore
 * reads that cursor and emits each page into postsFlow. seriesId must be set before any call,
 * because every request uses it.
 */
package cool.dingstock.shoes.ui.series.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.shoes.SeriesDetailsEntity
import cool.dingstock.appbase.entity.event.circle.EventCommentSuccess
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.home.HomeApi
import cool.dingstock.post.item.DynamicCommentItemBinder
import cool.dingstock.shoes.dagger.ShoesApiHelper
import kotlinx.coroutines.flow.MutableStateFlow
import org.greenrobot.eventbus.EventBus
import cool.dingstock.appbase.net.api.shoes.ShoesApi
import javax.inject.Inject

class SeriesDetailsVM : BaseViewModel() {

    @Inject
    lateinit var shoesApi: ShoesApi

    @Inject
    lateinit var homeApi: HomeApi

    var seriesId = ""
    var seriesName = ""

    val detailsLiveData = MutableLiveData<SeriesDetailsEntity>()
    val loadingLiveData = MutableLiveData<Boolean>()

    init {
        // Injection runs in init, so the lateinit APIs are set before any method can use them.
        ShoesApiHelper.getShoesComponent().inject(this)
    }

    fun postComment(text: String) {
        homeApi.submitComment(
            seriesId,
            null,
            null,
            text,
            null,
            null,
            null
        ).subscribe({ result ->
            val commentBean = result.res
            if (!result.err && commentBean != null) {
                commentBean.mainId = seriesId
                // The value true is posted only after a successful comment, and the event hands
                // the comment, in series style, to its subscribers.
                loadingLiveData.postValue(true)
                EventBus.getDefault().post(
                    EventCommentSuccess(
                        DynamicCommentItemBinder.Style.seriesStyle(),
                        commentBean
                    )
                )
            } else {
                showToast(result.msg ?: "")
            }
        }) {
            showToast(it.message ?: "")
        }
    }

    var details: SeriesDetailsEntity? = null
    var nextKey: Long? = null

    fun loadData(showLoading: Boolean) {
        // When showLoading is false, no page state is posted for any outcome, so the refresh stays
        // silent.
        if (showLoading) postLoadingDialog()
        nextKey = null
        doRequest(viewModelScope, { shoesApi.getSeriesDetails(seriesId) }, {
            if (showLoading) postAlertHide()
            if (!it.err && it.res != null) {
                nextKey = it.res?.posts?.nextKey
                it.res?.posts?.list?.forEach { it.showInShoes = true }
                detailsLiveData.postValue(it.res!!)
                if (showLoading) postStateSuccess()
            } else {
                if (showLoading) postStateError(it.msg)
            }
        }, {
            if (showLoading) postAlertHide()
            if (showLoading) postStateError(it.message)
        })
    }

    val postsFlow = MutableStateFlow<ArrayList<CircleDynamicBean>?>(null)

    fun loadMore() {
        // Cleared first, so that a page equal to the last one still reaches collectors.
        postsFlow.value = null
        doRequest(viewModelScope, { shoesApi.getSeriesDynamics(nextKey, seriesId) }, {
            if (!it.err) {
                // A missing key is stored as -1L, which keeps it distinct from the null that
                // loadData sets.
                nextKey = it.res?.nextKey ?: -1L
                it.res?.list?.forEach { it.showInShoes = true }
                postsFlow.emit(it.res?.list ?: arrayListOf())
            } else {
                postsFlow.emit(arrayListOf())
            }
        }) {
            // The error path uses tryEmit, which never fails on a StateFlow.
            postsFlow.tryEmit(arrayListOf())
        }
    }
}
