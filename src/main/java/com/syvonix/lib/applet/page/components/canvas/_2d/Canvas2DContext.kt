/*
 * Turns batches of JSON draw commands into steps and replays them onto an Android Canvas for a 2D
 * canvas component. parse maps each command's "method" to a factory. newDrawEvent and putImageData
 * pass the resulting steps to performDraw, which merges them with cached steps, puts a size step
 * first, prepares them and asks iCanvas to render. The renderer's onDraw then runs on the main
 * thread, replays the pending steps and keeps them in backupSteps for later redraws. All steps
 * share one MyPaint, which is reset before every pass, and OnDrawStates guards per-pass state;
 * pixel readback and writes use RGBA/ARGB byte reordering.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import com.eclipsesource.v8.V8
import com.syvonix.lib.applet.canvas.context.CanvasContextAttributes
import com.syvonix.lib.applet.path.ArcPath
import com.syvonix.lib.applet.modules.ext.dp2pixels
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.canvas.ICanvas
import com.syvonix.lib.applet.page.components.canvas.ICanvasContext
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawAction
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionAdapter
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory
import com.syvonix.lib.applet.utils.AsyncTaskRunner
import com.syvonix.lib.applet.utils.ThreadUtils
import org.json.JSONArray
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Stack

/**
 * Holds three step lists: allSteps are pending for the next onDraw, cachedSteps is the last full
 * batch (reused when retainCache is set or an empty batch arrives), and backupSteps is the last
 * drawn batch, replayed when onDraw finds nothing pending.
 */
open class Canvas2DContext(override val iCanvas: ICanvas) : ICanvasContext {


    companion object {

        private const val TAG = "Canvas2DContext"

        val LINE_CAPS = arrayOf("butt", "round", "square")

        val LINE_JOINS = arrayOf("miter", "round", "bevel")

        val TEXT_ALIGNS =
            arrayOf("start", "end", "left", "center", "right")

    }

    /**
     * Path that path steps act on while isClipping is false; the thePath builders pick this or
     * clipPath.
     */
    private val thePath = ArcPath()

    /**
     * Ratio of canvas pixels to the logical size set by the size step. onPreDraw resets these to 1
     * and the SizeInit step sets them again during onDraw, so between passes they hold the last
     * drawn pass's values.
     */
    var xScale = 1F
    var yScale = 1F

    /**
     * Per-pass state that is only readable while a draw pass is running.
     */
    val onDrawStates = OnDrawStates()

    /**
     * Path that path steps act on while isClipping is true.
     */
    val clipPath = ArcPath()

    // Canvas save count taken for the current clip; restored to before image data is drawn, -1 when unset.
    var clipSaveCount = -1

    /**
     * Read when a path step is created, not when it is drawn, so it fixes which path that step
     * will use.
     */
    var isClipping = false

    /**
     * Save count taken at the start of each onDraw pass; putImageData restores to clipSaveCount
     * only when that count is deeper than this one.
     */
    private var initSaveCount = 0


    /**
     * The three factory maps are built on first use and merged into actionFactoryMap.
     */
    private val paintFactoryMap by lazy { createPaintFactoryMap() }

    private val pathFactoryMap by lazy { createPathFactoryMap() }

    private val canvasFactoryMap by lazy { createCanvasFactoryMap() }

    /**
     * Lookup table for parse. Because of the putAll order, a canvas factory replaces a path or
     * paint factory registered under the same method name, and a path factory replaces a paint
     * factory.
     */
    private val actionFactoryMap: HashMap<String, OnDrawActionFactory> by lazy {
        hashMapOf<String, OnDrawActionFactory>().apply {
            putAll(paintFactoryMap)
            putAll(pathFactoryMap)
            putAll(canvasFactoryMap)
        }
    }


    // Last "setSize" step, placed first when a new batch of steps is drawn.
    private var workingSizeStep: DrawStep? = null


    private var lastPaint: MyPaint? = null

    /**
     * Always returns defaultPaint, so every step built through newStep shares and mutates the same
     * MyPaint.
     */
    private fun lastPaint(): MyPaint {
        return defaultPaint
    }

