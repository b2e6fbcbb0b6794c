/*
 * Shows one score history entry: onCreateViewHolder inflates score_details_item_layout into a
 * ScoreDetailsVH, and convert fills its title, formatted timestamp and signed, colored amount.
 */
package cool.dingstock.mine.itemView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.entity.bean.score.ScoreRecordEntity
import cool.dingstock.lib_base.util.DateUtils
import cool.dingstock.mine.R

class ScoreRecordItemBinder : BaseItemBinder<ScoreRecordEntity, ScoreDetailsVH>() {
    override fun convert(holder: ScoreDetailsVH, data: ScoreRecordEntity) {
        holder.titleTv.text = data.eventName
        holder.timeTv.text = DateUtils.formatTime(data.createdAt, "yyyy-MM-dd HH:mm")
        // Only positive amounts get an explicit plus sign, so 5 shows "+5", -3 shows "-3" and 0
        // shows "0".
        if (data.amount > 0){
            holder.countTv.text = "+${data.amount}"
        }else
            holder.countTv.text = "${data.amount}"
        // Zero falls into the non-positive branch, so an amount of 0 is drawn in color_red while
        // positives use color_25262a.
        holder.countTv.setTextColor(if (data.amount > 0 ) ContextCompat.getColor(context, R.color.color_25262a) else ContextCompat.getColor(context, R.color.color_red))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreDetailsVH {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to the list.
        val holder: View = LayoutInflater.from(context).inflate(R.layout.score_details_item_layout,parent,false)
        return ScoreDetailsVH(holder)
    }
}
