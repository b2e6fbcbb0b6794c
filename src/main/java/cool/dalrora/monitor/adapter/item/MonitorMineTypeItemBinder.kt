/*
 * Binds one monitored category card: a header with icon, name and new-feed badge, one product row
 * per feed, and three action buttons. Each call to onConvert rebuilds the rows and counts the
 * feeds that carry a bizId, stock or productId. Those counts decide whether each button passes a
 * filtered list to the listener the host has set. Every header tap goes through clearNewFeedCount,
 * which logs an event, routes to the category detail page and zeroes the count on the shared
 * entity, so a later bind keeps the badge hidden.
 */
package cool.dalrora.monitor.adapter.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

import analytics.AnalyticsTracker
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.constant.MonitorConstant
import cool.dalrora.appbase.entity.bean.monitor.CategoryDetailPageEntity
import cool.dalrora.appbase.entity.bean.monitor.MonitorChannelBean
import cool.dalrora.appbase.entity.bean.monitor.MonitorProductBean
import cool.dingstock.appbase.ext.loadShapeCorners
import cool.dingstock.appbase.ext.pxToDp
import cool.dingstock.appbase.ext.setGone
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.ext.setTextIf
import cool.dingstock.appbase.ext.setTextOrHide
import cool.dingstock.appbase.util.TextViewUtils
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.lib_base.util.DateUtils
import cool.dingstock.lib_base.util.SizeUtils
import cool.dingstock.monitor.databinding.ItemMonitorSingleTypeBinding
import cool.dingstock.monitor.databinding.ItemMonitorTypeBinding
import router.RouteBuilder

