/*
 * Binds a CalenderProductEntity to the two image views of a recommend item layout. Ad items load
 * imageUrl into sivSneakerBrand and hide sivRecommendSneaker. Other items fill each view from its
 * own URL, or hide the view when that URL is null or empty.
 */
package cool.dingstock.calendar.sneaker.index.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.entity.bean.home.CalenderProductEntity
import cool.dingstock.appbase.ext.gone
import cool.dingstock.appbase.ext.hide
import cool.dingstock.appbase.ext.load
import cool.dingstock.calendar.databinding.ItemCalenderRecommendBinding

class RaffleSneakerHotCell : BaseItemBinder<CalenderProductEntity, RaffleSneakerHotVH>() {

    override fun convert(holder: RaffleSneakerHotVH, data: CalenderProductEntity) {
        // Every branch sets the visibility of both views, because holders are recycled and would
        // otherwise keep the previous item's state.
        if (data.isAD()) {
            holder.binding.run {
                sivSneakerBrand.load(data.imageUrl)
                sivSneakerBrand.visibility = View.VISIBLE
                sivRecommendSneaker.hide()
            }
        } else {
            // also returns the non-empty URL, so the elvis branch runs only when takeIf yields
            // null, meaning the URL is null or empty.
            data.showingImageUrl.takeIf { !it.isNullOrEmpty() }?.also {
                holder.binding.run {
                    sivRecommendSneaker.load(data.showingImageUrl)
                    sivRecommendSneaker.visibility = View.VISIBLE
                }
            } ?: holder.binding.run {
                sivRecommendSneaker.hide()
            }

            data.featureBGImageUrl.takeIf { !it.isNullOrEmpty() }?.also {
                holder.binding.run {
                    sivSneakerBrand.visibility = View.VISIBLE
                    sivSneakerBrand.load(data.featureBGImageUrl)
                }
            } ?: holder.binding.run {
                sivSneakerBrand.hide()
            }
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RaffleSneakerHotVH {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = ItemCalenderRecommendBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RaffleSneakerHotVH(binding)
    }

}
