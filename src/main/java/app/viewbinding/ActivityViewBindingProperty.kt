/*
 * Property delegate for an Activity's ViewBinding: the first read inflates it with the Activity's
 * LayoutInflater, and later reads return the cached instance.
 */
package app.viewbinding

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 泛型 ViewBinding 委托，支持延迟绑定与复用。
 */
class ActivityViewBindingProperty<V : ViewBinding>(
    private val viewInflater: (LayoutInflater) -> V
) : ReadOnlyProperty<Activity, V> {

    private var binding: V? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): V {
        if (binding == null) {
            binding = viewInflater(thisRef.layoutInflater)
            // Runs only on the first read, so the content view is set once.
            thisRef.setContentView(binding!!.root)
        }
        return binding!!
    }
}
