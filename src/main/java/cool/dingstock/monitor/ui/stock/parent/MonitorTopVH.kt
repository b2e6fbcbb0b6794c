/*
 * Holds the inflated item binding so MonitorTopGoodCell can reach the cell's views.
 */
package cool.dingstock.monitor.ui.stock.parent

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dalrora.monitor.databinding.MonitorItemStockTopBinding

class MonitorTopVH(val binding: MonitorItemStockTopBinding) : BaseViewHolder(binding.root)
