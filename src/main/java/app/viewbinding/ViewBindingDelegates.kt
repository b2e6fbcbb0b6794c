/*
 * Gives Activity a viewBinding factory whose returned ActivityViewBindingProperty inflates the
 * binding on first read, for use with by.
 */
package app.viewbinding

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

object ViewBindingDelegates {
    @JvmStatic
    fun <V : ViewBinding> Activity.viewBinding(
        viewInflater: (LayoutInflater) -> V
    ): ReadOnlyProperty<Activity, V> =
        ActivityViewBindingProperty(viewInflater)
}
