/*
 * Renders one pendant choice in a list: createBinding inflates the row, and bindBinding sets the
 * selection state, the pendant and optional corner images, and the name. It then resizes defaultIv
 * relative to pendantIv through shrinkToPendantSize.
 */
package cool.dingstock.mine.itemView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.mine.PendantDetail
import cool.dingstock.appbase.ext.loadUrlNoAnimation
import cool.dingstock.mine.databinding.ItemPendantBinding

class PendantItemBinder : BaseViewBindingItemBinder<PendantDetail, ItemPendantBinding>() {
    override fun bindBinding(vb: ItemPendantBinding, data: PendantDetail) {
        // Selection shows in two ways: the root's selected state and a check icon that is GONE,
        // not INVISIBLE, when unselected, so it takes no space.
        vb.root.isSelected = data.selected
        vb.selectedIcon.visibility = if (data.selected) View.VISIBLE else View.GONE
        vb.pendantIv.loadUrlNoAnimation(data.imageUrl)
        data.cornerIcon?.let {
            Glide.with(vb.cornerIv).load(it).skipMemoryCache(false).dontAnimate().into(vb.cornerIv)
        } ?: Glide.with(vb.cornerIv).clear(vb.cornerIv)
        vb.pendantNameTv.text = data.name

        //等比例缩小100%背景ui
        vb.defaultIv.post{shrinkToPendantSize(vb)}
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemPendantBinding {
        return ItemPendantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    companion object {
        fun shrinkToPendantSize(binding: ItemPendantBinding) {
            val defaultIv = binding.defaultIv
            val params = defaultIv.layoutParams
            // defaultIv becomes three quarters of pendantIv's measured size, so a 200x160 px
            // pendant gives a 150x120 px default image, and toInt drops any fraction.
            params.width = (binding.pendantIv.measuredWidth * 0.75).toInt()
            params.height = (binding.pendantIv.measuredHeight  *  0.75).toInt()
            defaultIv.layoutParams = params
        }
    }
}
