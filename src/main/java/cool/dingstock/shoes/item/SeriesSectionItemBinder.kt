/*
 * Binds one shoe section row: a title plus a nested three-column grid of its series. Tapping a
 * series logs an analytics click and opens that series' details page.
 */
package cool.dingstock.shoes.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseBinderAdapter

import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.constant.ShoesConstant
import cool.dingstock.appbase.entity.bean.shoes.Section
import cool.dingstock.appbase.entity.bean.shoes.Series
import cool.dingstock.shoes.databinding.ItemSeriesSectionBinding

import router.RouteBuilder

import analytics.AnalyticsTracker

class SeriesSectionItemBinder : BaseViewBindingItemBinder<Section, ItemSeriesSectionBinding>() {

    override fun onConvert(vb: ItemSeriesSectionBinding, data: Section) {
        vb.title.text = data.sectionTitle
        // Three columns, so a section with 7 series lays out as rows of 3, 3 and 1.
        vb.seriesRv.layoutManager = GridLayoutManager(context, 3)
        // The inner adapter and its click handler are built only the first time this row view is
        // bound; recycled rows keep them and just receive the new section's series list below.
        if (vb.seriesRv.adapter == null) {
            val chatTypeBinder = SeriesItemBinder().apply {
                // The series is read from the adapter's current data at click time, so taps still
                // match after a rebind replaces the list.
                this.setOnItemClick { adapter, _, position ->
                    val series = adapter.data[position] as Series
                    AnalyticsTracker.onClickEvent("ShoeseStoreP_click_Series", "name", series.name)
                    RouteBuilder(vb.root.context, ShoesConstant.Uri.SERIES_DETAILS)
                        .withParam("seriesId", series.id).start()
                }
            }
            vb.seriesRv.adapter = BaseBinderAdapter().apply {
                addItemBinder(Series::class.java, chatTypeBinder)
            }
        }
        (vb.seriesRv.adapter!! as BaseBinderAdapter).setList(data.series)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemSeriesSectionBinding {
        return ItemSeriesSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
