/*
 * Shows one month's group of products, with month and year labels above a nested three-column
 * grid. Each inflated row builds its own adapter once, registered with GoodsMsgItemBinder.
 * onConvert then only swaps the list. All nested grids share one view pool, so product tiles are
 * reused across months.
 */
package cool.dingstock.shoes.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.adapter.itembinder.ViewBindingVH
import cool.dingstock.appbase.entity.bean.shoes.Series
import cool.dingstock.appbase.entity.bean.shoes.ShoesSeriesEntity
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.shoes.databinding.ItemGoodsSeriseBinding

class GoodsSeriesItemBinder(
    private val seriesId: String? = "",
    val isShowGoodsNumber: Boolean? = true,
) :
    BaseViewBindingItemBinder<ShoesSeriesEntity, ItemGoodsSeriseBinding>() {

    /**
     * Shared by every row this binder inflates, so tiles leaving one month's grid can be reused in
     * another.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    override fun provideViewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemGoodsSeriseBinding {
        val vb = ItemGoodsSeriseBinding.inflate(LayoutInflater.from(context), parent, false)
        //这里做一些adapter的处理
        val recyclerView = vb.recyclerView
        recyclerView.apply {

            // Made once per inflated view, not per bind. Later binds reuse it through setList.
            val itemAdapter = DcBaseBinderAdapter(ArrayList()).also {
                it.addItemBinder(
                    Series::class.java,
                    GoodsMsgItemBinder(seriesId, isShowGoodsNumber)
                )
            }
            adapter = itemAdapter

            // The grid refuses vertical scrolling, so gestures go to the outer list and the grid
            // lays out all its products inside the row.
            layoutManager = object : GridLayoutManager(recyclerView.context, 3, RecyclerView.VERTICAL, false) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        }
        vb.recyclerView.setRecycledViewPool(recycledViewPool)
        return vb
    }

    override fun bindItem(holder: ViewBindingVH<ItemGoodsSeriseBinding>, data: ShoesSeriesEntity) {
        super.bindItem(holder, data)
        // setGoneIf receives true for every row except position 0. For example, position 0 passes
        // false and position 2 passes true.
        val position = getItemPosition(holder)
        holder.binding.hide.setGoneIf(position != 0)
    }

    override fun onConvert(vb: ItemGoodsSeriseBinding, data: ShoesSeriesEntity) {
        // If the adapter is missing or of another type, nothing is updated, month and year labels
        // included.
        vb.recyclerView.adapter?.let {
            (it as? DcBaseBinderAdapter)?.apply {
                vb.month.text = data.month
                vb.year.text = data.year
                setList(data.products)
            }
        }
    }
}
