/*
 * Parameter records of the canvas commands, as their parsers fill them from the JSON arguments
 * (logical pixels; angles in radians).
 */
package com.syvonix.lib.applet.canvas.context

import com.syvonix.lib.applet.canvas.image.BitmapPixels
import com.syvonix.lib.applet.canvas.image.BitmapSource
import com.syvonix.lib.applet.canvas.text.CanvasTextState

data class CanvasPoint(val x: Float, val y: Float)

data class CanvasArc(
    val x: Float,
    val y: Float,
    val radius: Float,
    val startAngle: Float,
    val endAngle: Float,
    val anticlockwise: Boolean
)

/** Corner point, end point and radius (the arcTo arguments). */
data class CanvasBezier(val x1: Float, val y1: Float, val x2: Float, val y2: Float, val radius: Float)

data class CanvasRect(val x: Float, val y: Float, val width: Float, val height: Float)

/** The transform(a, b, c, d, e, f) arguments in that order. */
data class CanvasMatrix(
    val scaleX: Float,
    val skewY: Float,
    val skewX: Float,
    val scaleY: Float,
    val translateX: Float,
    val translateY: Float
)

data class CanvasState(
    val font: CanvasTextState.TypefaceFont,
    val shadowOffsetY: Float,
    val textAlign: Int,
    val globalAlpha: Float
)

data class TextParams(val text: String, val x: Float, val y: Float)

/** drawImage's source rectangle within the image and destination rectangle on the canvas. */
class DrawImageParams(
    val image: BitmapSource?,
    val sourceX: Int,
    val sourceY: Int,
    val sourceWidth: Int,
    val sourceHeight: Int,
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int
)

/** putImageData's pixels, position and dirty rectangle. */
class ImageParams(
    val pixels: BitmapPixels,
    val x: Float,
    val y: Float,
    val dirtyX: Int,
    val dirtyY: Int,
    val dirtyWidth: Int,
    val dirtyHeight: Int
)
