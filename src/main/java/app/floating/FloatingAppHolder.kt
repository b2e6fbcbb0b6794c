/*
 * Hosts the app-wide floating container in the decor view of one activity at a time. The container
 * is made once with the application context, so it can move from activity to activity: attach adds
 * it to the given activity (taking it off the previous one), detach takes it off that activity. f
 * places it on the activity now on top and fails while there is none. show and hide toggle its
 * visibility, and reset takes it off its activity and drops it.
 */
package app.floating

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import appcontext.AppContextHolder
import com.petterp.floatingx.listener.provider.IFxPlatformProvider
import com.petterp.floatingx.util._FxExt
import com.petterp.floatingx.view.FxDefaultContainerView
import com.petterp.floatingx.view.IFxInternalHelper
import floatinghelper.FloatingHelper

/**
 * 全局浮窗接口实现
 */
class FloatingAppHolder(
    private val helper: FloatingHelper,
    private val control: FloatingAppControl,
) : IFxPlatformProvider<FloatingHelper> {
    private var containerView: FxDefaultContainerView? = null

    /**
     * 添加到当前栈顶的Activity上
     */
    override fun f(): Boolean {
        val activity = _FxExt.g() ?: return false
        return attach(activity)
    }

    fun attach(activity: Activity): Boolean {
        val parentView = _FxExt.e(activity) ?: return false
        val container = containerView ?: FxDefaultContainerView(helper, activity.applicationContext).also {
            it.initView()
            containerView = it
        }
        if (container.parent === parentView) return true
        (container.parent as? ViewGroup)?.removeView(container)
        parentView.addView(container)
        return true
    }

    fun detach(activity: Activity) {
        val container = containerView ?: return
        val parentView = _FxExt.e(activity) ?: return
        if (container.parent === parentView) {
            parentView.removeView(container)
        }
    }

    override fun k(): FloatingAppControl = control

    override fun c(): FloatingHelper = helper

    override fun getContext(): Context? = AppContextHolder.getInstance().getContext()

    override fun getInternalView(): IFxInternalHelper? = containerView

    override fun hide() {
        containerView?.isVisible = false
    }

    override fun show() {
        containerView?.isVisible = true
    }

    override fun reset() {
        containerView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        containerView = null
    }
}
