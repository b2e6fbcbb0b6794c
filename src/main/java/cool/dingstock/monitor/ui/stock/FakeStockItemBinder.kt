/*
 * Binds the single FakeStockEntity of the fragment's card list into the share card: a two-column
 * sku grid, the image from the fragment's img, the title, the total, the current time, the cached
 * QR code and the description rows. Because it reads the fragment's context, view model and
 * addSizeItem, binding needs the fragment attached.
 */
package cool.dingstock.monitor.ui.stock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.adapter.multiadapter.core.MultiTypeAdapter
import cool.dalrora.appbase.entity.bean.monitor.FakeStockEntity
import cool.dalrora.lib_base.entity.bean.monitor.SkuEntity
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.widget.recyclerview.decotation.GridSpacingItemDecoration
import cool.dingstock.lib_base.util.DateUtils
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.monitor.databinding.MonitorFakeStockBinding

class FakeStockItemBinder(val fragment: MonitorStockFragment) : BaseViewBindingItemBinder<FakeStockEntity, MonitorFakeStockBinding>() {
    override fun bindBinding(vb: MonitorFakeStockBinding, data: FakeStockEntity) {
        // A fresh list and MultiTypeAdapter are built on every bind and replace the grid's
        // adapter, so the grid shows exactly this entity's skus.
        val items = arrayListOf<Any>()
        MultiTypeAdapter(items).apply {
            register(SkuEntity::class.java, MonitorStockItemView())
            vb.fakeRvSizeList.isNestedScrollingEnabled = false
            vb.fakeRvSizeList.layoutManager = GridLayoutManager(fragment.requireContext(), 2)
            if (vb.fakeRvSizeList.itemDecorationCount == 0) {
                vb.fakeRvSizeList.addItemDecoration(GridSpacingItemDecoration(SizeUtils.dpToPx(12f), false))
            }
            vb.fakeRvSizeList.adapter = this
            items.addAll(data.skus)
            notifyDataSetChanged()
        }

        vb.image.loadWithPlaceholder(fragment.img)
        vb.fakeTvName.text = data.title
        vb.tvTotalAmount.text = "全部货量(${data.total})"
        vb.tvDate.text = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        // Reads the view model's cached QR bitmap; if it is not ready yet, the image is left
        // unchanged.
        fragment.viewModel.qrCodeBitmap?.let {
            vb.ivQrCode.setImageBitmap(it)
        }
        // Description rows replace those of an earlier bind in the root of the description
        // binding.
        vb.layoutMonitorShareDescLayer.root.removeAllViews()
        fragment.addSizeItem(vb.layoutMonitorShareDescLayer.root, data.infos)
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): MonitorFakeStockBinding {
        return MonitorFakeStockBinding.inflate(LayoutInflater.from(context), parent, false)
    }
}
