/*
 * List row holder that keeps the row's generated view binding available to the code that fills the
 * row.
 */
package cool.dingstock.find.ui.talk.publish.location

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.find.databinding.PostItemLocationBinding

class LocationViewHolder(val itemBinding: PostItemLocationBinding) : BaseViewHolder(itemBinding.root) {
}
