/*
 * Reload delegation of the new-sale list: remembers the holders it saw bound and, when the page
 * comes back to the foreground, has the adapter bind those rows again so their texts (time, counts)
 * are current. The page's destruction forgets them.
 */
package cool.dingstock.home.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.adapter.delegation.HolderReloadDelegation

class NewSaleReload(private val adapter: DcBaseBinderAdapter) : HolderReloadDelegation {

    private val boundHolders = LinkedHashSet<BaseViewHolder>()

    override fun bindHolder(item: Any, holder: BaseViewHolder, lifecycle: Lifecycle?) {
        boundHolders.add(holder)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                for (holder in boundHolders) {
                    val index = adapter.getItemPosition(holder)
                    if (index >= 0 && index < adapter.getDataList().size) {
                        adapter.notifyItemChangedAt(index)
                    }
                }
            }
            Lifecycle.Event.ON_DESTROY -> boundHolders.clear()
            else -> {}
        }
    }
}
