/*
 * A FrameLayout whose children tagged for physics fall and bounce inside it: the world is sized
 * to the layout, bodies are made for the children once they are laid out, and every frame steps
 * the world one tick and moves the children to their bodies.
 */
package cool.dalrora.lib_base.view.jbox2d

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.FrameLayout
import cool.dingstock.lib_base.view.jbox2d.JBoxCollisionImpl

class JBoxCollisionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val collision = JBoxCollisionImpl(this)

    init {
        setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        collision.setWorldSize(w, h)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        collision.start(false)
    }

    /** Tilt reading from the accelerometer: it becomes the world's gravity. */
    fun onSensorChanged(x: Float, y: Float) {
        collision.setGravity(x, y)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // updateViews invalidates this layout, so drawing keeps the world stepping.
        collision.updateViews()
    }
}