    private val defaultPaint = MyPaint()

    private val allSteps = ArrayList<DrawStep>()

    private val cachedSteps = ArrayList<DrawStep>()

    private val backupSteps = ArrayList<DrawStep>()


    /**
     * Stack of paints, emptied by release.
     */
    val savedPaints = Stack<MyPaint>()

    val context: Context
        get() = iCanvas.context


    /**
     * Linear scan that returns true at the first step whose name matches and false for an empty
     * list.
     */
    fun List<DrawStep>.hasAction(actionName: String): Boolean {
        forEach {
            if (it.name == actionName) {
                return true
            }
        }
        return false
    }

    /**
     * Binds the action to the shared paint.
     */
    fun newStep(action: OnDrawAction): DrawStep {
        return newStep(lastPaint(), action)
    }

    /**
     * Calls onCreate right away, so creation side effects, such as CreateExtraAction building its
     * extra value, happen at parse time, before performDraw calls onPrepare.
     */
    private fun newStep(
        paint: MyPaint,
        action: OnDrawAction
    ): DrawStep {
        val step = DrawStepWrapper(action, paint)
        step.onCreate()
        lastPaint = paint
        return step
    }


    /**
     * Wraps a lambda that only draws; create and prepare do nothing.
     */
    fun onDrawOnly(onDraw: (Canvas, MyPaint) -> Unit): DrawStep {
        return newStep(object : OnDrawActionAdapter() {
            override fun onDraw(canvas: Canvas, paint: MyPaint) {
                onDraw.invoke(canvas, paint)
            }
        })
    }

    private fun onCreateOnly(onCreate: (MyPaint) -> Unit): DrawStep {
        return newStep(object : OnDrawActionAdapter() {
            override fun onCreate(paint: MyPaint) {
                onCreate.invoke(paint)
            }
        })
    }

    private fun onPrepareOnly(onPrepare: (MyPaint) -> Unit): DrawStep {
        return newStep(object : OnDrawActionAdapter() {
            override fun onPrepare(paint: MyPaint) {
                onPrepare.invoke(paint)
            }
        })
    }

    /**
     * The first lambda runs in onPrepare, not onCreate, despite its parameter name.
     */
    private fun onPrepareAndDraw(
        onCreate: (MyPaint) -> Unit,
        onDraw: (Canvas, MyPaint) -> Unit
    ): DrawStep {
        return newStep(object : OnDrawActionAdapter() {
            override fun onPrepare(paint: MyPaint) {
                onCreate.invoke(paint)
            }

            override fun onDraw(canvas: Canvas, paint: MyPaint) {
                onDraw.invoke(canvas, paint)
            }
        })
    }

    /**
     * Adapts a lambda into an OnDrawActionFactory; returning null makes parse fall back to
     * UnsupportedAction.
     */
    fun factory(block: (String, JSONArray) -> DrawStep?): OnDrawActionFactory {
        return object : OnDrawActionFactory {
            override fun create(method: String, data: JSONArray): DrawStep? {
                return block(method, data)
            }
        }
    }

    /**
     * Gives every replay the same starting state: scale 1 and a reset paint, before the size step
     * rescales the canvas.
     */
    private fun onPreDraw() {
        xScale = 1F
        yScale = 1F
        defaultPaint.reset()
        onDrawStates.isDrawing = true
    }

    private fun onPostDraw() {
        onDrawStates.isDrawing = false
    }

    /**
     * Each element must be an object with a string "method" and an array "data", otherwise the
     * org.json getters throw JSONException. Unknown methods, and factories that return null,
     * become logging UnsupportedAction steps, so the output always has as many steps as the input
     * (3 actions give 3 steps).
     */
    fun parse(actions: JSONArray): List<DrawStep> {
        val size = actions.length()
        val steps = ArrayList<DrawStep>(size)
        for (i in 0 until size) {
            val action = actions.getJSONObject(i)
            val method = action.getString("method")
            val data = action.getJSONArray("data")
            val factory = actionFactoryMap[method]
            val step = if (factory != null) {
                factory.create(method, data)
            } else {
                null
            }
            steps.add(step ?: newStep(UnsupportedAction(method, data)))
        }
        return steps
    }

