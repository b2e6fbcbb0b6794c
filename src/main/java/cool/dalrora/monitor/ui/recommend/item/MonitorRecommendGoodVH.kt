/*
 * Holds the generated view binding for a recommended-goods row so the binder can reach its views
 * directly.
 */
package cool.dalrora.monitor.ui.recommend.item

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dalrora.monitor.databinding.MonitorItemRecommendGoodBinding

class MonitorRecommendGoodVH(
    val binding: MonitorItemRecommendGoodBinding
) : BaseViewHolder(binding.root)
