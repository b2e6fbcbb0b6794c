/*
 * Base of the paged list screens: a multi-type adapter (pageAdapter) whose item binders the screen
 * registers in bindItemView, load-more wired to fetchMoreData, and helpers to show a page
 * (updateDataList), a failed or finished load-more, an empty list (showRvEmpty) and an error with a
 * retry action. The screen attaches pageAdapter to its own RecyclerView.
 */
package cool.dingstock.appbase.list.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.list.AbsListViewModel
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.widget.CommonEmptyView

abstract class AbsListActivity<VM : AbsListViewModel, VB : ViewBinding> : VMBindingActivity<VM, VB>() {

    val pageAdapter: DcBaseBinderAdapter = DcBaseBinderAdapter(ArrayList())

    /** Registers the item binders of the list's rows on pageAdapter. */
    abstract fun bindItemView()

    /** Loads the next page. */
    abstract fun fetchMoreData()

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        bindItemView()
        pageAdapter.loadMoreModule.setOnLoadMoreListener { fetchMoreData() }
    }

    /** The error overlay with msg; tapping it runs retry. */
    fun showErrorView(msg: String?, retry: () -> Unit) {
        setOnErrorViewClick { retry() }
        showErrorView(msg)
    }

    /** Shows the list's empty view in place of its rows. */
    open fun showRvEmpty() {
        pageAdapter.setList(emptyList())
        pageAdapter.setEmptyView(CommonEmptyView(this))
    }

    /** The next page failed: the load-more row offers a retry. */
    fun loadMoreError() {
        pageAdapter.loadMoreModule.loadMoreFail()
    }

    /** Ends paging: no more pages. */
    fun finishLoadMore() {
        pageAdapter.loadMoreModule.loadMoreComplete()
        pageAdapter.loadMoreModule.loadMoreEnd(false)
    }

    /** Appends a page (isLoadMore) or replaces the list with a first page. */
    fun updateDataList(list: List<Any>?, isLoadMore: Boolean) {
        if (isLoadMore) {
            if (list.isNullOrEmpty()) {
                finishLoadMore()
            } else {
                pageAdapter.addData(list)
                pageAdapter.loadMoreModule.loadMoreComplete()
            }
        } else {
            if (list.isNullOrEmpty()) {
                showRvEmpty()
            } else {
                pageAdapter.setList(list)
                pageAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }
}
