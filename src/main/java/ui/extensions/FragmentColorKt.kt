/*
 * Resolves a color resource to a color int through the fragment's attached context.
 */
package ui.extensions

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.getFragmentColor(@ColorRes colorRes: Int) : Int {
    return ContextCompat.getColor(requireContext(), colorRes)
}
