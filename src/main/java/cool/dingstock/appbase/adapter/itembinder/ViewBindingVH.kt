/*
 * BaseRecyclerViewAdapterHelper holder that keeps the row's view binding.
 */
package cool.dingstock.appbase.adapter.itembinder

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ViewBindingVH<VB : ViewBinding>(val binding: VB) : BaseViewHolder(binding.root)
