/*
 * Bridges applet canvas API calls to two kinds of canvas: offscreen canvases held by
 * FinCanvasManager as CanvasHandle objects, and on-page Canvas2DView views found by tag in the
 * current page. Canvas operations first look for an offscreen canvas with the given id through
 * withCanvasOrElse, and fall back to the page view only when none exists. The synchronous invoke
 * reads and writes pixels, measures text, builds data URLs, draws and makes page round trips. The
 * callback-based invoke exports images, creates offscreen canvases and reports draw outcomes. A
 * draw is split across both: the synchronous drawCanvas queues a DrawResult that the next
 * asynchronous drawCanvas polls, so the two calls must come in that order.
 */
package com.syvonix.lib.applet.api.canvas

import android.graphics.Bitmap
import android.graphics.Paint
import android.text.TextUtils
import android.util.Base64
import com.syvonix.lib.applet.api.SyncApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.appletdir.AppletTempDirProvider
import com.syvonix.lib.applet.canvas.FinCanvasManager
import com.syvonix.lib.applet.c.b.CanvasHandle
import com.syvonix.lib.applet.canvas.text.CssFont
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.host.Host
import com.syvonix.lib.applet.modules.ext.contains
import com.syvonix.lib.applet.modules.ext.hasNonNullValueKeys
import com.syvonix.lib.applet.modules.ext.isNotEmpty
import com.syvonix.lib.applet.modules.ext.isNullOrEmpty
import com.syvonix.lib.applet.modules.ext.nullToEmpty
import com.syvonix.lib.applet.modules.ext.orIfNaN
import com.syvonix.lib.applet.modules.ext.withDefaultProvider
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.canvas.ICanvas
import com.syvonix.lib.applet.page.components.canvas.ICanvasContext
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DContext
import com.syvonix.lib.applet.page.components.canvas._2d.Canvas2DView
import com.syvonix.lib.applet.utils.ThreadUtils
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.util.Queue
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Takes the host so that canvas lookups, page access and temp directories all resolve against the
 * host's activity, page and app config.
 */
class CanvasModule(private val host: Host) : SyncApi(host.activity) {

    companion object {
        private const val TAG = "CanvasModule"
    }

    /**
     * Resolved on first use from the host activity. It holds the offscreen canvases that every
     * lookup in this class checks before the page.
     */
    private val finCanvasManager: FinCanvasManager by lazy { FinCanvasManager.get(host.activity) }

    /**
     * Built lazily from the context and the host app config. It supplies the directory and files
     * that canvasToTempFilePath writes into.
     */
    private val tempDirProvider by lazy { AppletTempDirProvider.createByAppConfig(context, host.appConfig) }

    // Results of sync "drawCanvas" calls, consumed by the matching async "drawCanvas" call
    private val drawResults: Queue<DrawResult> by lazy { ConcurrentLinkedQueue<DrawResult>() }

    /**
     * Names the events this module answers. drawCanvas is served by both invoke overloads, while
     * invokeCanvasApi is handled only by the callback overload.
     */
    override fun apis(): Array<String> {
        return arrayOf("drawCanvas", "drawCanvasSync", "invokeCanvasApi", "canvasMethod")
    }

