/*
 * BaseBinderAdapter that also implements LoadMoreModule, so it exposes a loadMoreModule.
 */
package cool.dingstock.box.helper

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class LoadMoreBinderAdapter: BaseBinderAdapter(), LoadMoreModule {
}
