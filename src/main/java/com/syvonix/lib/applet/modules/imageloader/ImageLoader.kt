/*
 * Loads the images applets show (avatars, icons, posters, canvas images) from the network or local
 * files, through Glide and its caches, as a bitmap or as the cached file. Web images can be loaded
 * with the applet's Referer.
 */
package com.syvonix.lib.applet.modules.imageloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.webkit.URLUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.utils.referer
import java.io.File

class ImageLoader private constructor(private val context: Context) {

    private val mainHandler = Handler(Looper.getMainLooper())

    private fun model(url: String?, referer: String?): Any? {
        if (url.isNullOrBlank()) return null
        if (URLUtil.isNetworkUrl(url)) {
            if (referer.isNullOrEmpty()) return url
            return GlideUrl(url, LazyHeaders.Builder().addHeader("Referer", referer).build())
        }
        return File(url.removePrefix("file://"))
    }

    fun load(url: String?, callback: ImageLoaderCallback<*>) = load(model(url, null), callback)

    /** Loads url sending the applet's Referer, as the applet's own requests do. */
    fun loadWithReferer(url: String?, finAppInfo: FinAppInfo?, callback: ImageLoaderCallback<*>) =
        load(model(url, finAppInfo?.referer()), callback)

    @Suppress("UNCHECKED_CAST")
    private fun load(model: Any?, callback: ImageLoaderCallback<*>) {
        if (model == null) {
            callback.onLoadFailure()
            return
        }
        mainHandler.post {
            when (callback) {
                is FileCallback -> Glide.with(context).downloadOnly().load(model).into(object : CustomTarget<File>() {
                    override fun onResourceReady(resource: File, transition: Transition<in File>?) = callback.onLoadSuccess(resource)
                    override fun onLoadFailed(errorDrawable: Drawable?) = callback.onLoadFailure()
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
                else -> Glide.with(context).asBitmap().load(model).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) =
                        (callback as ImageLoaderCallback<Bitmap>).onLoadSuccess(resource)
                    override fun onLoadFailed(errorDrawable: Drawable?) = callback.onLoadFailure()
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            }
        }
    }

    /** The cached file of url when it was downloaded before, else null. Must not run on the main thread. */
    fun getDiskCacheFile(url: String?): File? {
        val m = model(url, null) ?: return null
        if (m is File) return m.takeIf { it.exists() }
        return try {
            Glide.with(context).downloadOnly().load(m).onlyRetrieveFromCache(true).submit().get()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Drops url's image from the memory cache. Glide keys its memory cache by request, not by URL,
     * so the whole memory cache is cleared (on the main thread).
     */
    @Suppress("UNUSED_PARAMETER")
    fun removeMemoryCache(url: String?) {
        val glide = Glide.get(context)
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            glide.clearMemory()
        } else {
            android.os.Handler(android.os.Looper.getMainLooper()).post { glide.clearMemory() }
        }
    }

    companion object {
        @JvmStatic
        fun get(context: Context): ImageLoader = ImageLoader(context.applicationContext)
    }
}
