/*
 * Binds a product to a list row with its image, its title and a button that blocks or unblocks the
 * product. Each view holder looks up its three views once, and every bind then refreshes the
 * image, the title and the button. A click does not change the product. It passes the product id,
 * the opposite of the current blocked flag and the row position to shieldListener, so whoever sets
 * that listener must update the product and rebind the row before the label changes.
 */
package cool.dingstock.monitor.adapter.item

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cool.dingstock.appbase.adapter.itembinder.DcBaseItemBinder
import cool.dalrora.appbase.entity.bean.monitor.MonitorProductBean
import cool.dingstock.appbase.ext.loadWithPlaceholder
import cool.dingstock.appbase.util.setOnShakeProofClickListener
import cool.dingstock.monitor.R

class MonitorShieldItemBinder :
    DcBaseItemBinder<MonitorProductBean, MonitorShieldItemBinder.MonitorShieldVH>() {

    /**
     * Nullable callback; while it is unset, button clicks do nothing.
     */
    var shieldListener: ((productId: String, shielded: Boolean, position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MonitorShieldVH {
        val inflater = LayoutInflater.from(context)
        return MonitorShieldVH(inflater.inflate(R.layout.item_monitor_shield, parent, false))
    }

    override fun onConvert(holder: MonitorShieldVH, data: MonitorProductBean) {
        holder.image.loadWithPlaceholder(data.imageUrl)
        holder.title.text = data.title
        // The id is passed apart from the bean, but both the visibility check and the click use
        // the same bizId field.
        bindShieldButton(holder, data.bizId, data)

        // Reports the product id, the requested blocked state and the item position
        holder.cancelButton.setOnShakeProofClickListener {
            // The blocked flag is read when the click happens, so a blocked product asks for false
            // and an unblocked one asks for true; with a null id the click reports nothing.
            data.bizId?.let { productId ->
                shieldListener?.invoke(productId, !data.blocked, getItemPosition(holder))
            }
        }
    }

    fun bindShieldButton(
        holder: MonitorShieldVH,
        bizId: String?,
        data: MonitorProductBean
    ) {
        // isEmpty treats null and zero-length ids alike, so products without an id show no button
        // at all.
        if (TextUtils.isEmpty(bizId)) {
            holder.cancelButton.visibility = View.GONE
        } else {
            holder.cancelButton.visibility = View.VISIBLE
            // The label follows the current blocked flag: one text for a blocked product and
            // another for an unblocked one.
            if (data.blocked) {
                holder.cancelButton.text = "取消屏蔽"
            } else {
                holder.cancelButton.text = "屏蔽该商品"
            }
        }
    }

    class MonitorShieldVH(itemView: View) : BaseViewHolder(itemView) {
        var image: ImageView = itemView.findViewById(R.id.iv)
        var title: TextView = itemView.findViewById(R.id.tv_title)
        var cancelButton: TextView = itemView.findViewById(R.id.tv_cancel)
    }
}
