/*
 * Draws a view's whole content into a bitmap, as wide as the root view (or the view itself when the
 * root is not laid out yet) and as tall as the content needs: a list is measured without a height
 * limit, so every row (with header and footer) is in the picture. Null when there is nothing to draw.
 */
package cool.dingstock.appbase.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView

object ViewScreenshotUtils {

    @JvmStatic
    fun capture(view: View, root: View): Bitmap? {
        val width = if (root.width > 0) root.width else view.width
        if (width <= 0) return null
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(view.left, view.top, view.left + view.measuredWidth, view.top + view.measuredHeight)
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0) return null
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    @JvmStatic
    fun captureRecyclerView(recyclerView: RecyclerView, root: View): Bitmap? = capture(recyclerView, root)
}
