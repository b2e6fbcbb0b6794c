/*
 * Tells DiffUtil how to match and compare sign-in calendar entries during a list update.
 */
package cool.dingstock.mine.ui.score.index

import androidx.recyclerview.widget.DiffUtil
import cool.dingstock.appbase.entity.bean.score.SignCalendarEntity

class CheckedItemDiffCallback : DiffUtil.ItemCallback<SignCalendarEntity>(){

    override fun areItemsTheSame(oldItem: SignCalendarEntity, newItem: SignCalendarEntity): Boolean {
        // Entries are matched by desc alone, so two entries with an equal desc count as one item.
        return oldItem.desc == newItem.desc
    }

    override fun areContentsTheSame(
        oldItem: SignCalendarEntity,
        newItem: SignCalendarEntity
    ): Boolean {
        // Only isSigned, credit and reward are compared, so a change to any other field won't
        // cause a rebind.
        if (oldItem.isSigned != newItem.isSigned){
            return false
        }
        if (oldItem.credit != newItem.credit){
            return false
        }
        if (oldItem.reward != newItem.reward){
            return false
        }
        return true
    }
}
