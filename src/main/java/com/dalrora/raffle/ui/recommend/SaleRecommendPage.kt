/*
 * The sale home's recommend page (SaleRecommendFragment; SaleRecommendFragment.kt beside it holds
 * its row binders). It loads the recommend sections through SaleRecommendVM when first shown and
 * on pull-to-refresh, shows the first section's header (title and icon) above the on-sale list,
 * and puts the first banner's image behind the page. The host tab strip may hand in a callback
 * for its title colours. The sections are listed through SaleSelectionBinder (rows with tabs and
 * a horizontal product list), the upcoming ("comming") section and its further pages through
 * CommingSaleItemBinder; the row binders call back here for prices, taps, likes, joins and
 * calendar reminders.
 */
package com.dalrora.raffle.ui.recommend

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrora.raffle.databinding.FragmentSaleRecommendBinding
import com.google.android.material.tabs.TabLayout
import cool.dalrora.appbase.entity.bean.raffle.RaffleCategoryEntity
import cool.dalrora.appbase.entity.bean.raffle.RaffleProductEntity
import cool.dalrora.appbase.entity.bean.raffle.RaffleTabEntity
import cool.dalrora.appbase.entity.bean.raffle.SaleHighLightProductEntity
import cool.dalrora.appbase.serviceloader.RaffleType
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.constant.HomeConstant
import cool.dingstock.appbase.ext.load
import cool.dingstock.appbase.helper.CalendarRemindHelper
import cool.dingstock.appbase.mvp.lazy.VmBindingLazyFragment
import router.RouteBuilder

class SaleRecommendFragment : VmBindingLazyFragment<SaleRecommendVM, FragmentSaleRecommendBinding>() {

    private var refreshTitleColor: ((Int, Int) -> Unit)? = null

    /** Adds and removes the rows' calendar reminders. */
    val remindHelper = CalendarRemindHelper()

    val commonProductItemBinder by lazy { CommonProductItemBinder(this) }
    val highLightItemBinder by lazy { HighLightItemBinder(this) }
    val offlineItemBinder by lazy { SaleOfflineBinder(this) }

    private val sectionAdapter by lazy {
        DcBaseBinderAdapter(arrayListOf()).apply {
            addItemBinder(RaffleCategoryEntity::class.java, SaleSelectionBinder(this@SaleRecommendFragment))
        }
    }

    private val onSaleAdapter by lazy {
        DcBaseBinderAdapter(arrayListOf()).apply {
            addItemBinder(RaffleProductEntity::class.java, CommingSaleItemBinder(this@SaleRecommendFragment))
        }
    }

    fun setRefreshTitleColor(callback: (normalColor: Int, selectColor: Int) -> Unit) {
        refreshTitleColor = callback
    }

    fun switchBg(url: String?) {
        viewBinding.ivBg.load(url)
    }

    override fun initVariables(rootView: View?, container: ViewGroup?, savedInstanceState: Bundle?) {
        viewBinding.rvMainContent.layoutManager = LinearLayoutManager(context)
        viewBinding.rvMainContent.adapter = sectionAdapter
        viewBinding.rvOnSale.layoutManager = LinearLayoutManager(context)
        viewBinding.rvOnSale.adapter = onSaleAdapter
        viewModel.headerCategory.observe(viewLifecycleOwner) {
            viewBinding.tvOnSaleTitle.text = it?.header?.title
            viewBinding.ivOnSaleIcon.load(it?.header?.iconUrl)
            // the upcoming section is listed on its own; fetchOnSaleProduct pages on from it
            onSaleAdapter.setList(if (it?.header?.id == "comming") it.list else null)
        }
        viewModel.recommendResult.observe(viewLifecycleOwner) {
            hideLoadingView()
            viewBinding.smRefresh.finishRefresh()
            it.banners?.firstOrNull()?.imageUrl?.let { url -> switchBg(url) }
            sectionAdapter.setList(it.sections)
        }
        viewModel.onSaleProducts.observe(viewLifecycleOwner) {
            if (it.isEmpty()) viewBinding.smRefresh.finishLoadMoreWithNoMoreData() else viewBinding.smRefresh.finishLoadMore()
            onSaleAdapter.addData(it)
        }
        viewModel.tabProducts.observe(viewLifecycleOwner) {
            // the tab's products go back into the row the tab belongs to
            val section = sectionAdapter.data.getOrNull(it.rvPos) as? RaffleCategoryEntity ?: return@observe
            section.category?.forEachIndexed { index, tab -> tab.isSelected = index == it.tabPos }
            section.list = it.list
            sectionAdapter.notifyItemChanged(it.rvPos)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            hideLoadingView()
            viewBinding.smRefresh.finishRefresh()
        }
        viewBinding.smRefresh.setOnRefreshListener { viewModel.fetchData() }
        viewBinding.smRefresh.setOnLoadMoreListener { viewModel.fetchOnSaleProduct() }
    }

