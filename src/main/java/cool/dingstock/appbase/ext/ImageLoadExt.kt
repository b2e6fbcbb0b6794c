/*
 * Short Glide loads used by item binders: load(url) with the loading and failure images, and the
 * rounded-corner forms (radius in dp, 4dp unless given) cropped to the view.
 */
package cool.dingstock.appbase.ext

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import cool.dingstock.appbase.R

/**
 * Radius goes from dp to pixels and is rounded, with a floor of 1 because RoundedCorners needs a
 * radius above 0; for example, 4dp at density 2.0 gives 8 px, and 0.2dp at density 1.0 rounds to 0
 * and is raised to 1.
 */
private fun ImageView.cornerOptions(radiusDp: Float): RequestOptions {
    val px = Math.max(1, Math.round(radiusDp.dp))
    // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped image that
    // fills the view.
    return RequestOptions()
        .transform(MultiTransformation(CenterCrop(), RoundedCorners(px)))
        .placeholder(R.drawable.img_load)
        .error(R.drawable.load_failed)
}

fun ImageView.load(url: String?) {
    // No transform is set here, so Glide fits the image by the view's own scale type.
    Glide.with(this).load(url.orEmpty())
        .apply(RequestOptions().placeholder(R.drawable.img_load).error(R.drawable.load_failed))
        .into(this)
}

fun ImageView.loadWithCorner(url: String?, radiusDp: Float = 4f) {
    Glide.with(this).load(url.orEmpty()).apply(cornerOptions(radiusDp)).into(this)
}

/**
 * This and the next two are aliases of loadWithCorner, with the same 4dp default.
 */
fun ImageView.loadCorner(url: String?, radiusDp: Float = 4f) = loadWithCorner(url, radiusDp)

fun ImageView.loadImageWithRadius(url: String?, radiusDp: Float = 4f) = loadWithCorner(url, radiusDp)

fun ImageView.loadWithRadius(url: String?, radiusDp: Float = 4f) = loadWithCorner(url, radiusDp)

/**
 * Does nothing when imageView is null; the radius has no default here.
 */
fun loadRoundImage(imageView: ImageView?, url: String?, radiusDp: Float) {
    imageView?.loadWithCorner(url, radiusDp)
}
