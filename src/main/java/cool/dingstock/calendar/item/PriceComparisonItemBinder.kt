/*
 * Binds one row of a size-by-size price comparison. sizeTv shows the size, and two columns show
 * prices taken from priceList, with "-" for any column that has no price. The number of entries
 * picks the rule: a single entry is placed by its key, two or more fill the columns in list order,
 * and an empty list shows a dash in both.
 */
package cool.dingstock.calendar.item

import android.view.LayoutInflater
import android.view.ViewGroup

import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dalrora.appbase.entity.bean.calendar.PriceInfoListEntity
import cool.dingstock.uicommon.databinding.PriceComparisonItemLayoutBinding

/**
 * 价格对比
 */
class PriceComparisonItemBinder:
    DcBaseItemBinder<PriceInfoListEntity, PriceComparisonVH>() {

    override fun onConvert(
        holder: PriceComparisonVH,
        data: PriceInfoListEntity
    ) {
        holder.binding.sizeTv.setText(data.size)

        // With one entry, its key picks the column: "dw" fills the first, "n" the second. Any
        // other key shows "-" in both.
        if (data.priceList.size == 1) {
            if (data.priceList[0].key == "dw") {
                holder.binding.priceTv1.text = data.priceList[0].price
                holder.binding.priceTv2.text = "-"
            } else if (data.priceList[0].key == "n") {
                holder.binding.priceTv1.text = "-"
                holder.binding.priceTv2.text = data.priceList[0].price
            } else {
                holder.binding.priceTv1.text = "-"
                holder.binding.priceTv2.text = "-"
            }
        } else if(data.priceList.size >= 2) {
            if(data.priceList[0].price == "") {
                holder.binding.priceTv1.text = "-"
            } else {
                holder.binding.priceTv1.text = data.priceList[0].price
            }

            if(data.priceList[1].price == "") {
                holder.binding.priceTv2.text = "-"
            } else {
                holder.binding.priceTv2.text = data.priceList[1].price
            }
        } else {
            holder.binding.priceTv1.text = "-"
            holder.binding.priceTv2.text = "-"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceComparisonVH {
        val binding = PriceComparisonItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return PriceComparisonVH(binding)
    }
}
