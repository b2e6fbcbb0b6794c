/*
 * Adds load-more and retry to refresh control, and publishes page results through a mutable
 * LiveData of PageDataResp.
 */
package cool.dingstock.core.state

import androidx.lifecycle.MutableLiveData

interface IPageController : IRefreshController {

    fun executeLoadMore()
    fun executeRefresh()
    fun getPageData(): MutableLiveData<PageDataResp>
}