    /**
     * Synchronous entry point returning a JSON string, or null when the event, param or method is
     * not handled. Unknown methods under drawCanvasSync fall out of the inner when and end at the
     * final return null.
     */
    override fun invoke(event: String?, param: JSONObject?): String? {
        FLog.d(TAG, "invoke event=$event param=$param")
        event ?: return null
        when (event) {
            "drawCanvasSync" -> {
                param ?: return null
                val canvasId = param.optString("canvasId") ?: return null
                // optString already yields an empty string for a missing key, which matches no
                // branch below, so such a call ends with null.
                val method = param.optString("method").nullToEmpty()
                when (method) {
                    "getImageData" -> {
                        FLog.d(TAG, "getImageData param=$param data=${param.opt("data")}")
                        // A missing data object fails before any canvas lookup.
                        val data = param.optJSONObject("data") ?: return event.apiFail().toString()
                        return withCanvasOrElse(canvasId, {
                            try {
                                val x = data.optInt("x", 0)
                                val y = data.optInt("y", 0)
                                val width = data.optInt("width", 0)
                                val height = data.optInt("height", 0)
                                // Offscreen path: the region is read straight from the handle's
                                // context on the calling thread.
                                val pixels = it.canvasContext.getPixels(x, y, width, height)
                                val byteBuffer = pixels.data
                                // Rewinds so the copy starts at position zero. The array is sized
                                // by the buffer limit, so exactly the readable pixel bytes are
                                // encoded.
                                byteBuffer.rewind()
                                val result = ByteArray(byteBuffer.limit())
                                byteBuffer.get(result)
                                // NO_WRAP keeps the Base64 text on one line for the JSON payload.
                                val base64Data = Base64.encodeToString(result, Base64.NO_WRAP)
                                event.apiOk().put("data", JSONObject().apply {
                                    put("data", base64Data)
                                    put("width", pixels.width)
                                    put("height", pixels.height)
                                }).toString()
                            } catch (err: Throwable) {
                                // Any failure while reading or encoding is reported as a failure
                                // string naming the method and the exception message rather than
                                // thrown.
                                err.printStackTrace()
                                event.apiFailString("$method - ${err.message}")
                            }
                        }, {
                            val x = data.optInt("x", 0)
                            val y = data.optInt("y", 0)
                            // The page path needs explicit width and height. x and y default to 0,
                            // but a missing size fails with the message below.
                            if (data.hasNonNullValueKeys("width", "height")) {
                                val width = data.optInt("width")
                                val height = data.optInt("height")
                                // The read is wrapped in a FutureTask and posted to the handler,
                                // and this thread blocks in get until the task has run.
                                val task = FutureTask(Callable {
                                    // When no page canvas has this id, withCanvasContext yields
                                    // null and the !! throws inside the task. get then throws,
                                    // runCatching turns that into null, and the caller receives
                                    // the canvas not found failure.
                                    withCanvasContext<Canvas2DContext, Canvas2DContext.ImageData>(canvasId) {
                                        getImageData(x, y, width, height)
                                    }!!
                                })
                                ThreadUtils.getHandler().post(task)
                                val imageData = runCatching { task.get() }.getOrNull()
                                    ?: return@withCanvasOrElse event.apiFailString("$method - canvas not found")
                                val base64Data =
                                        Base64.encodeToString(imageData.bytes, Base64.NO_WRAP)
                                event.apiOk().put("data", JSONObject().apply {
                                    put("data", base64Data)
                                    put("width", imageData.width)
                                    put("height", imageData.height)
                                }).toString()
                            } else {
                                event.apiFailString("$method - No width or height")
                            }
                        })
                    }
                    "measureText" -> {
                        val data = param.optJSONObject("data") ?: return event.apiFail().toString()
                        val font = data.optString("font")
                        val text = data.optString("text")
                        // With a CSS font string, the width comes from a fresh Paint using the
                        // parsed typeface and size, independent of any canvas, so it works even
                        // when canvasId matches nothing.
                        val width = if (font.isNotEmpty()) {
                            val paint = Paint()
                            CssFont.FontParser.parse(font).makeFont(context).apply {
                                paint.typeface = this.typeface
                                paint.textSize = this.textSize
                            }
                            paint.measureText(text)
                        } else {
                            // Without a font, the canvas's current font is used, offscreen context
                            // first and then the page context. If neither exists the width is
                            // null, and JSONObject.put with a null value removes the key, so the
                            // reply carries only the method.
                            withCanvasOrElse<Float?>(canvasId, {
                                it.canvasContext.measureText(text).width
                            }) {
                                withCanvasContext<Canvas2DContext, Float>(canvasId) {
                                    measureText(text)
                                }
                            }
                        }
                        return event.apiOk().put("data", JSONObject().apply {
                            put("method", method)
                            put("width", width)
                        }).toString()
                    }
                    "toDataURL" -> {
                        // data is a positional array: index 0 is the MIME type and index 1 the
                        // quality.
                        val data = param.optJSONArray("data") ?: return event.apiFail()
                            .put("method", method).toString()
                        val type = data.optString(0, "image/png")
                        // Types passing the contains check against the three listed types keep
                        // their quality and type. Anything else is encoded as PNG and reported as
                        // image/png.
                        val (quality, compressFormat, type2) = if (type.contains(
                                arrayOf(
                                    "image/jpg",
                                    "image/jpeg",
                                    "image/webp"
                                )
                            )
                        ) {
                            var q = data.optDouble(1, 0.92).toFloat()
                            // Quality outside 0..1 falls back to 0.92. For example, 0.8 becomes
                            // 80, while 1.5 becomes 92.
                            q = if (q < 0 || q > 1) 0.92f else q
                            val intQuality = (q * 100).toInt()
                            val format = if (type == "image/jpg" || type == "image/jpeg")
                                Bitmap.CompressFormat.JPEG
                            else
                                Bitmap.CompressFormat.WEBP
                            Triple(intQuality, format, type)
                        } else {
                            // Quality 100 is passed for PNG, which Bitmap.compress ignores for
                            // that lossless format.
                            Triple(100, Bitmap.CompressFormat.PNG, "image/png")
                        }
                        // Only offscreen canvases produce a data URL here. An id with no offscreen
                        // canvas gets a failure that still carries the method.
                        return withCanvasOrElse(canvasId, {
                            // Captures the whole canvas from 0,0 at its logical size truncated to
                            // integers.
                            val pixels = it.canvasContext.getPixels(
                                0, 0, it.logicSize.width().toInt(),
                                it.logicSize.height().toInt()
                            )
                            // The compressed bytes go through a temp file and are read back. The
                            // finally block deletes the file whether or not compression or reading
                            // fails.
                            val file = File.createTempFile("temp", "")
                            val base64Data = try {
                                FileOutputStream(file).use { out ->
                                    pixels.bitmap.compress(
                                        compressFormat,
                                        quality,
                                        out
                                    )
                                }
                                Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
                            } finally {
                                file.delete()
                            }

                            // Builds a data URL such as data:image/jpeg;base64,… using the
                            // normalized type from the Triple.
                            event.apiOk().put("method", method)
                                .put("data", "data:$type2;base64,$base64Data").toString()
                        }, {
                            event.apiFail().put("method", method).toString()
                        })
                    }
                    "putImageData" -> {
                        val data = param.optJSONObject("data")
                        if (data != null) {
                            // imgData carries the image width, height and Base64 pixel bytes.
                            // Without data or imgData, the branch skips to the failure below.
                            data.optJSONObject("imgData")?.apply {
                                val width = this.optInt("width")
                                val height = this.optInt("height")
                                val bytevalues = Base64.decode(
                                    this.optString("data"),
                                    Base64.NO_WRAP
                                )
                                // Offscreen path: the whole data object is replayed as one
                                // putImageData action through the context's draw, with reserve set
                                // to true.
                                return withCanvasOrElse(canvasId, {
                                    val actions = JSONArray().put(JSONObject().apply {
                                        put("method", method)
                                        put("data", JSONArray().put(data))
                                    })
                                    val jsonObject =
                                        JSONObject().put("actions", actions).put("reserve", true)
                                    it.canvasContext.draw(jsonObject)
                                    event.apiOk().toString()
                                }) {
                                    // Page path: optDouble yields NaN for a missing x or y, and
                                    // orIfNaN is given 0.0 for that case.
                                    val x = data.optDouble("x").orIfNaN(0.0).toFloat()
                                    val y = data.optDouble("y").orIfNaN(0.0).toFloat()
                                    val dirtyX = data.optInt("dirtyX", 0)
                                    val dirtyY = data.optInt("dirtyY", 0)
                                    // The dirty region defaults to the rest of the image past its
                                    // offset. With width 100 and dirtyX 10, dirtyWidth defaults to
                                    // 90.
                                    val dirtyWidth = data.optInt("dirtyWidth", width - dirtyX)
                                    val dirtyHeight = data.optInt("dirtyHeight", height - dirtyY)
                                    // The write is posted to the handler without waiting, so
                                    // success is returned before it runs and whether a page canvas
                                    // was found is not reflected in the reply.
                                    ThreadUtils.getHandler().post {
                                        withCanvasContext<Canvas2DContext, Unit>(canvasId) {
                                            putImageData(
                                                bytevalues, width, height, x, y,
                                                dirtyX, dirtyY, dirtyWidth, dirtyHeight
                                            )
                                        }
                                    }
                                    event.apiOk().toString()
                                }
                            }
                        }
                        return event.apiFail().toString()
                    }
                }
            }
            "drawCanvas" -> {
                if (param == null) {
                    drawResults.offer(DrawResult.failure("param is null"))
                    return null
                }
                val canvasId = param.optString("canvasId")
                if (canvasId.isNullOrEmpty()) {
                    drawResults.offer(DrawResult.failure("canvasId is null"))
                    return null
                }
                val currentCanvas = finCanvasManager.getCanvas(canvasId)
                if (currentCanvas != null) {
                    // The offscreen context reports problems as a message, and a null or empty one
                    // counts as success.
                    val errMsg = currentCanvas.canvasContext.draw(param)
                    if (errMsg.isNullOrEmpty()) {
                        drawResults.offer(DrawResult.success())
                    } else {
                        drawResults.offer(DrawResult.failure(errMsg))
                    }
                } else {
                    val actions = param.optJSONArray("actions")
                    if (actions == null) {
                        drawResults.offer(DrawResult.failure("actions is null"))
                        return null
                    }
                    // For a page canvas, the actions are handed to the page context. Success is
                    // queued once they are handed over, since drawActions returns nothing to
                    // inspect.
                    drawActions(
                        canvasId,
                        actions,
                        param.optBoolean("reserve", false)
                    )
                    drawResults.offer(DrawResult.success())
                }
            }
            "canvasMethod" -> {
                // Forwarded to the page script and answered synchronously through
                // notifyPageCanvasMethod.
                return notifyPageCanvasMethod(param)
            }
        }
        return null
    }

