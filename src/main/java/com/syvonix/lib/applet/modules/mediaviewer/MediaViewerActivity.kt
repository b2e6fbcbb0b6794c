/*
 * Full-screen viewer of an applet's images and videos (previewImage / previewMedia): swipe between
 * the items, tap to close. Images are loaded through the runtime's image loader; videos play in a
 * VideoView with playback controls. Items with showMenu offer "save to album" on long press
 * (the file is copied into Pictures/ or Movies/ through MediaStore).
 */
package com.syvonix.lib.applet.modules.mediaviewer

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.MediaController
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.FileCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.utils.ThreadUtils
import java.io.File
import java.io.FileInputStream

/**
 * Pages through the MediaViewerData list passed by start(), one ViewPager2 page per item. A tap
 * closes the viewer. Images load as bitmaps and videos play in a VideoView. Saving first fetches
 * the cached file, then copies it into MediaStore on a worker thread.
 */
class MediaViewerActivity : AppCompatActivity() {

    /**
     * Set once in onCreate before the adapter is attached; the adapter reads it by position, so it
     * must not change afterwards.
     */
    private lateinit var items: List<MediaViewerData>
    private lateinit var indicator: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        items = (intent.getSerializableExtra(EXTRA_DATA) as? ArrayList<MediaViewerData>).orEmpty()
        // Returning before setContentView leaves indicator uninitialised and registers no page
        // callback, so nothing else may touch them on this path.
        if (items.isEmpty()) {
            finish()
            return
        }
        val root = FrameLayout(this).apply { setBackgroundColor(Color.BLACK) }
        val pager = ViewPager2(this)
        pager.adapter = MediaAdapter()
        root.addView(pager, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        indicator = TextView(this).apply {
            setTextColor(Color.WHITE)
            textSize = 16f
        }
        // The 48 is in dp and converted to pixels, truncated: at density 2.0 the top margin is 96
        // px.
        root.addView(indicator, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.CENTER_HORIZONTAL).apply { topMargin = (48 * resources.displayMetrics.density).toInt() })
        setContentView(root)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Position 2 of five items shows "3/5"; a single item shows no counter.
                indicator.text = if (items.size > 1) "${position + 1}/${items.size}" else ""
            }
        })
        // The requested position is clamped to a valid page, so 7 with five items opens page 4 and
        // -1 opens page 0; false skips the scroll animation.
        pager.setCurrentItem(intent.getIntExtra(EXTRA_POSITION, 0).coerceIn(0, items.size - 1), false)
    }

    private inner class MediaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = items.size

        /**
         * The item's type is the view type, so onCreateViewHolder sees 1 or 2; any value other
         * than TYPE_VIDEO gets an ImageView page.
         */
        override fun getItemViewType(position: Int): Int = items[position].type

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The VideoView is wrapped in a FrameLayout and centred with wrap-content height;
            // onBindViewHolder and onViewRecycled find it as child 0.
            val view: View = if (viewType == MediaViewerData.TYPE_VIDEO) {
                FrameLayout(parent.context).apply {
                    addView(VideoView(parent.context), FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
                }
            } else {
                ImageView(parent.context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
            }
            // ViewPager2 requires every page to fill the pager, and it rejects pages that do not
            // use match_parent.
            view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val view = holder.itemView
            view.setOnClickListener { finish() }
            // Returning showMenu consumes the long press only when the save menu is actually
            // shown.
            view.setOnLongClickListener {
                if (item.showMenu) showSaveMenu(item)
                item.showMenu
            }
            if (view is ImageView) {
                // Clears the image of the page this recycled view showed before, so it is not
                // displayed while the new one loads.
                view.setImageDrawable(null)
                ImageLoader.get(this@MediaViewerActivity).load(item.url, object : BitmapCallback {
                    override fun onLoadSuccess(r: Bitmap) {
                        // The load is asynchronous, so the bitmap is dropped if this holder has
                        // been rebound to another position in the meantime; a failure leaves the
                        // page blank.
                        if (holder.bindingAdapterPosition == position) view.setImageBitmap(r)
                    }

                    override fun onLoadFailure() {}
                })
            } else {
                val videoView = (view as FrameLayout).getChildAt(0) as VideoView
                // Each bind creates a new MediaController anchored to this VideoView.
                videoView.setMediaController(MediaController(this@MediaViewerActivity).also { it.setAnchorView(videoView) })
                videoView.setVideoURI(Uri.parse(item.url))
                // Playback starts only once the video is prepared, and only when isAutoPlay is
                // set; otherwise the user starts it with the controls.
                videoView.setOnPreparedListener {
                    it.isLooping = false
                    if (item.isAutoPlay) videoView.start()
                }
            }
        }

        /**
         * Stops playback when a video page is recycled, so off-screen pages stop playing.
         */
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            ((holder.itemView as? FrameLayout)?.getChildAt(0) as? VideoView)?.stopPlayback()
        }
    }

    private fun showSaveMenu(item: MediaViewerData) {
        AlertDialog.Builder(this)
            .setItems(arrayOf(getString(R.string.fin_applet_save_to_album))) { _, _ -> save(item) }
            .show()
    }

    private fun save(item: MediaViewerData) {
        // Fetches the image through the file form of the loader, not a bitmap, so the file's bytes
        // are copied unchanged; the copy runs on a worker and the toast on the UI thread.
        ImageLoader.get(this).load(item.url, object : FileCallback {
            override fun onLoadSuccess(r: File) {
                ThreadUtils.runOnWorker {
                    val ok = copyToAlbum(r, item.isVideo)
                    ThreadUtils.runOnUiThread {
                        Toast.makeText(this@MediaViewerActivity,
                            if (ok) R.string.fin_applet_save_to_album_ok else R.string.fin_applet_save_to_album_fail,
                            Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onLoadFailure() {
                Toast.makeText(this@MediaViewerActivity, R.string.fin_applet_save_to_album_fail, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun copyToAlbum(file: File, video: Boolean): Boolean = try {
        // The name is applet_ followed by the current time in milliseconds. The extension and the
        // MIME type follow only the video flag, not the file's real format.
        val name = "applet_${System.currentTimeMillis()}" + if (video) ".mp4" else ".jpg"
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, if (video) "video/mp4" else "image/jpeg")
            // RELATIVE_PATH is used only from Android Q on; on older versions MediaStore chooses
            // the location itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, if (video) Environment.DIRECTORY_MOVIES else Environment.DIRECTORY_PICTURES)
            }
        }
        val collection = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val uri = contentResolver.insert(collection, values)
        if (uri == null) false else try {
            // If openOutputStream returns null, use is never called, null != null is false, and
            // the method reports failure.
            contentResolver.openOutputStream(uri)?.use { out -> FileInputStream(file).use { it.copyTo(out) } } != null
        } catch (e: Exception) {
            // A failed copy deletes the just-inserted MediaStore row. The exception is then
            // rethrown, and the outer catch turns it into false.
            contentResolver.delete(uri, null, null)
            throw e
        }
    } catch (e: Exception) {
        false
    }

    companion object {
        private const val EXTRA_APP_ID = "appId"
        private const val EXTRA_DATA = "mediaData"
        private const val EXTRA_POSITION = "position"
        private const val EXTRA_CACHE_DIR = "cacheDir"

        @JvmStatic
        fun start(context: Context, appId: String?, data: List<MediaViewerData>, position: Int, cacheDir: String?) {
            // The list is copied into an ArrayList so it can be passed as a Serializable extra.
            val intent = Intent(context, MediaViewerActivity::class.java)
                .putExtra(EXTRA_APP_ID, appId)
                .putExtra(EXTRA_DATA, ArrayList(data))
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_CACHE_DIR, cacheDir)
            // A context that is not an Activity has no task to start the viewer into, so it needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
