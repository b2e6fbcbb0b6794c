/*
 * Declares a category view holder with a protected no-argument constructor and an empty companion
 * object.
 */
package cool.dingstock.box.ui.fragment.home.item

import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ItemRvCategoryViewHolder protected constructor() :
    BaseViewHolder(null!!) {

    companion object
}