    /**
     * Looks up the Canvas2DView tagged with canvasId in the current page. Returns null when there
     * is no page, no page core or no such view, and in that case function is not called.
     */
    private fun <T> withPageCanvas(
        canvasId: String,
        function: (ICanvas) -> T
    ): T? {
        return host.getPage()?.pageCore?.findViewWithTag<Canvas2DView>(canvasId)?.let(function)
    }

    /**
     * Runs function on the offscreen canvas registered under canvasId, otherwise runs orElse.
     * Exactly one of them runs, and both must produce the same type.
     */
    private fun <T> withCanvasOrElse(
        canvasId: String,
        function: (CanvasHandle) -> T,
        orElse: () -> T
    ): T {
        val canvas = finCanvasManager.getCanvas(canvasId)
        return if (canvas != null) function(canvas) else orElse()
    }

    /**
     * Casts the page canvas's context to C without checking and runs function on it. Returns null
     * when withPageCanvas finds no view.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <C : ICanvasContext, T> withCanvasContext(
        canvasId: String,
        function: C.() -> T
    ): T? {
        return withPageCanvas(canvasId) {
            (it.canvasContext as C).function()
        }
    }

    /**
     * Hands the action list to the page canvas context as a new draw event, with reserve passed
     * through. Nothing happens when the canvas is not on the page.
     */
    private fun drawActions(canvasId: String, actions: JSONArray, reserve: Boolean) {
        withCanvasContext<Canvas2DContext, Unit>(canvasId) {
            newDrawEvent(actions, reserve)
        }
    }

