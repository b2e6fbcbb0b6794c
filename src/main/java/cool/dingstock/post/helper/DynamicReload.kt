/*
 * Keeps the posts of a binder adapter in step with what other screens do to them: a deleted or
 * hidden post (EventDynamicRemove) and the posts of a shielded user (EventRemoveDynamicOfAccount)
 * leave the list, a like elsewhere (EventFavored) changes the post's like state and count, and a
 * comment elsewhere (EventCommentCount) its comment count. It listens on EventBus while the
 * adapter's lifecycle is created. On every bind it tags post holders with where the list is shown.
 */
package cool.dingstock.post.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.adapter.delegation.HolderReloadDelegation
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean
import cool.dingstock.appbase.entity.bean.circle.PostItemShowWhere
import cool.dingstock.appbase.entity.event.circle.EventCommentCount
import cool.dingstock.appbase.entity.event.circle.EventDynamicRemove
import cool.dingstock.appbase.entity.event.circle.EventRemoveDynamicOfAccount
import cool.dingstock.lib_base.entity.event.circle.EventFavored
import cool.dingstock.post.adapter.holder.DynamicItemViewHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DynamicReload(private val adapter: DcBaseBinderAdapter) : HolderReloadDelegation {

    private var showWhere: PostItemShowWhere = PostItemShowWhere.Default

    fun setShowWhere(data: PostItemShowWhere) {
        showWhere = data
    }

    fun getShowWhere(): PostItemShowWhere = showWhere

    override fun bindHolder(item: Any, holder: BaseViewHolder, lifecycle: Lifecycle?) {
        if (item is CircleDynamicBean && holder is DynamicItemViewHolder) {
            holder.stateKey = "${showWhere.name}_${item.id ?: item.objectId ?: ""}"
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
            Lifecycle.Event.ON_DESTROY -> EventBus.getDefault().unregister(this)
            else -> {}
        }
    }

    private fun postIndexes(match: (CircleDynamicBean) -> Boolean): List<Int> =
        adapter.data.indices.filter { (adapter.data[it] as? CircleDynamicBean)?.let(match) == true }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicRemove(event: EventDynamicRemove) {
        postIndexes { it.postId() == event.dynamicId }.reversed().forEach { adapter.removeAt(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountRemove(event: EventRemoveDynamicOfAccount) {
        val userId = event.targetId ?: return
        postIndexes { it.user?.objectId == userId }.reversed().forEach { adapter.removeAt(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavored(event: EventFavored) {
        postIndexes { it.postId() == event.dynamicId }.forEach { index ->
            val post = adapter.data[index] as CircleDynamicBean
            if (post.isFavored != event.isFavored) {
                post.isFavored = event.isFavored
                post.favorCount = (post.favorCount + if (event.isFavored) 1 else -1).coerceAtLeast(0)
                adapter.notifyItemChangedAt(index)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentCount(event: EventCommentCount) {
        postIndexes { it.postId() == event.dynamicId }.forEach { index ->
            val post = adapter.data[index] as CircleDynamicBean
            post.commentCount = (post.commentCount + if (event.isAdd) 1 else -1).coerceAtLeast(0)
            adapter.notifyItemChangedAt(index)
        }
    }

    private fun CircleDynamicBean.postId(): String? = id ?: objectId
}
