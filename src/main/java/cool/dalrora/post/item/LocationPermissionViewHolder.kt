/*
 * Plain holder wrapping a row view; it looks up no child views.
 */
package cool.dalrora.post.item

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class LocationPermissionViewHolder(itemView: View) : BaseViewHolder(itemView)
