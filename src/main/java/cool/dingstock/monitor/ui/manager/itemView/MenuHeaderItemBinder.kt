/*
 * Shows a plain String as a decorated section header in the menu list. The holder keeps no cached
 * views.
 */
package cool.dingstock.monitor.ui.manager.itemView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.monitor.R

class MenuHeaderItemBinder : BaseItemBinder<String, MenuHeaderItemBinder.HeaderViewHolder>() {
    override fun convert(holder: HeaderViewHolder, data: String) {
        // Looks up the TextView on every bind because the holder does not store it. A value of A
        // is shown as "- A -".
        val nameView = holder.itemView.findViewById<TextView>(R.id.tv_monitor_menu_header)
        nameView.text = "- $data -"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_monitor_menu_header, parent, false)
        return HeaderViewHolder(view)
    }

    inner class HeaderViewHolder(itemView: View) : BaseViewHolder(itemView)
}
