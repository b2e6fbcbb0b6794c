/*
 * Caches the views of a topic row for adapters built on BaseViewHolder. The row has a cover, a
 * name, a description and an arrow, plus two repeated slots. In each list at the bottom, index 0
 * is slot 1 and index 1 is slot 2. The same index across all seven lists therefore addresses the
 * views of one slot.
 */
package cool.dingstock.uicommon.find.list.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.imagepicker.views.roundImageView.RoundImageView
import cool.dingstock.uicommon.R

class TopicItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val coverImage = itemView.findViewById<ImageView>(R.id.topic_conver_iv)
    val nameView = itemView.findViewById<TextView>(R.id.topic_name_tv)
    val descView = itemView.findViewById<TextView>(R.id.topic_dec_tv)
    val nextArrow = itemView.findViewById<ImageView>(R.id.next_iv)

    /**
     * Every list holds exactly two views, so 0 and 1 are the only valid indices. A caller that
     * loops over more than two entries must stop at two.
     */
    val layerViews = arrayListOf<View>(itemView.findViewById(R.id.item_layer_1),itemView.findViewById(R.id.item_layer_2))
    val avatarViews = arrayListOf<RoundImageView>(itemView.findViewById(R.id.item_iv_1),itemView.findViewById(R.id.item_iv_2))
    val videoPlayViews = arrayListOf<ImageView>(itemView.findViewById(R.id.video_play_iv_1),itemView.findViewById(R.id.video_play_iv_2))
    val descViews = arrayListOf<TextView>(itemView.findViewById(R.id.item_dec_tv_1),itemView.findViewById(R.id.item_dec_tv_2))
    val userAvatarViews = arrayListOf<RoundImageView>(itemView.findViewById(R.id.item_user_iv_1),itemView.findViewById(R.id.item_user_iv_2))
    val userNickViews = arrayListOf<TextView>(itemView.findViewById(R.id.item_user_nick_tv_1),itemView.findViewById(R.id.item_user_nick_tv_2))
    val postTimeViews = arrayListOf<TextView>(itemView.findViewById(R.id.item_post_time_tv_1),itemView.findViewById(R.id.item_post_time_tv_2))

}
