/*
 * Rescales a Drawable. It renders the Drawable into a Bitmap at its intrinsic size, makes a scaled
 * copy through a Matrix, and wraps that copy in a BitmapDrawable. The scale factors come either
 * straight from the caller or from the target size divided by the intrinsic size. The intrinsic
 * size is held in object fields that are shared by every call.
 */
package cool.dingstock.appbase.helper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

object CutDrawableHelper {

    private var originalWidth: Int? = null
    private var originalHeight: Int? = null

    private fun drawableToBitmap(drawable: Drawable): Bitmap {//drawable转换成bitmap
        //取drawable的宽高
        var width = drawable.intrinsicWidth
        // Drawables without an intrinsic size report -1, and createBitmap rejects non-positive
        // sizes with IllegalArgumentException.
        var height = drawable.intrinsicHeight
        //取drawable的颜色格式
        val config = if (drawable.opacity != PixelFormat.OPAQUE)
            Bitmap.Config.ARGB_8888
        else
            Bitmap.Config.RGB_565
        //建立bitmap
        val bitmap = Bitmap.createBitmap(width, height, config)
        //建立对应bitmap的画布
        val canvas = Canvas(bitmap)
        // draw paints only inside the bounds, so without this the bitmap would stay blank for a
        // drawable with empty bounds.
        drawable.setBounds(0, 0, width, height)
        //把drawable内容 画到画布中
        drawable.draw(canvas)
        return bitmap
    }

    fun scaleDrawable(
        drawable: Drawable,
        user_scale: Boolean,
        new_width: Float?,
        new_height: Float?,
        scale_width: Float?,
        scale_height: Float?
    ): Drawable {
        originalWidth = drawable.intrinsicWidth
        originalHeight = drawable.intrinsicHeight
        val bitmap = drawableToBitmap(drawable)
        val matrix = Matrix()
        //手动按照比例
        if (user_scale) {
            // With user_scale true, the two scale values are direct factors and must be non-null,
            // otherwise !! throws.
            matrix.postScale(scale_width!!, scale_height!!)
        } else {
            // Factor is target over intrinsic size: new_width 50f on a 200 px wide drawable gives
            // 0.25.
            matrix.postScale(
                new_width!!.div(originalWidth!!),
                new_height!!.div(originalHeight!!)
            )
        }
        // Filtered copy of the whole source bitmap. For example, 200x100 with factors 0.25 and 0.5
        // gives 50x50.
        val newBitmap =
            Bitmap.createBitmap(bitmap, 0, 0, originalWidth!!, originalHeight!!, matrix, true)
        return BitmapDrawable(newBitmap);
    }
}
