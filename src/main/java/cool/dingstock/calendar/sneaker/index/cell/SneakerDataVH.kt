/*
 * Holds a sneaker product row binding on a BaseViewHolder; OnCloseListener is told when the row's
 * close icon is tapped, with the product and the row's position.
 */
package cool.dingstock.calendar.sneaker.index.cell

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.calendar.databinding.HomeItemSneakerBinding
import cool.dingstock.lib_base.entity.bean.home.HomeProduct

class SneakerDataVH(viewBinding: HomeItemSneakerBinding) : BaseViewHolder(viewBinding.root) {

    val binding = viewBinding

    interface OnCloseListener {
        fun onClose(mHomeProduct: HomeProduct, i: Int)
    }
}
