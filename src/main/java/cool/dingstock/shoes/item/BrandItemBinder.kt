/*
 * Binds a brand cell with its name and a logo. The logo URL is chosen from the brand's two image
 * URLs by the selected flag and the inverted switch, and the selected flag also decides which
 * visibility call the selection tag gets.
 */
package cool.dingstock.shoes.item

import android.view.LayoutInflater
import android.view.ViewGroup

import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.shoes.BrandBean
import cool.dingstock.appbase.ext.loadUrlTransformed
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.ext.setInvisibleIf
import cool.dingstock.shoes.databinding.ItemBrandBinding

class BrandItemBinder : BaseViewBindingItemBinder<BrandBean, ItemBrandBinding>() {

    // Swaps which logo image is shown for the selected and unselected states
    var inverted: Boolean = false

    /**
     * inverted is read on every bind, so changing it affects only cells bound afterwards unless
     * the adapter rebinds them.
     */
    override fun onConvert(vb: ItemBrandBinding, data: BrandBean) {
        vb.brandName.text = data.name
        // With inverted false, a selected brand loads unselectedImageUrl and an unselected one
        // loads selectedImageUrl; inverted true makes each state load its like-named URL.
        if (data.selected) {
            if (inverted) {
                vb.brandLogo.loadUrlTransformed(data.selectedImageUrl)
            } else {
                vb.brandLogo.loadUrlTransformed(data.unselectedImageUrl)
            }
            vb.selectedTag.setInvisibleIf()
        } else {
            if (inverted) {
                vb.brandLogo.loadUrlTransformed(data.unselectedImageUrl)
            } else {
                vb.brandLogo.loadUrlTransformed(data.selectedImageUrl)
            }
            vb.selectedTag.setGoneIf()
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemBrandBinding {
        return ItemBrandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
