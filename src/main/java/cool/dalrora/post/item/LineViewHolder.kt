/*
 * Empty holder for a row that binds no data of its own.
 */
package cool.dalrora.post.item

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LineViewHolder(view: View) : BaseViewHolder(view)
