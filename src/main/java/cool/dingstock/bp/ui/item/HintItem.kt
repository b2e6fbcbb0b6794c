/*
 * Holds an icon resource, title, cause and suggestion for one hint.
 */
package cool.dingstock.bp.ui.item

import androidx.annotation.DrawableRes

data class HintItem(
    @DrawableRes val imgResId: Int,
    val title: String,
    val cause: String,
    val suggest: String
)
