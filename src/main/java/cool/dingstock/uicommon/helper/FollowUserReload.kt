/*
 * Keeps the user rows of a binder adapter in step with follows made anywhere in the app: an
 * EventFollowerChange sets the followed flag (and follower count) of that user's rows and redraws
 * them. It listens on EventBus while the adapter's lifecycle is created.
 */
package cool.dingstock.uicommon.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.adapter.delegation.HolderReloadDelegation
import cool.dingstock.appbase.entity.bean.mine.AccountInfoBriefEntity
import cool.dingstock.appbase.entity.event.circle.EventFollowerChange
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FollowUserReload(private val adapter: DcBaseBinderAdapter) : HolderReloadDelegation {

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
    fun onFollowerChange(event: EventFollowerChange) {
        val userId = event.userId ?: return
        adapter.data.forEachIndexed { index, item ->
            if (item is AccountInfoBriefEntity && (item.id == userId || item.objectId == userId)) {
                item.followed = event.followed
                if (event.followerCount > 0) item.fansCount = event.followerCount
                adapter.notifyItemChangedAt(index)
            }
        }
    }
}
