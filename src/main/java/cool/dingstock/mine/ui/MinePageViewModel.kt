/*
 * A mine list read a page at a time: refresh() asks for the first page (firstPage; a failure is the
 * screen's error state), loadMore() for the next one (morePage; an empty list after the last page,
 * or on a failure, which is toasted). Subclasses name the page request and where a page keeps its
 * rows and the key of the page after it.
 */
package cool.dingstock.mine.ui

import androidx.lifecycle.MutableLiveData
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.mvvm.SingleLiveEvent
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import io.reactivex.rxjava3.core.Flowable

abstract class MinePageViewModel<P, T> : BaseViewModel() {

    private var nextKey: Long? = null

    val firstPage = MutableLiveData<List<T>>()
    val morePage = SingleLiveEvent<List<T>>()

    /** The page after key; null asks for the first page. */
    protected abstract fun page(key: Long?): Flowable<BaseResult<P>>

    protected abstract fun rowsOf(page: P): List<T>?

    protected abstract fun nextKeyOf(page: P): Long?

    fun refresh() {
        nextKey = null
        addDisposable(page(null).subscribe({
            if (it.err) {
                postStateError(it.msg)
            } else {
                nextKey = it.res?.let(::nextKeyOf)
                firstPage.postValue(it.res?.let(::rowsOf) ?: arrayListOf())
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
        addDisposable(page(key).subscribe({
            if (it.err) {
                showToast(it.msg)
                morePage.postValue(arrayListOf())
            } else {
                nextKey = it.res?.let(::nextKeyOf)
                morePage.postValue(it.res?.let(::rowsOf) ?: arrayListOf())
            }
        }, {
            showToast(it.message)
            morePage.postValue(arrayListOf())
        }))
    }
}