    /**
     * Cases: with retainCache, the pending list is cached steps plus new steps. Without it, an
     * empty batch replays the cached steps, and a non-empty batch replaces them, with a size step
     * put at index 0.
     */
    private fun performDraw(steps: List<DrawStep>, retainCache: Boolean) {
        allSteps.clear()
        if (retainCache) {
            allSteps.addAll(cachedSteps)
            allSteps.addAll(steps)
        } else {
            if (steps.isEmpty()) {
                allSteps.addAll(cachedSteps)
            } else {
                allSteps.addAll(steps)
                // No setSize step has been seen yet, so a SizeInit step derives the logical size
                // from iCanvas.
                if (workingSizeStep == null) {
                    val step = newStep(object : SizeChangeAction() {
                        override fun onPrepare(paint: MyPaint, size: SizeF) {
                            // Logical size is widthDp and heightDp; for example, a 900-pixel-wide
                            // canvas at density 3 gives a width of 300.
                            size.setSize(iCanvas.widthDp, iCanvas.heightDp)
                        }

                        override fun onDraw(canvas: Canvas, paint: MyPaint, size: SizeF) {
                            // For example, a 900-pixel-wide canvas with a logical width of 300
                            // gives xScale 3, so later coordinates are in logical units.
                            xScale = canvas.width / size.width
                            yScale = canvas.height / size.height
                            canvas.scale(
                                xScale,
                                yScale
                            )
                        }
                    })
                    step.name = "SizeInit"
                    allSteps.add(0, step)
                    // Prepared here because the loop below only prepares the incoming steps, not
                    // the size step.
                    step.onPrepare()
                } else {
                    // Reuses the last setSize step as it was prepared earlier; it is not prepared
                    // again here.
                    allSteps.add(0, workingSizeStep!!)
                }
            }
        }
        // With retainCache, the cache grows by each batch until a non-retained, non-empty batch
        // replaces it.
        if (allSteps.isNotEmpty()) {
            cachedSteps.clear()
            cachedSteps.addAll(allSteps)
            // Only the incoming steps are prepared, because cached ones were prepared when they
            // first arrived. A step named "setSize" is remembered and put first in later
            // non-retained batches.
            val iterator = steps.iterator()
            while (iterator.hasNext()) {
                val it = iterator.next()
                it.onPrepare()
                if ("setSize" == it.name) {
                    workingSizeStep = it
                }
            }
            invalidate()
        }
    }

    fun newDrawEvent(actions: JSONArray, retainCache: Boolean) {
        val steps = parse(actions)
        performDraw(steps, retainCache)
    }

    /**
     * Asks iCanvas to render; steps are only drawn when onDraw is called.
     */
    fun invalidate() {
        iCanvas.renderer()
    }

    /**
     * Does nothing off the main thread. Pending steps are drawn once and then moved to
     * backupSteps, so a later onDraw with no new batch replays that backup. Saving at the start
     * and calling restoreToCount at the end undoes any save, clip or scale the steps leave
     * unbalanced.
     */
    fun onDraw(canvas: Canvas) {
        if (ThreadUtils.isMainThread()) {
            onPreDraw()
            initSaveCount = canvas.save()
            if (allSteps.isNotEmpty()) {
                allSteps.forEach {
                    it.onDraw(canvas)
                }
                backupSteps.clear()
                backupSteps.addAll(allSteps)
                allSteps.clear()
            } else {
                if (backupSteps.isNotEmpty()) {
                    backupSteps.forEach {
                        it.onDraw(canvas)
                    }
                }
            }
            canvas.restoreToCount(initSaveCount)
            onPostDraw()
        }
    }

    fun onSizeChanged(newWidth: Int, newHeight: Int) {
    }

    /**
     * Measures with defaultPaint as the most recently prepared or drawn step left it.
     */
    fun measureText(text: String): Float {
        return lastPaint().measureText(text)
    }

