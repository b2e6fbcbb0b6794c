/*
 * Glide in one call: loads an image URL into a view, cropped to fill it and with rounded corners of
 * radiusDp (0: square corners). A view whose context is gone is left alone.
 */
package cool.dingstock.appbase.imageload

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object GlideHelper {

    fun loadImage(url: String?, imageView: ImageView, context: Context?, radiusDp: Float) {
        val ctx = context ?: imageView.context ?: return
        if (ctx is android.app.Activity && (ctx.isFinishing || ctx.isDestroyed)) return
        val radiusPx = (radiusDp * ctx.resources.displayMetrics.density).toInt()
        val request = Glide.with(imageView).load(url)
        if (radiusPx > 0) {
            request.transform(CenterCrop(), RoundedCorners(radiusPx)).into(imageView)
        } else {
            request.centerCrop().into(imageView)
        }
    }
}
