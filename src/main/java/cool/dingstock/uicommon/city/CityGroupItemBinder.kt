/*
 * Binds a city group row: a title above a nested vertical list of its cities. Each city click is
 * passed to onClick. The nested RecyclerView is set up only on the first bind, with a CityAdapter,
 * a linear layout manager and a 1dp divider. When a row is recycled, the existing adapter is
 * reused and only its items are swapped.
 */
package cool.dingstock.uicommon.city

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.entity.bean.circle.City
import cool.dingstock.appbase.entity.bean.circle.GroupCityBean
import cool.dingstock.appbase.ext.dp
import cool.dingstock.uicommon.R
import cool.dingstock.uicommon.databinding.ItemCityGroupBinding
import io.cabriole.decorator.LinearDividerDecoration

class CityGroupItemBinder(
    private val onClick: (City) -> Unit
) :
    BaseViewBindingItemBinder<GroupCityBean, ItemCityGroupBinding>() {
    override fun onConvert(vb: ItemCityGroupBinding, data: GroupCityBean) {
        vb.titleText.text = data.title
        val recyclerView = vb.cityList
        // Set-up runs only while no adapter is attached, so the divider decoration is not added
        // again on every rebind.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = CityAdapter(data.citys, onClick)
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.addItemDecoration(
                LinearDividerDecoration.create(
                    ContextCompat.getColor(vb.root.context, R.color.bg_app_f4f5fa),
                    1.dp.toInt()
                )
            )
        } else {
            // If the adapter is somehow not a CityAdapter, the safe cast leaves the list
            // unchanged.
            val adapter = recyclerView.adapter
            (adapter as? CityAdapter)?.apply {
                items = data.citys
                notifyDataSetChanged()
            }
        }
    }

    override fun provideViewBinding(parent: ViewGroup, viewType: Int): ItemCityGroupBinding {
        return ItemCityGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
