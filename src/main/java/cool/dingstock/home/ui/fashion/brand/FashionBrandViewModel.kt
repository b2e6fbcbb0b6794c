/*
 * Loads a paged list of FashionEntity items from HomeApi and publishes each page through LiveData,
 * keeping the paging cursor between calls. refresh clears the cursor and marks the next result as
 * a first page, while loadMore keeps the cursor. Both call requestData. It sends a successful page
 * to refreshData or to loadMoreData, depending on isRefreshing, and turns any failure into an
 * error on stateData.
 */
package cool.dingstock.home.ui.fashion.brand

import androidx.lifecycle.MutableLiveData

import cool.dalrora.appbase.entity.bean.RequestState
import cool.dingstock.appbase.entity.bean.home.fashion.FashionEntity
import cool.dingstock.appbase.list.AbsListViewModel
import cool.dingstock.appbase.net.api.home.HomeApi
import cool.dingstock.home.dagger.HomeApiHelper

import io.reactivex.rxjava3.functions.Consumer

import javax.inject.Inject

class FashionBrandViewModel : AbsListViewModel() {


    @Inject
    lateinit var homeApi: HomeApi

    /**
     * The cursor sent with each request. Every response replaces it with its own nextStr, failed
     * ones included, so it can become null.
     */
    var nextStr: String? = ""

    /**
     * Chooses which LiveData a successful page goes to, and is copied into every error state.
     */
    var isRefreshing = true

    var refreshData = MutableLiveData<List<FashionEntity>>()

    val loadMoreData = MutableLiveData<List<FashionEntity>>()



    val stateData = MutableLiveData<RequestState>()

    init {
        // Fills homeApi, which must be set before requestData runs.
        HomeApiHelper.getApiHomeComponent().injectFashionBrandViewModel(this)
    }


    fun requestData() {
        homeApi.getFashionBrandList(nextStr)
                .subscribe(
                    Consumer {
                        // The cursor is updated before err is checked, so an error response with a
                        // res still moves it.
                        nextStr = it.res?.nextStr
                        if (!it.err && it.res != null) {
                            if (isRefreshing) {
                                // postValue hands the value to the main thread, so if two pages
                                // are posted before it runs, observers see only the later one.
                                refreshData.postValue(it.res?.result)
                            } else {
                                loadMoreData.postValue(it.res?.result)
                            }
                        } else {
                            stateData.postValue(RequestState.Error(isRefreshing, it.msg, false))
                        }
                    },
                    Consumer {
                        stateData.postValue(
                            RequestState.Error(
                                isRefreshing,
                                it.message ?: "数据错误",
                                false
                            )
                        )
                    }
                )
    }


    fun loadMore() {
        isRefreshing = false
        requestData()
    }

    fun refresh() {
        // Resetting the cursor here is what makes the request start again from its initial
        // position.
        nextStr = ""
        isRefreshing = true
        requestData()
    }

}
