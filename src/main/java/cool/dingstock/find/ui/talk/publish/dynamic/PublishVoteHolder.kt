/*
 * Holds one vote item row, looking up its text view once at creation so binding can reuse it.
 */
package cool.dingstock.find.ui.talk.publish.dynamic

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.find.R

class PublishVoteHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val voteItemText: TextView = itemView.findViewById(R.id.tv_vote_item)
}
