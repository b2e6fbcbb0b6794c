/*
 * Load-more row of sectioned lists: a spinner while the next page loads, a line of text when it
 * failed, nothing otherwise. bindState takes the state the adapter keeps (0 reset, 1 loading,
 * 2 failed).
 */
package cool.dingstock.uicommon.vh

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import cool.dingstock.appbase.widget.stickyheaders.SectioningAdapter
import cool.dingstock.uicommon.R

class CommonLoadMoreHolder(itemView: View) : SectioningAdapter.ItemViewHolder(itemView) {
    private val endText: TextView = itemView.findViewById(R.id.end_tv)
    private val loadingView: ProgressBar = itemView.findViewById(R.id.loading_view)

    fun bindState(state: Int) {
        when (state) {
            1 -> setLoadingState()
            2 -> setFailedState()
            else -> setResetState()
        }
    }

    fun setLoadingState() {
        loadingView.visibility = View.VISIBLE
        endText.visibility = View.GONE
    }

    fun setFailedState() {
        loadingView.visibility = View.GONE
        endText.visibility = View.VISIBLE
        endText.setText(R.string.common_load_more_failed)
    }

    fun setResetState() {
        loadingView.visibility = View.GONE
        endText.visibility = View.GONE
    }
}
