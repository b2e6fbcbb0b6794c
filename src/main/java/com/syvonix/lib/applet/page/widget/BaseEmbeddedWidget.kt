/*
 * Binds a text editor to a surface from the embedded-widget host, so the editor can render into
 * that surface and receive its touches. Construction marks the editor config as embedded. When the
 * params hold a non-blank "data" entry, it posts InitDataRunnable to the UI thread, which asks the
 * subclass's resolvePage for the editor, stores it as renderer and installs LockCanvasCallback.
 * That callback draws through lockCanvas and unlockCanvas, but only after onSurfaceCreated has
 * stamped surfaceCreatedTime and 500 ms have passed.
 */
package com.syvonix.lib.applet.page.widget

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.Surface
import com.syvonix.lib.applet.page.PageCore
import com.syvonix.lib.applet.embedded.SurfaceWidgetClient
import com.syvonix.lib.applet.input.TextEditorCallbacks
import com.syvonix.lib.applet.input.TextEditorEditText
import com.tencent.smtt.export.external.embeddedwidget.interfaces.IEmbeddedWidget

abstract class BaseEmbeddedWidget(
    pageCore: PageCore,
    params: Map<String, String>,
    widget: IEmbeddedWidget
) : SurfaceWidgetClient(pageCore, params, widget) {

    /**
     * -1 means the surface does not exist yet, and LockCanvasCallback checks for exactly this
     * value.
     */
    private var surfaceCreatedTime: Long = -1

    /**
     * Declared above the init block so its null initializer runs first; if the posted task runs at
     * once on the UI thread during construction, the editor it sets is not overwritten.
     */
    private var renderer: TextEditorEditText? = null

    init {
        initWithData()
    }

    val textEditorManager: TextEditorCallbacks
        get() = pageCore.textEditorManager

    abstract fun resolvePage(params: String): TextEditorEditText?

    override fun draw(canvas: Canvas, surface: Surface?) {
    }

    override fun getViewId(): String? {
        return renderer?.inputId?.toString()
    }

    override fun onSurfaceCreated(surface: Surface?) {
        super.onSurfaceCreated(surface)
        surfaceCreatedTime = System.currentTimeMillis()
        // Covers an editor that was resolved before the surface existed; if renderer is still
        // null, InitDataRunnable draws once it resolves.
        drawFrame()
    }

    override fun dispatchTouch(event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val editText = renderer
        return if (event != null && editText != null) {
            editText.onEmbeddedTouchEvent(toScaledEvent(event))
        } else {
            false
        }
    }

    fun setRenderer(renderer: TextEditorEditText?) {
        this.renderer = renderer
    }

    private fun initWithData() {
        textEditorManager.editorConfig().isEmbedded = true

        val data = params["data"]
        if (data.isNullOrBlank()) return

        val task = InitDataRunnable(this, data)
        activity.runOnUiThread(task)
    }

    private fun drawFrame() {
        renderer?.run {
            draw(null)
        }
    }

    class InitDataRunnable(
        val widget: BaseEmbeddedWidget,
        private val data: String
    ) : Runnable {

        override fun run() {
            val editText = widget.resolvePage(data) ?: return
            widget.setRenderer(editText)
            editText.callback = LockCanvasCallback(editText, this)
            widget.drawFrame()
        }
    }

    class LockCanvasCallback(
        private val editText: TextEditorEditText,
        private val task: InitDataRunnable
    ) : TextEditorEditText.CanvasDrawCallback {

        override fun requestDraw(onLockCanvas: (Canvas?) -> Unit) {
            val startTime = task.widget.surfaceCreatedTime
            // Before the surface exists, the editor is handed a null canvas instead of a deferred
            // draw.
            if (startTime == -1L) {
                onLockCanvas(null)
                return
            }

            val block: () -> Unit = {
                val canvas = task.widget.lockCanvas()
                onLockCanvas(canvas)
                task.widget.unlockCanvas(canvas)
            }

            // draw no earlier than 500 ms after the surface was created
            val delay = 500 - (System.currentTimeMillis() - startTime)

            // Example: a surface created at t=1000 and a draw requested at t=1200 give a delay of
            // 300, so the block is posted; a request at t=1600 gives -100 and draws at once.
            if (delay > 0) {
                editText.handler.postDelayed(Runnable { block() }, delay)
            } else {
                block()
            }
        }
    }
}
