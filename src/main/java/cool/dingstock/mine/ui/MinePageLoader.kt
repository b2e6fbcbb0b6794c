/*
 * Pages the rows of a mine list screen into its adapter: load(true) asks for the first page and
 * replaces the rows, load(false) appends the next page; the load-more row ends after the last page
 * and fails when a later page fails. A failed first page shows the screen's error view.
 */
package cool.dingstock.mine.ui

import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.base.BaseResult
import cool.dingstock.appbase.mvvm.activity.VMActivity
import io.reactivex.rxjava3.core.Flowable

class MinePageLoader<P>(
    private val activity: VMActivity<*>,
    private val adapter: DcBaseBinderAdapter,
    /** The page after key; null asks for the first page. */
    private val page: (key: Long?) -> Flowable<BaseResult<P>>,
    private val rowsOf: (P) -> List<Any>?,
    /** The key of the page after this one; null on the last page. */
    private val nextKeyOf: (P) -> Long?,
    /** Runs on every answer, after the loading view is hidden (ends a pull to refresh). */
    private val onAnswer: () -> Unit = {},
    /** Runs with the first page's rows once they are in the adapter. */
    private val onFirstPage: (List<Any>) -> Unit,
) {

    private var nextKey: Long? = null

    fun load(first: Boolean) {
        if (!first && nextKey == null) {
            adapter.loadMoreModule.loadMoreEnd(false)
            return
        }
        activity.viewModel.addDisposable(page(if (first) null else nextKey).subscribe({
            activity.hideLoadingView()
            onAnswer()
            if (it.err) {
                if (first) activity.showErrorView(it.msg) else adapter.loadMoreModule.loadMoreFail()
                return@subscribe
            }
            val list = it.res?.let(rowsOf) ?: arrayListOf()
            nextKey = it.res?.let(nextKeyOf)
            if (first) {
                adapter.setList(list)
                onFirstPage(list)
            } else {
                adapter.addData(list)
            }
            if (nextKey == null) adapter.loadMoreModule.loadMoreEnd(false) else adapter.loadMoreModule.loadMoreComplete()
        }, {
            activity.hideLoadingView()
            onAnswer()
            if (first) activity.showErrorView(it.message) else adapter.loadMoreModule.loadMoreFail()
        }))
    }
}
