/*
 * Binder base that works through a ViewBinding: onCreateViewHolder wraps createBinding's result in
 * ViewBindingVH, and bindItem passes the holder's binding to bindBinding, so subclasses deal only
 * with the binding.
 */
package cool.dingstock.appbase.adapter.itembinder

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingItemBinder<T, VB : ViewBinding> : DcBaseItemBinder<T, ViewBindingVH<VB>>() {
    abstract fun bindBinding(binding: VB, item: T)
    abstract fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): VB

    override fun bindItem(holder: ViewBindingVH<VB>, item: T) {
        bindBinding(holder.binding, item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingVH<VB> {
        return ViewBindingVH(
            createBinding(parent, viewType)
        )
    }
}
