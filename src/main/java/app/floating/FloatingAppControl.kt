/*
 * Keeps an app-wide floating view bound to the Application context. It builds its holder, rejects
 * views with any other context, and shifts every y-coordinate by the helper's yOffset before
 * delegating moves. Callers attach or detach it per Activity, and reset also unregisters it from
 * FloatingManager.
 */
package app.floating

import android.app.Activity
import android.app.Application
import android.view.View
import com.petterp.floatingx.imp.FxBasisControlImp
import com.petterp.floatingx.listener.control.IFxAppControl
import com.petterp.floatingx.util._FxExt
import floatinghelper.FloatingHelper
import floatingmanager.FloatingManager

class FloatingAppControl(helper: FloatingHelper) :
    FxBasisControlImp<FloatingHelper, FloatingAppHolder>(helper), IFxAppControl {
    override fun k(): Activity? {
        val id = j()?.parent ?: return null
        // Returns _FxExt.g() only when the parent from j() equals _FxExt.e applied to it, and a
        // missing parent or null g() gives null.
        return if (id == _FxExt.g()?.let { _FxExt.e(it) }) _FxExt.g() else null
    }

    override fun reset() {
        super.reset()
        FloatingManager.removeControl(helper.key(), this)
    }

    override fun q(floatingHelper: FloatingHelper): FloatingAppHolder {
        return FloatingAppHolder(floatingHelper, this)
    }

    override fun updateView(view: View) {
        check(view.context is Application) { "view.context != Application,The global floating window must use application as context!" }
        super.updateView(view)
    }

    fun hideForActivity(activity: Activity) {
        platformProvider.detach(activity)
    }

    fun showForActivity(activity: Activity) {
        // When attach fails, show() is skipped.
        if (!platformProvider.attach(activity)) return
        show()
    }

    override fun f(x: Float, y: Float, animated: Boolean) {
        // For example, a yOffset of 24 moves a request for y=100 to 124.
        super.f(x, y + helper.yOffset, animated)
    }
}
