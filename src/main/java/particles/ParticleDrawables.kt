/*
 * The confetti pieces of the particle burst: small round and square pieces in the app's bright
 * colours, drawn in code.
 */
package particles

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object ParticleDrawables {

    private val colors = intArrayOf(
        0xFFFF4A4A.toInt(), 0xFFFFC53D.toInt(), 0xFF3DD598.toInt(), 0xFF4D7CFE.toInt(), 0xFFB37FEB.toInt()
    )

    /** A fresh set of pieces: for each colour one dot and one square, 8 px across. */
    @JvmStatic
    fun getDrawables(): List<Drawable> {
        val list = ArrayList<Drawable>()
        for (color in colors) {
            list.add(GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(color)
                setSize(8, 8)
            })
            list.add(GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(color)
                setSize(8, 8)
            })
        }
        return list
    }
}
