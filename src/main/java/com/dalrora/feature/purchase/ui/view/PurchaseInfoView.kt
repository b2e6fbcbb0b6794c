/*
 * Fills a header with an item's cover, title and article number, plus a requester count and an
 * avatar stack when the MarketDetailEntity reports any.
 */
package com.dalrora.feature.purchase.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalrora.feature.purchase.R
import com.dalrora.feature.purchase.databinding.PurchaseViewLayoutReleaseInfoBinding
import cool.dalrora.appbase.entity.bean.purchase.MarketDetailEntity
import cool.dingstock.appbase.ext.loadRounded

/**
 * 采购发布页面的Info
 */
class PurchaseInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: PurchaseViewLayoutReleaseInfoBinding = PurchaseViewLayoutReleaseInfoBinding.bind(
        inflate(context, R.layout.purchase_view_layout_release_info, this)
    )

    fun setupData(it: MarketDetailEntity) {
        // 标题
        binding.sivCover.loadRounded(it.spu.spuLogo)
        binding.tvTitle.text = it.spu.title
        binding.tvDesc.text = it.spu.articleNumber
        // A null or zero count skips both the count text and the avatars, leaving whatever they
        // showed before. 150 becomes 99+ and 5 stays 5; a null avatarList adds an empty list.
        if (it.totalCount != null && it.totalCount!! > 0) {
            val n = if (it.totalCount!! > 99) "99+" else "${it.totalCount}"
            binding.tvCount.text = "${n}位盯友出求中"
            binding.userStackView.addAvatars(it.avatarList ?: ArrayList())
        }
    }
}
