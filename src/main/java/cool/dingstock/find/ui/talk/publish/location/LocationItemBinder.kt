/*
 * Shows one location row in the post location picker. The adapter calls onCreateViewHolder to
 * inflate PostItemLocationBinding, then calls convert on each bind to fill the address and name
 * and to set the selected tag from the entity's selected flag.
 */
package cool.dingstock.find.ui.talk.publish.location

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.entity.bean.circle.LocationEntity
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.ext.setInvisibleIf
import cool.dingstock.find.databinding.PostItemLocationBinding

class LocationItemBinder : BaseItemBinder<LocationEntity, LocationViewHolder>() {

    override fun convert(holder: LocationViewHolder, data: LocationEntity) {
        holder.itemBinding.tvLocationAddress.text = data.address
        holder.itemBinding.postTvLocationName.text = data.name
        // Both branches set the tag's visibility on every bind, so a recycled holder never keeps
        // the selected state of an earlier row.
        if (data.selected) {
            holder.itemBinding.tvSelectedTag.setInvisibleIf()
        } else {
            holder.itemBinding.tvSelectedTag.setGoneIf()
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LocationViewHolder {
        val binding =
            PostItemLocationBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return LocationViewHolder(binding)
    }
}
