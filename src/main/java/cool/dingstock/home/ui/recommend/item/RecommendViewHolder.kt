/*
 * Holds the views of one recommended-account row, found once when the holder is built so that
 * binding code can set them directly. The companion factory inflates the row layout without
 * attaching it, and RecommendAccountBinder then fills these fields for each item.
 */
package cool.dingstock.home.ui.recommend.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.home.R
import cool.dingstock.home.R.id as HomeIdResources
import cool.dingstock.imagepicker.views.roundImageView.RoundImageView

class RecommendViewHolder(itemView: View) : BaseViewHolder(itemView) {

    val avatar: RoundImageView = itemView.findViewById(HomeIdResources.avatar_recommend_account)
    val nickname: TextView = itemView.findViewById(HomeIdResources.nickname_recommend_account)
    val accountText: TextView = itemView.findViewById(HomeIdResources.tv_account_recommend_account)
    /**
     * This is a TextView, so the follow choice is shown by its selected state and not by a checked
     * flag.
     */
    val checkBox: TextView = itemView.findViewById(HomeIdResources.checkbox_recommend_account)
    val verifiedIcon: ImageView = itemView.findViewById(HomeIdResources.iv_flag_is_verified)
    /**
     * The binder puts the click handler on this whole layout, so any tap inside it toggles the
     * box.
     */
    val checkBoxLayout: LinearLayout = itemView.findViewById(HomeIdResources.layout_check_box)

    companion object {
        fun create(parent: ViewGroup): RecommendViewHolder {

            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the list adds the view itself, and parent is passed so
            // the layout params are still resolved.
            val itemView =
                layoutInflater.inflate(
                    R.layout.item_recommmend_account,
                    parent, false
                )
            return RecommendViewHolder(itemView)
        }
    }


}
