/*
 * Per-holder extension that runs on every bind and also receives lifecycle events once registered.
 */
package cool.dingstock.appbase.adapter.delegation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.chad.library.adapter.base.viewholder.BaseViewHolder

interface HolderReloadDelegation : LifecycleEventObserver {
    fun bindHolder(item: Any, holder: BaseViewHolder, lifecycle: Lifecycle?)
}
