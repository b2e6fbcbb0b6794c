/*
 * Diff of the points-exchange goods list: the same item is the same id; a changed item reports
 * which of its shown fields changed as a Bundle payload (keys imageUrl, name, desc, soldout), the
 * payload ScoreExchangeGoodsItemBinder.bindPayloads applies. GoodsExchangeClickListener receives
 * the exchange taps of that binder.
 */
package cool.dingstock.mine.itemView

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import cool.dingstock.appbase.entity.bean.score.ScoreExchangeItemEntity

class ScoreExchangeGoodsItemDiffCallback : DiffUtil.ItemCallback<ScoreExchangeItemEntity>() {

    interface GoodsExchangeClickListener {
        fun onExchangeClick(entity: ScoreExchangeItemEntity)
    }

    override fun areItemsTheSame(oldItem: ScoreExchangeItemEntity, newItem: ScoreExchangeItemEntity): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ScoreExchangeItemEntity, newItem: ScoreExchangeItemEntity): Boolean =
        oldItem == newItem

    override fun getChangePayload(oldItem: ScoreExchangeItemEntity, newItem: ScoreExchangeItemEntity): Any? {
        val payload = Bundle()
        if (oldItem.imageUrl != newItem.imageUrl) payload.putString("imageUrl", newItem.imageUrl ?: "")
        if (oldItem.name != newItem.name) payload.putString("name", newItem.name ?: "")
        if (oldItem.desc != newItem.desc) payload.putString("desc", newItem.desc ?: "")
        if (oldItem.soldOut != newItem.soldOut) payload.putString("soldout", newItem.soldOut.toString())
        return if (payload.isEmpty) null else payload
    }
}
