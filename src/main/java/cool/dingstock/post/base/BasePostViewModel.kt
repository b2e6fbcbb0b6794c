/*
 * Base for post-list view models: subclasses implement loadData() and track paging through page
 * and lastId, and voteUpdate carries vote-option changes for partial item refreshes.
 */
package cool.dingstock.post.base

import cool.dingstock.appbase.entity.bean.circle.PartialUpdateEntity
import cool.dingstock.appbase.entity.bean.circle.VoteOptionEntity
import cool.dingstock.appbase.list.AbsListViewModel
import cool.dingstock.appbase.mvvm.SingleLiveEvent

abstract class BasePostViewModel : AbsListViewModel() {

    abstract fun loadData()
    var page = 0

    var lastId:Long? = 0L

    open val voteUpdate = SingleLiveEvent<PartialUpdateEntity<List<VoteOptionEntity>>>()

    /** The page's state, under the name the post lists post it (same as viewStatus). */
    val rootStatus: androidx.lifecycle.MutableLiveData<cool.dingstock.appbase.mvvm.status.ViewStatus>
        get() = viewStatus
}
