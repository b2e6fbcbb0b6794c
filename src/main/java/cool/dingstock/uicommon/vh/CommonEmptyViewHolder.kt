/*
 * Declares an empty item view holder for sectioning adapters that shows a given view.
 */
package cool.dingstock.uicommon.vh

import android.view.View

import cool.dingstock.appbase.widget.stickyheaders.SectioningAdapter

class CommonEmptyViewHolder(itemView: View) : SectioningAdapter.ItemViewHolder(itemView)
