/*
 * The user's notices of one kind (type "" for all, or interaction, favor, follow), page by page.
 */
package cool.dingstock.im.viewmodel

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.home.NoticeItemEntity
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.net.api.account.AccountApi
import cool.dingstock.im.dagger.IMApiHelper
import javax.inject.Inject

class ImNotificationViewModel : BaseViewModel() {

    @Inject
    lateinit var accountApi: AccountApi

    /**
     * Sent with every request, so set it before refresh so that the first page and the pages after
     * it are of one kind.
     */
    var type: String = ""

    /** The first page (replaces the list) and the next pages (appended). */
    val firstPage = MutableLiveData<List<NoticeItemEntity>>()
    val morePage = MutableLiveData<List<NoticeItemEntity>>()

    /**
     * Key of the page after the last one loaded; null before any load and after the last page.
     */
    private var nextKey: Long? = null

    init {
        IMApiHelper.getComponent().inject(this)
    }

    fun refresh() = load(null)

    fun loadMore() {
        // Without a next key this posts an empty list and makes no request.
        val key = nextKey ?: return morePage.postValue(emptyList())
        load(key)
    }

    private fun load(key: Long?) {
        addDisposable(accountApi.messages(key, type).subscribe({
            if (it.err) {
                // A null key means the first page, so its failure sets the error state; a later
                // page's failure only toasts, keeping the list and nextKey.
                if (key == null) postStateError(it.msg) else showToast(it.msg)
                return@subscribe
            }
            val list = it.res?.data ?: emptyList()
            // A missing res also clears the key, ending further loads.
            nextKey = it.res?.nextKey
            if (key == null) {
                // An empty first page is still posted, so the old rows are replaced.
                if (list.isEmpty()) postStateEmpty("暂无消息") else postStateSuccess()
                firstPage.postValue(list)
            } else {
                morePage.postValue(list)
            }
        }, {
            if (key == null) postStateError(it.message) else showToast(it.message)
        }))
    }
}