class MonitorMineTypeItemBinder :
    BaseViewBindingItemBinder<CategoryDetailPageEntity, ItemMonitorTypeBinding>() {

    /**
     * Host-assigned callbacks. Each receives only the feeds that have the matching field, and
     * while a callback is null its button tap does nothing.
     */
    var shieldListener: ((productList: ArrayList<MonitorProductBean>) -> Unit)? = null
    var checkPriceListener: ((productList: ArrayList<MonitorProductBean>) -> Unit)? = null
    var goodsCountListener: ((productList: ArrayList<MonitorProductBean>) -> Unit)? = null


    override fun onConvert(binding: ItemMonitorTypeBinding, data: CategoryDetailPageEntity) {
        val category = data.category

        binding.ivTypeLogo.loadShapeCorners(category?.iconUrl)
        binding.tvTitle.text = category?.name
        // Badge text example: 5 gives "5条新信息". Because the check is strictly below 99, a count of
        // 99 or more gives "99+条新消息". The card itself is hidden for zero or negative counts.
        val newFeedCount = category?.newFeedCount ?: 0
        binding.tvMsgHint.setTextIf(
            newFeedCount != 0,
            if (newFeedCount < 99) {
                "${newFeedCount}条新信息"
            } else {
                "99+条新消息"
            }
        )
        binding.cardMsgHint.setGoneIf(newFeedCount <= 0)

        // Recycled item views still hold rows from an earlier bind, so without this clear the rows
        // would pile up.
        binding.llProductContainer.removeAllViews()

        var shieldCount = 0
        var goodsCount = 0
        var checkCount = 0
        // Example: with three feeds where two have a productId and none have stock, checkCount is
        // 2 and goodsCount is 0.
        data.feeds?.forEach {
            binding.llProductContainer.addView(initProductView(it))
            if (!it.productId.isNullOrEmpty()) {
                checkCount++
            }
            if (!it.stock.isNullOrEmpty()) {
                goodsCount++
            }
            if (!it.bizId.isNullOrEmpty()) {
                shieldCount++
            }
        }

        // Selected means no feed qualifies. The empty listener replaces one left from an earlier
        // bind, so a recycled view cannot forward another category's feeds.
        binding.tvShield.isSelected = shieldCount == 0
        if (shieldCount == 0) {
            binding.tvShield.setOnShakeProofClickListener {}
        } else {
            binding.tvShield.setOnShakeProofClickListener {
                // The filter runs at tap time on data.feeds, so the list reflects the feeds as
                // they are when the user taps.
                shieldListener?.invoke((data.feeds?.filter { product -> !product.bizId.isNullOrEmpty() } ?: arrayListOf()) as ArrayList<MonitorProductBean>)
            }
        }

        binding.tvGoodsCount.isSelected = goodsCount == 0
        if (goodsCount == 0) {
            binding.tvGoodsCount.setOnShakeProofClickListener {}
        } else {
            binding.tvGoodsCount.setOnShakeProofClickListener {
                goodsCountListener?.invoke((data.feeds?.filter { product -> !product.stock.isNullOrEmpty() } ?: arrayListOf()) as ArrayList<MonitorProductBean>)
            }
        }

        binding.tvCheckPrice.isSelected = checkCount == 0
        if (checkCount == 0) {
            binding.tvCheckPrice.setOnShakeProofClickListener {}
        } else {
            binding.tvCheckPrice.setOnShakeProofClickListener {
                checkPriceListener?.invoke((data.feeds?.filter { product -> !product.productId.isNullOrEmpty() } ?: arrayListOf()) as ArrayList<MonitorProductBean>)
            }
        }

        // The icon, title, badge, category area and more icon all share one handler, and only the
        // badge tap logs its own extra event first.
        binding.ivTypeLogo.setOnShakeProofClickListener {
            clearNewFeedCount(data, binding)
        }
        binding.tvTitle.setOnShakeProofClickListener {
            clearNewFeedCount(data, binding)
        }
        binding.cardMsgHint.setOnShakeProofClickListener {
            AnalyticsTracker.trackEvent("MyMonitorP_click_InformationlList_NewInformationl")
            clearNewFeedCount(data, binding)
        }
        binding.clCategory.setOnShakeProofClickListener {
            clearNewFeedCount(data, binding)
        }
        binding.ivMore.setOnShakeProofClickListener {
            clearNewFeedCount(data, binding)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ItemMonitorTypeBinding {
        return ItemMonitorTypeBinding.inflate(LayoutInflater.from(context), parent, false)
    }


    /**
     * Inflated without a parent, so the row gets its layout params when it is added to
     * productContainer.
     */
    private fun initProductView(productBean: MonitorProductBean): View {
        val binding =
            ItemMonitorSingleTypeBinding.inflate(LayoutInflater.from(context), null, false)
        // The channel field wins over channelMap, and the row shows no source only when both are
        // null.
        val channelBean: MonitorChannelBean? = if (productBean.channel != null) {
            productBean.channel
        } else if (productBean.channelMap != null) {
            productBean.channelMap
        } else {
            null
        }
        binding.root.setOnShakeProofClickListener {
            AnalyticsTracker.trackEvent("MyMonitorP_click_InformationlList_CommodityJump")
            productBean.link?.let { RouteBuilder(context, it).start() }
        }

        binding.image.loadShapeCorners(productBean.imageUrl)
        binding.avatar.loadShapeCorners(channelBean?.iconUrl)
        binding.sourceText.text = channelBean?.name
        binding.nameText.text = productBean.title
        var stateText = ""
        var descText = ""
        // The "status" entry becomes the state label; all other entries make up the description
        productBean.detail.forEach {
            val replace = it
                .replace("size", "尺码", false)
                .replace("status", "状态", false)
                .replace("price", "价格", false)
                .replace("date", "发售日期", false)
                .replace("sku", "货号", false)
            // A "status" entry is kept untranslated apart from removing the key. For example,
            // "status:在售" becomes ":在售", and the colon is stripped later. Other entries, such as
            // "price:999" turning into "价格:999", are appended with no separator.
            if (it.contains("status")) {
                stateText = it.replace("status", "", false)
                return@forEach
            }
            descText += replace

        }

        // A non-null tag overrides the state taken from the status entry.
        var state = productBean.tag ?: stateText
        binding.priceText.setTextOrHide(productBean.publishedPrice)
        binding.stateText.setTextOrHide(state.replace(":", "", false))
        binding.descText.text = descText
        // createdAt is parsed as a numeric timestamp string and shown as month-day hour:minute. If
        // it is null, the date view keeps whatever text it already had.
        productBean.createdAt?.let {
            binding.dateText.text = DateUtils.formatTimestamp(it.toLong(), "MM-dd HH:mm").toString()
        }

        // The line count is measured at full length against this width before the two-line cap is
        // applied. The "更多" toggle appears only when the text needs more than two lines.
        val fullSpacing = SizeUtils.getScreenWidth() - 135.pxToDp()
        val fullLineCount = TextViewUtils.fitToWidth(binding.descText, fullSpacing.toInt())
        var moreVisibility = false
        if (fullLineCount > 2) {
            moreVisibility = true
        }else{
            moreVisibility = false
        }
        // Every row starts collapsed, whatever state a previous row was left in.
        binding.descText.maxLines = 2
        binding.moreText.setGoneIf(!moreVisibility)
        if (moreVisibility) {
            binding.moreText.text = "更多"
        }
        // Toggles between the collapsed two-line description and the full text
        binding.moreText.setOnClickListener {
            // The expanded or collapsed state is read from the label text, so the label and
            // maxLines must change together.
            if (binding.moreText.text == "更多" && binding.moreText.isVisible) {
                binding.moreText.text = "收起"
                binding.descText.maxLines = Int.MAX_VALUE
            } else {
                binding.moreText.text = "更多"
                binding.descText.maxLines = 2
            }
        }
        return binding.root
    }

    /**
     * The analytics event is logged even when the category or its id is null. Navigation and
     * clearing the count happen only when an id exists.
     */
    private fun clearNewFeedCount(data: CategoryDetailPageEntity, binding: ItemMonitorTypeBinding) {
        val category = data.category
        AnalyticsTracker.trackEventWithParam(
            "MyMonitorP_click_InformationlList_Category",
            "CategoryName",
            category?.name
        )
        category?.id?.let { categoryId ->
            openCategoryDetail(categoryId)
            // Writing the count to the entity means a rebind of this item computes zero and keeps
            // the badge hidden.
            category?.newFeedCount = 0
            binding.cardMsgHint.setGone()
        }
    }

    /**
     * Opens the category detail route with the id passed as the "categoryId" parameter.
     */
    private fun openCategoryDetail(categoryId: String) {
        RouteBuilder(context, MonitorConstant.Uri.MONITOR_CATEGORY_DETAIL)
            .appendParam("categoryId", categoryId)
            .start()
    }

}
