/*
 * Binds a list of share platforms to grid item views, each showing the platform's icon and name,
 * and reports a tap on an item to the registered listener. The owner fills platforms and sets
 * listener, then notifies the adapter so the grid redraws.
 */
package cool.mobile.account.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import cool.dingstock.appbase.R
import cool.dalrora.appbase.share.SharePlatform

class ShareAdapter: RecyclerView.Adapter<ShareAdapter.ShareViewHolder>() {

    /**
     * Read by position in onBindViewHolder and sized by getItemCount, so any change to it must be
     * followed by a notify call on the adapter.
     */
    val platforms = mutableListOf<SharePlatform>()
    var keyword = ""
    var listener: ShareListener? = null
    inner class ShareViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val iconView = itemView.findViewById<ImageView>(R.id.iv_share_cover)
        val titleView = itemView.findViewById<TextView>(R.id.tv_share_title)
        val layoutView = itemView.findViewById<ConstraintLayout>(R.id.layout_share)
    }

    override fun onBindViewHolder(holder: ShareViewHolder, position: Int) {
        val shareItemEntity = platforms[position]
        Glide.with(holder.itemView)
            .load(shareItemEntity.iconRes)
            .into(holder.iconView)
        holder.titleView.text = shareItemEntity.shareName
        // The click handler captures the platform for this position, and a null listener makes the
        // tap do nothing.
        holder.layoutView.setOnClickListener { view ->
            listener?.onShareSelected(shareItemEntity)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.itemview_share, parent, false)
        return ShareViewHolder(itemView)
    }

    override fun getItemCount(): Int {
         return platforms.size
    }

    /**
     * ShareDialog implements this to run the share for the tapped platform and then close itself.
     */
    interface ShareListener {
        fun onShareSelected(sharePlatform: SharePlatform)
    }
}
