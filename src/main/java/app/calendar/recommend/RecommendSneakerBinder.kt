/*
 * Binds calendar product entities to a recommendation item for a multi-type adapter:
 * onCreateViewHolder inflates the item layout into a RaffleSneakerHotVH, and convert fills its two
 * image views. Ad entries take an early path that loads imageUrl into the brand image only. Other
 * entries load showingImageUrl and featureBGImageUrl, each view's branch chosen by whether its URL
 * is non-empty.
 */
package app.calendar.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.entity.bean.home.CalenderProductEntity
import cool.dingstock.appbase.ext.loadUrlTransformed
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.ext.setInvisibleIf
import cool.dingstock.calendar.databinding.ItemCalenderRecommendBinding
import cool.dingstock.calendar.sneaker.index.item.RaffleSneakerHotVH

class RecommendSneakerBinder : BaseItemBinder<CalenderProductEntity, RaffleSneakerHotVH>()  {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RaffleSneakerHotVH {
        // Passing false for attachToRoot leaves attaching the view to the RecyclerView.
        val binding =
            ItemCalenderRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RaffleSneakerHotVH(binding)
    }

    override fun convert(holder: RaffleSneakerHotVH, data: CalenderProductEntity) {
        if (data.isAD()) {
            holder.binding.sivSneakerBrand.loadUrlTransformed(data.imageUrl)
            holder.binding.sivSneakerBrand.setInvisibleIf()
            holder.binding.sivRecommendSneaker.setGoneIf()
            // Returning here skips both non-ad branches below, so sivRecommendSneaker keeps the
            // setGoneIf state.
            return
        }

        if (!data.showingImageUrl.isNullOrEmpty()){
            holder.binding.sivRecommendSneaker.loadUrlTransformed(data.showingImageUrl)
            holder.binding.sivRecommendSneaker.setInvisibleIf()
        }else{
            holder.binding.sivRecommendSneaker.setGoneIf()
        }

        // Null and empty URLs both fall to the else branch.
        if(data.featureBGImageUrl?.isNotEmpty() == true){
            holder.binding.sivSneakerBrand.setInvisibleIf()
            holder.binding.sivSneakerBrand.loadUrlTransformed(data.featureBGImageUrl)
        }else{
            holder.binding.sivSneakerBrand.setGoneIf()
        }
    }
}
