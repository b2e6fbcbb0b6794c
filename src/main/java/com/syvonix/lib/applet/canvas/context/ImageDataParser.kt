/*
 * Handles a put-image-data command in two steps. parse reads the size, base64 pixels, position and
 * optional dirty rectangle from the first argument object, then builds an ARGB_8888 bitmap wrapped
 * in BitmapPixels. execute later writes those pixels onto the canvas context, receiving the
 * ImageParams that parse produced.
 */
package com.syvonix.lib.applet.canvas.context

import android.graphics.Bitmap
import android.util.Base64
import com.syvonix.lib.applet.canvas.image.BitmapPixels
import com.syvonix.lib.applet.modules.ext.orIfNaN
import java.nio.ByteBuffer
import org.json.JSONArray

class ImageDataParser : CommandSpec<ImageParams> {

    override fun parse(data: JSONArray): CommandResult<ImageParams> {
        val param = data.optJSONObject(0)

            // getJSONObject, getInt, getString and getDouble throw JSONException when a required
            // key is missing, so only the dirty keys are optional.
            val imgData = param
                    .getJSONObject("imgData")

                val width = imgData.getInt("width")
                val height = imgData.getInt("height")

                // Base64-encoded ARGB_8888 pixel bytes
                val base64 = imgData.getString("data")

                val x = param.getDouble("x").orIfNaN(0.0).toFloat()
                val y = param.getDouble("y").orIfNaN(0.0).toFloat()

                val dirtyX = param.optInt("dirtyX", 0)
                val dirtyY = param.optInt("dirtyY", 0)
                // The dirty region defaults to the whole image. For example, a 4x3 image with no
                // dirty keys uses 0, 0, 4, 3.
                val dirtyWidth = param.optInt("dirtyWidth", width)
                val dirtyHeight = param.optInt("dirtyHeight", height)

                // Non-positive sizes are rejected before any decoding, because createBitmap cannot
                // take them.
                if (width <= 0 || height <= 0) {
                    return CommandResult.empty()
                }

                val bytes = Base64.decode(base64, Base64.NO_WRAP)
                // Each ARGB_8888 pixel takes 4 bytes; the supplied data must cover the whole bitmap
                if (bytes.size.toLong() < width.toLong() * height.toLong() * 4L) {
                    return CommandResult.empty()
                }
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                // Bytes past width*height*4 are not read.
                bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(bytes))

                val pixel = BitmapPixels(bitmap)

                return CommandResult.of(
                    ImageParams(
                        pixel,
                        x,
                        y,
                        dirtyX,
                        dirtyY,
                        dirtyWidth,
                        dirtyHeight,
                    )
                )

    }

    /**
     * x and y are truncated toward zero when converted to Int. For example, 2.9 becomes 2.
     */
    override fun execute(context2D: CanvasContext, params: ImageParams) {
        context2D.putImageData(
            params.pixels,
            params.x.toInt(),
            params.y.toInt(),
            params.dirtyX,
            params.dirtyY,
            params.dirtyWidth,
            params.dirtyHeight,
        )
    }


}
