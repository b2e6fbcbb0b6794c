/*
 * Declares a banner view holder with a protected no-argument constructor and an empty companion
 * object.
 */
package cool.dingstock.box.ui.fragment.home.item

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ItemRvBannerViewHolder protected constructor() :
    BaseViewHolder(null!!) {

    companion object
}
