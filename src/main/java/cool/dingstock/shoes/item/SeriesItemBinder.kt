/*
 * Binds one series cell, showing the series name and loading its image into the logo view;
 * SeriesSectionItemBinder places it in each section's grid and attaches the click handling itself.
 */
package cool.dingstock.shoes.item

import android.view.LayoutInflater
import android.view.ViewGroup

import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.shoes.Series
import cool.dingstock.appbase.ext.loadUrlTransformed
import cool.dingstock.shoes.databinding.ItemBrandSeriesBinding

class SeriesItemBinder : BaseViewBindingItemBinder<Series, ItemBrandSeriesBinding>() {

    override fun onConvert(vb: ItemBrandSeriesBinding, data: Series) {
        vb.name.text = data.name
        vb.logo.loadUrlTransformed(data.imageUrl)
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView adds and lays out the cell itself.
     */
    override fun createBinding(parent: ViewGroup, viewType: Int): ItemBrandSeriesBinding {
        return ItemBrandSeriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
