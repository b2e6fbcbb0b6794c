/*
 * Binds a BoxHomeIndexItemEntity into a home-index box tile, loading its big image with rounded
 * corners and setting its title.
 */
package cool.dingstock.box.itemView

import android.view.LayoutInflater
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.box.BoxHomeIndexItemEntity
import cool.dingstock.appbase.ext.loadImageWithRadius
import cool.dingstock.box.databinding.BoxHomeIndexBoxItemLayoutBinding

class BoxHomeIndexBoxItemBinder : BaseViewBindingItemBinder<BoxHomeIndexItemEntity, BoxHomeIndexBoxItemLayoutBinding>() {

    override fun onBindView(vb: BoxHomeIndexBoxItemLayoutBinding, data: BoxHomeIndexItemEntity) {
        vb.boxIv.loadImageWithRadius(data.bigImage)
        vb.boxNameTv.text = data.title
        // Selection is read from the entity only at bind time and applied to both root and top
        // layer. A change to isSelected shows only after the item is rebound.
        vb.rootFrame.isSelected = data.isSelected
        vb.boxTopLayer.isSelected = data.isSelected
    }

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): BoxHomeIndexBoxItemLayoutBinding =
        BoxHomeIndexBoxItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)

}
