/*
 * The heading row of one section of the "all" search results (sneakers, users, topics, posts):
 * its title and, for the sections that have their own tab, a "more" entry whose tap reports the
 * heading so the screen can switch to that tab. The posts section lists everything already, so it
 * shows no "more".
 */
package cool.dingstock.search.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.search.databinding.SearchTitleItemLayoutBinding
import cool.dingstock.search.fragment.search_result.SearchResultFragment
import search.title.SearchResultTitleEntity

class TitleItemBinder : BaseViewBindingItemBinder<SearchResultTitleEntity, SearchTitleItemLayoutBinding>() {

    interface OnMoreLeftClickListener {
        fun onMoreLeftClick(data: SearchResultTitleEntity)
    }

    private var onMoreLeftClickListener: OnMoreLeftClickListener? = null

    fun setOnMoreLeftClickListener(listener: OnMoreLeftClickListener?) {
        onMoreLeftClickListener = listener
    }

    override fun onConvert(vb: SearchTitleItemLayoutBinding, data: SearchResultTitleEntity) {
        vb.title.text = data.getTitleString()
        val hasMore = data.getTypeValue() != SearchResultFragment.Type.Dynamic
        vb.moreLayer.visibility = if (hasMore) View.VISIBLE else View.GONE
        vb.moreView.visibility = if (hasMore) View.VISIBLE else View.GONE
        vb.moreIv.visibility = if (hasMore) View.VISIBLE else View.GONE
        vb.tv.visibility = if (hasMore) View.VISIBLE else View.GONE
        vb.tv.text = "更多"
        val more = View.OnClickListener { onMoreLeftClickListener?.onMoreLeftClick(data) }
        vb.moreView.setOnClickListener(if (hasMore) more else null)
        vb.tv.setOnClickListener(if (hasMore) more else null)
    }

    override fun provideViewBinding(parent: ViewGroup, viewType: Int): SearchTitleItemLayoutBinding {
        return SearchTitleItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
