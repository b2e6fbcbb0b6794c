/*
 * Each test builds an OffscreenCanvas2D with a pixel size, sometimes with an equal logical size so
 * that one unit is one pixel, and passes draw a JSON object holding an actions array of method and
 * data pairs. draw returns null when the actions ran and an error text otherwise. The tests then
 * read single pixels from the canvas bitmap or from the bitmap getPixels returns, where an
 * unpainted pixel reads 0.
 */
package com.syvonix.lib.applet.canvas.offscreen

import android.content.Context
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.syvonix.lib.applet.utils.LogicSize
import com.syvonix.lib.applet.utils.PhysicalSize
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The web-style canvas context (fillStyle/fillRect commands) drawing on an offscreen canvas's bitmap. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OffscreenCanvas2DTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun fillRectPaintsTheBitmap() {
        val canvas = OffscreenCanvas2D(context, "c2", PhysicalSize(40, 40))
        val error = canvas.canvasContext.draw(
            JSONObject(
                """{"actions":[{"method":"fillStyle","data":["#00ff00"]},
                   {"method":"fillRect","data":[0,0,10,10]}],"reserve":false}"""
            )
        )
        assertNull(error)
        // (5, 5) lies inside the 10 by 10 rectangle at the origin, and (30, 30) lies outside it.
        assertEquals(Color.GREEN, canvas.bitmap.getPixel(5, 5))
        assertEquals(0, canvas.bitmap.getPixel(30, 30))
    }

    @Test
    fun aRegionPastTheEdgeIsReadUpToTheEdge() {
        val canvas = OffscreenCanvas2D(context, "c4", PhysicalSize(40, 40), LogicSize(40f, 40f))
        canvas.canvasContext.draw(
            JSONObject(
                """{"actions":[{"method":"fillStyle","data":["#00ff00"]},
                   {"method":"fillRect","data":[10,10,10,10]}]}"""
            )
        )
        // The region runs from 10 to 50 on a 40-pixel canvas, so 40 - 10 = 30 columns remain, and
        // region pixel (5, 5) is canvas pixel (15, 15), inside the green square.
        val pixels = canvas.canvasContext.getPixels(10, 10, 40, 40).bitmap
        assertEquals(30, pixels.width)
        assertEquals(Color.GREEN, pixels.getPixel(5, 5))
    }

    /** Fills the path that the commands ("method x,y,..." apart by ";") build, on a 40 x 40 canvas. */
    private fun fillPath(commands: String): OffscreenCanvas2D {
        val canvas = OffscreenCanvas2D(context, "c5", PhysicalSize(40, 40), LogicSize(40f, 40f))
        // The word before the first space becomes the method and the rest, possibly empty, is
        // pasted in as the data array, so "closePath" gets data [].
        val actions = commands.split(";").joinToString(",") { c ->
            """{"method":"${c.substringBefore(" ")}","data":[${c.substringAfter(" ", "")}]}"""
        }
        // fill comes after every path command, so the whole path is filled green at once.
        assertNull(canvas.canvasContext.draw(JSONObject("""{"actions":[{"method":"fillStyle","data":["#00ff00"]},$actions,{"method":"fill","data":[]}]}""")))
        return canvas
    }

    @Test
    fun arcToRoundsTheCornerWithItsRadius() {
        val canvas = fillPath("beginPath;moveTo 0,0;arcTo 40,0,40,40,20;lineTo 40,40;lineTo 0,40;closePath")
        // The arc touches the top edge at (20, 0) and the right edge at (40, 20) around the centre
        // (20, 20); (33, 10) is about 16.4 from that centre and filled, and (38, 1) is about 26.2
        // away, in the corner the arc cuts off.
        assertEquals(Color.GREEN, canvas.bitmap.getPixel(33, 10))
        assertEquals(0, canvas.bitmap.getPixel(38, 1))
    }

    @Test
    fun eachArcToOfARoundedRectStartsWhereTheLastArcEnded() {
        val canvas = fillPath("beginPath;moveTo 10,0;arcTo 40,0,40,40,10;arcTo 40,40,0,40,10;arcTo 0,40,0,0,10;arcTo 0,0,40,0,10;closePath")
        // (38, 27) is on the straight right side between the two right corner arcs, and (20, 20)
        // is the centre, so both are filled only if the four arcs join into one closed outline.
        assertEquals(Color.GREEN, canvas.bitmap.getPixel(38, 27))
        assertEquals(Color.GREEN, canvas.bitmap.getPixel(20, 20))
    }

    @Test
    fun anUnsupportedCommandIsReported() {
        val canvas = OffscreenCanvas2D(context, "c3", PhysicalSize(20, 20))
        val error = canvas.canvasContext.draw(JSONObject("""{"actions":[{"method":"noSuchThing","data":[]}]}"""))
        assertTrue(error!!.contains("unsupported method noSuchThing"))
    }
}
