/*
 * Holds the generated view binding for a recommended-category card so the binder can reach its
 * views directly.
 */
package cool.dalrora.monitor.ui.recommend.item

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.monitor.databinding.MonitorItemCardBinding

class MonitorRecommendVH(
    val binding: MonitorItemCardBinding
) : BaseViewHolder(binding.root)
