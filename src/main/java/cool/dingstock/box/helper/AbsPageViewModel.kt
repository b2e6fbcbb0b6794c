/*
 * Base view model exposing LiveData for an error message, two lists and a page value, which
 * subclasses fill and screens observe.
 */
package cool.dingstock.box.helper

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.mvvm.activity.BaseViewModel

open class AbsPageViewModel<E, PAGE> : BaseViewModel() {
    val errorMessage: MutableLiveData<String> = MutableLiveData()
    val listData: MutableLiveData<List<E>> = MutableLiveData()
    val pageLiveData: MutableLiveData<PAGE> = MutableLiveData()
    val moreListData: MutableLiveData<List<E>> = MutableLiveData()

    /**
     * Assigning value requires the main thread; LiveData throws otherwise.
     */
    fun setPage(page: PAGE) {
        pageLiveData.value = page
    }
}
