/*
 * Delegate for the header row of the topic list, registered for String items, whose only job is
 * the no-topic option. Binding wires the row's click to onSelectedNothing, which the owner must
 * assign beforehand; if it is unset, the click is ignored.
 */
package cool.dingstock.find.ui.dialog.choose

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.adapter.multiadapter.core.ItemViewDelegate
import cool.dingstock.find.R

class ChooseHeaderItemView : ItemViewDelegate<String, ChooseHeaderItemView.ChooseTopicHeaderViewHolder>() {
    override fun bind(holder: ChooseTopicHeaderViewHolder, item: String) {
        holder.layoutUnselected.setOnClickListener(::onLayoutUnselectedClick)
    }

    private fun onLayoutUnselectedClick(v: View?) {
        // The isInitialized check keeps an unassigned callback from throwing
        // UninitializedPropertyAccessException.
        if (this::onSelectedNothing.isInitialized) {
            onSelectedNothing.onNothingSelected()
        }
    }

    override fun createViewHolder(context: Context, parent: ViewGroup): ChooseTopicHeaderViewHolder {
        val item = LayoutInflater.from(context).inflate(R.layout.layout_header_choose_topic, parent, false)
        return ChooseTopicHeaderViewHolder(item)
    }

    class ChooseTopicHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layoutUnselected: RelativeLayout = itemView.findViewById(R.id.layout_unselected)
    }

    lateinit var onSelectedNothing: OnSelectedNothing
}
