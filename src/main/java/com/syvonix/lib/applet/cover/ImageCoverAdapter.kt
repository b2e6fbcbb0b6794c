/*
 * Shows coverParams.url in a lazily created GifImageView that fills the cover's content view.
 * Local paths are resolved through the host's app config, while network and download URLs pass
 * through as they are. ImageLoader fetches the file, and the FileCallback picks between GIF and
 * bitmap display. All view changes run on the UI thread, and each one ends by reporting the image
 * size to the CoverView.
 */
package com.syvonix.lib.applet.cover

import android.content.Context
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.FrameLayout
import com.syvonix.lib.applet.externallib.felipecsl.gifimageview.library.GifImageView
import com.syvonix.lib.applet.modules.ext.decodeFile
import com.syvonix.lib.applet.modules.ext.orZero
import com.syvonix.lib.applet.modules.ext.runOnUiThread
import com.syvonix.lib.applet.modules.imageloader.FileCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.coverview.model.CoverParams
import com.syvonix.lib.applet.utils.DownloadUtils
import com.syvonix.lib.applet.utils.FileUtils3
import java.io.File

internal class ImageCoverAdapter constructor(context: Context, coverImage: CoverView) :
    CoverAdapter(context, coverImage, coverImage) {

    companion object

    private val coverView = coverImage

    @Volatile
    private var loadGeneration = 0
    /**
     * The view is created on first access to imageView, which attach triggers through addContent.
     */
    private val imageViewLazy = lazy {
        GifImageView(context)
    }

    override fun addContent(contentView: FrameLayout) {
        contentView.addView(imageView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    override fun applyCoverParams(coverParams: CoverParams) {
        // Every updateLayout whose merged params hold a url starts a fresh load.
        iCover.coverParams.url?.let { coverUrl ->
            val generation = ++loadGeneration
            val host = coverView.host
            val url =
                if (host != null && !URLUtil.isNetworkUrl(coverUrl) && !DownloadUtils.isDownloadUrl(coverUrl)) {
                    host.appConfig.getLocalFileAbsolutePath(context, coverUrl)
                } else {
                    coverUrl
                }
            ImageLoader.get(context).loadWithReferer(
                url,
                host?.finAppInfo,
                object : FileCallback {

                    override fun onLoadSuccess(r: File) {
                        FLog.d("CoverImageAdapter", "onLoadSuccess $url")
                        // The whole file is read on the callback's thread. The GIF check looks at
                        // these bytes, not at the file name.
                        val bytes = FileUtils3.readBytes(r)
                        if (FileUtils3.isGif(bytes)) {
                            context.runOnUiThread {
                                if (generation != loadGeneration) return@runOnUiThread
                                setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                imageView.setImageBitmap(null)
                                imageView.apply {
                                    setGif(bytes)
                                    start()
                                }
                                coverView.notifySizeChanged(imageView.getGifWidth(), imageView.getGifHeight())
                            }
                        } else {
                            try {
                                // The bitmap is decoded before switching to the UI thread. A
                                // decode failure is handled as a load failure.
                                val bitmap = decodeFile(r, null)
                                context.runOnUiThread {
                                    if (generation != loadGeneration) return@runOnUiThread
                                    setSize(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ViewGroup.LayoutParams.MATCH_PARENT
                                    )
                                    imageView.stop()
                                    imageView.setImageBitmap(bitmap)
                                    // A null bitmap reports a size of 0 × 0.
                                    coverView.notifySizeChanged(bitmap?.width.orZero(), bitmap?.height.orZero())
                                }
                            } catch (t: Throwable) {
                                t.printStackTrace()
                                onLoadFailure()
                            }
                        }
                    }

                    override fun onLoadFailure() {
                        FLog.d("CoverImageAdapter", "onLoadFailure $url")
                        context.runOnUiThread {
                            if (generation != loadGeneration) return@runOnUiThread
                            // A failed load collapses the image view to 0 × 0 and reports 0, 0, so
                            // listeners can hide or shrink the cover.
                            setSize(0, 0)
                            imageView.setImageBitmap(null)
                            imageView.stop()
                            coverView.notifySizeChanged(0, 0)
                        }
                    }

                })
        }
    }

    private fun setSize(width: Int, height: Int) {
        // This edits the existing layoutParams, which exist only after addContent has added the
        // view.
        imageView.layoutParams.also {
            it.width = width
            it.height = height
        }
    }

    /**
     * The delegate is declared below its first uses; lazy resolution at access time makes that
     * order harmless.
     */
    private val imageView: GifImageView by imageViewLazy

}
