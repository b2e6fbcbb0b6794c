/*
 * The tests draw on one 100 by 100 ARGB bitmap through a Canvas2DContext whose ICanvas host hands
 * out that bitmap and gives its size in dp. draw passes a command array to newDrawEvent and then
 * plays it with onDraw on a Canvas over the same bitmap, so pixels can be read right away. Colours
 * come as RGBA arrays, and paths are built inside fillPath, strokePath and clip commands, where a
 * state command sets a six-number matrix.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.syvonix.lib.applet.page.components.canvas.ICanvas
import com.syvonix.lib.applet.page.components.canvas.ICanvasContext
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A 2d canvas's draw commands (as the page script sends them) drawn on a real Bitmap. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Canvas2DContextTest {

    private val target: Bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)

    /**
     * getContext(type, options) returns context2d, which holds a value only after the property
     * below has been initialised.
     */
    private val canvasHost: ICanvas = object : ICanvas {
        override fun getCanvasId(): String = "c1"
        // At the default density of 1 this is 100 dp, and at xhdpi (density 2) it is 50 dp.
        override fun getWidthDp(): Float = target.width / density()
        override fun getHeightDp(): Float = target.height / density()
        override fun getBitmap(): Bitmap = target
        override fun renderer() {}
        override fun getContext(): Context = ApplicationProvider.getApplicationContext()
        override fun getContext(type: String?, options: JSONObject?): ICanvasContext = context2d
    }

    private val context2d: Canvas2DContext = Canvas2DContext(canvasHost)

    private fun density(): Float =
        ApplicationProvider.getApplicationContext<Context>().resources.displayMetrics.density

    private fun draw(commands: String) {
        // The commands are handed over first and then played on a Canvas over the same bitmap the
        // host returns.
        context2d.newDrawEvent(JSONArray(commands), false)
        context2d.onDraw(Canvas(target))
    }

    @Test
    fun aFilledRectIsPaintedInTheFillColour() {
        draw(
            """[{"method":"setFillStyle","data":["normal",[255,0,0,255]]},
                {"method":"fillPath","data":[{"method":"rect","data":[10,10,40,40]}]}]"""
        )
        // The rect covers 10 to 50, so (30, 30) is inside it and (80, 80) is outside.
        assertEquals(Color.RED, target.getPixel(30, 30))
        assertEquals(0, target.getPixel(80, 80))
    }

    @Test
    fun translateMovesWhatFollows() {
        draw(
            """[{"method":"setFillStyle","data":["normal",[0,0,255,255]]},
                {"method":"translate","data":[50,50]},
                {"method":"fillPath","data":[{"method":"rect","data":[0,0,20,20]}]}]"""
        )
        // After a translate of 50, the rect 0..20 covers 50..70, so (60, 60) is blue and (10, 10)
        // stays empty.
        assertEquals(Color.BLUE, target.getPixel(60, 60))
        assertEquals(0, target.getPixel(10, 10))
    }

    @Test
    fun aLinearGradientKeepsItsEdgeColoursPastItsEnds() {
        draw(
            """[{"method":"setFillStyle","data":["linear",[20,0,40,0],[[0,[255,0,0,255]],[1,[0,0,255,255]]]]},
                {"method":"fillPath","data":[{"method":"rect","data":[0,0,100,100]}]}]"""
        )
        // The gradient runs from x 20 to x 40, so x 5 before it keeps the first stop's red and x
        // 90 after it keeps the last stop's blue.
        assertEquals(Color.RED, target.getPixel(5, 50))
        assertEquals(Color.BLUE, target.getPixel(90, 50))
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun onADenseScreenOneUnitIsOneDp() {
        draw(
            """[{"method":"setFillStyle","data":["normal",[255,0,0,255]]},
                {"method":"fillPath","data":[{"method":"rect","data":[0,0,10,10]}]}]"""
        )
        // At xhdpi density 2, the 10-unit rect covers 20 pixels, so (15, 15) is red and (30, 30)
        // is not.
        assertEquals(Color.RED, target.getPixel(15, 15))
        assertEquals(0, target.getPixel(30, 30))
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun imageDataPastTheEdgeIsCutAtTheLogicalCanvasSize() {
        draw("""[{"method":"fillPath","data":[{"method":"rect","data":[0,0,10,10]}]}]""")
        // The logical canvas is 100 / 2 = 50 units wide, so a 20-unit region starting at 40 keeps
        // 50 - 40 = 10 units on each side.
        val data = context2d.getImageData(40, 40, 20, 20)
        assertEquals(10, data.width)
        assertEquals(10, data.height)
    }

    // Each rotates by 90 degrees about the origin and moves 50 right: (x, y) goes to (50 - y, x),
    // so the square 0..20 lands on x 30..50, y 0..20.
    private val quarterTurn = "[0,1,-1,0,50,0]"

    @Test
    fun aPathBuiltUnderARotatedStateKeepsThatRotation() {
        draw(
            """[{"method":"setFillStyle","data":["normal",[255,0,0,255]]},
                {"method":"fillPath","data":[{"method":"state","data":$quarterTurn},{"method":"rect","data":[0,0,20,20]},
                {"method":"state","data":[1,0,0,1,0,0]}]}]"""
        )
        // (40, 10) is inside the turned square at x 30..50, y 0..20, and the unturned square at
        // 0..20 would not cover it; here the identity state after the rect must not undo the turn
        // already applied.
        assertEquals(Color.RED, target.getPixel(40, 10))
    }

    @Test
    fun aRotatedStateTurnsTheFilledPath() {
        draw(
            """[{"method":"setFillStyle","data":["normal",[255,0,0,255]]},
                {"method":"fillPath","data":[{"method":"state","data":$quarterTurn},{"method":"rect","data":[0,0,20,20]}]}]"""
        )
        assertEquals(Color.RED, target.getPixel(40, 10))
    }

    @Test
    fun aRotatedStateTurnsTheStrokedPath() {
        draw(
            """[{"method":"setStrokeStyle","data":["normal",[255,0,0,255]]},{"method":"setLineWidth","data":[4]},
                {"method":"strokePath","data":[{"method":"state","data":$quarterTurn},{"method":"moveTo","data":[0,10]},{"method":"lineTo","data":[20,10]}]}]"""
        )
        // The 4-wide line from (0, 10) to (20, 10) turns into a vertical line at x 40 from y 0 to
        // y 20, so (40, 10) lies on it.
        assertEquals(Color.RED, target.getPixel(40, 10))
    }

    @Test
    fun aRotatedStateTurnsTheClip() {
        draw(
            """[{"method":"setFillStyle","data":["normal",[255,0,0,255]]},
                {"method":"clip","data":[{"method":"state","data":$quarterTurn},{"method":"rect","data":[0,0,20,20]}]},
                {"method":"fillPath","data":[{"method":"state","data":[1,0,0,1,0,0]},{"method":"rect","data":[0,0,100,100]}]}]"""
        )
        // The clip is the turned square, so the full-canvas fill drawn after it under identity
        // shows only there, and (10, 10) stays empty.
        assertEquals(Color.RED, target.getPixel(40, 10))
        assertEquals(0, target.getPixel(10, 10))
    }

    @Test
    fun setTransformWithARotationTurnsWhatFollows() {
        draw(
            """[{"method":"setFillStyle","data":["normal",[255,0,0,255]]},{"method":"setTransform","data":$quarterTurn},
                {"method":"fillPath","data":[{"method":"rect","data":[0,0,20,20]}]}]"""
        )
        assertEquals(Color.RED, target.getPixel(40, 10))
    }

    @Test
    fun transformWithARotationTurnsWhatFollows() {
        draw(
            """[{"method":"setFillStyle","data":["normal",[255,0,0,255]]},{"method":"transform","data":$quarterTurn},
                {"method":"fillPath","data":[{"method":"rect","data":[0,0,20,20]}]}]"""
        )
        assertEquals(Color.RED, target.getPixel(40, 10))
    }

    @Test
    fun anUnknownCommandIsSkipped() {
        // parse keeps one step for the unknown command, and drawing that command paints nothing.
        val steps = context2d.parse(JSONArray("""[{"method":"noSuchThing","data":[]}]"""))
        assertEquals(1, steps.size)
        draw("""[{"method":"noSuchThing","data":[]}]""")
        assertEquals(0, target.getPixel(50, 50))
    }
}