    /** Shows a price with what comes before its number (e.g. the currency sign) at the small size. */
    fun showPrice(tv: TextView, price: String?, smallSize: Int, bigSize: Int, colorRes: Int? = null) {
        colorRes?.let { tv.setTextColor(ContextCompat.getColor(tv.context, it)) }
        if (price.isNullOrEmpty()) {
            tv.text = ""
            return
        }
        val text = SpannableString(price)
        val numberAt = price.indexOfFirst { it.isDigit() }.let { if (it < 0) price.length else it }
        if (numberAt > 0) text.setSpan(AbsoluteSizeSpan(smallSize, true), 0, numberAt, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (numberAt < price.length) text.setSpan(AbsoluteSizeSpan(bigSize, true), numberAt, price.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = text
    }

    /** Opens a row: its link, else the product's page. */
    fun clickProduct(type: String, url: String?, productId: String?) {
        if (!url.isNullOrEmpty()) {
            RouteBuilder(context, url).start()
        } else if (!productId.isNullOrEmpty()) {
            RouteBuilder(context, HomeConstant.Uri.DETAIL).withParam("productId", productId).start()
        }
    }

    /** Joins (or leaves) a tide row; success runs once the server took it. */
    fun clickJohn(productId: String, type: String, isJohn: Boolean, success: () -> Unit) {
        if (type == RaffleType.GarageKit.raffleId) {
            viewModel.tideJohn(productId, isJohn, success)
        }
    }

    /** Likes (or takes back the like of) a row; success gets the new state once the server took it. */
    fun clickThumbUp(productId: String, isFavor: Boolean, type: String, success: (Boolean) -> Unit) {
        viewModel.raffleApi.likeProduct(productId, isFavor)
            .subscribe(SuccessCallbackConsumer(success, isFavor), ErrorIgnoreConsumer)
    }

    /** A section's products as its list shows them: featured ones as highlight cards. */
    fun dealData(list: ArrayList<RaffleProductEntity>?): ArrayList<Any> {
        val out = ArrayList<Any>()
        list?.forEach { p ->
            out.add(
                if (p.isFeature == true) SaleHighLightProductEntity(
                    p.id, p.productId, p.type, p.raffleCount, p.joinedCount, p.releaseDateString,
                    p.showingImageUrl, p.brand, p.publishedDate, p.notifyDates, p.notifyDate, p.name,
                    p.imageUrl, p.price, p.isFeature, p.targetUrl, p.favored, p.featureImageUrl,
                    p.likeCount, p.reminded
                ) else p
            )
        }
        return out
    }

    /** Fills a section row's tab strip; a tab tap loads that tab's products into row rvPos. */
    fun initTab(tab: TabLayout, tabs: ArrayList<RaffleTabEntity>, type: String, rvPos: Int, category: String) {
        tab.clearOnTabSelectedListeners()
        tab.removeAllTabs()
        tabs.forEach { tab.addTab(tab.newTab().setText(it.title), it.isSelected == true) }
        tab.addOnTabSelectedListener(SaleTabSelectedListener(type, tabs, this, category, rvPos))
    }

    override fun initListeners() {}

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        showLoadingView()
        viewModel.fetchData()
    }
}
