/*
 * Shows a coin history list row with a ViewHolder that looks up its views once. convert restores
 * the layout's own background, then swaps in rounded-corner drawables for the first and last rows,
 * loads the icon and title, and colors the amount by its sign. The default background is captured
 * when the holder is created, so every rebind can undo a corner drawable left over from a row the
 * view showed before.
 */
package cool.dingstock.box.itemView

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.box.CoinRecordEntity
import cool.dingstock.appbase.ext.loadUrl
import cool.dingstock.box.R

/**
 * desc   : 头币日志
 */
class GoldCoinRecordItemBinder : DcBaseItemBinder<CoinRecordEntity, GoldCoinRecordItemBinder.GoldCoinRecordVH>() {
    override fun convert(holder: GoldCoinRecordVH, data: CoinRecordEntity) {

        // Reset first: a recycled view would otherwise keep the rounded drawable from an earlier
        // position.
        holder.itemView.background = holder.defaultBackground
        if (getItemPosition(holder) == adapter.data.size - 1) {
            holder.itemView.background = AppCompatResources.getDrawable(context, R.drawable.common_rv_bottom_radius_6)
        }

        // Checked after the last-row case, so in a one-item list (position 0 is also size - 1) the
        // top-radius drawable wins.
        if (getItemPosition(holder) == 0) {
            holder.itemView.background = AppCompatResources.getDrawable(context, R.drawable.common_rv_top_radius_6)
        }

        holder.iconView.loadUrl(data.icon)
        holder.nameView.text = data.title

        // Gains are red with a leading "+" (5 becomes "+5"); zero and losses are green and printed
        // as is, so -5 stays "-5" and 0 shows "0".
        if (data.coinDelta > 0) {
            holder.moneyView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_red))
            holder.moneyView.text = "+" + data.coinDelta
        } else {
            holder.moneyView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_green))
            holder.moneyView.text = data.coinDelta.toString()
        }
        holder.dateView.text = data.date

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoldCoinRecordVH {
        return GoldCoinRecordVH(LayoutInflater.from(context).inflate(R.layout.bag_coin_item, parent, false))
    }

    class GoldCoinRecordVH(view: View) : BaseViewHolder(view) {

        val iconView: ImageView = view.findViewById(R.id.iv_img)
        val nameView: TextView = view.findViewById(R.id.tv_name)
        val moneyView: TextView = view.findViewById(R.id.tv_money)
        val dateView: TextView = view.findViewById(R.id.tv_date)
        /**
         * Taken from the freshly inflated layout before convert ever changes it.
         */
        val defaultBackground: Drawable? = view.background
    }
}
