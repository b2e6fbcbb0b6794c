/*
 * Drives a floating window scoped to one parent view inside an activity's hierarchy. q creates a
 * FloatingPlatformProvider bound to this control. attachTo passes the parent to that provider,
 * which must happen before the provider can add its container.
 */
package floating

import android.app.Application
import android.view.View
import android.view.ViewGroup
import com.petterp.floatingx.imp.FxBasisControlImp
import com.petterp.floatingx.listener.control.IFxScopeControl
import helper.FloatingHelper2

/**
 * 作用域悬浮Control
 */
class FloatingScopeControl(
    helper: FloatingHelper2,
) : FxBasisControlImp<FloatingHelper2, FloatingPlatformProvider>(
    helper,
), IFxScopeControl {
    override fun q(f: FloatingHelper2): FloatingPlatformProvider =
        FloatingPlatformProvider(helper = f, control = this)

    override fun updateView(view: View) {
        // A view whose context is the Application itself is refused here, before the base class
        // update runs.
        if (view.context is Application) {
            throw IllegalStateException("view = Application,Scope floating windows cannot use application-level views!")
        }
        super.updateView(view)
    }

    /**
     * 绑定
     */
    fun attachTo(parentView: ViewGroup) {
        platformProvider.setParentView(parentView)
    }
}
