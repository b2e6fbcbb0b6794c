/*
 * Binds one remind-time option to a row: isSelected shows or hides the icon, sets the selected
 * state of the row and text, and picks bold or normal type. A tap passes the entity's pos to the
 * single listener given to setOnItemClickListener.
 */
package cool.dalrora.appbase.dialog.remind

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup

import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.databinding.ItemRemindTimeBinding
import cool.dalrora.appbase.entity.bean.home.bp.MonitorRemindMsgEntity
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.util.setOnShakeProofClickListener

class MonitorRemindTimeItemBinder :
    BaseViewBindingItemBinder<MonitorRemindMsgEntity, ItemRemindTimeBinding>() {

    /**
     * Null until setOnItemClickListener is called, so earlier taps do nothing; each call replaces
     * the previous callback.
     */
    private var onItemClickListener: ((Int) -> Unit)? = null

    override fun onConvert(
        vb: ItemRemindTimeBinding,
        data: MonitorRemindMsgEntity,
    ) {
        vb.iv.setGoneIf(!data.isSelected)
        vb.root.isSelected = data.isSelected
        vb.tv.isSelected = data.isSelected
        // Both branches set the typeface, so a view bound again never keeps bold from an earlier
        // bind.
        if (data.isSelected) {
            vb.tv.typeface = Typeface.DEFAULT_BOLD
        } else {
            vb.tv.typeface = Typeface.DEFAULT
        }
        vb.tv.text = data.msg
        // The lambda captures this data, so the tap reports this entity's pos.
        vb.root.setOnShakeProofClickListener {
            onItemClickListener?.invoke(data.pos)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemRemindTimeBinding {
        return ItemRemindTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    fun setOnItemClickListener(clickListener: (Int) -> Unit) {
        onItemClickListener = clickListener
    }

}
