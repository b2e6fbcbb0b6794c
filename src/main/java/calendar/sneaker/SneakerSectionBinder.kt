/*
 * Binds sneaker calendar section headers in a binder-based list: onCreateViewHolder inflates the
 * section layout into a SneakerSectionVH, and convert picks one of two header states from whether
 * the entity's timestamp counts as ongoing.
 */
package calendar.sneaker

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.binder.BaseItemBinder
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.ext.setInvisibleIf
import cool.dingstock.calendar.databinding.ItemSneakerSectionBinding
import cool.dingstock.calendar.sneaker.index.cell.SneakerSectionVH
import datecheck.DateCheckUtils

class SneakerSectionBinder : BaseItemBinder<SneakerSectionEntity, SneakerSectionVH>() {

    override fun convert(holder: SneakerSectionVH, data: SneakerSectionEntity) {
        // The two views get swapped helper calls in the two branches, so change them as a pair.
        if (DateCheckUtils.isOngoing(data.timestamp)) {
            holder.binding.viewTimeSticky.setGoneIf()
            holder.binding.layoutCalendarRaffleSectionIng.setInvisibleIf()
        } else {
            holder.binding.viewTimeSticky.setInvisibleIf()
            holder.binding.layoutCalendarRaffleSectionIng.setGoneIf()
            // Only the non-ongoing header fills in its date, and formatForEmpty is passed straight
            // through.
            holder.binding.viewTimeSticky.setupDate(data.timestamp, data.formatForEmpty)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SneakerSectionVH {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val inflate = ItemSneakerSectionBinding.inflate(layoutInflater, parent, false);
        return SneakerSectionVH(inflate)
    }
}
