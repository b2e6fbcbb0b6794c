/*
 * Property delegate that inflates a view binding (the binding class's static
 * inflate(LayoutInflater, ViewGroup, boolean)) on first read and keeps it.
 */
package cool.dingstock.appbase.ext

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Nothing clears the cached binding, so the first inflated view is reused for as long as the
 * delegate lives.
 */
class InflateBindingDelegate<VB : ViewBinding>(
    private val bindingClass: Class<VB>,
    private val layoutInflater: LayoutInflater,
    private val parent: View?,
    private val attachToParent: Boolean
) : ReadOnlyProperty<Any?, VB> {

    private var binding: VB? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): VB {
        binding?.let { return it }
        // Looks up the static three-argument inflate by reflection; a binding class without it
        // makes getMethod throw NoSuchMethodException on first read.
        val method = bindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        @Suppress("UNCHECKED_CAST")
        val vb = method.invoke(null, layoutInflater, parent as? ViewGroup, attachToParent) as VB
        binding = vb
        return vb
    }
}
