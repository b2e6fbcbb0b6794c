/*
 * Binds one recommendation section into a row with a tab strip, a title icon sized to the title
 * text, a settings icon and a horizontal product list. Tab setup, the nested item binders and list
 * shaping all come from the owning SaleRecommendFragment, so this binder only wires views to those
 * members. Rows are recycled, so every bind clears the nested adapter and swaps the item
 * decoration before it rebuilds the list for the section's header id.
 */
package com.dalrora.raffle.ui.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.dalrora.raffle.R
import com.dalrora.raffle.databinding.SaleSelectionItemBinding
import cool.dingstock.appbase.adapter.SaleCommonDecoration
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.adapter.itembinder.ViewBindingVH
import cool.dalrora.appbase.entity.bean.raffle.RaffleCategoryEntity
import cool.dalrora.appbase.entity.bean.raffle.RaffleProductEntity
import cool.dalrora.appbase.entity.bean.raffle.RaffleTabEntity
import cool.dalrora.appbase.entity.bean.raffle.SaleHighLightProductEntity
import cool.dingstock.appbase.ext.dpToPx
import cool.dingstock.appbase.ext.load
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.lib_base.util.SizeUtils

/**
 * The fragment must already hold the item binders used below, because each bind reads them when it
 * builds a fresh nested adapter.
 */
class SaleSelectionBinder(val fragment: SaleRecommendFragment) :
    BaseViewBindingItemBinder<RaffleCategoryEntity, SaleSelectionItemBinding>() {

    override fun createBinding(parent: ViewGroup, viewType: Int): SaleSelectionItemBinding {
        return SaleSelectionItemBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onConvert(
        holder: ViewBindingVH<SaleSelectionItemBinding>,
        data: RaffleCategoryEntity
    ) {
        super.onConvert(holder, data)
        val binding = holder.binding

        // The tab strip is hidden when the category list is null or empty, but initTab still runs,
        // and it gets an empty list in that case.
        binding.tabLayout.setGoneIf(data.category.isNullOrEmpty())
        // A missing header id is passed as an empty string in both id arguments.
        fragment.initTab(
            binding.tabLayout,
           data.category?:ArrayList<RaffleTabEntity>(),
            data.header?.id?:"",
            holder.layoutPosition,data.header?.id?:"")
        binding.iconImage.load(data.header?.iconUrl)

        binding.titleText.text = data.header?.title
        val title = data.header?.title
        // The title height comes from a separate 16sp bold Paint, not from titleText's own style.
        // When the title is null, bounds stays all zero and the icon is sized 0×0.
        val bounds = android.graphics.Rect()
        val paint = android.graphics.Paint()
        paint.textSize = SizeUtils.spToPx(16f)
        paint.typeface = android.graphics.Typeface.DEFAULT_BOLD
        if (title != null) {
            paint.getTextBounds(title, 0, title.length, bounds)
        }


        val height = bounds.height()
        // The height is captured before the post, and the square icon size is applied later, on
        // titleText's message queue.
        binding.titleText.post {
            binding.iconImage.layoutParams = binding.iconImage.layoutParams.apply {
                    this.height = height
                    this.width = height
                }
        }

        // The settings icon is shown only for the "offline" section.
        binding.setIcon.setGoneIf(data.header?.id != "offline")
        binding.setIcon.setOnShakeProofClickListener(SetIconClickListener(fragment))

        val recyclerView = binding.recyclerView
        // Clearing the adapter first means a header id that matches no branch leaves the list
        // empty instead of showing a recycled row's items.
        recyclerView.adapter = null

        // For null or unknown ids, no branch runs, so the layout manager is left as it was and no
        // adapter is set.
        when (data.header?.id) {
            "offline" -> {
                // 设置为横向滑动布局
                recyclerView.layoutManager =
                    LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                // 添加分割线
                if(recyclerView.itemDecorationCount>0){
                    // Only one decoration is removed, because each bind adds exactly one. This
                    // stops the spacing from stacking up across rebinds.
                    recyclerView.removeItemDecorationAt(0)
                }
                recyclerView.addItemDecoration(SaleCommonDecoration(0.dpToPx().toInt(), 16.dpToPx().toInt(),false))
                // Offline items register only RaffleProductEntity, and the raw list is shown with
                // no empty view.
                val adapter = DcBaseBinderAdapter(arrayListOf())
                adapter.addItemBinder(RaffleProductEntity::class.java, fragment.offlineItemBinder)
                // 设置 adapter
                recyclerView.adapter = adapter
                adapter.setList(data.list)
            }

            "online", "nft", "tide" -> {
                // 设置为横向滑动布局
                recyclerView.layoutManager =
                    LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                // 添加分割线
                if(recyclerView.itemDecorationCount>0){
                    recyclerView.removeItemDecorationAt(0)
                }
                recyclerView.addItemDecoration(SaleCommonDecoration(0.dpToPx().toInt(), 16.dpToPx().toInt(),false))
                val adapter = DcBaseBinderAdapter(arrayListOf())
                // These sections can show both plain and highlight products. The list is passed
                // through fragment.dealData before display.
                adapter.addItemBinder(RaffleProductEntity::class.java, fragment.commonProductItemBinder)
                adapter.addItemBinder(SaleHighLightProductEntity::class.java, fragment.highLightItemBinder)
                // 设置 adapter
                recyclerView.adapter = adapter
                // The empty layout is set before setList, so an empty result shows the
                // placeholder.
                adapter.setEmptyView(R.layout.common_sale_empty_layout)
                adapter.setList(fragment.dealData(data.list))
            }
        }

    }

    /**
     * Left empty because all binding happens in convert2.
     */
    override fun bindBinding(
        vb: SaleSelectionItemBinding,
        data: RaffleCategoryEntity
    ) {
    }


}
