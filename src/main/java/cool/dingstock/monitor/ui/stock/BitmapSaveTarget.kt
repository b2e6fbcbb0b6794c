/*
 * Acts as the Glide target for downBitmapImg: it writes the loaded bitmap to the album, pushes the
 * returned path into the emitter and completes it, which ends that Flowable.
 */
package cool.dingstock.monitor.ui.stock

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import cool.dingstock.lib_base.util.BitmapFileUtils
import io.reactivex.rxjava3.core.FlowableEmitter

class BitmapSaveTarget(val fragment: MonitorStockFragment,val emitter: FlowableEmitter<String>) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val path = BitmapFileUtils.saveToAlbum(fragment.context, resource)
        emitter.onNext(path)
        emitter.onComplete()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        emitter.onError(IllegalStateException("Image load failed"))
    }
}
