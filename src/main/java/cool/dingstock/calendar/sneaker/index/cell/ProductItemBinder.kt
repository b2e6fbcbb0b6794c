/*
 * Binds a release-calendar product row: picture, name, price and raffle count ("2条发售信息"). Tapping the row opens
 * the product's detail page; tapping the close icon hands the product and its position to the
 * OnCloseListener.
 */
package cool.dingstock.calendar.sneaker.index.cell

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.constant.HomeConstant
import cool.dingstock.appbase.ext.load
import cool.dingstock.calendar.databinding.HomeItemSneakerBinding
import cool.dingstock.lib_base.entity.bean.home.HomeProduct
import router.RouteBuilder

class ProductItemBinder : BaseItemBinder<HomeProduct, SneakerDataVH>() {

    private var onCloseListener: SneakerDataVH.OnCloseListener? = null

    fun setOnCloseListener(listener: SneakerDataVH.OnCloseListener) {
        onCloseListener = listener
    }

    override fun convert(holder: SneakerDataVH, data: HomeProduct) {
        holder.binding.productIv.load(data.imageUrl)
        holder.binding.productNameTxt.text = data.name
        holder.binding.productPriceTxt.text = data.price
        holder.binding.infoTxt.text = "${data.raffleCount}条发售信息"
        holder.binding.adCloseIcon.setOnClickListener {
            onCloseListener?.onClose(data, holder.bindingAdapterPosition)
        }
        holder.itemView.setOnClickListener {
            RouteBuilder(context, HomeConstant.Uri.DETAIL).withParam("productId", data.objectId).start()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SneakerDataVH {
        val binding = HomeItemSneakerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SneakerDataVH(binding)
    }
}
