/*
 * The 2D context of a canvas handle driven by JSON command batches from the page. Drawing goes
 * through a CanvasPainter on the handle's Android canvas; draw looks each action's method up in
 * the command table, parses its data and executes it, then flushes the frame. Fonts are resolved
 * with the handle's Android context. getPixels reads back through snapshot, which only canvases
 * backed by a bitmap can answer.
 */
package com.syvonix.lib.applet.canvas.context

import android.graphics.BitmapFactory
import android.graphics.Color
import com.syvonix.lib.applet.c.b.CanvasHandle
import com.syvonix.lib.applet.canvas.CanvasPainter
import com.syvonix.lib.applet.canvas.image.BitmapPixels
import com.syvonix.lib.applet.canvas.text.CanvasTextState
import com.syvonix.lib.applet.canvas.text.CssFont
import com.syvonix.lib.applet.canvas.text.PaintStyle
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Implements CanvasContext by handing every member to the painter, except the ones overridden
 * below (setFont, draw, getPixels, invokeWebOnly). The private constructor takes the painter
 * separately so the public one can build it from the same handle.
 */
open class WebCanvasContext2D private constructor(
    private val canvas: CanvasHandle,
    private val painter: CanvasPainter
) : CanvasContext by painter {

    /**
     * The painter is built on this same handle, so delegated drawing calls and the flush in draw
     * act on one canvas.
     */
    constructor(canvas: CanvasHandle) : this(canvas, CanvasPainter(canvas))

    /** A mutable point, as scale and translate take it (scale turns a 0 factor into 1). */
    class CanvasPoint(var x: Float, var y: Float)

    override fun setFont(font: String) {
        // The CSS font string is parsed and then resolved with the handle's Android context; the
        // painter receives whatever makeFont builds from it.
        painter.setFont(CssFont.parse(font).makeFont(canvas.androidContext))
    }

    /**
     * Returns null when every action ran, or one error string. If "actions" is missing, the result
     * is "actions is null", and nothing is cleared or drawn.
     */
    override fun draw(params: JSONObject): String? {
        val actions = params.optJSONArray("actions") ?: return "actions is null"
        // Unless "reserve" is true, the whole logical area is cleared first, so each batch
        // replaces the previous frame. With reserve true, the batch draws on top of it.
        if (!params.optBoolean("reserve", false)) {
            painter.clearRect(0f, 0f, canvas.logicSize.x.toFloat(), canvas.logicSize.y.toFloat())
        }
        val errors = ArrayList<String>()
        for (i in 0 until actions.length()) {
            // Entries that are not JSON objects are skipped silently and are not reported as
            // errors.
            val action = actions.optJSONObject(i) ?: continue
            val method = action.optString("method")
            // The table maps to makers rather than specs, so every action gets a freshly made
            // spec.
            val spec = COMMANDS[method]
            if (spec == null) {
                // An unknown method is reported but does not stop the batch. For example, method
                // "foo" adds "unsupported method foo".
                errors.add("unsupported method $method")
                continue
            }
            try {
                // Missing "data" becomes an empty array, so parsers fall back to their opt
                // defaults (usually 0). run skips execute when the parser returns an empty result.
                spec().run(this, action.optJSONArray("data") ?: JSONArray())
            } catch (e: Exception) {
                // A failure in one action is recorded with its method name, and the loop goes on,
                // so later actions still draw.
                errors.add("$method: ${e.message}")
            }
        }
        // The frame is pushed to the handle only when the handle reports itself available.
        if (canvas.isAvailable()) {
            canvas.flush()
        }
        // Messages are joined in action order. For example, an unknown "foo" followed by a failing
        // fill gives "unsupported method foo; fill: <message>".
        return if (errors.isEmpty()) null else errors.joinToString("; ")
    }

    override fun getPixels(x: Int, y: Int, width: Int, height: Int): BitmapPixels {
        // All read-back goes through snapshot, so a subclass with a bitmap only has to override
        // snapshot.
        return snapshot(x, y, width, height)
    }

    /** The pixels of a region in logical pixels; a surface cannot be read back. */
    open fun snapshot(sx: Int, sy: Int, sWidth: Int, sHeight: Int): BitmapPixels {
        // This base version always throws. Callers of getPixels see the exception, because draw
        // never calls it.
        throw UnsupportedOperationException("Canvas ${canvas.canvasId} draws on a surface that cannot be read back")
    }

    /** measureText answered as JSON; other calls have no web-only answer. */
    override fun invokeWebOnly(params: JSONObject): String? {
        // Only "measureText" has an answer; any other method name returns null.
        return when (params.optString("method")) {
            "measureText" -> {
                val metrics = measureText(params.optString("text"))
                // The three metrics are written as doubles under the canvas API's names. An empty
                // or missing "text" is measured as the empty string.
                JSONObject().put("width", metrics.width.toDouble())
                    .put("actualBoundingBoxAscent", metrics.actualBoundingBoxAscent.toDouble())
                    .put("actualBoundingBoxDescent", metrics.actualBoundingBoxDescent.toDouble())
                    .toString()
            }
            else -> null
        }
    }

    /**
     * The parsers and the command table live in the companion, so all contexts share them.
     */
    companion object {

        /** A colour as [r, g, b, a] (0..255) or a CSS colour string (#rrggbb, rgb(), rgba(), names). */
        private fun parseColor(value: Any?): Int? {
            // An array is read as [r, g, b, a]. Color.argb takes alpha first, so index 3 comes
            // first and defaults to 255, while missing channels default to 0. For example, [255,
            // 0, 0] gives opaque red.
            return when (value) {
                is JSONArray -> Color.argb(
                    value.optInt(3, 255), value.optInt(0), value.optInt(1), value.optInt(2)
                )
                is String -> {
                    val s = value.trim()
                    // The pattern matches rgb( or rgba( with three or four numbers. The channels
                    // are truncated to Int, and a fourth value from 0 to 1 is the alpha. For
                    // example, "rgba(10, 20, 30, 0.5)" gives alpha (0.5*255).toInt() = 127.
                    val m = Regex("""rgba?\(\s*([\d.]+)\s*,\s*([\d.]+)\s*,\s*([\d.]+)\s*(?:,\s*([\d.]+)\s*)?\)""").matchEntire(s)
                    if (m != null) {
                        // With no fourth group its value is the empty string, so the alpha becomes
                        // 1 (opaque).
                        val a = m.groupValues[4].takeIf { it.isNotEmpty() }?.toFloat() ?: 1f
                        // A group such as "1.2.3" fits [\d.]+ but makes toFloat throw
                        // NumberFormatException, which draw records as that action's error.
                        Color.argb((a * 255).toInt(), m.groupValues[1].toFloat().toInt(),
                            m.groupValues[2].toFloat().toInt(), m.groupValues[3].toFloat().toInt())
                    } else {
                        // Other strings go to Color.parseColor. A string it rejects yields null,
                        // so the style command is skipped without an error.
                        try { Color.parseColor(s) } catch (e: IllegalArgumentException) { null }
                    }
                }
                else -> null
            }
        }

        /**
         * If the first argument is not a colour, the result is empty, and the current fill or
         * stroke style stays as it was.
         */
        private val PaintStyleParser: (JSONArray) -> CommandResult<PaintStyle> = { data ->
            parseColor(data.opt(0))?.let { CommandResult.of<PaintStyle>(PaintStyle.SolidColor(it)) }
                ?: CommandResult.empty()
        }

        /**
         * Missing or non-numeric coordinates become 0.
         */
        private val PointParser2: (JSONArray) -> CommandResult<CanvasPoint> = { data ->
            CommandResult.of(CanvasPoint(data.optDouble(0, 0.0).toFloat(), data.optDouble(1, 0.0).toFloat()))
        }

        /**
         * The first argument is the dash list and the second is the phase. For example, [[5, 10,
         * 15], 2] gives intervals [5, 10, 15, 5, 10, 15] with phase 2, and a missing list gives no
         * intervals.
         */
        private val LineDashParser: (JSONArray) -> CommandResult<CanvasTextState.LineDash> = { data ->
            val segments = data.optJSONArray(0) ?: JSONArray()
            val intervals = FloatArray(segments.length()) { segments.optDouble(it, 0.0).toFloat() }
            // An odd list repeats itself, as the canvas API specifies.
            val even = if (intervals.size % 2 == 1) intervals + intervals else intervals
            CommandResult.of(CanvasTextState.LineDash(even, data.optDouble(1, 0.0).toFloat()))
        }

        /**
         * Each argument becomes a float, and anything non-numeric becomes 0. The callers in the
         * table check the array length before using it.
         */
        private val FloatsParser: (JSONArray) -> CommandResult<FloatArray> = { data ->
            CommandResult.of(FloatArray(data.length()) { data.optDouble(it, 0.0).toFloat() })
        }

        /** drawImage(src, dx, dy), (src, dx, dy, dw, dh) or (src, sx, sy, sw, sh, dx, dy, dw, dh). */
        private val DrawImageParser: (JSONArray) -> CommandResult<DrawImageParams> = parser@{ data ->
            val src = data.optString(0)
            val file = File(src.removePrefix("file://"))
            val bitmap = (if (file.isFile) BitmapFactory.decodeFile(file.absolutePath) else null)
                ?: return@parser CommandResult.empty()
            val image = BitmapPixels(bitmap!!)
            // Reads argument i as a number truncated to Int; a missing argument gives 0.
            val n = { i: Int -> data.optDouble(i, 0.0).toInt() }
            // The argument count picks the form. With 9, the source rectangle is given explicitly.
            // With 5, the whole image is scaled into dx, dy, dw, dh. Any other count draws the
            // whole image at dx, dy at its own size; for example, ["a.png", 10, 20] on a 64x32
            // image gives source 0,0,64,32 and destination 10,20,64,32.
            val params = when (data.length()) {
                9 -> DrawImageParams(image, n(1), n(2), n(3), n(4), n(5), n(6), n(7), n(8))
                5 -> DrawImageParams(image, 0, 0, image.width, image.height, n(1), n(2), n(3), n(4))
                else -> DrawImageParams(image, 0, 0, image.width, image.height, n(1), n(2), image.width, image.height)
            }
            CommandResult.of(params)
        }

        /**
         * Pairs a parser with an executor. Each call of the returned maker builds a new wrapper
         * and takes its spec from createParser.
         */
        private fun <T> cmd(parser: (JSONArray) -> CommandResult<T>, executor: CanvasContext.(T) -> Unit): () -> CommandSpec<*> =
            { CommandSourceWrapper(parser, executor).createParser() }

        /** Method name -> maker of its command. */
        private val COMMANDS: Map<String, () -> CommandSpec<*>> = mapOf(
            "save" to FunctionCommandFactory(SaveCommand),
            "restore" to FunctionCommandFactory(RestoreCommand),
            "beginPath" to FunctionCommandFactory(BeginPathCommand),
            "closePath" to FunctionCommandFactory(ClosePathCommand),
            "fill" to FunctionCommandFactory(FillCommand),
            "stroke" to FunctionCommandFactory(StrokeCommand),
            "clip" to FunctionCommandFactory { clip() },
            "moveTo" to cmd(PointParser, ContextPointCommand),
            "lineTo" to cmd(PointParser, LineToCommand),
            "arc" to cmd(ArcArgsParser, ArcCommand),
            "arcTo" to cmd(BezierArgsParser, BezierCommand),
            "bezierCurveTo" to cmd(FloatsParser) { a: FloatArray ->
                if (a.size >= 6) bezierCurveTo(a[0], a[1], a[2], a[3], a[4], a[5])
            },
            "quadraticCurveTo" to cmd(FloatsParser) { a: FloatArray ->
                if (a.size >= 4) quadraticCurveTo(a[0], a[1], a[2], a[3])
            },
            "rect" to cmd(RectArgsParser) { r: CanvasRect -> rect(r.x, r.y, r.width, r.height) },
            "fillRect" to cmd(RectParser, FillRectCommand),
            "strokeRect" to cmd(RectParser, StrokeRectCommand),
            "clearRect" to cmd(RectParser, ClearRectCommand),
            "fillText" to cmd(TextParser, FillTextCommand),
            "strokeText" to cmd(TextParser, StrokeTextCommand),
            "fillStyle" to cmd(PaintStyleParser, FillStyleCommand),
            "strokeStyle" to cmd(PaintStyleParser, StrokeStyleCommand),
            "lineWidth" to cmd(FloatParser, FloatValueCommand),
            "lineCap" to cmd(StringArgParser, StringValueCommand),
            "lineJoin" to cmd(StringArgParser, LineJoinCommand),
            "miterLimit" to cmd(FloatParser) { v: Float -> setMiterLimit(v) },
            "setLineDash" to cmd(LineDashParser, LineDashSetter),
            "globalAlpha" to { AlphaParser() },
            "font" to cmd(StringArgParser, ContextStringSetter),
            "fontSize" to cmd(FloatParser, ScaleCommand),
            "textAlign" to cmd(StringArgParser, TextAlignCommand),
            "textBaseline" to cmd(StringArgParser) { v: String -> setTextBaseline(v) },
            "shadowBlur" to cmd(FloatParser) { v: Float -> setShadowBlur(v) },
            "shadowOffsetX" to cmd(FloatParser) { v: Float -> setShadowOffsetX(v) },
            "shadowOffsetY" to cmd(FloatParser) { v: Float -> setShadowOffsetY(v) },
            "rotate" to cmd(FloatParser, RotateCommand),
            "scale" to cmd(PointParser2, ScaleCommand2),
            "translate" to cmd(PointParser2, TranslateCommand),
            "transform" to cmd(TransformArgsParser, TransformCommand),
            "setTransform" to cmd(MatrixParser, SetTransformCommand),
            "drawImage" to cmd(DrawImageParser, DrawImageCommand),
            "putImageData" to { ImageDataParser() }
        )
    }
}
