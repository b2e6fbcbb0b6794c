/*
 * A sneaker row of the search results: picture, name, price and how many trade posts it has.
 * Taps go to the binder's clickListener (the screen opens the product).
 */
package sneakers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.ext.loadRounded
import cool.dingstock.lib_base.entity.bean.home.HomeProduct
import cool.dingstock.search.databinding.SearchSneakerItemLayoutBinding

class SneakersItemBinder : BaseViewBindingItemBinder<HomeProduct, SearchSneakerItemLayoutBinding>() {

    override fun onConvert(vb: SearchSneakerItemLayoutBinding, data: HomeProduct) {
        vb.imageView.loadRounded(data.imageUrl, 4f)
        vb.title.text = data.name
        val price = data.price
        vb.sellPrice.visibility = if (price.isNullOrEmpty()) View.GONE else View.VISIBLE
        vb.sellPrice.text = if (price.isNullOrEmpty()) "" else "¥$price"
        val deals = data.dealCount ?: 0
        vb.sellCount.visibility = if (deals > 0) View.VISIBLE else View.GONE
        vb.sellCount.text = "${deals}人在售"
    }

    override fun provideViewBinding(parent: ViewGroup, viewType: Int): SearchSneakerItemLayoutBinding {
        return SearchSneakerItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
