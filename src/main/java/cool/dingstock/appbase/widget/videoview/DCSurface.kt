/*
 * Surface of the inline video view: a TextureView that keeps the video's aspect ratio inside the
 * space it gets (setVideoSize).
 */
package cool.dingstock.appbase.widget.videoview

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView

class DCSurface @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr) {

    /**
     * 0 means no size is known; onMeasure then keeps the size the parent's specs give.
     */
    private var videoWidth = 0
    private var videoHeight = 0

    fun setVideoSize(width: Int, height: Int) {
        if (width != videoWidth || height != videoHeight) {
            videoWidth = width
            videoHeight = height
            requestLayout()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getDefaultSize uses the video's size only when the spec is unspecified; otherwise it
        // uses the spec's size.
        var w = getDefaultSize(videoWidth, widthMeasureSpec)
        var h = getDefaultSize(videoHeight, heightMeasureSpec)
        if (videoWidth > 0 && videoHeight > 0) {
            // Cross-multiplying compares the aspect ratios without division. For a 1920x1080 video
            // in a 1080x1080 box, 1920*1080 > 1080*1080, so the height shrinks to 1080*1080/1920 =
            // 607 (integer division) and the width stays 1080.
            if (videoWidth * h > w * videoHeight) {
                h = w * videoHeight / videoWidth
            } else if (videoWidth * h < w * videoHeight) {
                w = h * videoWidth / videoHeight
            }
        }
        setMeasuredDimension(w, h)
    }
}
