/*
 * Looks up the title, time and count text views of a score-details row once, when the holder is
 * created, so binding skips repeated findViewById calls.
 */
package cool.dingstock.mine.itemView

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.mine.R

class ScoreDetailsVH(view: View): BaseViewHolder(view) {
    val titleTv: TextView = view.findViewById(R.id.title)
    val timeTv: TextView = view.findViewById(R.id.time)
    val countTv: TextView = view.findViewById(R.id.count_tv)
}
