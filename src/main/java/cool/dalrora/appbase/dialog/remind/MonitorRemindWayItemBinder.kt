/*
 * Binds one remind-way option to a row: it shows the icon resource, message text and a selected
 * marker. A tap passes the entity's pos to the single callback stored by setOnItemClickListener.
 */
package cool.dalrora.appbase.dialog.remind

import android.view.LayoutInflater
import android.view.ViewGroup

import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.databinding.ItemRemindWayBinding
import cool.dalrora.appbase.entity.bean.home.bp.MonitorRemindMsgEntity
import cool.dingstock.appbase.ext.loadResource
import cool.dingstock.appbase.util.setOnShakeProofClickListener

class MonitorRemindWayItemBinder:BaseViewBindingItemBinder<MonitorRemindMsgEntity,ItemRemindWayBinding>() {


    private var onItemClickListener: ((Int) -> Unit)? = null

    override fun onConvert(
        vb: ItemRemindWayBinding,
        data: MonitorRemindMsgEntity,
    ) {
        // A null icon is passed on as resource id 0 rather than skipped.
        vb.ivImg.loadResource(data.icon ?: 0)
        vb.tvMsg.text = data.msg
        // Only defaultIcon carries the selected state; the row itself is left unchanged.
        vb.ivIsDefault.isSelected = data.isSelected
        vb.root.setOnShakeProofClickListener {
            // Sends the pos stored on the entity, not a position looked up from the list.
            onItemClickListener?.invoke(data.pos)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemRemindWayBinding {
        return ItemRemindWayBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    }

    fun setOnItemClickListener(clickListener: (Int) -> Unit) {
        onItemClickListener = clickListener
    }

}
