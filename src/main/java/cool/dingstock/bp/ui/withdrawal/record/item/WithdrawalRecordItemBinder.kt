/*
 * Binds one withdrawal record to its list row. onCreateViewHolder inflates the row layout into a
 * WithdrawalRecordVH, and convert writes the status text and colour, the formatted time and the
 * amount into it each time the row is bound. This binder extends the library's BaseItemBinder
 * directly, so it overrides convert rather than onConvert.
 */
package cool.dingstock.bp.ui.withdrawal.record.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.binder.BaseItemBinder

import cool.dingstock.appbase.entity.bean.home.bp.WithdrawalRecordEntity
import cool.dingstock.bp.R
import cool.dingstock.lib_base.util.TimeUtils

class WithdrawalRecordItemBinder : BaseItemBinder<WithdrawalRecordEntity, WithdrawalRecordVH>() {

    override fun convert(holder: WithdrawalRecordVH, data: WithdrawalRecordEntity) {
        // status is dereferenced without a null check, so the entity's status type is non-null.
        holder.statusTv.text = data.status.str
        // Processing shows red, processed blue and finish dark text; any other state keeps the
        // current colour.
        when (data.status) {
            WithdrawalRecordEntity.WithdrawalStatus.processing -> {
                holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.color_red))
            }
            WithdrawalRecordEntity.WithdrawalStatus.processed -> {
                holder.statusTv.setTextColor(ContextCompat.getColor(context, R.color.color_blue))
            }
            WithdrawalRecordEntity.WithdrawalStatus.finish -> {
                holder.statusTv.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_text_black2
                    )
                )
            }
            else -> {}
        }
        holder.timeTv.text = TimeUtils.formatDateMinute(data.time)
        // The amount is shown with a leading minus and two decimals, so 12.5 appears as -12.50.
        holder.amountTv.text = ("-" + String.format("%.2f", data.amount))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WithdrawalRecordVH {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.withdrawal_record_item_layout, parent, false)
        return WithdrawalRecordVH(view)
    }
}
