/*
 * Holder that keeps the inflated product-card binding so ProductDisplayCell can reach its views
 * directly.
 */
package cool.dalrora.post.item

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.post.databinding.ItemProductDisplayBinding

class ProductDisplayVH(val binding: ItemProductDisplayBinding) : BaseViewHolder(binding.root)
