/*
 * Describes paged-list results, split into refresh and load-more branches. Data arrives as untyped
 * lists, and errors carry a nullable throwable.
 */
package cool.dingstock.core.state

sealed interface PageDataResp {

    sealed interface LoadMore : PageDataResp{
        class LoadMoreData(val data: List<Any>) :LoadMore
        class LoadMoreError(val throwable: Throwable?) :LoadMore
    }
    sealed interface Refresh : PageDataResp{
        class RefreshData(val data: List<Any>) :Refresh
        class RefreshError(val throwable: Throwable?) :Refresh
    }
}
