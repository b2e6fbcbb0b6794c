/*
 * Binder adapter of the sneaker calendar list with a load-more footer; hideLoadMore ends a running
 * load-more so the footer goes away.
 */
package cool.dingstock.calendar.sneaker.index.adapter

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class SneakerSectionAdapter : BaseBinderAdapter(), LoadMoreModule {

    fun hideLoadMore() {
        loadMoreModule.loadMoreComplete()
    }
}
