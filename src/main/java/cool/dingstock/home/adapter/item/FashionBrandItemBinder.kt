/*
 * Binds a FashionEntity to a brand row whose name text looks different when the brand is marked
 * selected.
 */
package cool.dingstock.home.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.home.fashion.FashionEntity
import cool.dingstock.appbase.ext.setTextColorRes
import cool.dingstock.home.R
import cool.dingstock.home.databinding.ItemFashionBrandBinding

class FashionBrandItemBinder : BaseViewBindingItemBinder<FashionEntity, ItemFashionBrandBinding>() {

    override fun bindBinding(vb: ItemFashionBrandBinding, data: FashionEntity) {
        Glide.with(vb.ivBrandLogo.context).load(data.imageUrl).into(vb.ivBrandLogo)
        vb.tvBrandName.setText(data.name)
        // Selected rows get 12sp and the absolutely-white colour, and unselected rows get 11sp and
        // the white_a50 colour. Both values are set on every bind because recycled views keep
        // whatever the previous item left.
        vb.tvBrandName.textSize = if(data.selected) 12f else 11f
        vb.tvBrandName.setTextColorRes(if(data.selected) R.color.color_text_absolutely_white else R.color.color_text_white_a50)
    }

    override fun createBinding(parent: ViewGroup, i: Int): ItemFashionBrandBinding {
        return ItemFashionBrandBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }
}
