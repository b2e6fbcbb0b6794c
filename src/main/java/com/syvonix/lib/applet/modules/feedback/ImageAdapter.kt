/*
 * Binds feedback image slots. A real image is loaded from its path and shows a delete control. A
 * slot with isImg false shows the add drawable and hides delete. Taps on the image and on the
 * delete control go through listeners that make the view unclickable for 500 ms around a call to
 * the caller's itemClick or deleteClick, which receive the bound item.
 */
package com.syvonix.lib.applet.modules.feedback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.ui.adapter.BaseItemAdapter
import com.syvonix.lib.applet.modules.imageloader.loadImage

class ImageAdapter(
    private val context: Context,
    private val itemClick: (FeedbackQuestionImg) -> Unit,
    private val deleteClick: (FeedbackQuestionImg) -> Unit
) : BaseItemAdapter<FeedbackQuestionImg, ImageAdapter.ImageViewHolder>() {

    override fun onBindViewHolder(holder: ImageViewHolder, item: FeedbackQuestionImg) {
        if (item.isImg) {
            loadImage(context, holder.image, item.imgPath)
            holder.deleteView.visibility = View.VISIBLE
            //防重单击事件
            holder.deleteView.setOnClickListener(ImageDeleteClickListener(holder.deleteView, 500, this, item))
        } else {
            // Delete is hidden here, so the placeholder only reports image taps. Its itemClick
            // still gets the item, and isImg false lets the caller tell "add" from "open".
            holder.image.setImageResource(R.drawable.fin_applet_fdbk_sdk_group_detail_addmember)
            holder.deleteView.visibility = View.GONE
        }
        // 防重单击事件
        holder.image.setOnClickListener(ImageItemClickListener(holder.image, 500, this, item))
    }

    /**
     * 防重单击事件内部类
     */
    class ImageItemClickListener(private val target: View,
                             private val delayMillis: Long,
                             private val adapter: ImageAdapter,
                             private val item: FeedbackQuestionImg
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Clickable is turned off before the callback runs and restored by a runnable posted
            // after delayMillis. With 500, further taps within half a second of the first are
            // ignored.
            target.isClickable = false
            adapter.itemClick(item)
            target.postDelayed({ target.isClickable = true }, delayMillis)
        }
    }

    /**
     * 防重复单击事件内部类
     */
    class ImageDeleteClickListener(private val target: View,
                             private val delayMillis: Long,
                             private val adapter: ImageAdapter,
                             private val item: FeedbackQuestionImg
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Same debounce as the image tap, applied only to the delete control.
            target.isClickable = false
            adapter.deleteClick(item)
            target.postDelayed({ target.isClickable = true }, delayMillis)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ImageViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return ImageViewHolder(
            inflater.inflate(
                R.layout.fin_applet_activity_feedback_img_item,
                parent, false
            )
        )
    }

    /**
     * Both views are looked up once per holder and reused on every rebind.
     */
    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val image: ImageView = itemView.findViewById(R.id.tv_img)
        val deleteView: View = itemView.findViewById(R.id.ll_delete)
    }

}
