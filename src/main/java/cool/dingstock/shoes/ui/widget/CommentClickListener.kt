/*
 * Item click listener for a list adapter that opens the shoes comment screen for the header's
 * current series.
 */
package cool.dingstock.shoes.ui.widget

import android.content.Context

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import cool.dingstock.appbase.adapter.itembinder.OnItemClickListener
import cool.dingstock.appbase.constant.ShoesConstant

import router.RouteBuilder

class CommentClickListener(
    private val context: Context,
    val header: SeriesDetailsHeader,
) : OnItemClickListener {
    /**
     * The adapter, holder and position are ignored, so every item in the list opens the same
     * series comment screen rather than an item-specific one.
     */
    override fun onItemClick(adapter: BaseBinderAdapter, holder: BaseViewHolder, position: Int) {
        RouteBuilder(context, ShoesConstant.Uri.SHOES_COMMENT).prepare()
            .withParam("id", header.entity?.seriesInfo?.id).start()
    }
}
