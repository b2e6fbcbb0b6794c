/*
 * Renders one personal SMS field as a "name：value" line and hides the row when the entity says it
 * need not show. Filled values print as they are. The "smsRaffleName" key also gets a width cap,
 * and two-character values may be spaced out. Empty values show a placeholder coloured red. The
 * binder reads the base class's context for inflation and colours.
 */
package cool.dingstock.calendar.item

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.appbase.entity.bean.calendar.SmsFiledEntity
import cool.dingstock.appbase.ext.pxToDp
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.uicommon.R
import cool.dingstock.uicommon.databinding.SmsPersonFiledItemLayoutBinding

class SmsPersonFiledItemBinder :
    DcBaseItemBinder<SmsFiledEntity, SmsPersonFiledVH>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmsPersonFiledVH {
        val binding = SmsPersonFiledItemLayoutBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return SmsPersonFiledVH(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: SmsPersonFiledVH, data: SmsFiledEntity) {

        // Hiding happens first but binding still goes on, so a hidden row still holds current text
        // if it is shown again later.
        holder.itemView.setGoneIf(!data.needShow)

        if (!TextUtils.isEmpty(data.value)) {
            if (data.key == "smsRaffleName") {
                // Two-character names get a space between the characters when the field asks for it
                if (data.value?.length == 2 && data.homeField.needSpace){
                    // The spaced value is written back into the entity, so a later rebind sees
                    // three characters and leaves it alone, e.g. "AB" becomes "A B" only once.
                    data.value = "${data.value?.get(0) ?: ""} ${data.value?.get(1) ?: ""}"
                }

                holder.binding.textView.text = data.filedName + "：" + data.value
                // The cap comes from pxToDp(200), so long raffle names wrap or cut off within that
                // width.
                holder.binding.textView.maxWidth = 200.pxToDp().toInt()
            }else{
                holder.binding.textView.text = data.filedName + "：" + data.value
                // The cap is cleared here because recycled holders may still carry the raffle-name
                // limit.
                holder.binding.textView.maxWidth = Int.MAX_VALUE
            }
        } else {
            val spannableStringBuilder = SpannableStringBuilder(data.filedName + "：" + "未填写")
            // The span covers the last three characters, exactly the placeholder after the
            // full-width colon, so only that part turns red.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context, R.color.color_red
                    )
                ), spannableStringBuilder.length - 3, spannableStringBuilder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.binding.textView.text = spannableStringBuilder
            holder.binding.textView.maxWidth = Int.MAX_VALUE
        }
    }

}
