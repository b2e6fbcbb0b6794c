/*
 * Hosts the floating container inside a parent ViewGroup that the caller supplies and that is held
 * only through a weak reference. setParentView, reached through the control's attachTo, stores the
 * parent. f then creates a single FxDefaultContainerView, initializes it and adds it to that
 * parent. f returns false while no parent is set or the parent has been collected. show and hide
 * toggle the container's visibility, and reset removes the container from the parent and drops the
 * reference.
 */
package floating

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.petterp.floatingx.listener.provider.IFxPlatformProvider
import com.petterp.floatingx.view.FxDefaultContainerView
import com.petterp.floatingx.view.IFxInternalHelper
import helper.FloatingHelper2
import java.lang.ref.WeakReference

/**
 * 作用域浮窗接口实现
 */
class FloatingPlatformProvider(
    private val helper: FloatingHelper2,
    private val control: FloatingScopeControl,
) :
    IFxPlatformProvider<FloatingHelper2> {
    private var containerView: FxDefaultContainerView? = null
    /**
     * This is weak so that the provider does not keep the parent alive; once the parent is
     * collected, getContext returns null and f fails.
     */
    private var parentRef: WeakReference<ViewGroup>? = null

    /**
     * 添加view到画布上
     */
    override fun f(): Boolean {
        if (containerView == null) {
            val parentView = getParentView()
            if (parentView == null) {
                return false
            }
            containerView = FxDefaultContainerView(c(), parentView.context).also {
                it.initView()
            }

            parentView.addView(containerView)
        }
        return true
    }

    override fun k(): FloatingScopeControl = control

    override fun c(): FloatingHelper2 = helper

    private fun getParentView(): ViewGroup? {
        return parentRef?.get()
    }

    fun setParentView(parentView: ViewGroup) {
        parentRef = WeakReference(parentView)

    }

    override fun getContext(): Context? {
        return getParentView()?.context
    }

    override fun getInternalView(): IFxInternalHelper? = containerView

    override fun hide() {
        containerView?.isVisible = false
    }

    override fun show() {
        containerView?.isVisible = true
    }

    override fun reset() {
        getParentView()?.removeView(containerView)
        parentRef?.clear()
        parentRef = null
    }
}
