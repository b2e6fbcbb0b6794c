/*
 * Supplies a load-more footer for a BaseLoadMoreView-driven list. getRootView inflates
 * sale_view_load_more, and the other getters find each state view by id inside that layout. The
 * adapter uses these views to show loading, complete, end or fail.
 */
package cool.dingstock.appbase.customerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import cool.dingstock.lib_base.R

class SaleRecommendEmptyLoadMore :
    BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {
        // attachToRoot is false because the list attaches the footer itself; parent still supplies
        // layout params.
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.sale_view_load_more, parent, false)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }
}
