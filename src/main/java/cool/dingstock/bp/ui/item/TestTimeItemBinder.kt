/*
 * Binds a test-time entry, showing its counts text as the hint and its status value as the
 * message. The message color shows whether the status is still pending.
 */
package cool.dingstock.bp.ui.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.home.bp.TestTimeEntity
import cool.dingstock.bp.R
import cool.dingstock.bp.databinding.ItemBpTestTimeBinding

class TestTimeItemBinder: BaseViewBindingItemBinder<TestTimeEntity, ItemBpTestTimeBinding>(){

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemBpTestTimeBinding = ItemBpTestTimeBinding.inflate(LayoutInflater.from(context),parent,false)

    override fun bindBinding(vb: ItemBpTestTimeBinding, data: TestTimeEntity) {
        vb.tvHint.text = data.counts

        // The placeholder statuses "..." and "等待" use the muted color. Any other value, including
        // null, uses the darker color.
        if (data.statusValue == "..." || data.statusValue == "等待"){
            vb.tvMsg.setTextColor(ContextCompat.getColorStateList(context, R.color.color_c0c2ce))
        }else{
            vb.tvMsg.setTextColor(ContextCompat.getColorStateList(context, R.color.color_25262a))
        }

        vb.tvMsg.text = data.statusValue

    }
}
