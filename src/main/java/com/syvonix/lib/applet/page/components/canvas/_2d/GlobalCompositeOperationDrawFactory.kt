/*
 * Turns a composite-operation name from the first argument into a PorterDuffXfermode and installs
 * it on the paint when the step is drawn. The builder picks the mode once, and onDraw assigns that
 * same xfermode object to the paint each time the step runs.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import org.json.JSONArray

internal class GlobalCompositeOperationDrawFactory(private val owner: PaintFactoryMap) : (String, JSONArray) -> DrawStep {

    override operator fun invoke(method: String, data: JSONArray): DrawStep {
        return Canvas2DContext.CreateExtraAction.builder {
            // Matching is exact and case-sensitive: any name not listed, such as "multiply" or
            // "Source-Over", falls to the else branch and draws as SRC_OVER. "lighter" maps to
            // LIGHTEN, and "copy" maps to SRC, which keeps only the source.
            when (data.getString(0)) {
                "source-over" -> PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
                "source-atop" -> PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
                "source-in" -> PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                "source-out" -> PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
                "destination-atop" -> PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
                "destination-in" -> PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                "destination-out" -> PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                "destination-over" -> PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
                "lighter" -> PorterDuffXfermode(PorterDuff.Mode.LIGHTEN)
                "copy" -> PorterDuffXfermode(PorterDuff.Mode.SRC)
                "xor" -> PorterDuffXfermode(PorterDuff.Mode.XOR)
                else -> PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            }
        }.onDraw { _, paint, mode -> paint.xfermode = mode }
            .createStep(owner.owner)
    }
}
