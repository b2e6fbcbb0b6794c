/*
 * Auto-play of the videos in a post list: when the list comes to rest, the first post whose video
 * player is wholly on screen starts playing and a player that left the screen stops; the list's
 * lifecycle pauses playback on pause and releases it on destroy. The screens call it under three
 * names (attachAutoPlay, bindAutoPlay, enableAutoPlay), also as an extension of the RecyclerView.
 */
@file:JvmName("AutoPlayHelper")

package cool.dingstock.post.helper

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import cool.dingstock.post.adapter.holder.DynamicItemViewHolder
import cool.dingstock.post.view.DcVideoPlayer

@JvmName("attachAutoPlayTo")
fun RecyclerView.attachAutoPlay(lifecycle: Lifecycle) = attachAutoPlay(this, lifecycle)

fun attachAutoPlay(recyclerView: RecyclerView, lifecycle: Lifecycle) {
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) playVisible(rv)
        }
    })
    lifecycle.addObserver(LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_PAUSE -> GSYVideoManager.instance().pause()
            Lifecycle.Event.ON_DESTROY -> GSYVideoManager.releaseAllVideos()
            else -> {}
        }
    })
}

fun bindAutoPlay(recyclerView: RecyclerView, lifecycle: Lifecycle) = attachAutoPlay(recyclerView, lifecycle)

fun enableAutoPlay(recyclerView: RecyclerView, lifecycle: Lifecycle) = attachAutoPlay(recyclerView, lifecycle)

/** Starts the first wholly shown player, stops the players no longer on screen. */
private fun playVisible(rv: RecyclerView) {
    var started = false
    for (i in 0 until rv.childCount) {
        val holder = rv.getChildViewHolder(rv.getChildAt(i)) as? DynamicItemViewHolder ?: continue
        val player: DcVideoPlayer = holder.detailPlayer
        if (player.visibility != View.VISIBLE || !player.hasVideo()) continue
        if (!started && wholly(player)) {
            started = true
            player.playIfIdle()
        } else if (!wholly(player)) {
            player.stopIfPlaying()
        }
    }
}

private fun wholly(view: View): Boolean {
    val rect = Rect()
    return view.getLocalVisibleRect(rect) && rect.height() == view.height && view.height > 0
}
