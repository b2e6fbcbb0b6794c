/*
 * Binder base that works through a ViewBinding: onCreateViewHolder wraps createBinding's result in
 * ViewBindingVH, and bindItem passes the holder's binding to bindBinding, so subclasses deal only
 * with the binding.
 */
package cool.dingstock.appbase.adapter.itembinder

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingItemBinder<T, VB : ViewBinding> : DcBaseItemBinder<T, ViewBindingVH<VB>>() {
    open fun bindBinding(binding: VB, item: T) = onConvert(binding, item)
    open fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): VB = onCreateViewBinding(parent, viewType)

    /** Same hook as bindBinding, under the name other binders use; onBindView is a third one. */
    open fun onConvert(vb: VB, data: T) = onBindView(vb, data)

    open fun onBindView(vb: VB, data: T) {}

    /** Same hook as createBinding, under the names other binders use. */
    open fun onCreateViewBinding(parent: ViewGroup, viewType: Int): VB = provideViewBinding(parent, viewType)

    open fun provideViewBinding(parent: ViewGroup, viewType: Int): VB =
        throw IllegalStateException("${javaClass.name} creates no view binding")

    override fun bindItem(holder: ViewBindingVH<VB>, item: T) {
        onConvert(holder, item)
    }

    /** Binds through bindBinding unless a binder binds the whole holder here. */
    override fun onConvert(holder: ViewBindingVH<VB>, data: T) = bindBinding(holder.binding, data)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewBindingVH<VB> {
        return ViewBindingVH(
            createBinding(parent, viewType)
        )
    }
}
