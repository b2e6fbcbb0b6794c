/*
 * The rows of the cast device list (a section title, possibly with a spinner, and a device) and
 * the binders that show them, the video to cast, and the events of the cast popup.
 */
package com.syvonix.lib.applet.media.video.cast.ui

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvonix.lib.applet.media.video.cast.bean.CastMediaDevice
import com.syvonix.lib.applet.ui.adapter.CastItemAdapter

/** The video the popup casts: its source, title and the local position (ms) to continue from. */
data class VideoData(val src: String, val name: String?, val position: Int?)

class CastTitleItem(val title: String, loading: Boolean) {
    var isLoading: Boolean = loading
        private set

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }
}

class CastDeviceItem(val name: String, val device: CastMediaDevice, selected: Boolean = false) {
    var isSelected: Boolean = selected
        private set

    fun setSelected(selected: Boolean) {
        isSelected = selected
    }
}

interface CastingUIActionListener {
    fun onPopupShow()
    fun onPopupHide()
}

private class TextHolder(val text: TextView) : RecyclerView.ViewHolder(text)

private fun rowText(parent: ViewGroup, sizeSp: Float): TextView = TextView(parent.context).apply {
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    textSize = sizeSp
    gravity = Gravity.CENTER_VERTICAL
    val pad = (12 * parent.resources.displayMetrics.density).toInt()
    setPadding(pad, pad, pad, pad)
}

class CastTitleItemViewBinder : CastItemAdapter.ItemViewBinder<CastTitleItem>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TextHolder(rowText(parent, 13f).apply { setTextColor(Color.GRAY) })

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: CastTitleItem) {
        (holder as TextHolder).text.text = if (item.isLoading) item.title + " \u2026" else item.title
    }
}

class CastDeviceItemViewBinder(private val onClick: (CastDeviceItem) -> Unit) :
    CastItemAdapter.ItemViewBinder<CastDeviceItem>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = TextHolder(rowText(parent, 16f))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: CastDeviceItem) {
        val text = (holder as TextHolder).text
        text.text = item.name
        text.setTextColor(if (item.isSelected) Color.BLUE else Color.BLACK)
        text.setOnClickListener { onClick(item) }
    }
}

/** After a cast succeeded, the bar counts as casting once the device has had a moment. */
internal object OnSuccessDelayRunnable : Runnable {
    override fun run() {
        CastingBottomBarUIController.casting = true
    }
}
