/*
 * Binds one size choice as a selectable text chip and reports taps as a list position. Selection
 * drives both the view's selected state and its text color, white when selected and the black text
 * color otherwise. Taps go to the callback set through setClickListener, which is null until then,
 * so earlier taps are ignored.
 */
package cool.dingstock.box.itemView

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.box.AfterUseCardPrizeEntity
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.box.R

/**
 * des:尺码卡片
 */
class SizeCardItemBinder : DcBaseItemBinder<AfterUseCardPrizeEntity, SizeCardItemBinder.SizeCardVH>() {
    private var itemClickListener: ((Int) -> Unit)? = null
    override fun convert(holder: SizeCardVH, data: AfterUseCardPrizeEntity) {
        holder.sizeView.text = data.sizeStr
        holder.sizeView.isSelected = data.isSelected
        // The color is read from the color resource as a string and then parsed with
        // Color.parseColor.
        holder.sizeView.setTextColor(Color.parseColor(
            if (data.isSelected) context.resources.getString(R.color.text_white)
            else  context.resources.getString(R.color.color_text_black1)))

        holder.sizeView.setOnShakeProofClickListener {
            // The position is taken from the holder at tap time, not captured at bind, so it
            // reflects the row's current place in the adapter.
            itemClickListener?.invoke(getItemPosition(holder))
        }
    }

    class SizeCardVH(view: View) : BaseViewHolder(view) {
        /**
         * The !! makes holder creation fail at once if the layout lacks tv_size.
         */
        val sizeView = view.findViewById<TextView>(R.id.tv_size)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SizeCardVH {
        return SizeCardVH(LayoutInflater.from(context).inflate(R.layout.box_item_size_item_layout, parent, false))
    }

    fun setClickListener(itemClickListener: ((Int) -> Unit)) {
        this.itemClickListener = itemClickListener
    }
}
