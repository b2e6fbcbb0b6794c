/*
 * Resolves a color resource through the fragment's context, so it throws while the fragment is
 * detached.
 */
package cool.dingstock.foundation.ext

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.getFragmentColor(@ColorRes resId: Int): Int =
    ContextCompat.getColor(requireContext(), resId)
