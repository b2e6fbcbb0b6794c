/*
 * Binder adapter over a mixed list that builds DynamicReload and FollowUserReload around itself;
 * bindLifecycle registers both as delegations before attaching the given lifecycle.
 */
package cool.dingstock.search.adapter

import androidx.lifecycle.Lifecycle
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.post.helper.DynamicReload
import cool.dingstock.uicommon.helper.FollowUserReload

class SearchComAdapter(list: ArrayList<Any>): DcBaseBinderAdapter(list) {
    val dynamicReload = DynamicReload(this)
    val followUserReload = FollowUserReload(this)
    fun bindLifecycle(lifecycle: Lifecycle){
        addDelegation(dynamicReload)
        addDelegation(followUserReload)
        attachLifecycle(lifecycle)
    }
}
