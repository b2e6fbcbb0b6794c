/*
 * Registry of the app's floating views: the current one (control(), its settings with
 * configControl()) and the app-wide ones by key. control() before any floating view was installed
 * answers a control that does nothing.
 */
package floatingmanager

import android.view.View
import com.petterp.floatingx.assist.helper.FxBasisHelper
import com.petterp.floatingx.listener.control.IFxControl

object FloatingManager {

    private val controls = LinkedHashMap<String, IFxControl>()
    private var current: IFxControl? = null
    private var currentHelper: FxBasisHelper? = null

    private val none = object : IFxControl {
        override fun show() {}
        override fun hide() {}
        override fun cancel() {}
        override fun isShow(): Boolean = false
        override fun getView(): View? = null
        override fun updateView(view: View) {}
    }

    /** Makes the control (of the helper) the current floating view. */
    @JvmStatic
    fun setCurrent(control: IFxControl, helper: FxBasisHelper) {
        current?.takeIf { it !== control }?.cancel()
        current = control
        currentHelper = helper
    }

    /** The current floating view's control. */
    @JvmStatic
    fun control(): IFxControl = current ?: none

    /** The app-wide floating view registered under the key, if any. */
    @JvmStatic
    fun control(key: String): IFxControl? = controls[key]

    @JvmStatic
    fun putControl(key: String, control: IFxControl) {
        controls[key] = control
    }

    @JvmStatic
    fun removeControl(key: String, control: IFxControl) {
        if (controls[key] === control) controls.remove(key)
        if (current === control) {
            current = null
            currentHelper = null
        }
    }

    /** Settings of the current floating view. */
    @JvmStatic
    fun configControl(): ConfigControl = ConfigControl(currentHelper)

    /** Behaviour settings of a floating view; what the helper has no room for is only kept. */
    class ConfigControl internal constructor(private val helper: FxBasisHelper?) {
        var edgeOffset: Float = 0f
            private set
        var edgeAdsorption: Boolean = true
            private set
        var clickable: Boolean = true
            private set
        var animation: Boolean = true
            private set
        var edgeRebound: Boolean = true
            private set

        /** Gap kept to the host's edges, in px. */
        fun setEdgeOffset(offset: Float): ConfigControl = apply { edgeOffset = offset }

        /** Whether the view snaps to the nearest side after a drag. */
        fun setEnableEdgeAdsorption(enable: Boolean): ConfigControl = apply { edgeAdsorption = enable }

        /** Whether the view follows drags. */
        fun setEnableTouch(enable: Boolean): ConfigControl = apply { helper?.enableDrag = enable }

        fun setEnableClick(enable: Boolean): ConfigControl = apply { clickable = enable }

        fun setEnableAnimation(enable: Boolean): ConfigControl = apply { animation = enable }

        fun setEnableEdgeRebound(enable: Boolean): ConfigControl = apply { edgeRebound = enable }
    }
}
