/*
 * Base of the view models of paged list screens (each keeps its own cursor and page LiveData).
 */
package cool.dingstock.appbase.list

import cool.dingstock.appbase.mvvm.activity.BaseViewModel

abstract class AbsListViewModel : BaseViewModel() {

    /** Loads the list again from its first page; autoLoading shows the page's loading state. */
    open fun reload(autoLoading: Boolean) {
    }

    /** A page failed to load: a failed first page shows the error state, a failed next page a toast. */
    open fun handleLoadError(msg: String, isRefresh: Boolean) {
        if (isRefresh) postStateError(msg) else showToast(msg)
    }
}