    /**
     * Sends the param to the page script bridge and blocks the calling thread until the page
     * answers or three seconds pass.
     */
    private fun notifyPageCanvasMethod(param: JSONObject?): String {
        val thread = Thread.currentThread()
        FLog.d(TAG, "notifyPageCanvasMethod start-${thread.name}")
        host.getPage()?.pageCore?.apply {
            val latch = CountDownLatch(1)
            // Written by the bridge callback and read after the latch. It stays null if the page
            // does not answer in time.
            var result: String? = null
            sendToPageJsBridge("custom_event_canvasMethod", param.toString()) {
                FLog.d(
                        TAG,
                        "notifyPageCanvasMethod(${param?.optString("method")}) " +
                                "ValueCallback-${Thread.currentThread().name} " +
                                "value.size=${it?.length} value=$it"
                )
                // A reply that parses as a JSON object is embedded as an object. Any other reply
                // is embedded as the raw string.
                val resultObj: Any? = try {
                    JSONObject(it.nullToEmpty())
                } catch (err: Exception) {
                    FLog.d(TAG,
                            "notifyPageCanvasMethod ValueCallback value is not json object. $err"
                    )
                    it
                }
                result = "canvasMethod".apiOk().put("data", resultObj).toString()
                latch.countDown()
            }
            // Wait at most 3 seconds for the page to answer
            latch.await(3000, TimeUnit.MILLISECONDS)
            FLog.d(TAG, "notifyPageCanvasMethod result: $result")
            // A timeout leaves result null and returns a failure. A reply that arrives later still
            // builds a result that nothing reads.
            return result ?: "canvasMethod".apiFail().toString()
        }
        // Reached only when there is no page or page core.
        return "canvasMethod".apiFail().toString()
    }

