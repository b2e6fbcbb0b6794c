/*
 * Declares a title view holder with a protected no-argument constructor and an empty companion
 * object.
 */
package cool.dingstock.box.ui.fragment.home

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class OverseaTitleViewHolder protected constructor() :
    BaseViewHolder(null!!) {

    companion object
}
