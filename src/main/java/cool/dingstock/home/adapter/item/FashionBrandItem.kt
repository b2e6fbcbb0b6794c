/*
 * Binds a fashion brand chip whose look follows the entity's selected flag. A selected brand gets
 * a larger name and the absolutely-white color resource, and the other brands get the a50 white
 * resource. Rows are inflated by provideViewBinding and filled by onConvert.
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

class FashionBrandItem : BaseViewBindingItemBinder<FashionEntity,ItemFashionBrandBinding>() {

    override fun onConvert(vb: ItemFashionBrandBinding, data: FashionEntity) {
        Glide.with(vb.ivBrandLogo.context)
            .load(data.imageUrl)
            .into(vb.ivBrandLogo)
        vb.tvBrandName.text = data.name
        // Both branches set size and color on every bind, so a reused row never keeps the previous
        // entry's style. TextView's float size setter uses sp, so 12f and 11f follow the font
        // scale.
        vb.tvBrandName.textSize = if(data.selected) 12f else 11f
        vb.tvBrandName.setTextColorRes(if(data.selected) R.color.color_text_absolutely_white else R.color.color_text_white_a50)
    }

    override fun provideViewBinding(parent: ViewGroup, viewType: Int): ItemFashionBrandBinding {
        return ItemFashionBrandBinding.inflate(LayoutInflater.from(parent.context),parent,false)
    }

}
