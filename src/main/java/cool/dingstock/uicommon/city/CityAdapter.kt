/*
 * Shows a list of City entries in a RecyclerView, one row per city with its name, and passes the
 * tapped row's City to the onClick callback given at construction. The items list can be
 * reassigned from outside, and getItemCount and onBindViewHolder read it by position, so the
 * adapter has to be notified after each replacement.
 */
package cool.dingstock.uicommon.city

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.entity.bean.circle.City
import cool.dingstock.uicommon.databinding.ItemCityBinding

class CityAdapter(
    var items: List<City>,
    private val onClick: (City) -> Unit
) : RecyclerView.Adapter<CityAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cityBean = items[position]
        holder.bind(cityBean)
    }

    inner class ViewHolder(val binding: ItemCityBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(cityBean: City) {
            binding.nameText.text = cityBean.name
            // The listener is set again on every bind, so a recycled row reports the city it shows
            // now rather than one it showed before.
            binding.root.setOnClickListener {
                onClick.invoke(cityBean)
            }
        }
    }


}
