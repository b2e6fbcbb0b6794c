/*
 * Provides an Android canvas view that is exposed to a V8 runtime as the global "canvas",
 * alongside a "console" object. Size changes reported by its CanvasStyle are applied to the view's
 * layout parameters on the UI thread. The view adds itself to the activity's CanvasRegistry when
 * attached, re-registers under its id once one is set, and removes itself on detach. injectGlobals
 * must run before v8 or myBinding are read.
 */
package com.syvonix.lib.applet.canvas2

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Object
import com.syvonix.lib.applet.canvas.BaseCanvasView
import com.syvonix.lib.applet.canvas2.binding.Bindable
import com.syvonix.lib.applet.canvas2.binding.annotation.BindingField
import com.syvonix.lib.applet.canvas2.bridge.JsObjectBinder
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.ext.justAs
import com.syvonix.lib.applet.modules.ext.pixels2dp
import com.syvonix.lib.applet.utils.MutableSizeF

class WebCanvasView(context: Context) : BaseCanvasView(context), AppPlatformProvider, Bindable {

    private lateinit var canvasContext: V8CanvasContext
    private lateinit var v8inner: V8

    override val style: CanvasStyle
        get() = canvasStyle
    /**
     * An id can be set only once: any later assignment throws, even one with the same value. Each
     * accepted assignment then tries to register the canvas under its new id.
     */
    override var canvasId: String = ""
        set(value) {
            if (field.isNotEmpty()) {
                throw IllegalArgumentException("Changing canvas id is not allowed")
            }
            field = value
            CanvasRegistry.forActivity(context.justAs()).registerCanvas(this)
        }

    @field:BindingField(binding = true)
    private val canvasStyle: CanvasStyle

    /**
     * Captured in dp on first access and never updated afterwards. For example, a view 1080 px
     * wide at density 3 gives a viewport width of 360.
     */
    private val viewport by lazy {
        MutableSizeF(width.pixels2dp(context), height.pixels2dp(context))
    }

    init {
        // Each style change resizes only the changed dimension and keeps the view's current size
        // for the other one.
        canvasStyle = CanvasStyle { style, key ->
            when (key) {
                "width" -> {
                    applySize(style.widthInPixels(context), height)
                }

                "height" -> {
                    applySize(width, style.heightInPixels(context))
                }
            }
        }
    }

    private fun applySize(w: Int, h: Int) {
        // Posted so that the layout change runs on the UI thread after the current message.
        post {
            layoutParams.apply {
                width = w
                height = h
            }
            requestLayout()
        }
    }

    override fun injectGlobals(v8: V8) {
        // Stored for the v8 getter, which throws if it is read before this call.
        this.v8inner = v8

        val canvasObject = V8Object(v8).also {
            JsObjectBinder.bind(it, this)
            v8.add("canvas", it)
        }

        // Only the Java-side handle is released; the global "canvas" stays reachable from
        // JavaScript.
        canvasObject.close()

        val console = ConsoleObject()

        val consoleV8Object = V8Object(v8).also {
            JsObjectBinder.bind(it, console)
            v8.add("console", it)
        }

        consoleV8Object.close()
    }

    override fun getCareForFieldKeys() = arrayOf("width", "height")

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        CanvasRegistry.forActivity(context.justAs()).addCanvas(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removal is skipped once the activity is destroyed, because the registry's onDestroy
        // observer has already cleared everything.
        with(context.justAs<FinAppHomeActivity>()) {
            if (!isDestroyed) {
                CanvasRegistry.forActivity(this).removeCanvas(this@WebCanvasView)
            }
        }
    }

    override fun buildBinding(v8: V8): V8Object {
        val binding = super.buildBinding(v8)
        val widthDp = viewport.width.toDouble()
        val heightDp = viewport.height.toDouble()

        Log.d("V8WebCanvasView", "getMyBinding apply widthDp=$widthDp heightDp=$heightDp")

        // An id is added only when the base binding has no "type" and an id is set; "type"
        // defaults to "canvas".
        if (!binding.contains("type") && canvasId.isNotEmpty()) {
            binding.add("id", canvasId)
        }
        if (!binding.contains("type")) {
            binding.add("type", "canvas")
        }
        // Both the size and the client size report the captured dp viewport, not the current pixel
        // size.
        binding.add("width", widthDp)
        binding.add("height", heightDp)
        binding.add("clientWidth", widthDp)
        binding.add("clientHeight", heightDp)
        return binding
    }

    val bitmap: Bitmap
        get() = canvasContext.bitmap

    val myBinding: V8Object
        get() = buildBinding(v8)

    /**
     * Divides the current pixel width by the captured dp width, so 1080 px over 360 dp gives 3.
     */
    val pixelRatioX: Float
        get() = width / viewport.width
    val pixelRatioY: Float
        get() = height / viewport.height

    val v8: V8
        get() = v8inner

    override fun performClick(): Boolean {
        return super.performClick()
    }

    companion object
}
