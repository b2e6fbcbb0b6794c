/*
 * Binds score-exchange goods entities into three-column grid cells. onConvert fills the image,
 * name, description and exchange button, and places spacers by column. bindPayloads refreshes only
 * the fields named in a Bundle payload. Exchange taps are tracked, then passed to clickListener5,
 * which the owning screen assigns.
 */
package cool.dingstock.mine.itemView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import analytics.AnalyticsTracker
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.score.ScoreExchangeItemEntity
import cool.dingstock.appbase.ext.loadShapeCorners
import cool.dingstock.appbase.ext.loadUrlTransformed
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.mine.R

class ScoreExchangeGoodsItemBinder :
    DcBaseItemBinder<ScoreExchangeItemEntity, ScoreExchangeGoodsVH>() {
    /**
     * Set by the owner before items bind; while null, exchange taps are tracked but go nowhere.
     */
    var clickListener5: ScoreExchangeGoodsItemDiffCallback.GoodsExchangeClickListener? = null

    override fun onConvert(holder: ScoreExchangeGoodsVH, data: ScoreExchangeItemEntity) {
        holder.imageIv.loadShapeCorners(data.imageUrl, 6f)
        holder.nameTv.text = data.name
        holder.descTv.text = data.desc
        // Only an explicit false counts as in stock: a null soldOut shows the restock label and
        // leaves the button unselected.
        holder.exchangeTv.text = if (data.soldOut == false) "兑换" else "补货中"
        holder.exchangeTv.isSelected = data.soldOut == false

        holder.exchangeTv.setOnShakeProofClickListener {
            AnalyticsTracker.trackEvent("IntegralP_click_Commodity", "ProductName", data.name)
            clickListener5?.let {
                it.onExchangeClick(data)
            }
        }
        // Three items per row: edge spacing depends on the column
        when(holder.layoutPosition % 3){
            // The column comes from layoutPosition: position 5 gives 5 % 3 = 2, the right column,
            // so its right spacer is hidden.
            0 ->{
                holder.leftView.setGoneIf(true)
                holder.rightView.setGoneIf(false)
            }
            1->{
                holder.leftView.setGoneIf(false)
                holder.rightView.setGoneIf(false)
            }
            2->{
                holder.leftView.setGoneIf(false)
                holder.rightView.setGoneIf(true)
            }
        }
    }

    override fun bindPayloads(
        holder: ScoreExchangeGoodsVH,
        data: ScoreExchangeItemEntity,
        payloads: List<Any>
    ) {
        super.bindPayloads(holder, data, payloads)
        if (payloads.isNotEmpty()) {
            // Only the first payload is read, and a non-Bundle payload skips the partial refresh;
            // a key counts as changed whenever it holds any string, whatever its value.
            val bundle = payloads[0] as? Bundle ?: return
            if (bundle.getString("imageUrl") != null) holder.imageIv.loadUrlTransformed(data.imageUrl)
            if (bundle.getString("name") != null) holder.nameTv.text = data.name
            if (bundle.getString("desc") != null) holder.descTv.text = data.desc
            if (bundle.getString("soldout") != null) {
                holder.exchangeTv.text = if (data.soldOut == false) "兑换" else "补货中"
                holder.exchangeTv.isSelected = data.soldOut == false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreExchangeGoodsVH {
        // Inflated against parent without attaching, so layout params come from the parent and the
        // RecyclerView attaches the view itself.
        return ScoreExchangeGoodsVH(
            LayoutInflater.from(context)
                .inflate(R.layout.score_exchange_item_layout, parent, false)
        )
    }
}