    /**
     * Callback entry point. It returns without calling the callback when event or param is null,
     * and for unrecognized events and methods.
     */
    override fun invoke(event: String?, param: JSONObject?, callback: ICallback?) {
        FLog.d(TAG, "invoke(async) event=$event params=$param")
        event ?: return
        param ?: return
        when (event) {
            "invokeCanvasApi" -> {
                val method = param.optString("method") ?: return
                when (method) {
                    "canvasToTempFilePath" -> {
                        val canvasId = param.optString("canvasId")
                        val canvasHandle = finCanvasManager.getCanvas(canvasId)
                        if (canvasHandle != null) {
                            // Offscreen export: x and y default to 0, and width and height default
                            // to the logical size remaining past that origin.
                            val x = param.optDouble("x", 0.0).orIfNaN(0.0).toFloat()
                            val y = param.optDouble("y", 0.0).orIfNaN(0.0).toFloat()
                            val defaultWidth = (canvasHandle.logicSize.width() - x).toDouble()
                            val defaultHeight = (canvasHandle.logicSize.height() - y).toDouble()
                            // A zero width or height is replaced by the default too. With a
                            // logical width of 300 and x 50, both a missing and a zero width
                            // become 250.
                            var width = param.optDouble("width", defaultWidth).orIfNaN(defaultWidth).toFloat()
                            if (width == 0f) {
                                width = defaultWidth.toFloat()
                            }
                            var height = param.optDouble("height", defaultHeight).orIfNaN(defaultHeight).toFloat()
                            if (height == 0f) {
                                height = defaultHeight.toFloat()
                            }
                            // The output size defaults to the region scaled by canvas density.
                            // Width 250 at densityX 3 gives destWidth 750, and a destWidth of 0
                            // also falls back to 750.
                            val scaledWidth = (canvasHandle.densityX * width).toDouble()
                            val scaledHeight = (canvasHandle.densityY * height).toDouble()
                            var destWidth = param.optDouble("destWidth", scaledWidth).orIfNaN(scaledWidth).roundToInt()
                            if (destWidth == 0) {
                                destWidth = scaledWidth.roundToInt()
                            }
                            var destHeight = param.optDouble("destHeight", scaledHeight).orIfNaN(scaledHeight).roundToInt()
                            if (destHeight == 0) {
                                destHeight = scaledHeight.roundToInt()
                            }
                            val fileType = param.optString("fileType", "png")
                            // quality is a fraction that is later multiplied by 100 and truncated,
                            // so 0.85 becomes 85.
                            val quality = param.optDouble("quality", 1.0).toFloat()

                            val pixels = canvasHandle.canvasContext.getPixels(
                                x.toInt(),
                                y.toInt(),
                                width.toInt(),
                                height.toInt()
                            )
                            // jpg and jpeg produce a JPEG file, and every other fileType produces
                            // a PNG. File names carry the current time in milliseconds.
                            val compressFormatFile = if (fileType == "jpg" || fileType == "jpeg") {
                                Pair(
                                    Bitmap.CompressFormat.JPEG,
                                    tempDirProvider.getFileCompat("tmp_${System.currentTimeMillis()}.jpg")
                                )
                            } else {
                                Pair(
                                    Bitmap.CompressFormat.PNG,
                                    tempDirProvider.getFileCompat("tmp_${System.currentTimeMillis()}.png")
                                )
                            }
                            val compressFormat = compressFormatFile.first
                            val tempFile = compressFormatFile.second
                            // The region bitmap is scaled with filtering to the destination size
                            // before compression.
                            val bitmap = Bitmap.createScaledBitmap(
                                pixels.bitmap,
                                destWidth,
                                destHeight,
                                true
                            )
                            FileOutputStream(tempFile).use { out ->
                                bitmap.compress(
                                    compressFormat,
                                    (quality * 100).toInt(),
                                    out
                                )
                            }
                            FLog.d(TAG, "canvasToTempFilePath tempFile=${tempFile.absolutePath}")
                            // The reply path uses the finfile scheme with the bare file name, not
                            // the absolute path.
                            callback?.onSuccess(event.apiOk().apply {
                                put("tempFilePath", "finfile://${tempFile.name}")
                            })
                        } else {
                            // Page export reads its arguments inside the page context, and
                            // destWidth and destHeight get -1 when absent. The result or error
                            // arrives later through the two lambdas. When no page canvas exists,
                            // withCanvasContext yields null and the elvis reports canvas not
                            // found.
                            withCanvasContext<Canvas2DContext, Unit>(canvasId) {
                                val tmpFileDir = tempDirProvider.getDirForWrite()
                                val x = param.optDouble("x").orIfNaN(0.0).toFloat()
                                val y = param.optDouble("y").orIfNaN(0.0).toFloat()
                                // A missing width or height defaults to the page canvas size in dp
                                // minus the origin.
                                val width = param.optDouble("width").orIfNaN(this.iCanvas.widthDp - x).toFloat()
                                val height = param.optDouble("height").orIfNaN(this.iCanvas.heightDp - y).toFloat()
                                val destWidth = param.optDouble("destWidth").orIfNaN(-1).roundToInt()
                                val destHeight = param.optDouble("destHeight").orIfNaN(-1).roundToInt()
                                val fileType = param.optString("fileType", "png")
                                val quality = param.optDouble("quality", 1.0).toFloat()
                                canvasToTempFilePath(
                                    tmpFileDir, x, y, width, height, destWidth, destHeight, fileType, quality,
                                    {
                                        callback?.onSuccess(event.apiOk().apply {
                                            put("tempFilePath", "finfile://${it.name}")
                                        })
                                    },
                                    { error ->
                                        callback?.onFail(event.apiFail(error.message.withDefaultProvider { "Unknown error(${error.javaClass.name})" }))
                                    }
                                )
                            } ?: callback?.onFail(event.apiFail("canvas not found"))
                        }
                    }
                    "createOffscreenCanvas" -> {
                        // Sizes below 1, including missing ones read as 0, are raised to 1, so
                        // this call never requests a zero or negative dimension.
                        var width = param.optInt("width")
                        var height = param.optInt("height")
                        val canvasId = param.optString("canvasId")
                        if (width <= 0) width = 1
                        if (height <= 0) height = 1
                        // An empty canvasId fails before anything is created.
                        if (TextUtils.isEmpty(canvasId)) {
                            callback?.onFail(event.apiFail("canvasId is null or empty"))
                            return
                        }
                        // Registers the offscreen canvas under canvasId. Later calls with that id
                        // take the offscreen branch throughout this class.
                        finCanvasManager.createCanvas(canvasId, width, height)
                        callback?.onSuccess(event.apiOk())
                    }
                }
            }
            "drawCanvas" -> {
                // Takes the oldest queued DrawResult, so results pair with synchronous calls in
                // arrival order. An empty queue yields a failure with no message.
                val result = drawResults.poll()
                if (result != null && result.success) {
                    callback?.onSuccess(event.apiOk())
                } else {
                    val fail = if (result != null) {
                        event.apiFail(result.errMsg)
                    } else {
                        event.apiFail()
                    }
                    callback?.onFail(fail)
                }
            }
        }
    }

    /**
     * Outcome of one synchronous draw. errMsg is empty for success and carries the reason for a
     * failure.
     */
    data class DrawResult(val success: Boolean, val errMsg: String = "") {
        companion object {
            fun success(): DrawResult {
                return DrawResult(true)
            }

            fun failure(errMsg: String): DrawResult {
                return DrawResult(false, errMsg)
            }
        }
    }

}
