/*
 * Glide target that, once the bitmap is loaded, saves it to the gallery with the fragment's
 * context, pushes the returned string into the Flowable emitter, then completes it.
 */
package cool.dingstock.monitor.ui.price

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import cool.dingstock.lib_base.util.BitmapFileUtils
import io.reactivex.rxjava3.core.FlowableEmitter

class BitmapSaveTarget(private val fragment: MonitorPriceFragment, private val emitter: FlowableEmitter<String>): SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val saveBitmap = BitmapFileUtils.saveBitmapToGallery(fragment.context, resource)
        emitter.onNext(saveBitmap)
        emitter.onComplete()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        emitter.onError(RuntimeException("Image load failed"))
    }
}
