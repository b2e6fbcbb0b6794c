/*
 * Supplies the draw-goods screen with a fixed list of tab titles and with the platforms from one
 * request for underway goods. The activity observes both streams and calls each load once at
 * start. The API is injected in init, before any load can run.
 */
package cool.dingstock.bp.ui.sign

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cool.dingstock.appbase.entity.bean.home.bp.SignResultSearchEntity
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.bp.BpApi
import cool.dingstock.bp.digger.BpApiHelper

import javax.inject.Inject

class SignGoodsViewModel : BaseViewModel() {

    @Inject
    lateinit var bpApi: BpApi

    init {
        BpApiHelper.component.inject(this)
    }

    val tabTitles = SingleLiveEvent<List<String>>()
    val searchResults = MutableLiveData<ArrayList<SignResultSearchEntity>>()

    fun loadTabTitles() {
        doLoadTabTitles()
    }

    fun loadSearchResults() {
        doLoadSearchRequest()
    }

    private fun doLoadTabTitles() {
        // This order sets the tab indexes in the activity: end first, underway second, waiting
        // third.
        val titleList = arrayListOf("已公布", "进行中", "待开始")
        val titles: MutableList<String> = ArrayList<String>()
        titles.addAll(titleList)
        tabTitles.postValue(titles)
    }

    private fun doLoadSearchRequest() {
        doRequest(
            scope = viewModelScope,
            call = suspend { bpApi.signGoodsPage(0L, "underway") },
            success = {
                if (it.err || it.res?.plats == null) {
                    searchResults.postValue(arrayListOf())
                } else {
                    searchResults.postValue(it.res?.plats!!)
                }
            },
            fail = {
                searchResults.postValue(arrayListOf())
            }
        )
    }
}
