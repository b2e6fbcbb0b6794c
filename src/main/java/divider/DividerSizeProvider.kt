/*
 * Picks the pixel size of a divider: an explicit size wins, then the drawable's intrinsic height
 * or width, and otherwise the context default read once at construction.
 */
package divider

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.Px
import androidx.annotation.VisibleForTesting

import com.fondesa.recyclerviewdivider.Divider
import com.fondesa.recyclerviewdivider.Grid
import com.fondesa.recyclerviewdivider.size.SizeProvider

/**
 * Definisce la dimensione di un divider considerando l'ordine di priorità:
 *
 *
 *  1. Il [dividerSize] dato al costruttore
 *  1. L'intrinsic size del [Drawable] del divider
 *  1. Il [defaultSize]
 *
 *
 * @property dividerSize la dimensione del divider, se definita.
 * @property defaultSize il spazio di separazione di default derivato dalle risorse del contesto.
 */
internal class DividerSizeProvider(
    context: Context,
    @Px @VisibleForTesting internal val dividerSize: Int?
) : SizeProvider {

    @Px
    private val defaultSize = context.defaultSize

    @Px
    override fun getDividerSize(grid: Grid, divider: Divider, dividerDrawable: Drawable): Int {
        dividerSize?.let { return it }
        // When isHorizontal is true the intrinsic height is used as the size, otherwise the
        // intrinsic width.
        val intrinsicSize = if (divider.orientation.isHorizontal) {
            dividerDrawable.intrinsicHeight
        } else {
            dividerDrawable.intrinsicWidth
        }
        // Drawables without an intrinsic dimension, such as a plain color, report -1, which
        // selects defaultSize.
        return if (intrinsicSize == -1) defaultSize else intrinsicSize
    }
}
