/*
 * Resolves a color resource with the view's own context (so theme and night mode apply).
 */
package app.ui

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

@ColorInt
fun View.getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)
