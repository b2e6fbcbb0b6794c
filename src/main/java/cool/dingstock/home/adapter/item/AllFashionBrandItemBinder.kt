/*
 * Binds each FashionEntity to an inflated brand row, loading its image into the logo view and
 * showing its name.
 */
package cool.dingstock.home.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.home.fashion.FashionEntity
import cool.dingstock.home.databinding.ItemAllFashionBrandBinding

class AllFashionBrandItemBinder : BaseViewBindingItemBinder<FashionEntity, ItemAllFashionBrandBinding>() {

    /**
     * Glide loads imageUrl asynchronously into the logo, scoped to that view's context, while the
     * name is set as plain text.
     */
    override fun bindBinding(vb: ItemAllFashionBrandBinding, data: FashionEntity) {
        Glide.with(vb.ivBrandLogo.context).load(data.imageUrl).into(vb.ivBrandLogo)
        vb.tvBrandName.setText(data.name)
    }

    override fun createBinding(parent: ViewGroup, i: Int): ItemAllFashionBrandBinding {
        return ItemAllFashionBrandBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }
}
