/*
 * Feeds trade sections into a sticky-header SectioningAdapter. setSections copies the given list
 * in, appends a new TideItemEntity to the last section and refreshes everything; the base adapter
 * then asks for section and item counts and types, and calls the create and bind methods. One
 * extra trailing section holds a single load-more row. Its state is kept both in loadMoreState and
 * in the most recently bound CommonLoadMoreHolder, so the state setters change the visible row and
 * also the value used on the next bind. An empty list yields zero sections.
 */
package com.dalrora.raffle.ui.trade.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalrora.raffle.R
import com.dalrora.raffle.databinding.HomeItemTideLayoutBinding
import com.dalrora.raffle.databinding.HomeTideHeaderLayoutBinding
import com.dalrora.raffle.ui.trade.adapter.viewholder.FooterItemViewHolder
import com.dalrora.raffle.ui.trade.adapter.viewholder.HomeTideHeaderViewHolder
import com.dalrora.raffle.ui.trade.adapter.viewholder.HomeTideItemViewHolder
import com.dalrora.raffle.ui.trade.adapter.viewholder.OnTideItemActionClickListener

import cool.dingstock.appbase.databinding.HomeItemFooterLayoutBinding
import cool.dingstock.appbase.entity.bean.tide.TideItemEntity
import cool.dingstock.appbase.entity.bean.tide.TideSectionsEntity
import cool.dingstock.appbase.widget.stickyheaders.SectioningAdapter
import cool.dingstock.lib_base.util.CollectionUtil
import cool.dingstock.lib_base.util.LogUtil
import cool.dingstock.uicommon.vh.CommonEmptyViewHolder
import cool.dingstock.uicommon.vh.CommonLoadMoreHolder

/**
 * 交易市场StickyHeaderAdapter
 */
class TradeSectionAdapter : SectioningAdapter() {

    private var onTideItemActionClickListener: OnTideItemActionClickListener? = null
    /**
     * Set only when the load-more row is bound; while it is null, the state setters change only
     * loadMoreState.
     */
    private var loadMoreHolder: CommonLoadMoreHolder? = null
    fun resetLoadMoreState() {
        loadMoreHolder?.setResetState()
        loadMoreState = 0
    }
    fun setActionClickListener(listener:OnTideItemActionClickListener?) {
        this.onTideItemActionClickListener = listener
    }
    fun getActionClickListener(): OnTideItemActionClickListener? = onTideItemActionClickListener

    // 0: 重置, 1: 加载中, 2: 加载失败
    var loadMoreState: Int = 0
    /**
     * Ordinary trade rows use type 0. onCreateItemViewHolder tells the holder kinds apart only by
     * comparing against these four values, so they must stay distinct.
     */
    private var itemViewType: Int = 0

    private val loadMoreViewType = 1
    private val emptyViewType = 2
    private val footerViewType =3

    /**
     * 数据源
     */
    private val sections: ArrayList<TideSectionsEntity> = ArrayList()
    override fun onCreateHeaderViewHolder(parent: ViewGroup, headerType: Int): HeaderViewHolder {
        val binding = HomeTideHeaderLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HomeTideHeaderViewHolder(binding)

    }

    override fun onCreateItemViewHolder(parent: ViewGroup, itemType: Int): ItemViewHolder? {
      // An itemType matching none of the four values returns null.
      return  if (itemType == emptyViewType) {
            val inflate = LayoutInflater.from(parent.context)
                .inflate(R.layout.common_recycler_empty, parent, false)
            CommonEmptyViewHolder(inflate)
        } else if (itemType == itemViewType) {
            val binding = HomeItemTideLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            val holder = HomeTideItemViewHolder(binding)
            // The listener is read when the holder is created, so holders made before
            // setActionClickListener keep the earlier value.
            holder.setOnTideItemActionClickListener(onTideItemActionClickListener)
            holder

        } else if (itemType == footerViewType) {
            val binding = HomeItemFooterLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            FooterItemViewHolder(binding)
        } else if (itemType == loadMoreViewType) {
            val inflate = LayoutInflater.from(parent.context)
                .inflate(R.layout.common_recycler_load_more, parent, false)
            CommonLoadMoreHolder(inflate)
        } else null
    }

    override fun getItemType(sectionIndex: Int, itemIndex: Int): Int {
        return if (sections.size == 0) {
            emptyViewType
        } else if (sectionIndex == sections.size && itemIndex == 0) {
            loadMoreViewType
        } else {
            // If tides or isFooter is null, the row falls through to the ordinary item type.
            val result = sections[sectionIndex].tides?.get(itemIndex)?.isFooter
            if (result == true) {
                footerViewType
            } else
                itemViewType
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindHeaderViewHolder(
        viewHolder: HeaderViewHolder,
        sectionIndex: Int,
        headerType: Int
    ) {
        val bean = sections[sectionIndex]
        (viewHolder as HomeTideHeaderViewHolder).updateDate(bean.header)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItemViewHolder(
        viewHolder: ItemViewHolder,
        sectionIndex: Int,
        itemIndex: Int,
        itemType: Int
    ) {
        if (itemType == itemViewType) {
            val itemBean = sections[sectionIndex].tides?.get(itemIndex)
            // A null entry binds nothing and leaves the holder showing its previous content.
            itemBean ?: return
            val holder = viewHolder as HomeTideItemViewHolder
            holder.bind(itemBean)
        }else if (itemType == loadMoreViewType) {
            val holder = viewHolder as CommonLoadMoreHolder
            // Keeping this holder lets setLoadMoreLoading, setLoadMoreFailed and
            // resetLoadMoreState update the visible row without a rebind.
            loadMoreHolder=holder
            holder.bindState(loadMoreState)
            LogUtil.debug("onBindItemViewHolder Loading ")
        }

    }

    override fun hasSectionHeader(sectionIndex: Int): Boolean {
        return if (CollectionUtil.isEmpty(sections)) {
            // The bounds check excludes the load-more section, and a header value of 0 or less
            // hides the header for that section.
            false
        } else sectionIndex <= sections.size - 1 && sections[sectionIndex].header > 0

    }

    override fun getItemCountInSection(sectionIndex: Int): Int {
        return if (CollectionUtil.isEmpty(sections)) {
            0
        } else if (sectionIndex==sections.size){
            1
        } else{
            // A section whose tides list is null contributes no rows.
            sections[sectionIndex].tides?.size ?: 0
        }
    }

    override fun getSectionCount(): Int {
        return if (CollectionUtil.isEmpty(sections)) {
            0
        } else sections.size + 1//额外一组用于加载更多
    }
    fun setLoadMoreLoading() {
        loadMoreHolder?.setLoadingState()
        loadMoreState = 1
    }
    fun setLoadMoreFailed() {
        loadMoreHolder?.setFailedState()
        loadMoreState = 2
    }

    fun setSections(list: ArrayList<TideSectionsEntity>?) {
        val list = list?.let { ArrayList(it) }
        sections.clear()
        list?.let {
            if (list.isNotEmpty()) {
                // The new entity is added to the caller's own last section list, so calling this
                // again with the same list adds another one.
                list[list.size-1].tides?.add(TideItemEntity.newInstance())
            }
            sections.addAll(it)
        }
        // Rebuilds every section because the whole list may have changed.
        notifyAllSectionsDataSetChanged()
    }

    /**
     * Returns the live backing list, so changing it without calling setSections leaves the
     * displayed rows out of date.
     */
    fun getSections(): ArrayList<TideSectionsEntity> = this.sections

    companion object {
        @JvmStatic
        fun noOp() {
        }
    }
}
