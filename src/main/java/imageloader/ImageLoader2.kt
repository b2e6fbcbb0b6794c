/*
 * Glide helpers of the Kotlin screens: load a url, uri or file into an image view with rounded
 * corners (radius in dp), a placeholder, or a fixed size, and tell GIF urls apart. The context or
 * view passed along only names who asks; the request is tied to the image view's lifecycle.
 */
package imageloader

import android.content.Context
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import cool.dingstock.appbase.R
import java.io.File

object ImageLoader2 {

    private fun px(view: View, dp: Float): Int =
        Math.max(1, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.resources.displayMetrics)))

    private fun cornerOptions(iv: ImageView, radiusDp: Float): RequestOptions {
        val options = RequestOptions().placeholder(R.drawable.img_load).error(R.drawable.load_failed)
        return if (radiusDp > 0) {
            options.transform(MultiTransformation(CenterCrop(), RoundedCorners(px(iv, radiusDp))))
        } else {
            options.transform(CenterCrop())
        }
    }

    private fun loadWithCorner(model: Any?, iv: ImageView, radiusDp: Float) {
        Glide.with(iv).load(model).apply(cornerOptions(iv, radiusDp)).into(iv)
    }

    /** True when the url names a GIF (its path ends in .gif, any case, query ignored). */
    @JvmStatic
    fun isGif(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val path = url.substringBefore('?').substringBefore('#')
        return path.endsWith(".gif", ignoreCase = true)
    }

    @JvmStatic
    fun loadRoundImage(url: String?, iv: ImageView, view: View, radiusDp: Float) = loadWithCorner(url, iv, radiusDp)

    @JvmStatic
    fun loadRoundImage(uri: Uri?, iv: ImageView, context: Context, radiusDp: Float) = loadWithCorner(uri, iv, radiusDp)

    @JvmStatic
    fun loadRoundedCorners(url: String?, iv: ImageView, view: View, radiusDp: Float) = loadWithCorner(url, iv, radiusDp)

    @JvmStatic
    fun loadUriWithCorner(uri: Uri?, iv: ImageView, context: Context, radiusDp: Float) = loadWithCorner(uri, iv, radiusDp)

    @JvmStatic
    fun loadUrlWithCorner(url: String?, iv: ImageView, context: Context, radiusDp: Float) = loadWithCorner(url, iv, radiusDp)

    @JvmStatic
    fun loadImage(url: String?, iv: ImageView, context: Context, radiusDp: Float) = loadWithCorner(url, iv, radiusDp)

    /** Loads the url with the placeholder shown while loading and on failure. */
    @JvmStatic
    fun loadImage(url: String?, iv: ImageView, view: View, @DrawableRes placeholder: Int) {
        Glide.with(iv).load(url).apply(RequestOptions().placeholder(placeholder).error(placeholder)).into(iv)
    }

    /** Loads the url at the given size (pixels) with rounded corners. */
    @JvmStatic
    fun loadRoundedImage(url: String?, iv: ImageView, view: View, radiusDp: Float, width: Int, height: Int) {
        var options = cornerOptions(iv, radiusDp)
        if (width > 0 && height > 0) options = options.override(width, height)
        Glide.with(iv).load(url).apply(options).into(iv)
    }

    @JvmStatic
    fun loadUrl(url: String?, iv: ImageView, context: Context, @DrawableRes placeholder: Int) {
        Glide.with(iv).load(url).apply(RequestOptions().placeholder(placeholder).error(placeholder)).into(iv)
    }

    @JvmStatic
    fun loadFile(file: File?, iv: ImageView, context: Context, @DrawableRes placeholder: Int) {
        Glide.with(iv).load(file).apply(RequestOptions().placeholder(placeholder).error(placeholder)).into(iv)
    }

    /**
     * Shows the still image (staticUrl) with rounded corners; the GIF tag is shown when showTag is
     * set and the moving image (dynamicUrl) is a GIF, else hidden.
     */
    @JvmStatic
    fun loadWithGifTag(
        context: Context,
        iv: ImageView,
        gifTag: View,
        dynamicUrl: String?,
        staticUrl: String?,
        radiusDp: Float,
        showTag: Boolean
    ) {
        gifTag.visibility = if (showTag && isGif(dynamicUrl)) View.VISIBLE else View.GONE
        loadWithCorner(staticUrl ?: dynamicUrl, iv, radiusDp)
    }
}
