/*
 * Supplies the load-more footer for BaseRecyclerViewAdapterHelper adapters: getRootView inflates
 * view_load_more, and each state getter returns one child of it by id, which the base class shows
 * for the matching load state.
 */
package cool.dingstock.lib_base.rv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import cool.dingstock.lib_base.R

class DingLoadMore : BaseLoadMoreView() {
    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    /**
     * attachToRoot is false so the adapter, not the inflater, adds the footer to the list.
     */
    override fun getRootView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.view_load_more, parent, false)
    }

}
