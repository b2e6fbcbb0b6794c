/*
 * Binds one day of a sign-in calendar laid out seven cells per row, choosing visibility,
 * background, icon and text colour from the entry's reward and signed flags. The view holder looks
 * up its views once and computes the divider width from the screen width when it is created.
 * bindItem first applies the reward look through setVipState and setTrialText, then overrides
 * parts of it when the day is signed, and finally sizes the divider from the item's place in its
 * row.
 */
package cool.dingstock.mine.ui.score.index

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.score.SignCalendarEntity
import cool.dalrora.appbase.entity.bean.score.SignCalendarReward
import cool.dingstock.appbase.ext.pxToDp
import cool.dingstock.appbase.ext.setInvisibleIf
import cool.dingstock.appbase.ext.setTextColorRes
import cool.dingstock.lib_base.util.ScreenUtil
import cool.dingstock.mine.R

class ContinuedCheckInItem :
    DcBaseItemBinder<SignCalendarEntity, ContinuedCheckInItem.ContinuedCheckInVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContinuedCheckInVH {
        return ContinuedCheckInVH.create(parent)
    }

    /**
     * Passes isVip to setInvisibleIf for the icon and the desc view, and the opposite flag for the
     * score view, so those two groups always switch in opposite directions.
     */
    fun setVipState(vh: ContinuedCheckInVH, isVip: Boolean) {
        if (isVip) {
            vh.checkedIcon.setInvisibleIf(true)
            vh.checkedIcon.setImageResource(R.drawable.mine_score_vip_tag)
            vh.scoreView.setInvisibleIf(false)
            vh.descView.setInvisibleIf(true)
        } else {
            vh.checkedIcon.setInvisibleIf(false)
            vh.checkedIcon.setImageResource(R.drawable.mine_score_vip_tag)
            vh.scoreView.setInvisibleIf(true)
            vh.descView.setInvisibleIf(false)
        }
    }


    fun setTrialText(vh: ContinuedCheckInVH, text: String) {
        // Only the VIP branches call this, and bindItem replaces the background it sets when the
        // day is signed.
        vh.background.setBackgroundResource(R.drawable.shape_continue_vip)
        vh.descView.setText(text)
    }

    override fun bindItem(holder: ContinuedCheckInVH, data: SignCalendarEntity) {
        holder.titleView.setText(data.desc)
        holder.scoreView.setText(data.credit)
        // absoluteAdapterPosition counts across the whole adapter, and the row arithmetic below
        // relies on that count.
        val position = holder.absoluteAdapterPosition
        // Each reward branch sets the double label, the VIP state and the background, while a
        // reward outside these four falls into the empty else branch.
        when (data.reward) {

            SignCalendarReward.normal -> {
                setVipState(holder, false)
                holder.doubleView.setInvisibleIf(false)
                holder.background.setBackgroundResource(R.drawable.shape_continue_checked_in_normal)
            }

            SignCalendarReward.VIP1 -> {
                holder.doubleView.setInvisibleIf(false)
                setVipState(holder, true)
                setTrialText(holder, "1天体验")
            }

            SignCalendarReward.VIP3 -> {
                setVipState(holder, true)
                holder.doubleView.setInvisibleIf(false)
                setTrialText(holder, "3天体验")
            }

            SignCalendarReward.double_ -> {
                setVipState(holder, false)
                holder.doubleView.setInvisibleIf(true)
                holder.background.setBackgroundResource(R.drawable.shape_continue_checked_in_normal)
            }
            else -> {
            }
        }

        // Runs after the reward branch, so a signed day's background, icon and score visibility
        // replace whatever the reward branch set.
        if (data.isSigned == true) { // 已签到
            holder.descView.setInvisibleIf(false)
            holder.background.setBackgroundResource(R.drawable.shape_continue_checked)
            holder.scoreView.setVisibility(View.INVISIBLE)
            holder.checkedIcon.setInvisibleIf(true)
            holder.checkedIcon.setImageResource(R.drawable.mine_score_signed)
            holder.titleView.setTextColorRes(R.color.color_blue)
        } else {
            holder.titleView.setTextColorRes(R.color.c9fa5b3)
        }

        // Positions 6, 13 and 20 leave a remainder of 6, so the seventh cell of each row gets a
        // zero-width divider, while position 5 gets itemWidth.
        val isSpecialItem = position % 7 == 6; // 最后一个需要特殊处理

        if (isSpecialItem) {
            val lp = holder.divider.layoutParams as LinearLayout.LayoutParams
            lp.width = 0
            lp.marginStart = 0
            lp.marginEnd = 0
        } else {
            val lp = holder.divider.layoutParams as LinearLayout.LayoutParams
            lp.width = holder.itemWidth.toInt()
            lp.marginStart = 1.pxToDp().toInt()
            lp.marginEnd = 4.pxToDp().toInt()
        }
    }


    class ContinuedCheckInVH(itemView: View) : BaseViewHolder(itemView) {
        val checkedIcon: ImageView = itemView.findViewById(R.id.mine_iv_checked_in)
        val titleView: TextView = itemView.findViewById(R.id.mine_tv_name_check_in)
        val scoreView: TextView = itemView.findViewById(R.id.mine_tv_score_checked_in)//分数
        val background: FrameLayout = itemView.findViewById(R.id.ui_checked_in_layout_bg) // 背景
        val doubleView: TextView =
            itemView.findViewById(R.id.mine_tv_checked_in_double) // 加倍
        val descView: TextView = itemView.findViewById(R.id.mine_checked_in_desc)
        val divider: View = itemView.findViewById(R.id.mine_checked_divider)
        /**
         * Width of the divider between two cells, set once in init from the screen width.
         */
        var itemWidth: Float

        init {
            // Takes two 14-unit margins, seven 31-unit cells and two 13-unit margins off the
            // screen width, splits the rest over the six gaps and subtracts 8. A width of 411 in
            // the same units gives (411 − 28 − 217 − 26) / 6 − 8 ≈ 15.3.
            itemWidth =
                (ScreenUtil.getScreenWidth(itemView.context) - 14.pxToDp() * 2 - 31.pxToDp() * 7 - 13.pxToDp() * 2) / 6f - 8.pxToDp();
        }

        companion object ViewHolderFactory {
            /**
             * Inflates without attaching the view to parent, leaving the RecyclerView to add it.
             */
            fun create(parent: ViewGroup): ContinuedCheckInVH {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.mine_item_continued_check_in, parent, false)
                return ContinuedCheckInVH(view)
            }
        }
    }
}
