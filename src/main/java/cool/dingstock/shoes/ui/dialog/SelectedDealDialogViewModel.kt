/*
 * Loads a paged list of selected deals for an id through ShoesApi: loadDeals fetches the first
 * page into selectedDeals, and loadMoreDeals fetches the following page into moreDeals. Both share
 * nextKey, the cursor taken from the last successful response, so loadMoreDeals should follow a
 * successful loadDeals.
 */
package cool.dingstock.shoes.ui.dialog

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.shoes.DealSelectedEntity
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.shoes.dagger.ShoesApiHelper
import javax.inject.Inject
import cool.dingstock.appbase.net.api.shoes.ShoesApi

class SelectedDealDialogViewModel : BaseViewModel() {

    init {
        ShoesApiHelper.getShoesComponent().inject(this)
    }

    @Inject
    lateinit var shoesApi: ShoesApi

    private var nextKey: Long? = null

    val selectedDeals = MutableLiveData<List<DealSelectedEntity>>()
    val moreDeals = MutableLiveData<List<DealSelectedEntity>>()

    /**
     * 获取选货列表首页
     */
    fun loadDeals(id: String) {
        // Resets the cursor so the request asks for the first page. If the first load fails,
        // nextKey stays null, so a later loadMoreDeals asks for the first page again.
        nextKey = null
        shoesApi.getDealSelectedList(id, nextKey)
            .subscribe({
                if (!it.err && it.res != null) {
                    selectedDeals.postValue(it.res!!.list)
                    nextKey = it.res!!.nextKey
                } else {
                    selectedDeals.postValue(emptyList())
                    this.showToast(it.msg)
                }
            }, {
                selectedDeals.postValue(emptyList())
                this.showToast(it.message)
            })
    }

    /**
     * 请求更多选货
     */
    fun loadMoreDeals(id: String) {
        shoesApi.getDealSelectedList(id, nextKey)
            .subscribe({ result ->
                if (!result.err && result.res != null) {
                    moreDeals.postValue(result.res!!.list)
                    nextKey = result.res!!.nextKey
                } else {
                    // On failure an empty list is posted to moreDeals, so the dialog ends its
                    // load-more instead of staying in the loading state; nextKey is kept.
                    moreDeals.postValue(emptyList())
                    this.showToast(result.msg)
                }
            }, { error ->
                moreDeals.postValue(emptyList())
                this.showToast(error.message)
            })
    }
}
