/*
 * Supplies the row for SneakerEmptyEntity items: onCreateViewHolder inflates the empty layout
 * without attaching it to the parent, since the list attaches rows itself.
 */
package calendar.sneaker

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.calendar.databinding.ItemSneakerEmptyBinding
import cool.dingstock.calendar.sneaker.index.cell.SneakerEmptyVH

class SneakerEmptyBinder : BaseItemBinder<SneakerEmptyEntity, SneakerEmptyVH>() {

    /**
     * Binds nothing, so the entity's timestamp never reaches the view.
     */
    override fun convert(holder: SneakerEmptyVH, data: SneakerEmptyEntity) {
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SneakerEmptyVH {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val inflate = ItemSneakerEmptyBinding.inflate(layoutInflater, parent, false);
        return SneakerEmptyVH(inflate)
    }
}
