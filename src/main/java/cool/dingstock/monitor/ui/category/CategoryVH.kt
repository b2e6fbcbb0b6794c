/*
 * Row holder whose root view comes from the subscription item binding, which it keeps for later
 * access.
 */
package cool.dingstock.monitor.ui.category

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.monitor.databinding.MonitorItemCategorySubscriptionBinding

class CategoryVH(val viewBinding: MonitorItemCategorySubscriptionBinding) :
    BaseViewHolder(viewBinding.root)
