/*
 * Center dialog whose content comes from the ViewBinding type argument, read by reflection from
 * the generic superclass instead of from a layout resource. BaseCenterDialog's constructor calls
 * onCreateView, which inflates that binding and stores it in viewBinding.
 */
package cool.dingstock.appbase.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 使用View Binding  方式 的 Center Dialog
 */
abstract class BaseCenterBindingDialog<VB:ViewBinding>: BaseCenterDialog {
    constructor(context: Context, @StyleRes themeResId: Int) : super(context, themeResId)

    constructor(context: Context) : super(context)

    @get:JvmName("viewBindingProperty")
    @set:JvmName("viewBindingProperty")
    lateinit var viewBinding:VB

    fun getViewBinding(): VB = viewBinding


    override fun onCreateView(group: View): View {
        val cls= (javaClass.genericSuperclass as? ParameterizedType)
            ?.actualTypeArguments?.get(0) as? Class<*>
        val method=cls?.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )

        // Generated inflate is static, hence the null receiver; attachToParent is false because
        // BaseCenterDialog adds the returned root itself.
        viewBinding= method?.invoke(null, LayoutInflater.from(context), group, false) as VB
        return viewBinding.root
    }

    /**
     * Returning 0 makes the base constructor take the onCreateView branch.
     */
    final override fun getLayoutRes(): Int=0

}
