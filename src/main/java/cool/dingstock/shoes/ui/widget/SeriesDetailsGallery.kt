/*
 * Shows one list of series products twice and keeps the two views in step: a ViewPager of large
 * images and a horizontal strip of thumbnails below it. Tapping a thumbnail calls selItem, which
 * moves the pager. The pager's page-change listener then calls onPositionSelected. That method
 * records selPosition, rebinds the thumbnails so only the matching one shows as selected, scrolls
 * the strip to it and reports the index through onSelItem. setData fills both adapters from the
 * same list, so an index means the same product in either view.
 */
package cool.dingstock.shoes.ui.widget

import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cool.dingstock.appbase.adapter.CacheViewPagerAdapter
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.adapter.itembinder.ViewBindingVH
import cool.dingstock.appbase.entity.bean.shoes.SeriesProductEntity
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.ext.pxToDp
import cool.dingstock.appbase.layoutmanager.CenterLayoutManager
import cool.dingstock.shoes.databinding.SeriesDetailsGalleryLayoutBinding
import cool.dingstock.shoes.databinding.SeriesDetailsSmallImgItemLayoutBinding
import cool.dingstock.shoes.databinding.SeriesDetailsVpItemLayoutBinding
import io.cabriole.decorator.LinearDividerDecoration

/**
 * 系列详情-图集
 */
class SeriesDetailsGallery constructor(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    /**
     * Inflated with attachToParent true, so the layout becomes this frame's child.
     */
    val vb = SeriesDetailsGalleryLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    // 大图ViewPager适配器
    val vpAdapter: CacheViewPagerAdapter<SeriesProductEntity, SeriesDetailsVpItemLayoutBinding> =
        object: CacheViewPagerAdapter<SeriesProductEntity, SeriesDetailsVpItemLayoutBinding>(context, ArrayList()) {
            override fun createBinding(group: ViewGroup): SeriesDetailsVpItemLayoutBinding {
                return SeriesDetailsVpItemLayoutBinding.inflate(LayoutInflater.from(context), group, false)
            }

            override fun bindItem(position: Int, item: SeriesProductEntity, vb: SeriesDetailsVpItemLayoutBinding) {
                vb.image.loadWithPlaceholder(item.imageUrl)
            }

            override fun unbindItem(position: Int, item: SeriesProductEntity, vb: SeriesDetailsVpItemLayoutBinding) {
            }
        }

    private val thumbAdapter = DcBaseBinderAdapter(ArrayList<Any>()).apply {
        // The binder gets the gallery itself so it can read selPosition and call selItem.
        addItemBinder(SeriesProductEntity::class.java, ThumbnailItemBinder(context, this@SeriesDetailsGallery), null)
    }

    private val linearLayoutManager by lazy { CenterLayoutManager(context, RecyclerView.HORIZONTAL, false) }

    init {
        vb.imageVp.adapter = vpAdapter
        vb.imageRv.adapter = thumbAdapter
        vb.imageRv.layoutManager = linearLayoutManager

        // Gives a colour-0 gap of 9, passed through pxToDp, between thumbnails along the
        // horizontal axis.
        val divider = LinearDividerDecoration.create(
            color = 0,
            size = 9.pxToDp().toInt(),
            orientation = RecyclerView.HORIZONTAL
        )

        vb.imageRv.addItemDecoration(divider)

        vb.imageVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Fires for swipes and for programmatic moves from selItem, so both paths end in
            // onPositionSelected.
            override fun onPageSelected(position: Int) {
                onPositionSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        vb.imageRv.postDelayed({ vb.imageRv.computeVerticalScrollRange() }, 2000)
    }

    var selPosition = 0

    @SuppressLint("NotifyDataSetChanged")
    fun onPositionSelected(position: Int) {
        this.selPosition = position
        this.thumbAdapter.notifyDataSetChanged()

        linearLayoutManager.scrollToPosition(position)
        // A fresh RecyclerView.State is passed rather than the strip's own state object.
        linearLayoutManager.smoothScrollToPosition(vb.imageRv, RecyclerView.State(), position)

        this.onSelItem?.invoke(position)
    }

    /**
     * selPosition is set here too, but the highlight and the callback only follow once the pager's
     * listener reaches onPositionSelected.
     */
    fun selItem(selPosition: Int) {
        this.selPosition = selPosition
        vb.imageVp.currentItem = selPosition
    }

    /**
     * Passing the same list to both adapters keeps pager pages and thumbnail rows index-aligned.
     */
    fun setData(list: ArrayList<SeriesProductEntity>) {
        this.vpAdapter.replaceData(list)
        this.thumbAdapter.setList(list)
    }

    /**
     * Receives the newly selected index after each page selection; when null, nothing is notified.
     */
    var onSelItem: ((Int) -> Unit)? = null
    fun setOnSel(f: (Int) -> Unit) {
        this.onSelItem = f
    }

    class ThumbnailItemBinder(
        context: Context,
        private val gallery: SeriesDetailsGallery,
    ) : BaseViewBindingItemBinder<SeriesProductEntity, SeriesDetailsSmallImgItemLayoutBinding>() {
        override fun bindItem(
            holder: ViewBindingVH<SeriesDetailsSmallImgItemLayoutBinding>,
            data: SeriesProductEntity
        ) {
            super.bindItem(holder, data)
            // The header count is subtracted to get the data index. For example, with one header,
            // layoutPosition 3 maps to item 2, which is highlighted when selPosition is 2.
            holder.binding.background.isSelected = holder.layoutPosition - (adapter.headerLayoutCount) == gallery.selPosition
            holder.binding.image.loadWithPlaceholder(data.thumbnail)

            holder.binding.root.setOnClickListener {
                AnalyticsTracker.trackEvent("ShoeseStoreP_click_Shose")
                // Uses the same header-adjusted index, so the pager moves to the tapped product
                // and the highlight updates through the pager's listener.
                gallery.selItem(holder.layoutPosition - (adapter.headerLayoutCount))
            }
        }

        override fun createBinding(
            parent: ViewGroup,
            viewType: Int
        ): SeriesDetailsSmallImgItemLayoutBinding {
            return SeriesDetailsSmallImgItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        }

        override fun bindBinding(
            vb: SeriesDetailsSmallImgItemLayoutBinding,
            data: SeriesProductEntity
        ) {
        }
    }
}
