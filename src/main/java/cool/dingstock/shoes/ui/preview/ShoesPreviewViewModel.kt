/*
 * Fetches more real-photo pages for one shoe through the injected ShoesApi and publishes each page
 * to picList. It keeps the returned paging key, so repeated calls move forward one page at a time.
 */
package cool.dingstock.shoes.ui.preview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cool.dingstock.appbase.entity.bean.shoes.RealPicEntity
import cool.dingstock.appbase.ext.doRequest
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.shoes.dagger.ShoesApiHelper
import cool.dingstock.appbase.net.api.shoes.ShoesApi
import javax.inject.Inject

class ShoesPreviewViewModel : BaseViewModel() {

    @Inject
    lateinit var shoesApi: ShoesApi

    init {
        ShoesApiHelper.getShoesComponent().inject(this)
    }

    val picList = MutableLiveData<ArrayList<RealPicEntity>>()

    // Paging key returned by the last page, sent with the next request
    var nextKey: Long? = null

    var shoesId = ""

    fun loadMorePics() {
        viewModelScope.doRequest({
            shoesApi.getMorePics(shoesId, nextKey)
        }, {
            if (!it.err) {
                // Only the newly fetched page is posted, not a growing list, and a missing list
                // becomes empty so observers still get a value.
                picList.postValue(it.res?.list ?: ArrayList())
                nextKey = it.res?.nextKey
            } else {
                showToast(it.msg)
            }
        }, {
            showToast(it.message)
        })
    }

}
