package cool.dalrora.uicommon.adapter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Section headers drawn over a list: rows 0-2 are in section A, the rest in B. */
@RunWith(RobolectricTestRunner::class)
class StickyHeaderDecorationTest {

    @Test
    fun theCallbacksViewIsDrawnAsTheHeader() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 6
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(activity).apply { minimumHeight = 100 }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        val decoration = object : StickyHeaderDecoration(0) {
            override fun getHeaderText(pos: Int) = if (pos < 3) "A" else "B"
        }
        // The caller's own header, 40 px high, notes the position it was made for when drawn.
        val drawn = ArrayList<Int>()
        decoration.setOnDecorationHeadDraw { pos ->
            object : View(activity) {
                override fun onDraw(canvas: Canvas) {
                    drawn.add(pos)
                }
            }.apply { minimumHeight = 40 }
        }
        list.addItemDecoration(decoration)
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 400, 1000)
        val bitmap = Bitmap.createBitmap(400, 1000, Bitmap.Config.ARGB_8888)
        list.draw(Canvas(bitmap))
        // Section A's header (also the pinned one) and section B's header are the caller's views.
        assertEquals(listOf(0, 3, 0), drawn)
    }
}
