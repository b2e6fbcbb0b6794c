/*
 * Keeps the comments shown in a binder adapter in step with comment changes made elsewhere: a
 * comment deleted on its detail page (EventCommentDel) leaves the list, top-level or reply, and a
 * like changed there is already shared through the same bean. It listens on EventBus while the
 * adapter's lifecycle is created.
 */
package cool.dingstock.post.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.adapter.delegation.HolderReloadDelegation
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailCommentsBean
import cool.dingstock.appbase.entity.event.circle.EventCommentDel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommentReload(private val adapter: DcBaseBinderAdapter) : HolderReloadDelegation {

    override fun bindHolder(item: Any, holder: BaseViewHolder, lifecycle: Lifecycle?) {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
            Lifecycle.Event.ON_DESTROY -> EventBus.getDefault().unregister(this)
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentDel(event: EventCommentDel) {
        val id = event.commentId ?: return
        for (index in adapter.data.indices.reversed()) {
            val comment = adapter.data[index] as? CircleDynamicDetailCommentsBean ?: continue
            if (comment.objectId == id) {
                adapter.removeAt(index)
                continue
            }
            val replies = comment.subComments ?: continue
            if (replies.removeAll { it.objectId == id }) {
                comment.subCommentsCount = (comment.subCommentsCount - 1).coerceAtLeast(0)
                adapter.notifyItemChangedAt(index)
            }
        }
    }
}