    /**
     * Redraws the current steps into a new bitmap the size of iCanvas, then crops, scales and
     * writes the result on a background task. Inputs are logical units: x=10 with xScale 3 gives
     * srcX 30. A destWidth or destHeight of -1 keeps the cropped size. The call must be made on
     * the main thread, because onDraw draws nothing elsewhere; it also moves any pending steps
     * into backupSteps.
     */
    open fun canvasToTempFilePath(
        tempDir: File,
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        destWidth: Int,
        destHeight: Int,
        fileType: String,
        quality: Float,
        onSuccess: (File) -> Unit,
        onFail: (Throwable) -> Unit
    ) {
        // Only "jpg" selects JPEG; any other fileType writes PNG bytes under that extension.
        val compressFormat = {
            if (fileType == "jpg") Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG
        }
        // Uses the scale from the previous pass, because these values are computed before onDraw
        // runs below.
        val srcX = (x * xScale).toInt()
        val srcY = (y * yScale).toInt()
        val srcWidth = (xScale * width).toInt()
        val srcHeight = (height * yScale).toInt()
        val outWidth = if (destWidth == -1) srcWidth else destWidth
        val outHeight = if (destHeight == -1) srcHeight else destHeight
        // quality ranges from 0 to 1 and is mapped to 0..100 with clamping: 0.85 gives 85, 1.5
        // gives 100 and -0.2 gives 0.
        val compressQuality = Math.max(0, Math.min((100 * quality).toInt(), 100))
        val bitmap = Bitmap.createBitmap(
            iCanvas.widthDp.dp2pixels(context),
            iCanvas.heightDp.dp2pixels(context),
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.save()
        onDraw(canvas)
        canvas.restore()
        AsyncTaskRunner.create {
            val clipped = Bitmap.createBitmap(bitmap, srcX, srcY, srcWidth, srcHeight)
            val scaled = Bitmap.createScaledBitmap(clipped, outWidth, outHeight, true)
            // The name is the millisecond timestamp plus fileType; the check rejects a fileType
            // that would change the file name, such as one containing a separator, and the throw
            // reaches onFail.
            val fileName = "${System.currentTimeMillis()}.$fileType"
            if (File(fileName).name != fileName) {
                throw IllegalArgumentException("Invalid file type: $fileType")
            }
            val file = File(tempDir, fileName)
            // use closes the stream even when compress throws.
            FileOutputStream(file).use {
                scaled.compress(compressFormat(), compressQuality, it)
            }
            file
        }.onSuccess { file ->
            onSuccess(file)
        }.onError { throwable ->
            onFail(throwable)
        }.start()
    }

    /**
     * Scales iCanvas.bitmap down by xScale and yScale to logical size, then crops it at (x, y).
     * Width and height are limited to the logical canvas size minus the offset; for example, a
     * logical width of 300 with x=250 and width 100 gives 50. Returns RGBA, 4 bytes per pixel, row
     * by row.
     */
    fun getImageData(x: Int, y: Int, width: Int, height: Int): ImageData {
        val bitmap = iCanvas.bitmap
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width / xScale).toInt(),
            (bitmap.height / yScale).toInt(),
            true
        )
        val clampedWidth = Math.min(scaledBitmap.width - x, width)
        val clampedHeight = Math.min(scaledBitmap.height - y, height)
        val dstBmp = Bitmap.createBitmap(scaledBitmap, x, y, clampedWidth, clampedHeight)
        val bytes = bitmap2RgbaBytes(dstBmp)
        bitmap.recycle()
        scaledBitmap.recycle()
        dstBmp.recycle()
        return ImageData(bytes, dstBmp.width, dstBmp.height)
    }

    /**
     * Adds a step, with retainCache true so earlier drawing is kept, that draws part of an RGBA
     * image at (dx+dirtyX, dy+dirtyY). The dirty right and bottom edges are limited to the image:
     * imageWidth 100, dirtyX 80 and dirtyWidth 50 give a source of 80..100 and a destination width
     * of 20.
     */
    fun putImageData(
        rgbaBytes: ByteArray,
        imageWidth: Int,
        imageHeight: Int,
        dx: Float,
        dy: Float,
        dirtyX: Int,
        dirtyY: Int,
        dirtyWidth: Int,
        dirtyHeight: Int
    ) {
        val srcRect = android.graphics.Rect(
            dirtyX,
            dirtyY,
            Math.min(dirtyX + dirtyWidth, imageWidth),
            Math.min(dirtyY + dirtyHeight, imageHeight)
        )
        val dstWidth = srcRect.width()
        val dstHeight = srcRect.height()
        val dstLeft = dx + dirtyX
        val dstTop = dy + dirtyY
        val dstRectF = RectF(dstLeft, dstTop, dstWidth + dstLeft, dstHeight + dstTop)
        val step = CreateExtraAction.builder {
            // rgba2argb reorders every pixel so that a big-endian int read yields Android's
            // 0xAARRGGBB color; setPixels needs at least imageWidth*imageHeight ints, so rgbaBytes
            // must hold that many pixels.
            val buffer = ByteBuffer.wrap(rgba2argb(rgbaBytes)).order(ByteOrder.BIG_ENDIAN).asIntBuffer()
            val pixels = IntArray(rgbaBytes.size / 4)
            buffer.get(pixels)
            val bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight)
            bitmap
        }.onDraw { canvas, paint, bitmap ->
            if (clipSaveCount > initSaveCount) {
                canvas.restoreToCount(clipSaveCount)
            }
            canvas.drawBitmap(bitmap, srcRect, dstRectF, paint.toImagePaint())
        }.onRecycle { bitmap ->
            bitmap.recycle()
        }.createStep(this)
        performDraw(listOf(step), true)
    }

    /**
     * Calls onRecycle on every step in the three lists and empties them. A step held in more than
     * one list gets onRecycle more than once; CreateExtraAction clears its value on the first
     * call, so its recycle block runs only once.
     */
    fun release() {
        val recycle = { steps: ArrayList<DrawStep> ->
            steps.forEach {
                it.onRecycle()
            }
            steps.clear()
        }
        recycle(backupSteps)
        recycle(cachedSteps)
        recycle(allSteps)
        savedPaints.clear()
    }


    /**
     * Binds one action to one paint and forwards each lifecycle call with that paint.
     */
    class DrawStepWrapper(
        private val action: OnDrawAction,
        val paint: MyPaint
    ) : DrawStep {

        /**
         * Empty by default; performDraw sets "SizeInit" and checks for "setSize".
         */
        override var name: String = ""

        override fun onCreate() {
            action.onCreate(paint)
        }

        override fun onPrepare() {
            action.onPrepare(paint)
        }

        override fun onDraw(canvas: Canvas) {
            action.onDraw(canvas, paint)
        }

        override fun onRecycle() {
            action.onRecycle()
        }

    }

    /**
     * Stands in for an unknown method and only logs the method and data at each lifecycle call.
     */
    class UnsupportedAction(
        private val method: String,
        private val data: JSONArray
    ) : OnDrawActionAdapter() {

        override fun onCreate(paint: MyPaint) {
            FLog.e(TAG, "onCreate - Not supported action(method=$method, data=$data)")
        }

        override fun onDraw(canvas: Canvas, paint: MyPaint) {
            FLog.e(TAG, "onDraw - Not supported action(method=$method, data=$data)")
        }

        override fun onPrepare(paint: MyPaint) {
            FLog.e(TAG, "onPrepare - Not supported action(method=$method, data=$data)")
        }

        override fun onRecycle() {
            FLog.e(TAG, "onRecycle - Not supported action(method=$method, data=$data)")
        }

    }

    /**
     * Target point for moveTo/lineTo-style commands.
     */
    data class To(
        val x: Float,
        val y: Float
    )

    data class QuadraticCurveTo(
        val cpx: Float,
        val cpy: Float,
        val x: Float,
        val y: Float
    ) {
        constructor(data: JSONArray) : this(data.f(0), data.f(1), data.f(2), data.f(3))
    }

    data class BezierCurveTo(
        val cp1x: Float,
        val cp1y: Float,
        val cp2x: Float,
        val cp2y: Float,
        val x: Float,
        val y: Float
    ) {
        constructor(data: JSONArray) : this(data.f(0), data.f(1), data.f(2), data.f(3), data.f(4), data.f(5))
    }

    /**
     * Converts x, y, width and height into edges: (10, 20, 30, 40) becomes RectF(10, 20, 40, 60).
     */
    class Rect(
        x: Float,
        y: Float,
        w: Float,
        h: Float
    ) {

        val rect = RectF(
            x,
            y,
            x + w,
            y + h
        )

    }

    data class ArcTo(
        val x1: Float,
        val y1: Float,
        val x2: Float,
        val y2: Float,
        val radius: Float
    )

    /**
     * rect is the bounding square of a circle centred at (x, y) with radius r: (50, 50, 10) gives
     * (40, 40, 60, 60); the angles are in degrees.
     */
    class Arc(
        x: Float,
        y: Float,
        r: Float,
        val startDegrees: Float,
        val sweepDegrees: Float
    ) {

        val rect = RectF(
            x - r,
            y - r,
            x + r,
            y + r
        )

    }

    data class ShadowLayer(
        val radius: Float,
        val dx: Float,
        val dy: Float,
        val shadowColor: Int
    )

    data class Text(
        val text: String,
        val x: Float,
        val y: Float,
        val maxWidth: Float
    )

    /**
     * Both getters rebuild and return the same Matrix instance on every read, so a reference kept
     * by a caller changes on the next read.
     */
    class State(
        val scaleX: Float,
        val scaleY: Float,
        val skewX: Float,
        val skewY: Float,
        val translateX: Float,
        val translateY: Float
    ) {

        constructor(data: JSONArray) : this(data.f(0), data.f(3), data.f(2), data.f(1), data.f(4), data.f(5))

        val matrix: Matrix = Matrix()
            get() {
                return field.apply {
                    reset()
                    // The values go in as they came, a c e / b d f: x' = a x + c y + e, y' = b x + d y + f.
                    setValues(floatArrayOf(scaleX, skewX, translateX, skewY, scaleY, translateY, 0f, 0f, 1f))
                }
            }

        /**
         * Applies the reciprocal scale, the negated skew and a translation divided by the scale;
         * with scale 2 and translate 10, this gives scale 0.5 and translate -5.
         */
        val balanceMatrix: Matrix = Matrix()
            get() {
                return field.apply {
                    reset()
                    postScale(1 / scaleX, 1 / scaleY)
                    postSkew(-skewX, -skewY)
                    postTranslate(-translateX / scaleX, -translateY / scaleY)
                }
            }

    }

    data class Transform(
        val scaleX: Float,
        val scaleY: Float,
        val skewX: Float,
        val skewY: Float,
        val translateX: Float,
        val translateY: Float,
        val matrix: Matrix
    )


    /**
     * Moves the fourth byte of each 4-byte group to the front, so [R, G, B, A] becomes [A, R, G,
     * B]; throws when the size is not a multiple of 4.
     */
    private fun rgba2argb(rgba: ByteArray): ByteArray {
        if (rgba.size % 4 != 0) throw IllegalArgumentException("Illegal argument argb, size must be times of 4")
        val bytes = ByteArray(rgba.size)
        var i = 0
        while (i < rgba.size) {
            bytes[i] = rgba[i + 3]
            bytes[i + 1] = rgba[i]
            bytes[i + 2] = rgba[i + 1]
            bytes[i + 3] = rgba[i + 2]
            i += 4
        }
        return bytes
    }


    /**
     * Inverse of rgba2argb: [A, R, G, B] becomes [R, G, B, A].
     */
    private fun argb2rgba(argb: ByteArray): ByteArray {
        if (argb.size % 4 != 0) throw IllegalArgumentException("Illegal argument argb, size must be times of 4")
        val bytes = ByteArray(argb.size)
        var i = 0
        while (i < argb.size) {
            bytes[i] = argb[i + 1]
            bytes[i + 1] = argb[i + 2]
            bytes[i + 2] = argb[i + 3]
            bytes[i + 3] = argb[i]
            i += 4
        }
        return bytes
    }


    class ImageData(
        val bytes: ByteArray,
        val width: Int,
        val height: Int
    )

    /**
     * ByteBuffer is big-endian by default, so each ARGB int is written as its A, R, G, B bytes
     * before being reordered to RGBA.
     */
    fun bitmap2RgbaBytes(bitmap: Bitmap): ByteArray {
        val argbs = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(argbs, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val buffer = ByteBuffer.allocate(argbs.size * 4)
        buffer.asIntBuffer().put(argbs)
        val argb = buffer.array()
        return argb2rgba(argb)
    }


    /**
     * The path is chosen in onCreate, which newStep calls immediately, so changing isClipping
     * later does not move existing steps to the other path.
     */
    fun thePath(onDraw: (Canvas, MyPaint, ArcPath) -> Unit): DrawStep {
        return CreateExtraAction.builder {
            if (isClipping) {
                clipPath
            } else {
                thePath
            }
        }.onDraw(onDraw).createStep(this)
    }

    /**
     * onCreate runs once, when the step is created, and its result is passed to every draw.
     */
    fun <T> thePath(
        onCreate: () -> T,
        onDraw: (Canvas, MyPaint, ArcPath, T) -> Unit
    ): DrawStep {
        return CreateExtraAction.builder {
            val pathPair = Pair(if (isClipping) {
                clipPath
            } else {
                thePath
            }, onCreate())
            pathPair
        }.onDraw { canvas, paint, pair ->
            onDraw(canvas, paint, pair.first, pair.second)
        }.createStep(this)
    }


    /**
     * params is captured as it is and passed to every draw together with the chosen path.
     */
    private fun <T> thePath(
        params: T,
        onDraw: (Canvas, MyPaint, ArcPath, T) -> Unit
    ): DrawStep {
        return CreateExtraAction.builder {
            val pathPair = Pair(if (isClipping) {
                clipPath
            } else {
                thePath
            }, params)
            pathPair
        }.onDraw { canvas, paint, pair ->
            onDraw(canvas, paint, pair.first, pair.second)
        }.createStep(this)
    }




    /**
     * Owns a SizeF that starts at 0x0; onPrepare fills it and onDraw reads it. The final overrides
     * route both calls to the variants that take a size.
     */
    abstract class SizeChangeAction : OnDrawAction {

        private var size = SizeF(0F, 0F)

        override fun onCreate(paint: MyPaint) {
        }

        final override fun onPrepare(paint: MyPaint) {
            onPrepare(paint, size)
        }

        abstract fun onPrepare(paint: MyPaint, size: SizeF)

        final override fun onDraw(canvas: Canvas, paint: MyPaint) {
            onDraw(canvas, paint, size)
        }

        abstract fun onDraw(canvas: Canvas, paint: MyPaint, size: SizeF)

        override fun onRecycle() {
        }

    }


    /**
     * onCreate must run before onPrepare or onDraw, otherwise t!! throws NullPointerException;
     * after onRecycle, t is null again, so the step cannot be prepared or drawn.
     */
    abstract class CreateExtraAction<T> : OnDrawAction {

        private var t: T? = null

        final override fun onCreate(paint: MyPaint) {
            t = onCreateExtra()
            onCreate(paint, t!!)
        }

        abstract fun onCreateExtra(): T

        open fun onCreate(paint: MyPaint, t: T) {
        }

        final override fun onPrepare(paint: MyPaint) {
            onPrepare(paint, t!!)
        }

        open fun onPrepare(paint: MyPaint, t: T) {
        }

        final override fun onDraw(canvas: Canvas, paint: MyPaint) {
            onDraw(canvas, paint, t!!)
        }

        open fun onDraw(canvas: Canvas, paint: MyPaint, t: T) {
        }

        final override fun onRecycle() {
            t?.let {
                onRecycle(it)
            }
            t = null
        }

        open fun onRecycle(t: T) {
        }

        companion object {
            fun <T> builder(extraCreatorBlock: () -> T): Builder<T> {
                return Builder(extraCreatorBlock)
            }
        }

        /**
         * The built action reads the builder's fields. The create and prepare blocks run once and
         * are then cleared, so a step replayed from the cache is not re-prepared; the draw block
         * lasts until recycle. extraCreator is cleared after its first use, so one builder serves
         * one action.
         */
        class Builder<T>(extraCreatorBlock: () -> T) {

            private var extraCreator: (() -> T)? = extraCreatorBlock

            private var t: T? = null

            private var onCreate: ((MyPaint, T) -> Unit)? = null

            private var onPrepare: ((MyPaint, T) -> Unit)? = null

            private var onDraw: ((Canvas, MyPaint, T) -> Unit)? = null

            private var onRecycle: ((T) -> Unit)? = null

            fun onCreate(block: (MyPaint, T) -> Unit): Builder<T> {
                onCreate = block
                return this
            }

            fun onPrepare(block: (MyPaint, T) -> Unit): Builder<T> {
                onPrepare = block
                return this
            }

            fun onDraw(block: (Canvas, MyPaint, T) -> Unit): Builder<T> {
                onDraw = block
                return this
            }

            fun onRecycle(block: (T) -> Unit): Builder<T> {
                onRecycle = block
                return this
            }

            /**
             * Registers the built action through newStep, which runs onCreate at once.
             */
            fun createStep(context: Canvas2DContext): DrawStep {
                return context.newStep(build())
            }

            fun build(): CreateExtraAction<T> {
                return object : CreateExtraAction<T>() {

                    override fun onCreateExtra(): T {
                        return (extraCreator!!)().apply {
                            extraCreator = null
                        }
                    }

                    override fun onCreate(paint: MyPaint, t: T) {
                        this@Builder.onCreate?.invoke(paint, t)
                        this@Builder.onCreate = null
                    }

                    override fun onPrepare(paint: MyPaint, t: T) {
                        this@Builder.onPrepare?.invoke(paint, t)
                        this@Builder.onPrepare = null
                    }

                    override fun onDraw(canvas: Canvas, paint: MyPaint, t: T) {
                        this@Builder.onDraw?.invoke(canvas, paint, t)
                    }

                    override fun onRecycle(t: T) {
                        this@Builder.onDraw = null
                        this@Builder.onRecycle?.invoke(t)
                        this@Builder.onRecycle = null
                    }

                }
            }

        }

    }

    /**
     * Mutable, so SizeChangeAction can fill it in place.
     */
    class SizeF(var width: Float, var height: Float) {

        fun setSize(width: Float, height: Float) {
            this.width = width
            this.height = height
        }

    }

    /**
     * onPreDraw and onPostDraw set isDrawing; reading saveCountStack or lastState outside a pass
     * throws IllegalStateException.
     */
    class OnDrawStates {
        var isDrawing: Boolean = false

        private val saveCountStackReal: Stack<Int> = Stack()

        val saveCountStack: Stack<Int>
            get() {
                checkState()
                return saveCountStackReal
            }

        private fun checkState() {
            if (!isDrawing) {
                throw IllegalStateException("All fields are only accessible during drawing. Set isDrawing field before use fields.")
            }
        }

        /**
         * Setting it outside a pass throws IllegalStateException as well.
         */
        var lastState: State? = null
            get() {
                checkState()
                return field
            }
            set(value) {
                checkState()
                field = value
            }
    }

    // ----------- api ------------

    override val canvasType: ICanvasContext.Type
        get() = ICanvasContext.Type.TWO_D

    override val isContextLost: Boolean
        get() = false

    /**
     * Returns new default attributes on every read.
     */
    override val contextAttributes: CanvasContextAttributes
        get() = CanvasContextAttributes()

    override fun initV8Runtime(v8: V8) {
    }

    override val isV8RuntimeInitialized: Boolean
        get() = super.isV8RuntimeInitialized


}
