/*
 * Property delegate giving a fragment the view binding of its view: the binding class's static
 * bind(View) on the fragment's view, made on first read and dropped when the view is destroyed.
 */
package cool.dingstock.appbase.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentBindingDelegate<VB : ViewBinding>(
    private val bindingClass: Class<VB>
) : ReadOnlyProperty<Fragment, VB> {

    private var binding: VB? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        binding?.let { return it }
        val method = bindingClass.getMethod("bind", View::class.java)
        @Suppress("UNCHECKED_CAST")
        val vb = method.invoke(null, thisRef.requireView()) as VB
        if (thisRef.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return vb
        binding = vb
        thisRef.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) binding = null
        })
        return vb
    }
}
