/*
 * A plain holder that wraps the inflated item view for FakeBinder and adds no members.
 */
package cool.dingstock.box.ui.fragment.home.item

import android.view.View

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FakeViewHolder(itemView: View): BaseViewHolder(itemView)
