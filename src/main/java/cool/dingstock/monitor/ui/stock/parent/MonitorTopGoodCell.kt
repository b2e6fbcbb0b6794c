/*
 * Binds each price entry as one cell of the horizontal strip. The cell loads the entry's image and
 * uses hasSelected to switch between a 2 dp blue stroke with the arrow view changed, and no stroke
 * at all. Taps are reported to clickListener as the cell's position.
 */
package cool.dingstock.monitor.ui.stock.parent

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.entity.bean.monitor.CommonCheckPriceEntity
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.loadUrlTransformed
import cool.dingstock.appbase.ext.setInvisibleIf
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.monitor.R
import cool.dalrora.monitor.databinding.MonitorItemStockTopBinding

class MonitorTopGoodCell :
    BaseItemBinder<CommonCheckPriceEntity, MonitorTopVH>() {

    var clickListener: ((Int) -> Unit)? = null

    /**
     * Runs again after each notifyItemChanged, which is how selection changes become visible.
     */
    override fun convert(holder: MonitorTopVH, data: CommonCheckPriceEntity) {
        holder.binding.run {
            image.loadUrlTransformed(data.imageUrl)
            arrow.setInvisibleIf(data.hasSelected)
            if (data.hasSelected) {
                image.setStrokeWidth(2.dpToPx())
                image.setStrokeColor(context.getColorStateList(R.color.color_blue))
            } else {
                image.setStrokeWidth(0.dpToPx())
                image.setStrokeColor(context.getColorStateList(R.color.transparent))
            }

            // The listener is set again on every bind. It reads layoutPosition at tap time, so it
            // reports the cell's current place even if rows moved after binding.
            root.setOnShakeProofClickListener {
                clickListener?.invoke(holder.layoutPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonitorTopVH {
        val binding =
            MonitorItemStockTopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MonitorTopVH(binding)
    }
}
