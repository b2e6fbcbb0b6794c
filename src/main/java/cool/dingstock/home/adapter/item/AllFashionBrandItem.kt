/*
 * Binds a fashion brand entry to a list row. The base binder first gets a fresh row from
 * provideViewBinding. onConvert then loads the logo into it from the entity's image URL with Glide
 * and sets the brand name.
 */
package cool.dingstock.home.adapter.item

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide

import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.home.fashion.FashionEntity
import cool.dingstock.home.databinding.ItemAllFashionBrandBinding

class AllFashionBrandItem :
    BaseViewBindingItemBinder<FashionEntity, ItemAllFashionBrandBinding>() {

    override fun onConvert(vb: ItemAllFashionBrandBinding, data: FashionEntity) {
        // Glide takes the image view's context, so the load follows that context's lifecycle.
        Glide.with(vb.ivBrandLogo.context)
            .load(data.imageUrl)
            .into(vb.ivBrandLogo)
        vb.tvBrandName.text = data.name
    }

    override fun provideViewBinding(parent: ViewGroup, viewType: Int): ItemAllFashionBrandBinding {
        // Passing false leaves attaching the row to the list itself.
        return ItemAllFashionBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
