/*
 * Base of the screens that show a paged list of posts (e.g. a talk's detail): a post adapter
 * (pageAdapter) whose item binders the screen registers in bindItemView, load-more wired to
 * fetchMoreData, and helpers to show a page (updateDataList), end paging (finishLoadMore) and an
 * empty list (showRvEmpty). The screen attaches pageAdapter to its own RecyclerView.
 */
package cool.dingstock.post

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import cool.dingstock.appbase.mvvm.activity.viewbinding.VMBindingActivity
import cool.dingstock.appbase.widget.CommonEmptyView
import cool.dingstock.post.adapter.DynamicBinderAdapter
import cool.dingstock.post.base.BasePostViewModel

abstract class BasePostActivity<VM : BasePostViewModel, VB : ViewBinding> : VMBindingActivity<VM, VB>() {

    val pageAdapter: DynamicBinderAdapter = DynamicBinderAdapter()

    /** Registers the item binders of the list's rows on pageAdapter. */
    abstract fun bindItemView()

    /** Loads the next page. */
    open fun fetchMoreData() {
        viewModel.loadData()
    }

    /** Shows the list's empty view. */
    open fun showRvEmpty() {
        pageAdapter.setEmptyView(CommonEmptyView(this))
    }

    override fun initViewAndEvent(savedInstanceState: Bundle?) {
        bindItemView()
        pageAdapter.loadMoreModule.setOnLoadMoreListener { fetchMoreData() }
    }

    /** Ends paging: no more pages. */
    fun finishLoadMore() {
        pageAdapter.loadMoreModule.loadMoreComplete()
        pageAdapter.loadMoreModule.loadMoreEnd(true)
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
                pageAdapter.setList(emptyList())
                showRvEmpty()
            } else {
                pageAdapter.setList(list)
                pageAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }
}
