/*
 * Screen with a view model and a view binding: the binding class the screen names as VB is
 * inflated (its static inflate(LayoutInflater)) and its root set as content, so such screens need
 * no layout id. Everything else is VMActivity's.
 */
package cool.dingstock.appbase.mvvm.activity.viewbinding

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import cool.dingstock.appbase.mvvm.activity.BaseViewModel
import cool.dingstock.appbase.mvvm.activity.VMActivity

abstract class VMBindingActivity<VM : BaseViewModel, VB : ViewBinding> : VMActivity<VM>() {

    private var mViewBinding: VB? = null

    val viewBinding: VB
        @JvmName("viewBindingProperty")
        get() = getViewBinding()

    fun getViewBinding(): VB {
        if (mViewBinding == null) {
            mViewBinding = createViewBinding()
        }
        return mViewBinding!!
    }

    /**
     * Inflates the screen's binding through the binding class's inflate(LayoutInflater).
     */
    @Suppress("UNCHECKED_CAST")
    open fun createViewBinding(): VB {
        val cls = findTypeArgument(javaClass, ViewBinding::class.java)
            ?: throw IllegalStateException("${javaClass.name} names no ViewBinding class")
        val inflate = cls.getMethod("inflate", LayoutInflater::class.java)
        return inflate.invoke(null, layoutInflater) as VB
    }

    override fun setContentLayout() {
        setContentView(viewBinding.root)
    }
}
