/*
 * Renders one SkuEntity as a row in the multi-type adapter. createViewHolder inflates item_size
 * and caches no view lookups. bind puts the title into the description text and the count, as a
 * string, into the amount text. Each bind looks the TextViews up again through findViewById.
 */
package cool.dingstock.monitor.ui.stock

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.adapter.multiadapter.core.ItemViewDelegate
import cool.dalrora.lib_base.entity.bean.monitor.SkuEntity
import cool.dingstock.monitor.R

class MonitorStockItemView : ItemViewDelegate<SkuEntity,MonitorStockItemView.MonitorStockViewHolder>() {
    inner class MonitorStockViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun createViewHolder(context: Context, parent: ViewGroup): MonitorStockViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_size, parent, false)
        return MonitorStockViewHolder(view)
    }

    override fun bind(holder: MonitorStockViewHolder, item: SkuEntity) {
        holder.itemView.findViewById<TextView>(R.id.tv_size_desc).text = item.title
        holder.itemView.findViewById<TextView>(R.id.tv_szie_amount).text = item.count.toString()
    }
}
