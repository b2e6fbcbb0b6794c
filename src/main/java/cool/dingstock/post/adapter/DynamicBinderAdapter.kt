/*
 * Shared adapter for post feeds. bindLifecycle must be called to register the dynamic and comment
 * reload delegations and attach the lifecycle. setShowWhere passes the display location on to the
 * dynamic reloader.
 */
package cool.dingstock.post.adapter

import androidx.lifecycle.Lifecycle
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.entity.bean.circle.PostItemShowWhere
import cool.dingstock.post.helper.CommentReload
import cool.dingstock.post.helper.DynamicReload

/**
 * 封装动态数据显示的Adapter
 */
open class DynamicBinderAdapter(list: MutableList<Any> = mutableListOf()) : DcBaseBinderAdapter(list as ArrayList<Any>) {

    private val dynamicReload = DynamicReload(this)
    private val commentReload = CommentReload(this)
    /**
     * These fixed values are read only through getMaxCount and getVideoType below.
     */
    private val maxCount = 300
    private val videoType = "VIDEO"

    companion object {
        const val mineTag = "mine"
    }

    fun bindLifecycle(lifecycle: Lifecycle) {
        addDelegation(dynamicReload)
        addDelegation(commentReload)
        attachLifecycle(lifecycle)
    }

    fun setShowWhere(data: PostItemShowWhere) {
        dynamicReload.setShowWhere(data)
    }

    fun getVideoType(): String {
        return videoType
    }

    fun getMaxCount(): Int {
        return maxCount
    }
}
