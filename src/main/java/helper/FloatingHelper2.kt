/*
 * Set-up of a floating view that lives inside one activity (a scope floating window): its layout
 * and start position, built with builder(). install(activity) puts it over the activity's content
 * and makes it the current floating view of FloatingManager.
 */
package helper

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.petterp.floatingx.assist.helper.FxBasisHelper
import floating.FloatingScopeControl
import floatingmanager.FloatingManager

class FloatingHelper2 : FxBasisHelper() {

    /** Places the floating view over the activity's content and returns its control. */
    fun install(activity: Activity): FloatingScopeControl {
        val control = FloatingScopeControl(this)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        control.attachTo(content)
        FloatingManager.setCurrent(control, this)
        return control
    }

    class Builder {
        private val helper = FloatingHelper2()

        fun setLayout(@LayoutRes layoutId: Int): Builder = apply { helper.layoutId = layoutId }

        fun setX(x: Float): Builder = apply { helper.x = x }

        fun setY(y: Float): Builder = apply { helper.y = y }

        fun setEnableDrag(enable: Boolean): Builder = apply { helper.enableDrag = enable }

        fun build(): FloatingHelper2 = helper
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
