/*
 * Paging view contract whose default methods drive a LoadMoreBinderAdapter: initLoadMore wires the
 * adapter's load-more trigger to fetchMoreData, and setData either puts each result on the first
 * page or appends it. Implementers supply fetchMoreData and showRvEmpty.
 */
package cool.dingstock.box.helper

import cool.dingstock.box.R

interface IPageView<D> {

    fun fetchMoreData()

    fun showRvEmpty(pageAdapter: LoadMoreBinderAdapter)

    /**
     * Finishes the pending load and then marks it failed, leaving the load-more footer in its
     * failed state.
     */
    fun showError(errorMsg: String, pageAdapter: LoadMoreBinderAdapter) {
        pageAdapter.loadMoreModule.loadMoreComplete()
        pageAdapter.loadMoreModule.loadMoreFail()
    }

    fun initLoadMore(pageAdapter: LoadMoreBinderAdapter) {
        pageAdapter.loadMoreModule.isAutoLoadMore = true
        pageAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        pageAdapter.loadMoreModule.preLoadNumber = 5
        pageAdapter.loadMoreModule.preLoadNumber = 1
        pageAdapter.loadMoreModule.setOnLoadMoreListener {
            fetchMoreData()
        }
    }

    fun showEmpty(pageAdapter: LoadMoreBinderAdapter) {
        pageAdapter.setEmptyView(R.layout.common_recycler_empty)
        pageAdapter.headerWithEmptyEnable = true
        pageAdapter.setList(emptyList())
    }

    /**
     * A first page replaces the list and re-enables load-more, or goes to showRvEmpty when null or
     * empty; a null or empty later page calls loadMoreEnd(false), ending paging.
     */
    fun setData(list: Collection<Any>?, isLoadMore: Boolean, pageAdapter: LoadMoreBinderAdapter) {
        if (isLoadMore) {
            pageAdapter.loadMoreModule.loadMoreComplete()
            if (list.isNullOrEmpty()) {
                pageAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                pageAdapter.addData(list)
            }
        } else {
            if (list.isNullOrEmpty()) {
                showRvEmpty(pageAdapter)
            } else {
                pageAdapter.setList(list)
                pageAdapter.loadMoreModule.isEnableLoadMore = true
                pageAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

}
