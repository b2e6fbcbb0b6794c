/*
 * Adds a spacer row between icon entries: it inflates the interval layout into an IconIntervalVH,
 * and the String item carries no data the row uses.
 */
package cool.dingstock.box.ui.activity.store.goods.details.item

import android.view.LayoutInflater
import android.view.ViewGroup

import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dingstock.box.R

/**
 *  Description:间距
 */
class IconIntervalItemBinder: DcBaseItemBinder<String, IconIntervalVH>() {
    /**
     * Nothing to bind; the spacer looks the same whatever string it is given.
     */
    override fun convert(holder: IconIntervalVH, data: String) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconIntervalVH {
        val view = LayoutInflater.from(context).inflate(
            R.layout.box_shop_goods_details_icon_interval_item_layout,
            parent,
            false
        )
        return IconIntervalVH(view)
    }
}
