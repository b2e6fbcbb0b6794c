/*
 * The 2D drawing API a canvas handle answers (the HTML canvas' CanvasRenderingContext2D, in
 * logical pixels): path building, filling and stroking, transforms, images and text, plus the
 * paint state of CanvasTextState. draw runs a batch of JSON commands; getPixels reads back a
 * region. The string forms of font and text alignment, and the five-number curve form, are
 * mapped here onto the typed members.
 */
package com.syvonix.lib.applet.canvas.context

import com.syvonix.lib.applet.canvas.image.BitmapPixels
import com.syvonix.lib.applet.canvas.image.BitmapSource
import com.syvonix.lib.applet.canvas.text.CanvasTextState
import com.syvonix.lib.applet.canvas.text.TextMetrics
import org.json.JSONObject

interface CanvasContext : CanvasTextState {

    fun save()

    fun restore()

    fun scale(x: Float, y: Float)

    /** The angle is in radians. */
    fun rotate(angle: Float)

    fun translate(x: Float, y: Float)

    fun transform(scaleX: Float, skewY: Float, skewX: Float, scaleY: Float, translateX: Float, translateY: Float)

    fun setTransform(scaleX: Float, skewY: Float, skewX: Float, scaleY: Float, translateX: Float, translateY: Float)

    fun clip()

    fun reset()

    fun beginPath()

    fun closePath()

    fun moveTo(x: Float, y: Float)

    fun lineTo(x: Float, y: Float)

    fun bezierCurveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float)

    /**
     * The arcTo-shaped record (corner point, end point, radius): a line to where the circle of the
     * radius touches the line towards the corner (x1, y1), then that circle's arc round the corner
     * towards (x2, y2) (ellipse, which takes the same arguments). A radius of 0 gives the two
     * straight lines.
     */
    fun bezierCurveTo(x1: Float, y1: Float, x2: Float, y2: Float, radius: Float) {
        if (radius <= 0f) {
            lineTo(x1, y1)
            lineTo(x2, y2)
        } else {
            ellipse(x1, y1, x2, y2, radius)
        }
    }

    fun quadraticCurveTo(x1: Float, y1: Float, x2: Float, y2: Float)

    /** Angles are in radians. */
    fun arc(x: Float, y: Float, radius: Float, startAngle: Float, endAngle: Float, anticlockwise: Boolean)

    fun ellipse(x: Float, y: Float, width: Float, height: Float, radius: Float)

    fun rect(x: Float, y: Float, width: Float, height: Float)

    fun fill()

    fun stroke()

    fun fillRect(x: Float, y: Float, width: Float, height: Float)

    fun strokeRect(x: Float, y: Float, width: Float, height: Float)

    fun clearRect(x: Float, y: Float, width: Float, height: Float)

    fun drawImage(image: BitmapSource, sx: Int, sy: Int, sw: Int, sh: Int, dx: Int, dy: Int, dw: Int, dh: Int)

    fun createImageData(width: Int, height: Int, x: Int, y: Int): BitmapPixels

    fun putImageData(imageData: BitmapPixels, dx: Int, dy: Int, dirtyX: Int, dirtyY: Int, dirtyWidth: Int, dirtyHeight: Int)

    fun fillText(text: String, x: Float, y: Float)

    fun strokeText(text: String, x: Float, y: Float)

    fun measureText(text: String): TextMetrics

    /** Calls only a web canvas context answers; null when it has nothing to answer. */
    fun invokeWebOnly(params: JSONObject): String?

    /** A CSS font string ("bold 16px serif"); needs a context that can resolve typefaces. */
    fun setFont(font: String) {
        throw UnsupportedOperationException("This canvas context cannot resolve the font \"$font\"")
    }

    /** "left"/"start", "center", "right"/"end"; other values leave the alignment unchanged. */
    fun setTextAlign(textAlign: String) {
        when (textAlign) {
            "left", "start" -> setTextAlign(TEXT_ALIGN_LEFT)
            "center" -> setTextAlign(TEXT_ALIGN_CENTER)
            "right", "end" -> setTextAlign(TEXT_ALIGN_RIGHT)
        }
    }

    /**
     * Runs a batch: {"actions": [{"method", "data"}...], "reserve": keep what was drawn}. Returns
     * null when every action ran, else a message naming what failed.
     */
    fun draw(params: JSONObject): String? {
        throw UnsupportedOperationException("This canvas context does not run command batches")
    }

    /** The pixels of a region given in logical pixels. */
    fun getPixels(x: Int, y: Int, width: Int, height: Int): BitmapPixels {
        throw UnsupportedOperationException("This canvas context cannot read its pixels back")
    }

    companion object {
        /** The Int encoding of setTextAlign(Int): Paint.Align's order. */
        const val TEXT_ALIGN_LEFT = 0
        const val TEXT_ALIGN_CENTER = 1
        const val TEXT_ALIGN_RIGHT = 2
    }
}
