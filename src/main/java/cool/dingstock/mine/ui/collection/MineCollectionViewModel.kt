/*
 * The posts the signed-in user collected, a page at a time: ordinary posts or, with isDeal, deal
 * posts. MineCollectionActivity shows one list of each kind.
 */
package cool.dingstock.mine.ui.collection

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.appbase.net.api.circle.CircleApi
import cool.dingstock.appbase.net.api.mine.MineApi
import cool.dingstock.mine.dagger.MineApiHelper
import javax.inject.Inject

class MineCollectionViewModel : BaseViewModel() {

    @Inject
    lateinit var circleApi: CircleApi

    @Inject
    lateinit var mineApi: MineApi

    @Inject
    lateinit var accountApi: AccountApi

    init {
        MineApiHelper.component.inject(this)
    }

    var isDeal: Boolean = false
    private var nextKey: Long? = null

    val firstPage = MutableLiveData<List<CircleDynamicBean>>()
    val morePage = SingleLiveEvent<List<CircleDynamicBean>>()

    fun refresh() {
        nextKey = null
        addDisposable(mineApi.collectedPosts(null, isDeal).subscribe({
            if (it.err) {
                postStateError(it.msg)
            } else {
                nextKey = it.res?.nextKey
                firstPage.postValue(it.res?.list ?: arrayListOf())
                postStateSuccess()
            }
        }, {
            postStateError(it.message)
        }))
    }

    fun loadMore() {
        val key = nextKey ?: run {
            morePage.postValue(arrayListOf())
            return
        }
        addDisposable(mineApi.collectedPosts(key, isDeal).subscribe({
            if (it.err) {
                showToast(it.msg)
                morePage.postValue(arrayListOf())
            } else {
                nextKey = it.res?.nextKey
                morePage.postValue(it.res?.list ?: arrayListOf())
            }
        }, {
            showToast(it.message)
            morePage.postValue(arrayListOf())
        }))
    }
}
