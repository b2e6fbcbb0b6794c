package cool.dingstock.bp.ui.withdrawal.record.item

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import cool.dingstock.bp.R

/**
 * The views of a withdrawal row (withdrawal_record_item_layout): its status, time and amount.
 */
class WithdrawalRecordVH(view: View) : BaseViewHolder(view) {
    val statusTv: TextView = itemView.findViewById(R.id.status_tv)
    val timeTv: TextView = itemView.findViewById(R.id.time_tv)
    val amountTv: TextView = itemView.findViewById(R.id.amount_tv)
}
