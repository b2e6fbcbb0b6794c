package cool.dingstock.appbase.adapter

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * 基于BinderAdapter带有loadMore功能的Adapter
 */
class LoadMoreBinderAdapter : BaseBinderAdapter(), LoadMoreModule
