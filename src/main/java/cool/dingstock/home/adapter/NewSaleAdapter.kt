/*
 * A binder-based list adapter that owns a NewSaleReload helper bound to itself.
 */
package cool.dingstock.home.adapter

import androidx.lifecycle.Lifecycle
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.home.helper.NewSaleReload

class NewSaleAdapter(list: MutableList<Any> = mutableListOf()) : DcBaseBinderAdapter(list as ArrayList<Any>) {

    val reload = NewSaleReload(this)

    /**
     * Registers the reload helper as a delegation first, then attaches the given lifecycle.
     */
    fun attachLifecycle2(lifecycle: Lifecycle) {
        addDelegation(reload)
        attachLifecycle(lifecycle)
    }

}
